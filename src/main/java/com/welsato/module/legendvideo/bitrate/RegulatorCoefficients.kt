/*
 * Supplies five fixed double values through a_2, one per overridden method, with no state, so
 * every call returns the same number.
 */
package com.welsato.module.legendvideo.bitrate

import com.ss.android.ugc.lib.video.bitrate.regulator.a.a_2

// Fixed coefficients handed to the bitrate regulator
class RegulatorCoefficients : a_2 {
    override fun a(): Double {
        return 9.6104e-09
    }

    override fun b(): Double {
        return 100.0
    }

    override fun c(): Double {
        return 0.0
    }

    override fun d(): Double {
        return 0.29429
    }

    override fun e(): Double {
        return -175870.0
    }
}
