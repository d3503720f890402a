/*
 * CameraView subclass whose open only sets mPageResuming, without calling the parent's open.
 */
package com.welsato.common.camera.sdk;

public class FastCameraView extends CameraView {


   protected FastCameraView() {
        super(null);
    }

    @Override
    public void open() {
        mPageResuming = true;
    }
}
