package com.zenlafen.tasm.ui.image

import android.graphics.Paint
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.zenlafen.tasm.behavior.LynxContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The inline image element: its source becomes a Fresco image request in a span of the element's
 * size, scaled as its mode says; a relative source shows nothing, and a source is used only once.
 */
@RunWith(RobolectricTestRunner::class)
class FrescoInlineImageFiberTest {
    @Test
    fun sourceBecomesASpanOfTheElementsSize() {
        val app = RuntimeEnvironment.getApplication()
        val fiber = FrescoInlineImageFiber()
        fiber.setLynxContext(LynxContext(app))
        fiber.updateLayout(0, 0, 20, 10)
        fiber.setSource("file:///data/a.png")
        fiber.setMode("aspectFill")
        fiber.onPropsUpdated()

        val span = fiber.a() as a_2
        assertEquals(20, span.getSize(Paint(), "x", 0, 1, null))
        assertEquals(ScalingUtils.ScaleType.CENTER_CROP, span.holder.hierarchy.actualImageScaleType)
        assertNotNull(span.holder.controller)

        fiber.setSource("images/a.png")
        fiber.onPropsUpdated()
        assertNull((fiber.a() as a_2).holder.controller)
        fiber.setSource("file:///data/a.png")
        fiber.onPropsUpdated()
        fiber.onPropsUpdated()
        assertNull((fiber.a() as a_2).holder.controller)
    }
}
