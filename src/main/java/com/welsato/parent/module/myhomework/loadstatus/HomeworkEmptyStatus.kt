/*
 * Load status shown when a homework list is empty, using myhomework_layout_empty_status. The
 * babyHomework flag is fixed at construction and picks one of two bindings in bindHolder. The baby
 * variant hides the photo button and swaps the message. The normal variant wires that button to
 * open the submit service's photo screen. Reloading is switched off in both variants.
 */
package com.welsato.parent.module.myhomework.loadstatus

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService

open class HomeworkEmptyStatus(private val babyHomework: Boolean) : LoadStatus() {

    override fun getLayoutId(): Int {
        return R.layout.myhomework_layout_empty_status
    }

    override fun enableReloadListener(): Boolean {
        return false
    }

    override fun bindHolder(holder: Holder, msg: String) {
        // When the patch proxy reports the call as supported, the body is skipped and the holder
        // is left unbound.
        if (PatchProxy.proxy(arrayOf(holder, msg), this, changeQuickRedirect, false, 23178).isSupported) {
            return
        }
        // 宝贝作业时隐藏拍照按钮，并显示宝贝作业的空白提示
        if (babyHomework) {
            holder.getView<View>(R.id.btn_take_photo)?.visibility = View.GONE
            holder.getView<View>(R.id.tv_error_msg)?.let {
                (it as TextView).setText(R.string.myhomework_msg_baby_homework_empty)
            }
        } else {
            // Clicks on btn_take_photo go to startHomeworkSubmit with the clicked view's context;
            // the baby branch registers no listener here.
            holder.listeners({
                val context = it.context
                startHomeworkSubmit(context)
            }, *intArrayOf(R.id.btn_take_photo))
        }
    }

    private fun startHomeworkSubmit(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 23179).isSupported) {
            return
        }
        // Looks up the IHomeworkSubmitService implementation and asks it to open the page-search
        // photo screen, passing FLAG_ACTIVITY_CLEAR_TOP as the flag.
        load(IHomeworkSubmitService::class.java).run {
            startTakePhotoUIForPageSearch(
                context,
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
    }

    companion object {
        /**
         * Shared by every instance and read on each PatchProxy.proxy call; it stays null unless
         * assigned from outside.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
