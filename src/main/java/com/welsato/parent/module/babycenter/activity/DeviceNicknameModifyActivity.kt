/*
 * Lets the user edit the nickname of a UserDevice passed in through the launching Intent, and
 * returns the edited device as the activity result. startForResult stores the device under
 * EXTRA_USER_DEVICE, and initData reads it back. initViews, which needs userDevice to be set,
 * fills the text field, caps the input length and keeps the clear button's visibility in step with
 * the text. The save menu item checks the text and hands the device code and new name to
 * DeviceNicknamePresenter. The DeviceNicknameView callback onNicknameModified then returns a
 * rebuilt device with RESULT_OK and finishes after a delay. Each method first calls
 * PatchProxy.proxy with changeQuickRedirect and returns early when that reports isSupported.
 */
package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.learning.retroapplog.RetroAppLog
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.MaxLengthInputFilter
import com.welsato.android.h.parent.R
import com.welsato.h.model_user.proto.Model_User.UserDevice
import com.welsato.parent.module.applog.AppLogTracker
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.babycenter.view.DeviceNicknameView
import com.welsato.parent.module.babycenter.presenter.DeviceNicknamePresenter
import kotlinx.android.synthetic.main.babycenter_activity_device_nickname.*

class DeviceNicknameModifyActivity : BaseMVPParentActivity(), DeviceNicknameView {

    // Set in initData and read in initViews, saveNickname and onNicknameModified, so those must
    // run after initData or the property access throws.
    lateinit var userDevice: UserDevice

    override fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9801).isSupported) {
            return
        }
        super.initData()
        // The non-null cast throws if the extra is missing or is not a UserDevice; startForResult
        // is the launcher here that supplies it under the same key.
        userDevice = intent.getSerializableExtra(EXTRA_USER_DEVICE) as UserDevice
    }

    override fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9800).isSupported) {
            return
        }
        super.initViews()

        // Only a non-blank stored nickname is prefilled, with the cursor placed at its end; a
        // blank or whitespace-only name leaves the field empty and the clear button in its layout
        // state.
        userDevice.deviceNickName
                .takeIf { it.isNotBlank() }
                ?.let {
                    edx_nickname.setText(it)
                    edx_nickname.setSelection(it.length)
                    edx_clear.visibility = View.VISIBLE
                }
        toolbar?.activateNavigationBack(this)
        // The 16 is passed to MaxLengthInputFilter, and how that filter counts length is decided
        // inside that class.
        edx_nickname.filters = arrayOf(MaxLengthInputFilter(16))
        // The watcher is attached after the prefill, so the setText above never reaches it; that
        // is why the prefill shows the clear button itself.
        edx_nickname.addTextChangedListener(object : TextWatcher {

            // For a single edit, onTextChanged runs before afterTextChanged, so the latter decides
            // the final visibility. For example, text changed while the field has no focus briefly
            // shows the button here and then hides it there.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(arrayOf(s, start, before, count), this, changeQuickRedirect, false, 9792).isSupported) {
                    return
                }
                if (s.isNullOrEmpty()) {
                    edx_clear.visibility = View.GONE
                } else {
                    edx_clear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 9793).isSupported) {
                    return
                }
                if (edx_nickname.isFocused && !s.isNullOrEmpty()) {
                    edx_clear.visibility = View.VISIBLE
                } else {
                    edx_clear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


        })

        // Clearing sets the text to null, which empties the field and fires the watcher, hiding
        // the button again.
        edx_clear.setOnClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 9794).isSupported) {
                return@setOnClickListener
            }
            ClickAgent.onClick(it)
            edx_nickname.text = null
        }
    }

    override fun initMenu() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9808).isSupported) {
            return
        }
        toolbar?.addMenuItem(R.id.babycenter_menu_save, "保存")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 9802)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Only the save item is consumed here by returning true; every other item, including
        // navigation, falls through to the base class.
        return if (item.itemId == R.id.babycenter_menu_save) {
            saveNickname()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun saveNickname() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9807).isSupported) {
            return
        }
        // Example: "  " is blank, so a toast is shown and no request is made; " Tab " passes the
        // check and is sent with its spaces kept.
        val newName = edx_nickname.text.toString()
        if (newName.isBlank()) {
            showToast("昵称不能为空")
        } else {
            // The save event is logged before the presenter call, so it is recorded whatever that
            // request later reports.
            RetroAppLog.create(AppLogTracker::class.java).onDeviceNicknameSave()
            getPresenter<DeviceNicknamePresenter>().modifyNickname(userDevice.deviceUniqCode, newName)
        }
    }

    override fun onNicknameModified() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9804).isSupported) {
            return
        }
        showToast(getString(R.string.babycenter_nickname_modify_success))
        // The 500 ms delay leaves the success toast on screen before the activity closes. If
        // edx_nickname is null, nothing is posted and the activity stays open.
        edx_nickname?.postDelayed(Runnable {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9795).isSupported) {
                return@Runnable
            }
            // The result is a new UserDevice that copies only the code and homework permission.
            // The name is read from the field when the runnable fires, not at save time, and every
            // other field keeps the UserDevice() defaults.
            val selectedDevice = UserDevice().apply {
                deviceUniqCode = userDevice.deviceUniqCode
                deviceNickName = edx_nickname.text.toString()
                homeworkPermission = userDevice.homeworkPermission
            }
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(EXTRA_USER_DEVICE, selectedDevice)
            })
            finish()

        }, 500)
    }

    override fun getNavigationBarTitle(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9798)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        // The title string is resolved through the application context from NCAppContext, not
        // through this activity.
        return NCAppContext.getAppContext().getString(R.string.babycenter_device_note)
    }

    // Delegates to createPresenter, which builds a new DeviceNicknamePresenter unless the redirect
    // supplies one.
    override fun onCreatePresenter() = createPresenter()


    override fun getLayoutId() = R.layout.babycenter_activity_device_nickname

    fun createPresenter(): DeviceNicknamePresenter {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9803)
        if (proxy.isSupported) {
            return proxy.result as DeviceNicknamePresenter
        }
        return DeviceNicknamePresenter()
    }

    override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf(bundle), this, changeQuickRedirect, false, 9797).isSupported) {
            return
        }
        // The true and false trace markers bracket super.onCreate; onResume and onStart follow the
        // same pattern.
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.DeviceNicknameModifyActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.DeviceNicknameModifyActivity", "onCreate", false)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9809).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.DeviceNicknameModifyActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.DeviceNicknameModifyActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9799).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.DeviceNicknameModifyActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.DeviceNicknameModifyActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf(hasFocus), this, changeQuickRedirect, false, 9805).isSupported) {
            return
        }
        // Unlike the other lifecycle methods, only the opening true marker is sent here.
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.DeviceNicknameModifyActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val EXTRA_USER_DEVICE = "extra_user_device"

        /**
         * The nickname parameter is the whole UserDevice, sent as a Serializable extra. The edited
         * copy comes back to the caller's onActivityResult under requestCode.
         */
        fun startForResult(activity: Activity, nickname: UserDevice, requestCode: Int) {
            if (PatchProxy.proxy(arrayOf(activity, nickname, requestCode), this, changeQuickRedirect, false, 9790).isSupported) {
                return
            }
            val intent = Intent(activity, DeviceNicknameModifyActivity::class.java)
            intent.putExtra(EXTRA_USER_DEVICE, nickname)
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
