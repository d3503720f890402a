/*
 * Play control that can also be attached to and detached from a Context.
 */
package com.welsato.parent.module.play.control

import android.content.Context

interface AttachablePlayControl : PlayControl {
    fun attach(context: Context)
    fun detach(context: Context)
}
