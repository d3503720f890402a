package com.welsato.common.b

/**
 * A service with a start-up step: the start-up task of its module calls init() (LocationInitTask
 * on the location service). A service with nothing to set up keeps the empty default.
 */
interface a_2 {
    fun init() {
    }
}
