/*
 * Maps engine Resolution values to the integer codes 0–18 used in task maps and back again.
 */
package com.alvabex.xg_base_video_player.util;

import com.ss.ttvideoengine.Resolution;

public class ResolutionUtils {

    /**
     * Codes 0–18 are the inverse of intToResolution. A null argument throws NullPointerException
     * at the switch.
     */
    public static int resolutionToInt(Resolution resolution){
        switch (resolution) {
            case Standard:
                return 0;
            case High:
                return 1;
            case SuperHigh:
                return 2;
            case ExtremelyHigh:
                return 3;
            case FourK:
                return 4;
            case HDR:
                return 5;
            case Auto:
                return 6;
            case L_Standard:
                return 7;
            case H_High:
                return 8;
            case TwoK:
                return 9;
            case ExtremelyHigh_50F:
                return 10;
            case TwoK_50F:
                return 11;
            case FourK_50F:
                return 12;
            case ExtremelyHigh_60F:
                return 13;
            case TwoK_60F:
                return 14;
            case FourK_60F:
                return 15;
            case ExtremelyHigh_120F:
                return 16;
            case TwoK_120F:
                return 17;
            case FourK_120F:
                return 18;
            // Undefine and any unlisted constant map to 2. Undefine therefore round-trips through
            // intToResolution as SuperHigh, not Undefine.
            case Undefine:
            default:
                return 2;
        }
    }

    /**
     * Codes outside 0–18, for example -1 or 19, fall through the switch.
     */
    public static Resolution intToResolution(int x) {
        switch (x){
            case 0: return Resolution.Standard;
            case 1: return Resolution.High;
            case 2: return Resolution.SuperHigh;
            case 3: return Resolution.ExtremelyHigh;
            case 4: return Resolution.FourK;
            case 5: return Resolution.HDR;
            case 6: return Resolution.Auto;
            case 7: return Resolution.L_Standard;
            case 8: return Resolution.H_High;
            case 9: return Resolution.TwoK;
            case 10: return Resolution.ExtremelyHigh_50F;
            case 11: return Resolution.TwoK_50F;
            case 12: return Resolution.FourK_50F;
            case 13: return Resolution.ExtremelyHigh_60F;
            case 14: return Resolution.TwoK_60F;
            case 15: return Resolution.FourK_60F;
            case 16: return Resolution.ExtremelyHigh_120F;
            case 17: return Resolution.TwoK_120F;
            case 18: return Resolution.FourK_120F;
        }
        return Resolution.Undefine;
    }
}
