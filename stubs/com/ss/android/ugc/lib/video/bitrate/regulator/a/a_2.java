// Stand-in for the bitrate regulator's coefficients (com.ss.android.ugc.lib.video.bitrate.regulator,
// the maker's library, not served): the five numbers that the project hands to the regulator.
package com.ss.android.ugc.lib.video.bitrate.regulator.a;

public interface a_2 {
    double a();

    double b();

    double c();

    double d();

    double e();
}
