/*
 * Lets the user edit the nickname of a device, taking a UserDevice in through the
 * "extra_user_device" intent extra and returning an edited copy under the same key. initData reads
 * the extra into userDevice, and initViews reads it to pre-fill the field, so initData must run
 * first. The save menu item leads to saveNickname, which rejects blank input and otherwise asks
 * the presenter to update the device. The presenter's success callback, onNicknameSaved, shows a
 * toast and finishes the screen 500 ms later with RESULT_OK. Every method except onCreatePresenter
 * and getLayoutId first calls PatchProxy.proxy and returns early, with the proxy's result where
 * one is needed, when it reports isSupported.
 */
package com.welsato.parent.module.devicesetting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.retroapplog.RetroAppLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.WeightedLengthInputFilter
import com.welsato.h.model_user.proto.Model_User.UserDevice
import com.welsato.parent.module.applog.LightSetLogger
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.devicesetting.view.NicknameView
import com.welsato.parent.module.devicesetting.presenter.NicknamePresenter
import kotlinx.android.synthetic.main.devicesetting_activity_device_nickname.*

class DeviceNicknameModifyActivity : BaseMVPParentActivity<NicknameView, NicknamePresenter>(), NicknameView {
    companion object {
        /**
         * Shared by every PatchProxy.proxy call in this class; each call site pairs it with its
         * own fixed number.
         */
        var redirect: ChangeQuickRedirect? = null

        /**
         * The caller receives the edited device back in onActivityResult, under the same extra key
         * and with this requestCode.
         */
        fun start(activity: Activity, device: UserDevice, requestCode: Int) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(activity as Any,
                    device as Any,
                    requestCode as Any,), this, redirect, false, 15432)
            // When the proxy reports the call as handled, no activity is launched.
            if (patchProxyResult.isSupported) {
                return
            }
            val intent = Intent(activity, DeviceNicknameModifyActivity::class.java)
            intent.putExtra("extra_user_device", device)
            activity.startActivityForResult(intent, requestCode)
        }
    }
    // Set only in initData; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var userDevice: UserDevice

    override fun onCreatePresenter(): NicknamePresenter {
        return newPresenter()
    }

    fun newPresenter(): NicknamePresenter {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, redirect, false, 15447)
        if (patchProxyResult.isSupported) {
            // The proxy's result is cast to the presenter type, so a result of any other type
            // throws here.
            return patchProxyResult.result as NicknamePresenter
        }
        return NicknamePresenter()
    }

    override fun initData() {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, redirect, false, 15443)
        if (patchProxyResult.isSupported) {
            return
        }
        super.initData()
        // The cast throws if the extra is absent or is not a UserDevice.
        userDevice = intent.getSerializableExtra("extra_user_device") as UserDevice
    }

    override fun initViews() {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, redirect, false, 15442)
        if (patchProxyResult.isSupported) {
            return
        }
        super.initViews()
        // A blank nickname such as "   " is treated as none, so the field stays empty and the
        // clear button keeps its layout state.
        var deviceNickName: String? = userDevice.deviceNickName
        if (userDevice.deviceNickName.isBlank()) {
            deviceNickName = null
        }
        if (deviceNickName != null) {
            // The watcher is added only further down, so this setText does not fire it, and the
            // clear button is shown by hand two lines below.
            edx_nickname.setText(deviceNickName)
            edx_nickname.setSelection(deviceNickName.length)
            edx_clear.setVisibility(View.VISIBLE)
        }

        toolbar?.activateNavigationBack(this)
        // setFilters replaces any filters already on the field, leaving this weighted-length cap
        // of 16 as the only one.
        edx_nickname.setFilters(arrayOf<InputFilter>(WeightedLengthInputFilter(16)))
        edx_nickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(charSequence,
                        start,
                        before,
                        count,), this, redirect, false, 15434)
                if (patchProxyResult.isSupported) {
                    return
                }
                // Null and empty text both hide the clear button; any other text shows it.
                if (charSequence.isNullOrEmpty()) {
                    edx_clear.setVisibility(View.GONE)
                } else {
                    edx_clear.setVisibility(View.VISIBLE)
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(editable), this, redirect, false, 15435)
                if (patchProxyResult.isSupported) {
                    return
                }
                // afterTextChanged runs after onTextChanged for the same edit, so this stricter
                // rule wins. For example, text "ab" typed while the field is unfocused is first
                // shown as VISIBLE and then set to GONE.
                if (edx_nickname.isFocused() && !editable.isNullOrEmpty()) {
                    edx_clear.setVisibility(View.VISIBLE)
                } else {
                    edx_clear.setVisibility(View.GONE)
                }
            }
        })
        edx_clear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val patchProxyResult = PatchProxy.proxy(arrayOf(view as Any), this, redirect, false, 15436)
                if (patchProxyResult.isSupported) {
                    return
                }
                // The click is recorded before the field is cleared.
                ClickAgent.onClick(view)
                // Clearing the text fires the watcher with empty text, which hides this button.
                edx_nickname.setText(null)
            }
        })
    }

    override fun initMenu() {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, redirect, false, 15449)
        if (patchProxyResult.isSupported) {
            return
        }
        toolbar?.addMenuItem(R.id.menu_save, "保存")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(item as Any), this, redirect, false, 15444)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // The save item is consumed here; every other item, such as navigation, falls through to
        // the superclass.
        if (item.itemId == R.id.menu_save) {
            saveNickname()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveNickname() {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, redirect, false, 15448)
        if (patchProxyResult.isSupported) {
            return
        }
        val nickname = edx_nickname.getText().toString()
        // The text is not trimmed, so " Tom " is sent with its spaces, while "   " only shows a
        // toast and sends no request.
        if (nickname.isBlank()) {
            showToast("昵称不能为空")
            return
        } else {
            // The log entry is written before the request, so it counts attempts whatever their
            // outcome.
            RetroAppLog.create(LightSetLogger::class.java).logChangeName()
            presenter.updateNickname(userDevice.deviceUniqCode, nickname)
        }
    }

    override fun onNicknameSaved() {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, redirect, false, 15445)
        if (patchProxyResult.isSupported) {
            return
        }
        showToast(getString(R.string.devicesetting_nickname_modify_success))

        // The result is delivered 500 ms after the toast rather than at once; the safe call skips
        // scheduling if the view is null.
        edx_nickname?.postDelayed(object : Runnable {
            override fun run() {
                val patchProxyResult = PatchProxy.proxy(arrayOf(), this, redirect, false, 15437)
                if (patchProxyResult.isSupported) {
                    return
                }
                // The returned device carries only three fields and leaves every other field at
                // its default. The nickname is read from the field again when this runs.
                val userDevice = UserDevice().also {
                    it.deviceUniqCode = this@DeviceNicknameModifyActivity.userDevice.deviceUniqCode
                    it.deviceNickName = edx_nickname.getText().toString()
                    it.homeworkPermission = this@DeviceNicknameModifyActivity.userDevice.homeworkPermission
                }
                // Uses the same key that start put the input device under.
                setResult(Activity.RESULT_OK, Intent().also { it.putExtra("extra_user_device", userDevice) })
                finish()
            }
        }, 500)
    }

    override fun getNavigationBarTitle(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, redirect, false, 15440)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // The title string is resolved through the application context rather than this activity.
        return NCAppContext.getAppContext().getString(R.string.devicesetting_device_note)
    }

    override fun getLayoutId(): Int {
        return R.layout.devicesetting_activity_device_nickname
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, redirect, false, 15439)
        if (patchProxyResult.isSupported) {
            return
        }
        // The trace marks bracket the superclass call, with true before it and false after.
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.DeviceNicknameModifyActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.DeviceNicknameModifyActivity", "onCreate", false)
    }

    override fun onResume() {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, redirect, false, 15450)
        if (patchProxyResult.isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.DeviceNicknameModifyActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.DeviceNicknameModifyActivity", "onResume", false)
    }

    override fun onStart() {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, redirect, false, 15441)
        if (patchProxyResult.isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.DeviceNicknameModifyActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.DeviceNicknameModifyActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The boolean is passed to the proxy as the byte 1 or 0.
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(if (hasFocus) 1.toByte() else 0.toByte()), this, redirect, false, 15446)
        if (patchProxyResult.isSupported) {
            return
        }
        // Only the opening mark is recorded here.
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.DeviceNicknameModifyActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
