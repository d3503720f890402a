/*
 * Contract for a discover panel that callers can show and hide.
 */
package com.welsato.parent.module.discover.api

interface DiscoverPanel {

    fun show()

    fun hide()
}
