/*
 * Keeps one KeyboardHeightProvider per mini-app context. bind creates it for an activity, adding
 * and removing observers and reading the height pass through to it, and onDestroy releases it.
 * Until bind runs, every call does nothing and the height reads 0.
 */
package com.tt.miniapp.keyboarddetect

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.frontendapiinterface.KeyboardHeightObserver
import com.tt.miniapp.base.MiniAppContext
import java.util.concurrent.atomic.AtomicInteger

class KeyBoardHeightService(mAppContext: MiniAppContext) :
    ContextService<MiniAppContext>(mAppContext) {

    companion object {
        @JvmField
        val ID = AtomicInteger(0)
        /**
         * Draws from one counter shared by all instances; the first call returns 1.
         */
        fun nextId(): Int {
            return ID.incrementAndGet()
        }
    }

    var keyboardHeightProvider: KeyboardHeightProvider? = null
        private set
    var keyboardId = 0

    fun bind(activity: FragmentActivity) {
        keyboardHeightProvider = KeyboardHeightProvider(activity)
        // start() is queued on the decor view's message queue, so it runs after bind has returned.
        activity.window.decorView.post {
            keyboardHeightProvider?.start()
        }
    }

    fun addObserver(observer: KeyboardHeightObserver) {
        keyboardHeightProvider?.addObserver(observer)
    }

    fun removeObserver(observer: KeyboardHeightObserver) {
        keyboardHeightProvider?.removeObserver(observer)
    }

    fun getKeyboardHeight(): Int {
        return keyboardHeightProvider?.currentHeight ?: 0
    }

    override fun onDestroy() {
        keyboardHeightProvider?.release()
    }


}
