/*
 * Holds a presenter and its view between attach and detach; detach cancels the presenter's tracked
 * requests before dropping both.
 */
package com.android.ttcjpaysdk.base.presenter

open class PresenterHolder<M : RequestTracker?, V : MvpView?> {
    var view: V? = null
        private set
    var presenter: M? = null
        private set

    /**
     * A null argument keeps the current value, so attach(null, v) changes only the view.
     */
    open fun attach(presenter: M?, view: V?) {
        presenter?.let {
            this.presenter = it
        }
        view?.let {
            this.view = it
        }
    }

    open fun detach() {
        presenter?.cancelAll()
        presenter = null
        view = null
    }
}
