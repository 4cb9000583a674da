package com.weldatra.advodroid.job;

public class Priority {
    // higher value means higher priority
    public static int LOW;
    public static int MID = 500;
    public static int HIGH = 1000;
}
