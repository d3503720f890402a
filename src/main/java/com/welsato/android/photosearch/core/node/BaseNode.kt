/*
 * Records destruction in isDestroyed, which only onDestroy sets to true.
 */
package com.welsato.android.photosearch.core.node

abstract class BaseNode : Node {

    var isDestroyed: Boolean = false
        private set

    override fun onDestroy() {
        isDestroyed = true
    }
}
