/*
 * Turns an OnerVideoProfile.VideoProfile into encoder settings in two forms.
 * getAgoraRTCVideoProfile returns an integer code, and getVideoConfigInfo builds a VideoConfigInfo
 * holding two dimensions, a VideoEncoderConfiguration frame rate and a fourth value. The two
 * switches list the same profile constants but are independent, and neither calls the other.
 * VIDEO_PROFILE_DEFAULT and any profile with no case resolve to the same result as
 * VIDEO_PROFILE_360P in both methods. A new profile therefore needs a case in each switch, or it
 * quietly gets that default.
 */
package com.ss.video.rtc.oner.Agora.video;

import com.ss.video.rtc.oner.video.OnerVideoProfile;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class OnerAgoraVideoProfile {


    /**
     * Codes are grouped by resolution family, and variants sit just above the family's base. For
     * example, VIDEO_PROFILE_360P gives 30, and its _4 variant gives 33. A null profile throws
     * NullPointerException at the switch.
     */
    public static int getAgoraRTCVideoProfile(OnerVideoProfile.VideoProfile profile){
        switch (profile){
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
            case VIDEO_PROFILE_1440P:
                return 66;
            case VIDEO_PROFILE_1440P_2:
                return 67;
            case VIDEO_PROFILE_4K:
                return 70;
            case VIDEO_PROFILE_4K_3:
                return 72;
            // Default shares 30 with VIDEO_PROFILE_360P, and the default branch covers any enum
            // constant that has no case here.
            case VIDEO_PROFILE_DEFAULT:
                return 30;
            default:
                return 30;
        }

    }

    /**
     * Each case creates a new VideoConfigInfo with the wider side first, e.g. 640 and 360 for
     * VIDEO_PROFILE_360P. Square variants repeat one value, such as 360 and 360. A null profile
     * throws NullPointerException at the switch.
     */
    public static VideoConfigInfo getVideoConfigInfo(OnerVideoProfile.VideoProfile in){
        switch (in){
            case VIDEO_PROFILE_120P:
                return new VideoConfigInfo(160, 120, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,65);
            case VIDEO_PROFILE_120P_3:
                return new VideoConfigInfo(120, 120, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,50);
            case VIDEO_PROFILE_180P:
                return new VideoConfigInfo(320, 180, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,140);
            case VIDEO_PROFILE_180P_3:
                return new VideoConfigInfo(180, 180, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,100);
            case VIDEO_PROFILE_180P_4:
                return new VideoConfigInfo(240, 180, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,120);
            case VIDEO_PROFILE_240P:
                return new VideoConfigInfo(320, 240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,200);
            case VIDEO_PROFILE_240P_3:
                return new VideoConfigInfo(240, 240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,140);
            case VIDEO_PROFILE_240P_4:
                return new VideoConfigInfo(424, 240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,220);
            case VIDEO_PROFILE_360P:
                return new VideoConfigInfo(640, 360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,400);
            case VIDEO_PROFILE_360P_3:
                return new VideoConfigInfo(360, 360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,260);
            // VIDEO_PROFILE_360P and _4 share 640 by 360 and differ in frame rate and fourth
            // value: 15 fps with 400 against 30 fps with 600. Most doubled-rate pairs here follow
            // this pattern, with the fourth value about one and a half times higher, e.g. 500 to
            // 750 for 480P and 1130 to 1710 for 720P.
            case VIDEO_PROFILE_360P_4:
                return new VideoConfigInfo(640, 360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,600);
            case VIDEO_PROFILE_360P_6:
                return new VideoConfigInfo(360, 360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,400);
            case VIDEO_PROFILE_360P_7:
                return new VideoConfigInfo(480, 360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,320);
            case VIDEO_PROFILE_360P_8:
                return new VideoConfigInfo(480, 360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,490);

            case VIDEO_PROFILE_480P:
                return new VideoConfigInfo(640, 480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,500);
            case VIDEO_PROFILE_480P_3:
                return new VideoConfigInfo(480, 480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,400);
            case VIDEO_PROFILE_480P_4:
                return new VideoConfigInfo(640, 480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,750);
            case VIDEO_PROFILE_480P_6:
                return new VideoConfigInfo(480, 480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,600);
            case VIDEO_PROFILE_480P_8:
                // 848 by 480 is the wider 480P size, at 15 fps here and 30 fps in
                // VIDEO_PROFILE_480P_9.
                return new VideoConfigInfo(848, 480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,610);
            case VIDEO_PROFILE_480P_9:
                return new VideoConfigInfo(848, 480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,930);

            case VIDEO_PROFILE_720P:
                return new VideoConfigInfo(1280, 720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,1130);
            case VIDEO_PROFILE_720P_3:
                return new VideoConfigInfo(1280, 720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,1710);
            case VIDEO_PROFILE_720P_5:
                return new VideoConfigInfo(960, 720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,910);
            case VIDEO_PROFILE_720P_6:
                return new VideoConfigInfo(960, 720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,1380);

            case VIDEO_PROFILE_1080P:
                return new VideoConfigInfo(1920, 1080, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,2080);
            case VIDEO_PROFILE_1080P_3:
                return new VideoConfigInfo(1920, 1080, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,3150);
            // VIDEO_PROFILE_1080P_5 keeps 1080P_3's size and 30 fps but raises the fourth value
            // from 3150 to 4780. The 1440P and 4K pairs differ only in that value as well.
            case VIDEO_PROFILE_1080P_5:
                return new VideoConfigInfo(1920, 1080, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,4780);

            case VIDEO_PROFILE_1440P:
                return new VideoConfigInfo(2560, 1440, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,4850);
            case VIDEO_PROFILE_1440P_2:
                return new VideoConfigInfo(2560, 1440, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,7350);

            case VIDEO_PROFILE_4K:
                return new VideoConfigInfo(3840, 2160, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,8910);
            case VIDEO_PROFILE_4K_3:
                return new VideoConfigInfo(3840, 2160, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,13500);

            // Default and unlisted profiles get the same values as VIDEO_PROFILE_360P, consistent
            // with the 30 that getAgoraRTCVideoProfile gives them.
            case VIDEO_PROFILE_DEFAULT:
                return new VideoConfigInfo(640, 360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,400);
            default:
                    return new VideoConfigInfo(640,360,VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,400);
        }
    }
}
