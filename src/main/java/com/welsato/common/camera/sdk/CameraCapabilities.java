package com.welsato.common.camera.sdk;

/**
 * What the opened camera offers, handed to {@link CameraListener#onCameraOpened}. The camera is a
 * device, not rebuilt here; its listeners in the build read nothing from it.
 */
public class CameraCapabilities {
}
