package com.bytedance.bdp.app.minigame.business.social.share.record.util;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.IOException;

/**
 * Tracks of one kind joined end to end: mp4parser's append track.
 */
public class NewAppendTrack extends AppendTrack {
    public NewAppendTrack(Track... tracks) throws IOException {
        super(tracks);
    }
}
