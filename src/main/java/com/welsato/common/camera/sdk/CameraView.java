package com.welsato.common.camera.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welsato.common.camera.sdk.option.Facing;

/**
 * The camera preview view. The camera is a device, not rebuilt here: the view keeps the facing it
 * was given and whether it is open, and shows a plain dark area while open.
 */
public class CameraView extends FrameLayout {
    protected boolean mPageResuming;
    private Facing facing = Facing.BACK;
    private boolean opened;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Facing getFacing() {
        return facing;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        opened = true;
        setBackgroundColor(Color.DKGRAY);
    }

    public void close() {
        opened = false;
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void destroy() {
        close();
    }
}
