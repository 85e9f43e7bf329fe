// Stand-in for Mintegral SDK BannerSize: banner size type with width and height.
package com.mbridge.msdk.out;

public class BannerSize {
    public static final int DEV_SET_TYPE = 5;
    public static final int LARGE_TYPE = 1;
    public static final int MEDIUM_TYPE = 2;
    public static final int SMART_TYPE = 3;
    public static final int STANDARD_TYPE = 4;

    private final int type;
    private int width;
    private int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        // Fixed types have fixed sizes; only DEV_SET_TYPE keeps the given ones.
        switch (type) {
            case LARGE_TYPE:
                this.width = 320;
                this.height = 90;
                break;
            case MEDIUM_TYPE:
                this.width = 300;
                this.height = 250;
                break;
            case STANDARD_TYPE:
                this.width = 320;
                this.height = 50;
                break;
            // SMART_TYPE also lands here and keeps the given size, whereas the SDK sizes a smart
            // banner from the screen.
            default:
                this.width = width;
                this.height = height;
                break;
        }
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
