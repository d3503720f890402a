/*
 * Adapts a Kotlin lambda to an RxJava Consumer, calling it for each value.
 */
package com.welsato.parent.module.homeworkdetail.correctionv2

import io.reactivex.functions.Consumer

class function1Consumer<T : Any>(private val function: (T) -> Unit) : Consumer<T> {

  override fun accept(t: T) {
    function(t)
  }

}
