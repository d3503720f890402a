/*
 * A screen with a single button. A click passes this activity and a binder Stub to
 * PracticeListActivity.startCustomGenerate. When the other side calls the stub's onClose, this
 * activity finishes. The stub is a field, so each click hands over the same binder object.
 */
package com.welsato.parent.module.practicerecommend.generate

import android.content.Context
import android.content.Intent
import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.AntiShakeClickListener
import com.welsato.common.ui.widget.FlatButton
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.practicerecommend.GenerateCountListener
import com.welsato.parent.module.practicerecommend.practicelist.PracticeListActivity

/**
 * 定制提分练习: a practice made from the child's wrong questions. Its button generates one on the
 * practice list; once that list closes the generation, this screen closes too.
 */
class CustomPracticeActivity : BaseParentActivity(), View.OnClickListener {

    private val closeListener = object : GenerateCountListener.Stub() {
        override fun onClose() {
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.practicerecommend_activity_custom_practice

    override fun getToolbarTitle(): String = getString(R.string.practicerecommend_custom_practice)

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        // Clicks on the generate button reach onClick through AntiShakeClickListener, not
        // directly.
        clickListeners(AntiShakeClickListener(this), findViewById<FlatButton>(R.id.fb_generate_custom_practice))
    }

    override fun onClick(v: View) {
        if (v.id == R.id.fb_generate_custom_practice) {
            // closeListener goes along so the practice list can end this screen through onClose.
            PracticeListActivity.startCustomGenerate(this, closeListener)
        }
    }

    override fun getPageInfo(): PageInfo? {
        // The PageInfo is created on the first call and reused afterwards.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("custom_practice")
        }
        return curPageInfo
    }

    companion object {
        fun start(context: Context) {
            // The intent carries no extras, because the screen needs nothing passed in.
            context.startActivity(Intent(context, CustomPracticeActivity::class.java))
        }
    }
}
