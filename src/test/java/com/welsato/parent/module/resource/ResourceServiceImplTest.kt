/*
 * Checks the resource service obtained through load. A name maps to a drawable URI built by
 * UriUtil, an unmatched name yields null, and an empty asset path falls back to the platform
 * default typeface. Robolectric supplies the resource ids and the application's resources.
 */
package com.welsato.parent.module.resource

import android.graphics.Typeface
import com.facebook.common.util.UriUtil
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.resource.api.IResourceService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resource service that the chinese-word and dictation screens load: images by name, fonts. */
@RunWith(RobolectricTestRunner::class)
class ResourceServiceImplTest {

    private val service = load(IResourceService::class.java)

    @Test
    fun aFeedbackNameGivesItsImageAndAnUnknownNameNone() {
        // The lookup key need not match the drawable's own name, as the second pair below shows.
        assertEquals(UriUtil.getUriForResourceId(R.drawable.resource_chinese_word_feedback_b2),
            service.getUriFromResource("chineseWordFeedbackB2"))
        assertEquals(UriUtil.getUriForResourceId(R.drawable.resource_chinesewords_write_complete),
            service.getUriFromResource("resource_chinese_word_gif"))
        // A name in the same family that has no entry gives null, not an exception.
        assertNull(service.getUriFromResource("chineseWordFeedbackD1"))
    }

    @Test
    fun anEmptyFontPathGivesTheDefaultTypeface() {
        // assertSame, not assertEquals: the service must return the shared DEFAULT instance
        // itself.
        assertSame(Typeface.DEFAULT, service.getTypefaceFromAsset(RuntimeEnvironment.getApplication().resources, ""))
    }
}
