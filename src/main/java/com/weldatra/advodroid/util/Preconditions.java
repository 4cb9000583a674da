/*
 * Null checks that return the argument unchanged or throw NullPointerException with a default or
 * given message.
 */
package com.weldatra.advodroid.util;

public class Preconditions {
  public static <T> T checkNotNull(T obj) {
    return checkNotNull(obj, "Argument must not be null");
  }

  public static <T> T checkNotNull(T obj, String message) {
    if(obj == null) {
      throw new NullPointerException(message);
    } else {
      return obj;
    }
  }
}
