/*
 * A completion action that does nothing, used by loadSilence when the stream completes.
 */
package com.welsato.parent.module.basebiz.base.presenter

import io.reactivex.functions.Action

object SilentEmptyAction: Action {
    override fun run() {}
}
