package com.bytedance.bdp.app.minigame.business.social.share.record.util;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

/**
 * A track's samples from one index up to (not including) another: mp4parser's cropped track.
 */
public class ClippedTrack extends CroppedTrack {
    public ClippedTrack(Track origTrack, long fromSample, long toSample) {
        super(origTrack, fromSample, toSample);
    }
}
