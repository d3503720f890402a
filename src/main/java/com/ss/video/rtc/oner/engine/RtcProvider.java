/*
 * Names the two supported provider strings; isValidProvider returns true for any other value, null
 * included, and createEngine rejects a name when it does.
 */
package com.ss.video.rtc.oner.engine;

public class RtcProvider {
    public static boolean isValidProvider(String provider) {
        return !ProviderAgora.equals(provider) && !ProviderByte.equals(provider);
    }

    public final static String ProviderAgora = "agora";
    public final static String ProviderByte = "byte";
}
