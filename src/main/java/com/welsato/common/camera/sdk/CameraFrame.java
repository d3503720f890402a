package com.welsato.common.camera.sdk;

/** One preview frame: its pixels in NV21 (luma plane, then interleaved chroma) and its size. */
public class CameraFrame {
    public final byte[] data;
    public final Size size;

    public CameraFrame(byte[] data, Size size) {
        this.data = data;
        this.size = size;
    }

    public byte[] getData() {
        return data;
    }

    public Size getSize() {
        return size;
    }
}
