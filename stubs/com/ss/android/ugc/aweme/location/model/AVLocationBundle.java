// Stand-in for the maker's location result (com.ss.android.ugc.aweme.location, not served): a fix
// of the device's GPS.
package com.ss.android.ugc.aweme.location.model;

public class AVLocationBundle {
    public double latitude;
    public double longitude;
    public float accuracy;
    public long locateTime;
}
