/*
 * Shows a screen where a parent confirms removing a baby by typing a reason and re-entering the
 * baby's nickname. A caller launches it through startForResult, which packs the nickname and id
 * into the intent, and initData reads them back. initViews caps both inputs, routes the clicks and
 * attaches text watchers that keep the confirm button and the clear icon in step with the fields.
 * Confirm asks the presenter to delete only when the typed nickname equals the passed one. A
 * successful onDeleteResult hands RESULT_OK back to the caller and closes the screen.
 */
package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.MaxLengthFilter
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.uikit.widget.edittext.EditTextExt

class RemoveBabyActivity : BaseMVPParentActivity<DeleteResultListener, RemoveBabyPresenter>(), View.OnClickListener, DeleteResultListener {

    /**
     * Expected nickname, filled from the intent in initData; confirm compares it exactly, so "mia"
     * does not match "Mia" and surrounding spaces are not trimmed.
     */
    private var nickName = ""

    /**
     * Stays 0 when the launching intent carries no id extra.
     */
    private var babyId: Long = 0

    override fun onCreatePresenter(): RemoveBabyPresenter {
        return RemoveBabyPresenter()
    }

    override fun initData() {
        super.initData()
        // These extra keys must match the ones written in startForResult, or the defaults are
        // used.
        babyId = intent.getLongExtra("extra_baby_id", 0L)
        nickName = intent.getStringExtra("extra_input_value")
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        // The reason is limited to 200 characters and the nickname to 20; extra input triggers the
        // overflow tip string.
        EditTextExt.addInputFilter(
            findViewById<EditText>(R.id.et_remove_reason),
            MaxLengthFilter(200).withOverflowTip(R.string.babycenter_world_out)
        )
        EditTextExt.addInputFilter(
            findViewById<EditText>(R.id.et_verify_nick),
            MaxLengthFilter(20).withOverflowTip(R.string.babycenter_world_out)
        )
        // Cancel, confirm and the clear icon all dispatch to this activity's onClick.
        clickListeners(this,
            findViewById<FlatButton>(R.id.fb_remove_cancel),
            findViewById<FlatButton>(R.id.fb_remove_confirm),
            findViewById<ImageView>(R.id.et_clear))
        bindInputWatchers()
    }

    private fun bindInputWatchers() {
        findViewById<EditText>(R.id.et_remove_reason).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // The clear icon is set twice per edit: onTextChanged shows it whenever there is text,
        // then afterTextChanged hides it again if the field lacks focus, so text that arrives
        // while unfocused leaves it hidden.
        findViewById<EditText>(R.id.et_verify_nick).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmEnabled()
                if (findViewById<EditText>(R.id.et_verify_nick).isFocused.not()
                    || s.isNullOrEmpty()
                ) {
                    findViewById<ImageView>(R.id.et_clear).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.et_clear).visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    findViewById<ImageView>(R.id.et_clear).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.et_clear).visibility = View.VISIBLE
                }
            }

        })
    }

    /**
     * Confirm is enabled only while both fields hold at least one character; for example, nickname
     * "Mia" with an empty reason keeps it disabled. Whitespace counts as text.
     */
    private fun updateConfirmEnabled() {
        findViewById<FlatButton>(R.id.fb_remove_confirm).isEnabled =
            findViewById<EditText>(R.id.et_verify_nick).text.isNotEmpty() && findViewById<EditText>(
                R.id.et_remove_reason
            ).text.isNotEmpty()
    }

    override fun initMenu() {
        super.initMenu()
        toolbar?.setToolbarTitle(NCAppContext.getAppContext()
            .getString(R.string.babycenter_title_remove))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fb_remove_cancel -> {
                finish()
            }
            R.id.fb_remove_confirm -> {
                // Removal is only requested when the typed nickname matches the baby's nickname
                if (nickName == findViewById<EditText>(R.id.et_verify_nick).text.toString()) {
                    presenter.removeBaby(
                        ManageBabyPresenter.REMOVE_DELETE,
                        babyId,
                        findViewById<EditText>(R.id.et_remove_reason).text.toString()
                    )
                } else {
                    showToast(R.string.babycenter_nickname_wrong)
                }
            }
            R.id.et_clear -> {
                // Clearing fires the nickname watcher, which disables confirm and hides this icon
                // again.
                findViewById<EditText>(R.id.et_verify_nick).setText(null)
            }
        }
    }

    /**
     * A failed result does nothing here, so the screen stays open with the user's input intact.
     */
    override fun onDeleteResult(success: Boolean) {
        if (success) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    companion object {
        /**
         * The caller receives requestCode with RESULT_OK in its activity result only after a
         * successful deletion.
         */
        fun startForResult(activity: Activity, requestCode: Int, nickName: String, babyId: Long) {
            val intent = Intent()
            intent.setClass(activity, RemoveBabyActivity::class.java)
            intent.putExtra("extra_input_value", nickName)
            intent.putExtra("extra_baby_id", babyId)
            activity.startActivityForResult(intent, requestCode)
        }
    }


    /**
     * Page info is built once on first request and cached in curPageInfo, so later calls return
     * the same object.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            val info = PageInfo.create("baby_delete_account")
            info.extras.put("source", "baby_delete_account")
            curPageInfo = info
        }
        return curPageInfo
    }

    override fun getLayoutId(): Int {
        return R.layout.babycenter_activity_removebaby
    }
}
