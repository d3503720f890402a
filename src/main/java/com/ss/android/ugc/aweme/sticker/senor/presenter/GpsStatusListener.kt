package com.ss.android.ugc.aweme.sticker.senor.presenter

// GPS status changes are ignored.
internal object GpsStatusListener : (Boolean) -> Unit {
    /**
     * Stateless, so one shared object serves every presenter.
     */
    override fun invoke(b: Boolean) {

    }
}
