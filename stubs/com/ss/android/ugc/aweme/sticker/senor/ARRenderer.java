// Stand-in for the sticker SDK's AR renderer (com.ss.android.ugc.aweme.sticker.senor, the maker's
// effect renderer, not rebuilt): it renders nothing and logs what it is told in `calls`.
package com.ss.android.ugc.aweme.sticker.senor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ARRenderer {
    public final List<String> calls = new ArrayList<>();

    public void setGps(float latitude, float longitude, float accuracy, double time) {
        calls.add("setGps " + latitude + " " + longitude + " " + accuracy + " " + time);
    }

    public void setFovAngle(float[] fovAngle) {
        calls.add("setFovAngle " + Arrays.toString(fovAngle));
    }

    public void setAccuracy(float accuracy) {
        calls.add("setAccuracy " + accuracy);
    }

    public void setEnabled(boolean enabled) {
        calls.add("setEnabled " + enabled);
    }
}
