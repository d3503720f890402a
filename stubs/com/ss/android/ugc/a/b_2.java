// Stand-in for the maker's network speed estimator (com.ss.android.ugc.a, not served): it keeps
// the last speed sample that it is told (bits per second) and gives it back; 0 before any sample.
package com.ss.android.ugc.a;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private double speed;

    public static b_2 a() {
        return INSTANCE;
    }

    public synchronized void a(double speedBps, double bytes, long costTimeMs) {
        speed = speedBps;
    }

    public synchronized double b() {
        return speed;
    }
}
