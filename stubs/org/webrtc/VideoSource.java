// Stand-in for WebRTC's video source (org.webrtc, not served as a Java library; a device with no real media): its capturer observer.
package org.webrtc;

public class VideoSource {
    private final VideoTrack[] track = new VideoTrack[1];
    private int width;
    private int height;
    private int frameRate;

    private final CapturerObserver observer = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            VideoTrack videoTrack = track[0];
            if (videoTrack != null) {
                videoTrack.deliver(frame);
            }
        }
    };

    void attach(VideoTrack videoTrack) {
        track[0] = videoTrack;
    }

    /** Frames captured for the source go to its track. */
    public CapturerObserver getCapturerObserver() {
        return observer;
    }

    public void adaptOutputFormat(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }
}
