/*
 * Shows the screen for a failed photo search, started by Launcher.launch from any Context.
 * initViews sets the toolbar title from an app string, points the toolbar's back arrow at
 * onBackPressed, and registers this activity as the click listener for fb_confirm. A tap on that
 * button reaches onClick, which logs a retake event and then leaves the screen the same way as the
 * back arrow. getPageInfo builds its page info once and hands the cached value back on later
 * calls.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.content.Context
import android.content.Intent
import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.log
import kotlinx.android.synthetic.main.homeworksubmit_activity_photo_search_error.*

/**
 * 拍照搜题失败页
 */
class PhotoSearchErrorActivity : BaseParentActivity(), View.OnClickListener {

    companion object Launcher {

        fun launch(context: Context) {
            val intent = Intent(context, PhotoSearchErrorActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworksubmit_activity_photo_search_error
    }

    override fun initViews() {
        super.initViews()
        // Both toolbar calls use a safe call, so when toolbar is null the title and back
        // navigation are skipped without error.
        toolbar?.setToolbarTitle(NCAppContext.getAppContext()
                .getString(R.string.homeworksubmit_error_page_title))
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        // Registering this activity routes the button's taps into onClick below, where they are
        // matched by view id.
        clickListeners(this, fb_confirm)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The event is logged before onBackPressed, so it is sent while this activity is still
            // the page passed to log.
            R.id.fb_confirm -> {
                logRePhotoTakeClick()
                onBackPressed()
            }
        }
    }

    private fun logRePhotoTakeClick() {
        log("re_photo_take_click", this)
    }

    override fun getPageInfo(): PageInfo? {
        // Created lazily on the first call and stored in curPageInfo, so every later call returns
        // the same object.
        if (curPageInfo == null) curPageInfo = PageInfo.create("check_fail_guide_page")
        return curPageInfo

    }
}
