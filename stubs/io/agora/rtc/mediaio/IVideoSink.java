// Stand-in for the Agora RTC SDK's video sink (io.agora.rtc, not served in this version): a custom
// renderer that the engine hands a stream's frames to.
package io.agora.rtc.mediaio;

import java.nio.ByteBuffer;

public interface IVideoSink {
    boolean onInitialize();

    boolean onStart();

    void onStop();

    void onDispose();

    long getEGLContextHandle();

    int getBufferType();

    int getPixelFormat();

    void consumeByteBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation, long timestamp);

    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp);

    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp,
                             float[] matrix);
}
