// Stand-in for the auto-zoom hook of the QR scanning library's ZXing fork (served ZXing has none):
// the decoder asks it to zoom the camera in on a small code. The decode-task stand-ins run served
// ZXing, which never asks.
package com.google.zxing.qrcode;

public interface AutoZoomHandler {
    boolean autoZoom(int qrGenerateSize, int sensorSize);

    void autoZoom(float factor);
}
