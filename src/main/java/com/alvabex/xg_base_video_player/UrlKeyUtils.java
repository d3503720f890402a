package com.alvabex.xg_base_video_player;

import android.text.TextUtils;

import com.alvabex.xg_base_video_player.util.Md5Utils;

import java.security.NoSuchAlgorithmException;

public class UrlKeyUtils {

    /**
     * The cache key of a URL list: the MD5 of its URLs joined in order, so the same list always
     * gives the same key.
     */
    public static String keyForUrls(String[] urls) throws NoSuchAlgorithmException {
        return Md5Utils.md5(TextUtils.join("\n", urls));
    }
}
