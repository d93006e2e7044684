package com.mbridge.msdk.out;

/** Stand-in for Mintegral's BannerSize: a size type and a width and height. */
public class BannerSize {
    private final int sizeType;
    private final int width;
    private final int height;

    public BannerSize(int sizeType, int width, int height) {
        this.sizeType = sizeType;
        this.width = width;
        this.height = height;
    }
}
