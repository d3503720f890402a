/*
 * Lets a caller ask whether the current page is the home tab.
 */
package com.welsato.parent.module.basebiz.webview.bridge

interface HomeTabProvider {
    fun isHomeTab(): Boolean
}
