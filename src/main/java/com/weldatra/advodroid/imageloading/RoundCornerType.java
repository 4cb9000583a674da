package com.weldatra.advodroid.imageloading;

/**
 * Which corners of an image are rounded.
 */
public enum RoundCornerType {
    /**
     * Two choices only; SCRoundedCorners uses its own wider Type enum.
     */
    ALL, LEFT
}
