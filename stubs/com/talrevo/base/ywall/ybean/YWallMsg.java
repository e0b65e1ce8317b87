// Stand-in for the ad SDK's wallpaper message: carries the result code of the wallpaper step.
package com.talrevo.base.ywall.ybean;

public class YWallMsg {
    private final int code;

    public YWallMsg(int code) {
        this.code = code;
    }

    public int 궤() {
        return code;
    }
}
