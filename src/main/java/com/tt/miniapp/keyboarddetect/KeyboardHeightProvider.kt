/*
 * Measures the soft keyboard over one activity from global layouts of its decor view. start hooks
 * the listener once, and each layout that changes the height notifies the observers along with the
 * current orientation. release unhooks the listener and clears every observer, after which start
 * may hook it again.
 */
package com.tt.miniapp.keyboarddetect

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.tt.frontendapiinterface.KeyboardHeightObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the activity's window: the keyboard height is the part of the decor view that the
 * visible frame no longer covers. Observers hear each change, from start until release.
 */
class KeyboardHeightProvider(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    private val observers = CopyOnWriteArrayList<KeyboardHeightObserver>()
    private var decorView: View? = null

    var currentHeight = 0
        private set

    fun start() {
        // Repeated starts keep a single listener registration; with no window, start returns and
        // can be called again later.
        if (decorView != null) return
        val view = activity.window?.decorView ?: return
        decorView = view
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun addObserver(observer: KeyboardHeightObserver) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun removeObserver(observer: KeyboardHeightObserver) {
        observers.remove(observer)
    }

    override fun onGlobalLayout() {
        val view = decorView ?: return
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        // A 2400 px root with the visible frame ending at 1500 gives 900; a frame reaching below
        // the root is clamped to 0.
        val height = (view.rootView.height - frame.bottom).coerceAtLeast(0)
        // Equal heights are not re-sent, so layouts that leave the keyboard unchanged stay silent.
        if (height != currentHeight) {
            currentHeight = height
            val orientation = activity.resources.configuration.orientation
            for (observer in observers) {
                observer.onKeyboardHeightChanged(height, orientation)
            }
        }
    }

    fun release() {
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        decorView = null
        observers.clear()
    }
}
