/*
 * Extends the provider-based multi-type adapter so that each item provider's child view ids get
 * click and long-click listeners that also call the provider's own handlers. After the base
 * binding, it finds the provider for the view type. For each listed id present in the item view,
 * it makes the view clickable and sets a listener. That listener maps the holder's adapter
 * position to a data index by subtracting the header count, calls the provider handler, then calls
 * the adapter-level listener.
 */
package com.welsato.parent.module.basebiz.ui.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class CompatibleProviderMultiAdapter<T> @JvmOverloads constructor(data: MutableList<T>? = null)
    : BaseProviderMultiAdapter<T>(data) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    public override fun bindChildClick(viewHolder: BaseViewHolder, viewType: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(viewHolder, viewType), this, changeQuickRedirect, false, 11489).isSupported) {
            return
        }
        // These listeners are set after the base binding, and because a view keeps only one click
        // listener, they replace any that the base set on the same views.
        super.bindChildClick(viewHolder, viewType)
        getItemProvider(viewType)?.run {
            val clickListenerIds = childClickViewIds
            val longClickListenerIds = childLongClickViewIds

            // The adapter listener is checked when this method runs, so a listener set later is
            // not wired to views bound earlier.
            if (clickListenerIds.isNotEmpty() && onItemChildClickListener != null) {
                // The listener is captured here, so clicks keep calling the one present at bind
                // time even if it is replaced later.
                val listener = onItemChildClickListener!!
                for (id in clickListenerIds) {
                    val view = viewHolder.itemView.findViewById<View>(id)
                    if (view != null) {
                        if (!view.isClickable) view.isClickable = true
                        view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 11487).isSupported) {
                                    return
                                }
                                // ClickAgent is told of every click before the position check
                                // runs.
                                ClickAgent.onClick(v)
                                var position = viewHolder.adapterPosition
                                // A holder with no adapter position reports NO_POSITION, and such
                                // clicks are dropped.
                                if (position == RecyclerView.NO_POSITION) return
                                // Adapter positions count header rows; with one header, adapter
                                // position 3 reads data[2] and reports position 2.
                                position -= headerLayoutCount
                                onChildClick(viewHolder, v, data[position], position)
                                listener.onItemChildClick(this@CompatibleProviderMultiAdapter, v, position)
                            }
                        })
                    }
                }
            }

            if (longClickListenerIds.isNotEmpty() && onItemChildLongClickListener != null) {
                val listener = onItemChildLongClickListener!!
                for (id in longClickListenerIds) {
                    val view = viewHolder.itemView.findViewById<View>(id)
                    if (view != null) {
                        if (!view.isLongClickable) view.isLongClickable = true
                        view.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(v: View): Boolean {
                                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 11488)
                                // When the guard handles the call, its result becomes the
                                // long-click outcome.
                                if (result.isSupported) {
                                    return result.result as Boolean
                                }
                                var position = viewHolder.adapterPosition
                                // Returning false leaves the long press unconsumed.
                                if (position == RecyclerView.NO_POSITION) return false
                                position -= headerLayoutCount
                                onChildLongClick(viewHolder, v, data[position], position)
                                // The adapter listener's return value alone decides whether the
                                // long click is consumed; the provider handler is only notified.
                                return listener.onItemChildLongClick(this@CompatibleProviderMultiAdapter, v, position)
                            }
                        })
                    }
                }
            }
        }
    }
}
