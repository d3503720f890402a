/*
 * Supplies image resource ids for empty, error and network-error status views.
 */
package com.welsato.loadretry.placeholder

interface ResourcePlaceHolder {
    fun getEmptyImageResource(): Int

    fun getErrorImageResource(): Int

    fun getNetErrorImageResource(): Int
}
