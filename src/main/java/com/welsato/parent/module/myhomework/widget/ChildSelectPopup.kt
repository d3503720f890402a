/*
 * Shows a full-width drop-down list of the account's children, with a placeholder entry in front,
 * and reports which one the user taps. Each showAsDropDown call reloads the child list from
 * IEHAccountService and copies selectedUserId into HomeworkTitleAdapter so the current choice is
 * marked. A row tap moves the adapter's mark, then after 100 ms dismisses the popup and calls
 * chooseCallback with the tapped UserInfo and whether it differs from the previous mark.
 */
package com.welsato.parent.module.myhomework.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.safeview.SafePopupWindow
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_user.proto.Model_User.UserInfo
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.list.decoration.DividerDecoration
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.myhomework.adapter.HomeworkTitleAdapter
import com.welsato.parent.module.commonui.uibase.layout.WrapLayout

/**
 * A maxHeight of zero or below leaves the list unbounded; chooseBlock may be null, and then a tap
 * only dismisses the popup.
 */
class ChildSelectPopup(context: Context, maxHeight: Int, chooseBlock: ((UserInfo, Boolean) -> Unit)?) : SafePopupWindow(), OnItemClickListener {

    private val adapter =
        HomeworkTitleAdapter(ArrayList())

    /**
     * Read only when the popup is shown; a row tap updates the adapter's mark but never writes
     * back to this field.
     */
    var selectedUserId: Long = 0

    val chooseCallback: ((UserInfo, Boolean) -> Unit)? = chooseBlock

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    init {
        isFocusable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val rv = RecyclerView(context)
        setupRecyclerView(rv, context)

        // For example, maxHeight 600 puts the list inside a WrapLayout capped at 600, while 0 uses
        // the bare RecyclerView as content.
        if (maxHeight > 0) {
            val layout = WrapLayout(context)
            if (maxHeight > 0) {
                layout.maxHeight = maxHeight
            }
            layout.addView(rv)
            contentView = layout
        } else {
            contentView = rv
        }

        // Transparent, so only the list's own white background is seen.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupRecyclerView(rv: RecyclerView, context: Context) {
        // When PatchProxy reports the call as supported, the whole setup below is skipped.
        if (PatchProxy.proxy(arrayOf<Any>(rv, context), this, changeQuickRedirect, false, 23281).isSupported){
            return
        }
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(context)
        adapter.setOnItemClickListener(this)
        rv.addItemDecoration(
            DividerDecoration(
                context,
                1, ResUtils.dip2px(20f)
            )
        )
        rv.setBackgroundColor(ResUtils.color(R.color.white))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(adapter, view, position), this, changeQuickRedirect, false, 23279).isSupported){
            return
        }
        // Here adapter is the parameter, while this.adapter is the field that holds the mark.
        val userInfo = adapter.data[position] as UserInfo
        // With the mark on userId 5, tapping the row with userId 5 gives changed = false, so no
        // redraw happens, but the callback still runs with false.
        val changed = userInfo.userId != this.adapter.selectedUserId
        if (changed) {
            this.adapter.selectedUserId = userInfo.userId
            this.adapter.notifyDataSetChanged()
        }
        // The redrawn mark stays on screen for 100 ms; dismiss runs before the callback, so the
        // callback sees the popup already closed.
        HExecutors.main().postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23278).isSupported){
                    return
                }
                dismiss()
                chooseCallback?.invoke(userInfo, changed)
            }
        }, 100)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(anchor, xoff, yoff, gravity), this, changeQuickRedirect, false, 23280).isSupported){
            return
        }
        // A fresh mutable copy is built on every show, so the placeholder can be inserted without
        // touching the service's list.
        val children = load(IEHAccountService::class.java).getChildList().map {
            it.userInfo
        }.toMutableList()
        children?.let {
            // leading placeholder entry before the children
            it.add(0, UserInfo())
            adapter.selectedUserId = selectedUserId
            adapter.setNewInstance(it)
        }
        // The data is set before the window is shown, so the first frame already lists the
        // children.
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
