/*
 * Single-method callback that BookClickListener in TextsAdapter calls when a header row's book
 * area is tapped.
 */
package com.welsato.parent.module.dictationtool.unitchoose

interface BookClickCallback {
    fun onBookClicked()
}
