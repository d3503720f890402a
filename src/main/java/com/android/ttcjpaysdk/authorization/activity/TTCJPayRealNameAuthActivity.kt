/*
 * Hosts one TTCJPayRealNameAuthFragment in an activity whose launch intent carries a merchant id
 * and an app id. onCreate sets up the status bar and layout, keeps the root view so callers can
 * recolor the background later, then attaches the fragment. Finishing also notifies DialogUtils.
 */
package com.android.ttcjpaysdk.authorization.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.android.ttcjpaysdk.authorization.fragment.TTCJPayRealNameAuthFragment
import com.android.ttcjpaysdk.base.TTCJPayBaseActivity
import com.android.ttcjpaysdk.dialog.DialogUtils
import com.android.ttcjpaysdk.utils.StatusBarUtils2
import com.welsato.android.h.parent.R

class TTCJPayRealNameAuthActivity : TTCJPayBaseActivity() {
    private lateinit var rootLayout: ViewGroup

    private lateinit var authFragment: TTCJPayRealNameAuthFragment

    companion object IntentFactory {
        fun createIntent(activity: Context, merchantId: String, appId: String): Intent {
            val intent = Intent(activity, TTCJPayRealNameAuthActivity::class.java)
            // The ids are stored under these literal keys, so anything that reads them must use
            // the same strings.
            intent.putExtra("key_merchant_id", merchantId)
            intent.putExtra("key_app_id", appId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.initStatusBar(this)
        setContentView(R.layout.tt_cj_pay_activity_real_name_auth)

        rootLayout = findViewById(R.id.tt_cj_pay_activity_root_view)
        StatusBarUtils2.adjustStatusBar(this, rootLayout)

        addAuthFragment()
    }

    private fun addAuthFragment() {
        // After the activity is recreated, the fragment manager puts the fragment back into the
        // container, so it is reused here rather than added a second time.
        val restored = fragmentManager.findFragmentById(R.id.tt_cj_pay_fragment_container) as? TTCJPayRealNameAuthFragment
        if (restored != null) {
            authFragment = restored
            return
        }
        authFragment = TTCJPayRealNameAuthFragment()

        // commitAllowingStateLoss lets the add go ahead even after state has been saved, but the
        // transaction may then be lost on restore.
        fragmentManager.beginTransaction().add(R.id.tt_cj_pay_fragment_container, authFragment).commitAllowingStateLoss()
    }

    /**
     * 设置底色
     */
    fun setRootBackgroundColor(color: Int) {
        // rootLayout is lateinit, so calling this before onCreate has run throws.
        rootLayout.setBackgroundColor(color)
    }

    override fun finish() {
        super.finish()
        DialogUtils.onActivityFinish(this)
    }


}
