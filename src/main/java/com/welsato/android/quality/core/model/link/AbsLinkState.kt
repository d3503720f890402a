/*
 * Lists the three states that AbsLink moves between; END is terminal there.
 */
package com.welsato.android.quality.core.model.link

internal enum class AbsLinkState {

    TIMING,

    PAUSE,

    END,
    ;

}
