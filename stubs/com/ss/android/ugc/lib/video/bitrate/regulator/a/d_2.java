// Stand-in for the bitrate regulator's gear configuration (com.ss.android.ugc.lib.video.bitrate
// .regulator, the maker's library, not served): default gear name, gear group, default bitrate and
// bitrate range.
package com.ss.android.ugc.lib.video.bitrate.regulator.a;

import android.util.Pair;
import java.util.Set;

public interface d_2 {
    String a();

    Set<String> b();

    double c();

    Pair<Double, Double> d();
}
