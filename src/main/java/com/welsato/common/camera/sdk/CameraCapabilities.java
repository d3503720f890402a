package com.welsato.common.camera.sdk;

/**
 * What the opened camera supports, handed to {@link CameraListener#onCameraOpened}. The camera
 * engine that fills it in is not rebuilt here, and the listeners read none of it.
 */
public class CameraCapabilities {
}
