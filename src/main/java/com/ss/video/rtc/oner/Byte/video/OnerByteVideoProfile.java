/*
 * Maps each OnerVideoProfile enum value to the engine's integer video profile code.
 */
package com.ss.video.rtc.oner.Byte.video;

import com.ss.video.rtc.oner.video.OnerVideoProfile;

public class OnerByteVideoProfile {
    public static int getByteRTCVideoProfile(OnerVideoProfile.VideoProfile profile) {
        // Each resolution family has a base code (120P 0, 180P 10, 240P 20, 360P 30, 480P 40, 720P
        // 50, 1080P 60, 4K 70), and a suffix N adds N−1. For example, 480P_6 gives 40 + 5 = 45. A
        // null profile throws NullPointerException at this switch.
        switch (profile) {
            case VIDEO_PROFILE_120P:
                return 0;
            case VIDEO_PROFILE_120P_3:
                return 2;
            case VIDEO_PROFILE_180P:
                return 10;
            case VIDEO_PROFILE_180P_3:
                return 12;
            case VIDEO_PROFILE_180P_4:
                return 13;
            case VIDEO_PROFILE_240P:
                return 20;
            case VIDEO_PROFILE_240P_3:
                return 22;
            case VIDEO_PROFILE_240P_4:
                return 23;
            case VIDEO_PROFILE_360P:
                return 30;
            case VIDEO_PROFILE_360P_3:
                return 32;
            case VIDEO_PROFILE_360P_4:
                return 33;
            case VIDEO_PROFILE_360P_6:
                return 35;
            case VIDEO_PROFILE_360P_7:
                return 36;
            case VIDEO_PROFILE_360P_8:
                return 37;
            case VIDEO_PROFILE_480P:
                return 40;
            case VIDEO_PROFILE_480P_3:
                return 42;
            case VIDEO_PROFILE_480P_4:
                return 43;
            case VIDEO_PROFILE_480P_6:
                return 45;
            case VIDEO_PROFILE_480P_8:
                return 47;
            case VIDEO_PROFILE_480P_9:
                return 48;
            case VIDEO_PROFILE_720P:
                return 50;
            case VIDEO_PROFILE_720P_3:
                return 52;
            case VIDEO_PROFILE_720P_5:
                return 54;
            case VIDEO_PROFILE_720P_6:
                return 55;
            case VIDEO_PROFILE_1080P:
                return 60;
            case VIDEO_PROFILE_1080P_3:
                return 62;
            case VIDEO_PROFILE_1080P_5:
                return 64;
            // 1440P sits at 66 inside the 1080P range, and its _2 variant gives 66 + 1 = 67.
            case VIDEO_PROFILE_1440P:
                return 66;
            case VIDEO_PROFILE_1440P_2:
                return 67;
            case VIDEO_PROFILE_4K:
                return 70;
            case VIDEO_PROFILE_4K_3:
                return 72;
            // DEFAULT and any enum value not listed return 30, the same code as
            // VIDEO_PROFILE_360P.
            case VIDEO_PROFILE_DEFAULT:
            default:
                return 30;
        }
    }
}
