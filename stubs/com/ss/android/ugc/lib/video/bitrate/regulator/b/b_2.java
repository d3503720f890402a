// Stand-in for the bitrate regulator's builders (com.ss.android.ugc.lib.video.bitrate.regulator,
// the maker's library, not served). a_2 builds a regulator from a gear configuration and
// coefficients; b_3 carries the network speed (bits per second). The regulator is a small working
// replacement, not the maker's model: it picks the stream of highest bitrate that the speed
// carries, else the one of lowest bitrate; the coefficients and gears are kept but not used.
package com.ss.android.ugc.lib.video.bitrate.regulator.b;

import com.ss.android.ugc.lib.video.bitrate.regulator.a.d_2;
import com.ss.android.ugc.lib.video.bitrate.regulator.a.f;
import java.util.List;

public class b_2 {
    public static class a_2 {
        private final d_2 gearConfig;
        private com.ss.android.ugc.lib.video.bitrate.regulator.a.a_2 coefficients;

        public a_2(d_2 gearConfig) {
            this.gearConfig = gearConfig;
        }

        public a_2 a(com.ss.android.ugc.lib.video.bitrate.regulator.a.a_2 coefficients) {
            this.coefficients = coefficients;
            return this;
        }

        public c_2 a() {
            return (streams, network) -> {
                if (streams == null || streams.isEmpty()) {
                    return null;
                }
                com.ss.android.ugc.lib.video.bitrate.regulator.a.c_2 best = null;
                com.ss.android.ugc.lib.video.bitrate.regulator.a.c_2 lowest = null;
                for (com.ss.android.ugc.lib.video.bitrate.regulator.a.c_2 stream : streams) {
                    if (lowest == null || stream.b() < lowest.b()) {
                        lowest = stream;
                    }
                    if (stream.b() <= network.speed && (best == null || stream.b() > best.b())) {
                        best = stream;
                    }
                }
                return new f(best != null ? best : lowest);
            };
        }
    }

    public static class b_3 {
        int speed;

        public static b_3 a() {
            return new b_3();
        }

        public b_3 a(int speed) {
            this.speed = speed;
            return this;
        }

        public b_3 b() {
            return this;
        }
    }
}
