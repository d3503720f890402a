// Stand-in for the bitrate regulator's result (com.ss.android.ugc.lib.video.bitrate.regulator, the
// maker's library, not served): the stream chosen.
package com.ss.android.ugc.lib.video.bitrate.regulator.a;

public class f {
    public c_2 a;

    public f(c_2 a) {
        this.a = a;
    }
}
