package com.tt.miniapp.component.nativeview.liveplayer;

import com.tt.miniapp.component.nativeview.api.VideoPosition;

/**
 * The script's options for a live player: which player, on which page's render, the stream and
 * where it shows.
 */
public class LivePlayerModel {
    public int livePlayerId;
    public int webViewId;
    public String src;
    public boolean autoplay;
    public boolean muted;
    public VideoPosition position;
}
