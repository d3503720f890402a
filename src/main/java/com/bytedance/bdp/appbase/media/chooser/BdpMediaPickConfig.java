package com.bytedance.bdp.appbase.media.chooser;

/** Where the camera writes the photo or video being taken, read back when the camera answers. */
public final class BdpMediaPickConfig {
    public static volatile String currentCameraPhotoPath;
    public static volatile String currentCameraVideoPath;

    private BdpMediaPickConfig() {
    }
}
