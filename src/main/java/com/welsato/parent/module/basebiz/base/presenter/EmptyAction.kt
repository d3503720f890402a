/*
 * A completion action that does nothing, so a completed stream causes no view change in load.
 */
package com.welsato.parent.module.basebiz.base.presenter

import io.reactivex.functions.Action

object EmptyAction: Action {
    override fun run() {}
}
