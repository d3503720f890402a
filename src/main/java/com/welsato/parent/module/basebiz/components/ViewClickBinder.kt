package com.welsato.parent.module.basebiz.components

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment

/**
 * Hands one click listener to a page's views: the views given, else the views with the given ids,
 * else every view of the page's own layout that has an id and no click listener yet.
 * The owner is an Activity, a Fragment (after its view is made), a Dialog or a layout's root view.
 */
object ViewClickBinder {

    @JvmStatic
    fun bind(owner: Any, listener: View.OnClickListener, vararg views: View) {
        if (views.isNotEmpty()) views.forEach { it.setOnClickListener(listener) }
        else rootOf(owner)?.let { bindTree(it, listener) }
    }

    @JvmStatic
    fun bind(owner: Any, listener: View.OnClickListener, ids: IntArray) {
        val root = rootOf(owner) ?: return
        if (ids.isEmpty()) bindTree(root, listener)
        else ids.forEach { root.findViewById<View>(it)?.setOnClickListener(listener) }
    }

    @JvmStatic
    fun bind(listener: View.OnClickListener, vararg views: View) = views.forEach { it.setOnClickListener(listener) }

    @JvmStatic
    fun bindClickListener(listener: View.OnClickListener, root: View) = bindTree(root, listener)

    @JvmStatic
    fun bindClickListener(owner: Any, listener: View.OnClickListener, vararg views: View) = bind(owner, listener, *views)

    @JvmStatic
    fun bindClickListener(owner: Any, listener: View.OnClickListener, ids: IntArray) = bind(owner, listener, ids)

    @JvmStatic
    fun bindClick(owner: Any, listener: View.OnClickListener, vararg views: View) = bind(owner, listener, *views)

    @JvmStatic
    fun setOnClickListeners(owner: Any, listener: View.OnClickListener, vararg views: View) = bind(owner, listener, *views)

    @JvmStatic
    fun setOnClickListeners(owner: Any, listener: View.OnClickListener, ids: IntArray) = bind(owner, listener, ids)

    @JvmStatic
    fun setClickListeners(owner: Any, listener: View.OnClickListener, vararg views: View) = bind(owner, listener, *views)

    private fun rootOf(owner: Any): View? = when (owner) {
        is View -> owner
        is Fragment -> owner.view
        is Activity -> owner.findViewById(android.R.id.content)
        is Dialog -> owner.window?.decorView
        else -> null
    }

    // App ids only (the framework's own containers such as android.R.id.content are skipped);
    // an AdapterView takes item listeners, never a click listener.
    private fun bindTree(view: View, listener: View.OnClickListener) {
        if (view.id != View.NO_ID && (view.id ushr 24) != 0x01 && view !is AdapterView<*> &&
            !view.hasOnClickListeners()
        ) {
            view.setOnClickListener(listener)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) bindTree(view.getChildAt(i), listener)
        }
    }
}
