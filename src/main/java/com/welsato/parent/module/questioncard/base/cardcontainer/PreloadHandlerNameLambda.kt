/*
 * Returns the same constant label on every call and holds no state.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

internal object PreloadHandlerNameLambda : () -> String {
    override operator fun invoke(): String = "preloadFragmentViewOnIdleHandler"
}
