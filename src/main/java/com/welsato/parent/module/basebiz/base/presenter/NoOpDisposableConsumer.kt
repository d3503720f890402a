/*
 * A subscription consumer that does nothing, so subscribing through loadSilence shows no loading
 * indicator.
 */
package com.welsato.parent.module.basebiz.base.presenter

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object NoOpDisposableConsumer: Consumer<Disposable> {
    override fun accept(disposable: Disposable) {}
}
