// Stand-in for the video-shop player framework's resolution command (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): asks the view to switch to the resolution given to
// a(Resolution); the arguments (definition name, chosen by the user) are not read here.
package com.ss.android.videoshop.b;

import com.ss.ttvideoengine.Resolution;

public class c_2 extends b_2 {
    private Resolution resolution;

    public c_2(String definition, boolean byUser) {
        super(216, null);
    }

    public void a(Resolution resolution) {
        this.resolution = resolution;
    }

    public Resolution getResolution() {
        return resolution;
    }
}
