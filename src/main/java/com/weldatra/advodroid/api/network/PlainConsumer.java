package com.weldatra.advodroid.api.network;

public interface PlainConsumer<T> {
    void accept(T t);
}
