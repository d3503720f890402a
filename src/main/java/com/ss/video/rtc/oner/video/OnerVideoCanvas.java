/*
 * Holds the render target for one video stream, which is a SurfaceView, TextureView or raw
 * Surface, together with a render mode and a user id. Each constructor fills exactly one target
 * and leaves the other two null. The one-argument constructors use render mode 1 and leave uid
 * null.
 */
package com.ss.video.rtc.oner.video;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

public class OnerVideoCanvas {

    public SurfaceView surfaceView;

    public TextureView textureView;

    public Surface surface;

    public int renderMode;

    public String uid;

    public OnerVideoCanvas(SurfaceView view) {
        this.surfaceView = view;
        this.renderMode = 1;
    }

    public OnerVideoCanvas(SurfaceView view, int renderMode, String uid) {
        this.surfaceView = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }

    public OnerVideoCanvas(TextureView view, int renderMode, String uid) {
        this.textureView = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }

    public OnerVideoCanvas(Surface surface) {
        this.surface = surface;
        this.renderMode = 1;
    }

    public OnerVideoCanvas(Surface surface, int renderMode, String uid) {
        this.surface = surface;
        this.renderMode = renderMode;
        this.uid = uid;
    }

    @Override
    public String toString() {
        // The text leaves out surface and puts no separators between fields other than their
        // labels.
        return "SagitVideoCanvas{" +
                "sufaceView:" + surfaceView +
                "textureView" + textureView +
                "renderMode:" + renderMode +
                "uid:" + uid +
                '}';
    }
}
