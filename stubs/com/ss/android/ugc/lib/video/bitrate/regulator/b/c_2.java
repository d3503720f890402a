// Stand-in for the bitrate regulator (com.ss.android.ugc.lib.video.bitrate.regulator, the maker's
// library, not served): it picks a stream for a network speed.
package com.ss.android.ugc.lib.video.bitrate.regulator.b;

import com.ss.android.ugc.lib.video.bitrate.regulator.a.f;
import java.util.List;

public interface c_2 {
    f a(List<? extends com.ss.android.ugc.lib.video.bitrate.regulator.a.c_2> streams, b_2.b_3 network);
}
