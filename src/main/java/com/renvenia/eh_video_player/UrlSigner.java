/*
 * Produces one string from a list of play URLs and a play token.
 */
package com.renvenia.eh_video_player;

import java.util.List;

public interface UrlSigner {

    String sign(List<String> playUrls, String playToken);
}
