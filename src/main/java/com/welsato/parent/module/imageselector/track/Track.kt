/*
 * Groups two empty objects, Key and Value, under the Track object.
 */
package com.welsato.parent.module.imageselector.track

object Track {

    object Key

    object Value
}
