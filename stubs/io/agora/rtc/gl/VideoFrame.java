// Stand-in for the Agora RTC SDK's video frame (io.agora.rtc, not served in this version): a frame
// and the size of its buffer.
package io.agora.rtc.gl;

public class VideoFrame {
    public interface Buffer {
        int getWidth();

        int getHeight();
    }

    private final Buffer buffer;

    public VideoFrame(Buffer buffer) {
        this.buffer = buffer;
    }

    public Buffer getBuffer() {
        return buffer;
    }
}
