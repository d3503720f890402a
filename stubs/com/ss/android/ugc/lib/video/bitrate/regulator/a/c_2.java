// Stand-in for the bitrate regulator's stream item (com.ss.android.ugc.lib.video.bitrate.regulator):
// what the regulator reads of a stream, its bitrate (b) and definition (c).
package com.ss.android.ugc.lib.video.bitrate.regulator.a;

public interface c_2 {
    int b();

    String c();
}
