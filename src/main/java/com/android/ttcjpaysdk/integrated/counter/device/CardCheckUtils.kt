package com.android.ttcjpaysdk.integrated.counter.device

import android.content.Context
import android.content.res.Configuration
import com.android.ttcjpaysdk.integrated.counter.PaymentTextColorUtils

/**
 * The counter's layout checks: landscape (from the given configuration, else the context's) is
 * the compact counter, which hides the rows' marks; the newer style is the checkout's show style 5.
 */
object CardCheckUtils {
    @JvmStatic
    fun isLandscape(config: Configuration?, context: Context?): Boolean =
        (config ?: context?.resources?.configuration)?.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isCompact(config: Configuration?, context: Context?): Boolean = isLandscape(config, context)

    @JvmStatic
    fun check(config: Configuration?, context: Context?): Boolean = isLandscape(config, context)

    @JvmStatic
    fun checkNewStyle(config: Configuration?, context: Context?): Boolean = PaymentTextColorUtils.isNewStyle()

    @JvmStatic
    fun isBytepayHidden(context: Context?): Boolean = CounterEventTracker.CardCheckUtils.isBytePayDisabled(context)
}
