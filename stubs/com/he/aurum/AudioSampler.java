// Stands in for the game engine's audio sampler (com.he.aurum), which is not rebuilt: the engine
// would feed the game's sound into the encoder; here it only keeps the recording's clock, which
// Helium's stand-in advances while the capture runs.
package com.he.aurum;

import android.media.MediaCodec;

public class AudioSampler {
    public final MediaCodec encoder;
    public volatile long presentationTimeUs;

    public AudioSampler(MediaCodec encoder) {
        this.encoder = encoder;
    }
}
