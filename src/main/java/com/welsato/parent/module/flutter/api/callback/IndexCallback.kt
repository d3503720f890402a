/*
 * Callback interface that receives a single integer index through onIndex.
 */
package com.welsato.parent.module.flutter.api.callback

interface IndexCallback {

    fun onIndex(index: Int)
}
