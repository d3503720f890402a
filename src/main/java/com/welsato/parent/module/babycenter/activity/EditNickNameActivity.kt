/*
 * Lets the user edit a nickname and returns it to the activity that started this screen for a
 * result. The starting value arrives and the edited value leaves under the same
 * "extra_input_value" key. A text watcher caps input at eight characters. The save menu item
 * returns the trimmed text with RESULT_OK only if that text is not empty.
 */
package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import kotlinx.android.synthetic.main.babycenter_activity_nickname.*

class EditNickNameActivity : BaseParentActivity(), TextWatcher {

    companion object Launcher {
        @JvmStatic
        fun start(activity: Activity, requestCode: Int, value: String?) {
            val intent = Intent()
            intent.setClass(activity, EditNickNameActivity::class.java)
            // A null value is sent as an empty string, so the screen opens with an empty field.
            intent.putExtra("extra_input_value", value ?: "")
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        val value = intent.getStringExtra("extra_input_value") ?: ""
        et_edit_input.setText(value, TextView.BufferType.EDITABLE)
        et_edit_input.addTextChangedListener(this)
        // Puts the cursor at the end of any prefilled text.
        if (value.isNotEmpty()) et_edit_input.setSelection(value.length)
    }

    override fun initMenu() {
        super.initMenu()

        // Item id 1 is the id that onOptionsItemSelected matches to save.
        toolbar?.addMenuItem(1, NCAppContext.getAppContext().getString(R.string.babycenter_menu_save))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                // Trimming happens before validation, so input of only spaces becomes "" and shows
                // the empty-input toast; the screen stays open.
                val value = et_edit_input.text.toString().trim()
                saveNickName(value)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveNickName(nickName: String) {
        if (validateNickName(nickName)) {
            val intent = Intent()
            intent.putExtra("extra_input_value", nickName)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    private fun validateNickName(name: String): Boolean {
        if (name.isEmpty()) {
            showToast(R.string.babycenter_msg_input_empty)
            return false
        }
        return true
    }

    override fun afterTextChanged(s: Editable?) {
        // Text longer than eight characters is cut to its first eight, for example a pasted
        // ten-character name. The setText call triggers this method again, but the text is then
        // exactly eight characters long, so it does not recurse. The limit counts spaces that
        // trimming will later remove.
        if (s != null && s.length > 8) {
            et_edit_input.setText(s.subSequence(0, 8))
            et_edit_input.setSelection(et_edit_input.text.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun getNavigationBarTitle(): String {
        return NCAppContext.getAppContext().getString(R.string.babycenter_set_nick)

    }

    override fun getLayoutId(): Int {
        return R.layout.babycenter_activity_nickname
    }
}
