// Stand-in for the video-shop player framework's play entity (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): what to play (a video id and model, or a file
// descriptor), where to start, the play settings, extras and whether to rotate with the screen.
package com.ss.android.videoshop.e;

import android.os.Bundle;
import com.ss.android.videoshop.l.a_2;
import com.ss.ttvideoengine.model.VideoModel;

public class b_2 {
    String videoId;
    VideoModel videoModel;
    com.ss.android.videoshop.e.a_2 fileSource;
    long startPosition;
    a_2 settings;
    Bundle bundle;
    boolean autoRotate;

    public void a(String videoId) {
        this.videoId = videoId;
    }

    public void a(VideoModel videoModel) {
        this.videoModel = videoModel;
    }

    public void a(com.ss.android.videoshop.e.a_2 fileSource) {
        this.fileSource = fileSource;
    }

    public void a(long startPosition) {
        this.startPosition = startPosition;
    }

    public void a(a_2 settings) {
        this.settings = settings;
    }

    public void a(Bundle bundle) {
        this.bundle = bundle;
    }

    public void a(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public String d() {
        return videoId;
    }

    public Bundle f() {
        return bundle;
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public com.ss.android.videoshop.e.a_2 getFileSource() {
        return fileSource;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public a_2 getSettings() {
        return settings;
    }
}
