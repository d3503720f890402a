/*
 * Two trackers made with the same state keep separate node maps: a child link put into one leaves
 * a new tracker's nodes empty.
 */
package com.welsato.android.quality.core.model.link

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkTrackerTest {
    @Test
    fun eachTrackerKeepsItsOwnChildLinks() {
        LinkTracker(AbsLinkState.PAUSE).nodes["first"] = ChildLink(AbsLinkState.PAUSE)
        assertTrue(LinkTracker(AbsLinkState.PAUSE).nodes.isEmpty())
    }
}
