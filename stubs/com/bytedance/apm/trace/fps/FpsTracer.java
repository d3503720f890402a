// Stand-in for the APM SDK's frame-rate tracer (com.bytedance.apm.trace.fps): counts the frames
// that Choreographer draws between start() and stop() and hands the rate to the callback;
// startRecyclerView traces a list while it scrolls.
package com.bytedance.apm.trace.fps;

import android.view.Choreographer;

/**
 * stop() reports (frames − 1) intervals over the time from first to last frame, so 61 frames
 * across one second give 60.0; with fewer than two frames the callback is not called.
 */
public class FpsTracer implements Choreographer.FrameCallback {
    public interface IFPSCallBack {
        void fpsCallBack(double fps);
    }

    private final String scene;
    private IFPSCallBack callBack;
    private boolean running;
    private long firstFrameNanos;
    private long lastFrameNanos;
    private int frames;

    public FpsTracer(String scene) {
        this.scene = scene;
    }

    public void setIFPSCallBack(IFPSCallBack callBack) {
        this.callBack = callBack;
    }

    public void startRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView view, int newState) {
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                    stop();
                } else {
                    start();
                }
            }
        });
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        frames = 0;
        firstFrameNanos = 0;
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
        IFPSCallBack cb = callBack;
        if (cb != null && frames > 1 && lastFrameNanos > firstFrameNanos) {
            cb.fpsCallBack((frames - 1) * 1e9 / (lastFrameNanos - firstFrameNanos));
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        if (frames == 0) {
            firstFrameNanos = frameTimeNanos;
        }
        lastFrameNanos = frameTimeNanos;
        frames++;
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public String toString() {
        return "FpsTracer(" + scene + ")";
    }
}
