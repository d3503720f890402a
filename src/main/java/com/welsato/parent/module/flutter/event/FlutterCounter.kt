/*
 * Singleton count starting at 0; only this object may set it.
 */
package com.welsato.parent.module.flutter.event

object FlutterCounter {


    var count: Int = 0
            private set

}
