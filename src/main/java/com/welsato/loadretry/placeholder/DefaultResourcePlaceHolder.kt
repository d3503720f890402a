/*
 * Returns -1 for every image, which Holder treats as no image to set.
 */
package com.welsato.loadretry.placeholder

class DefaultResourcePlaceHolder : ResourcePlaceHolder {
    override fun getEmptyImageResource(): Int = -1

    override fun getErrorImageResource(): Int = -1

    override fun getNetErrorImageResource(): Int = -1
}
