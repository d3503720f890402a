package com.tt.miniapp.titlemenu

/**
 * An entry of a mini-app's title menu; b() is the entry's key, by which the host picks and
 * orders the entries it shows.
 */
abstract class BdpMenuItem<T> {
    abstract fun b(): String
}
