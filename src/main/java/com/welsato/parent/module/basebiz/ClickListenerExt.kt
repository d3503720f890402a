/*
 * Extension functions attach one shared click listener to many views at once, either by view id or
 * by view instance. They cover activities, support-library fragments and framework fragments.
 */
package com.welsato.parent.module.basebiz

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

fun Activity.clickListeners(listener: View.OnClickListener, vararg listenersIds: Int) {
    listenersIds.forEach {
        // Ids with no matching view are skipped silently instead of throwing.
        findViewById<View>(it)?.setOnClickListener(listener)
    }
}

fun Fragment.clickListeners(listener: View.OnClickListener, vararg listenersIds: Int) {
    listenersIds.forEach {
        // If the fragment has no view yet, or it is already destroyed, nothing is attached.
        view?.findViewById<View>(it)?.setOnClickListener(listener)
    }
}

fun Activity.clickListeners(listener: View.OnClickListener, vararg views: View) {
    views.forEach {
        it.setOnClickListener(listener)
    }
}

fun Fragment.clickListeners(listener: View.OnClickListener, vararg views: View) {
    views.forEach {
        it.setOnClickListener(listener)
    }
}

/**
 * Same lookup for the framework fragment class, so callers on either fragment type share one API.
 */
fun android.app.Fragment.clickListeners(listener: View.OnClickListener, vararg listenersIds: Int) {
    listenersIds.forEach {
        view?.findViewById<View>(it)?.setOnClickListener(listener)
    }
}

fun android.app.Fragment.clickListeners(listener: View.OnClickListener, vararg views: View) {
    views.forEach {
        it.setOnClickListener(listener)
    }
}
