// Stand-in for the video engine SDK's resolution levels (com.ss.ttvideoengine, the maker's
// engine, not served): the levels that the project's code names; toString(type) gives a level's
// definition name ("480p") and getAllResolutions() the levels from lowest to highest.
package com.ss.ttvideoengine;

public enum Resolution {
    Undefine, Standard, High, SuperHigh, ExtremelyHigh, FourK, HDR, Auto, L_Standard, H_High, TwoK,
    ExtremelyHigh_50F, TwoK_50F, FourK_50F, ExtremelyHigh_60F, TwoK_60F, FourK_60F,
    ExtremelyHigh_120F, TwoK_120F, FourK_120F;

    private static final Resolution[] ALL = {L_Standard, Standard, High, H_High, SuperHigh, ExtremelyHigh, TwoK, FourK};
    private static final String[] NAMES = {"240p", "360p", "480p", "540p", "720p", "1080p", "2k", "4k"};

    public static Resolution[] getAllResolutions() {
        return ALL.clone();
    }

    /** The definition name of this level for a stream type ({@code VideoRef.TYPE_VIDEO}). */
    public String toString(int type) {
        for (int i = 0; i < ALL.length; i++) {
            if (ALL[i] == this) {
                return NAMES[i];
            }
        }
        return this == Auto ? "auto" : name();
    }
}
