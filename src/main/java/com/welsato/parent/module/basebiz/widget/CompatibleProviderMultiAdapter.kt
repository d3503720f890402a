/*
 * A multi-type list adapter that rebinds child click and long-click handling for each view holder,
 * so one tap reaches two receivers. The item provider registered for the view type is called
 * first, then the adapter-level child listener. The holder's adapter position is turned into a
 * data index by subtracting the header count. Taps on holders that no longer have a position are
 * ignored.
 */
package com.welsato.parent.module.basebiz.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class CompatibleProviderMultiAdapter<T : Any?>(data: List<T>? = null) :
    BaseProviderMultiAdapter<T>(data) {

    override fun bindChildClick(viewHolder: BaseViewHolder, viewType: Int) {
        if (PatchProxy.proxy(arrayOf(viewHolder, viewType), this, changeQuickRedirect, false, 13104).isSupported) {
            return
        }
        super.bindChildClick(viewHolder, viewType)

        // Runs after super, and setOnClickListener replaces any listener super attached to the
        // same view, so these handlers are the ones that fire. Nothing is bound when no provider
        // exists for viewType.
        getItemProvider(viewType)?.apply provider@{
            val childClickViewIds = getChildClickViewIds()
            val childLongClickViewIds = getChildLongClickViewIds()
            // The listener is captured at bind time, so replacing onItemChildClickListener later
            // does not reach holders that are already bound. With no listener set, the provider's
            // onChildClick is not wired either.
            if (childClickViewIds.isNotEmpty() && onItemChildClickListener != null) {
                val listener = onItemChildClickListener!!
                childClickViewIds.forEach {
                    // Ids not found in this item's layout are skipped.
                    viewHolder.itemView.findViewById<View>(it)?.apply {
                        if (!isClickable) {
                            isClickable = true
                        }

                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 13102).isSupported) {
                                    return
                                }
                                ClickAgent.onClick(v)
                                // The position is read at click time rather than bind time,
                                // because items may have moved since binding. NO_POSITION means
                                // the holder has no current adapter position, and the tap is
                                // dropped.
                                val position = viewHolder.adapterPosition
                                if (position == RecyclerView.NO_POSITION) {
                                    return
                                }
                                // Example: with one header, adapter position 3 maps to data[2].
                                val postIndex = position - headerLayoutCount
                                this@provider.onChildClick(
                                    viewHolder, v, data[postIndex], postIndex
                                )
                                listener.onItemChildClick(
                                    this@CompatibleProviderMultiAdapter, v, postIndex
                                )
                            }
                        })
                    }
                }
            }

            if (childLongClickViewIds.isNotEmpty() && onItemChildLongClickListener != null) {
                val listener = onItemChildLongClickListener!!
                childLongClickViewIds.forEach {
                    viewHolder.itemView.findViewById<View>(it)?.apply {
                        if (!isLongClickable) {
                            isLongClickable = true
                        }
                        setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(v: View): Boolean {
                                val proxy = PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 13103)
                                if (proxy.isSupported) {
                                    return proxy.result as Boolean
                                }
                                val position = viewHolder.adapterPosition
                                // Returning false leaves the long click unconsumed.
                                if (position == RecyclerView.NO_POSITION) return false
                                val postIndex = position - headerLayoutCount
                                this@provider.onChildLongClick(viewHolder, v, data[postIndex], postIndex)
                                // The adapter listener's result decides whether the long click
                                // counts as consumed.
                                return listener.onItemChildLongClick(this@CompatibleProviderMultiAdapter, v, postIndex)
                            }
                        })
                    }
                }
            }
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
