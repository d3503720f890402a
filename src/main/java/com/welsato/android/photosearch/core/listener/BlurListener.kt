/*
 * Callback that EventDispatcher invokes, through the poster, with each blur result.
 */
package com.welsato.android.photosearch.core.listener

interface BlurListener {
    fun onBlurred(blurred: Boolean)
}
