/*
 * Lets the user choose a relation in a selectable column and enter a phone number, typed or taken
 * from a picked contact, then sends a relation invite for the device user that the base class
 * loads. fetchData loads the device user to preselect a relation. Text edits and selection changes
 * re-evaluate the confirm button. Confirming opens a dialog, reloads the device user and sends the
 * request; each invite the server accepts is kept in pendingInvites and shown on a Flutter list
 * page. Both Flutter page openers share inviteDisposable, which is disposed on the page's success
 * message, in clearSubscriptions and in onDestroy. Each guarded method first asks PatchProxy
 * whether patchRedirect should take the call, and skips its own body if so.
 */
package com.welsato.parent.module.devicesetting.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.common.rx.ioMain
import com.welsato.common.ui.widget.FlatButton
import com.welsato.common.utils.NumberParser
import com.welsato.common.utils.ResUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.exception.ErrorMessageMapper
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.parent.module.basebiz.widget.SelectAbleColumnLayout
import com.welsato.parent.module.basebiz.widget.dialog.ConfirmDialogBuilder
import com.welsato.parent.module.devicesetting.api.UrgentService
import com.welsato.parent.module.devicesetting.model.InviteParent
import com.welsato.parent.module.flutter.api.FlutterMenuInfo
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.flutter.api.MenuInfo
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Extends BindSuccessActivity and receives selection changes from the relation column, so a new
 * selection immediately re-evaluates the confirm button.
 */
internal class BindSuccessByCreateActivity : BindSuccessActivity(), SelectAbleColumnLayout.OnItemCheckedListener {
    /**
     * Subscription to the Flutter "invite_parent_success" message. openUrgentCallPage and
     * openInviteList both use it, and each creates it only when none is live, so opening the pages
     * repeatedly never stacks listeners.
     */
    private var inviteDisposable: Disposable? = null
    private var selectLayout: SelectAbleColumnLayout? = null
    /**
     * Invites the server accepted during this screen's life. handleInviteResult adds to it only
     * for result 1, so a number whose invite failed can be submitted again, while an accepted
     * number is refused by submitInvite.
     */
    private val pendingInvites: MutableList<InviteParent> = ArrayList()
    override fun getToolbarTitle(): String {
        // When a patch is installed in patchRedirect and supports this method, PatchProxy handles
        // the call and the body below is skipped. Every guarded method here follows the same
        // pattern.
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 6646, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 6646, arrayOf(), String::class.java) as String
        }
        return ResUtils.string(R.string.m_)
    }

    override fun initViews() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 6647, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 6647, arrayOf(), Void.TYPE)
            return
        }
        // super.initViews runs first so the base layout and views exist before this class looks up
        // its own views.
        super.initViews()
        selectLayout = findViewById(R.id.a38)
        selectLayout?.checkedListener = this
        // Each edit of the phone field goes through the static refreshButtonState bridge, so the
        // button tracks the current length on every keystroke and after onActivityResult sets the
        // text.
        findViewById<EditText>(R.id.ig).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                refreshButtonState(this@BindSuccessByCreateActivity)
            }
        })
        // Sets the initial button state before any input arrives; with no selected relation the
        // button starts disabled.
        updateConfirmButton()
        log("hardware_invite_parent", this)
    }

    override fun fetchData() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 6648, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 6648, arrayOf(), Void.TYPE)
            return
        }
        super.fetchData()
        // The loaded device user is passed to selectCurrentRelation through dispatchUserInfo,
        // which preselects a relation once the data arrives.
        loadDeviceUser(0) { info -> dispatchUserInfo(this@BindSuccessByCreateActivity, info) }
        // The first argument is true when PermissionUtils.checkPermissions returns a non-empty
        // list for READ_CONTACTS. The same expression is passed to hasNewlyUrgentPhone in onClick
        // and openInviteList.
        ClaymoreServiceLoader.loadFirst(UrgentService::class.java).fetchUrgentPhone(
            !PermissionUtils.checkPermissions(this, arrayListOf(Manifest.permission.READ_CONTACTS)).isEmpty(),
            null
        )
    }

    override fun setClickListeners(listener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(listener), this, patchRedirect, false, 6649, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(listener), this, patchRedirect, false, 6649, arrayOf(View.OnClickListener::class.java), Void.TYPE)
            return
        }
        super.setClickListeners(listener)
        // Adds this screen's three clickable views on top of the base listeners; onClick
        // dispatches on exactly these ids and hands anything else to the base only through the
        // R.id.jg branch.
        clickListeners(listener, R.id.da, R.id.q6, R.id.jg)
    }

    override fun onItemChecked(view: View?, selected: Boolean) {
        if (PatchProxy.isSupport(arrayOf(view, (if (selected) 1 else 0).toByte()), this, patchRedirect, false, 6650, arrayOf(View::class.java, Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, (if (selected) 1 else 0).toByte()), this, patchRedirect, false, 6650, arrayOf(View::class.java, Boolean::class.java), Void.TYPE)
            return
        }
        updateConfirmButton()
    }

    /**
     * Enables the confirm button only when a relation is selected and the phone text is exactly 11
     * characters long. Text with 10 or 12 characters keeps it disabled, and so does any text while
     * selectedItem is -1.
     */
    private fun updateConfirmButton() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 6651, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 6651, arrayOf(), Void.TYPE)
            return
        }
        val flatButton = findViewById<FlatButton>(R.id.da)
        flatButton.setEnabled(
            selectLayout?.selectedItem != -1 && findViewById<EditText>(R.id.ig).text.length == 11
        )
    }

    override fun onClick(v: View) {
        if (PatchProxy.isSupport(arrayOf(v), this, patchRedirect, false, 6652, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(v), this, patchRedirect, false, 6652, arrayOf(View::class.java), Void.TYPE)
            return
        }
        when (v.getId()) {
            R.id.da -> submitInvite()
            R.id.q6 -> pickContact()
            // Asks UrgentService whether a newly added urgent phone is pending. A null or non-zero
            // answer opens the Flutter urgent-call page; only a result of exactly 0 falls through
            // to the base class's click handling.
            R.id.jg -> {
                val hasNewly = ClaymoreServiceLoader.loadFirst(
                    UrgentService::class.java
                ).hasNewlyUrgentPhone(
                    !PermissionUtils.checkPermissions(this, arrayListOf(Manifest.permission.READ_CONTACTS)).isEmpty(),
                    null
                )
                if (hasNewly == null || hasNewly != 0) {
                    openUrgentCallPage()
                } else {
                    super.onClick(v)
                }
            }
        }
    }

    private fun openUrgentCallPage() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 6653, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 6653, arrayOf(), Void.TYPE)
            return
        }
        // toHFlutterPage's boolean result gates the subscription, so the success listener is
        // registered only when the page was actually opened. The page receives a title, a single
        // menu entry and show_back_icon set to false.
        if (ClaymoreServiceLoader.loadFirst(IFlutterService::class.java).toHFlutterPage(
                this,
                "add_urgent_call",
                ResUtils.string(R.string.mc), hashMapOf("show_back_icon" to false),
                FlutterMenuInfo(arrayListOf(MenuInfo(getString(R.string.ey))), 1)
            )
        ) {
            val disposable = inviteDisposable
            if (disposable == null || disposable.isDisposed) {
                inviteDisposable = ClaymoreServiceLoader.loadFirst(
                    IFlutterService::class.java
                ).subscribeBabyLampMessage("invite_parent_success").subscribe(
                    Consumer { clearSubscriptions() }
                )
            }
        }
    }

    private fun pickContact() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 6654, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 6654, arrayOf(), Void.TYPE)
            return
        }
        HPermission.with((this as Activity)).permissions(Manifest.permission.READ_CONTACTS).apply {
            // Request code 1001 ties this pick to the check in onActivityResult; the two values
            // must stay equal.
            val intent = Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI)
            this@BindSuccessByCreateActivity.startActivityForResult(intent, 1001)
        }
    }

    private fun submitInvite() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 6655, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 6655, arrayOf(), Void.TYPE)
            return
        }
        val phoneET = findViewById<EditText>(R.id.ig)
        // Trimming means surrounding spaces do not count toward the 11 characters that this check
        // and updateConfirmButton require.
        val phone = phoneET.text.toString().trim()
        // The number must be 11 characters long and start with "1", or a toast is shown and
        // nothing is sent. For example, an 11-character entry starting with "2" is rejected here
        // even though the button was enabled.
        if (phone.length != 11 || !phone.startsWith("1")) {
            showToast(R.string.ln)
            return
        }
        // The same number can only be invited once
        for (entry in pendingInvites) {
            if (entry.mobile == phone) {
                showToast(R.string.lo)
                return
            }
        }
        // With no selection, the method returns without any toast; the button is normally disabled
        // in that state anyway.
        val selectedItem = selectLayout?.selectedItem ?: -1
        if (selectedItem == -1) {
            return
        }
        // The relation id is read from the tag of the selected child view. A missing or
        // non-numeric tag becomes "null" or unparsable text, so NumberParser returns -1 and that
        // value is sent on.
        val tag = selectLayout?.getChildAt(selectedItem)?.tag
        val relationName = NumberParser.parseIntOrDefault(tag.toString(), -1)
        showInviteConfirmDialog(relationName, GradeUtil.getIdentityName(relationName), phone)
    }

    private fun showInviteConfirmDialog(
        identifyId: Int,
        identifyStr: String,
        phone: String
    ) {
        if (PatchProxy.isSupport(arrayOf(Integer.valueOf(identifyId), identifyStr, phone), this, patchRedirect, false, 6656, arrayOf(Integer.TYPE, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(Integer.valueOf(identifyId), identifyStr, phone), this, patchRedirect, false, 6656, arrayOf(Integer.TYPE, String::class.java, String::class.java), Void.TYPE)
            return
        }
        // The dialog cannot be dismissed by back or outside taps; only its buttons close it. The
        // message is built from the relation's display name and the phone number.
        ConfirmDialogBuilder(this@BindSuccessByCreateActivity).title(R.string.ko)
            .message(ResUtils.string(R.string.kn, identifyStr, phone)).positiveButton(
                R.string.d6
            ) {
                log(
                    "hardware_invite_parent_confirm",
                    this,
                    Pair("identity", identifyStr)
                )
                it.dismiss()
                // The device user is loaded again at confirmation time, not taken from fetchData,
                // and the fresh info is handed to sendInviteRequest through invokeSendInvite.
                this@BindSuccessByCreateActivity.loadDeviceUser(R.string.lm) { info ->
                    invokeSendInvite(this@BindSuccessByCreateActivity,
                        info,
                        identifyId,
                        phone
                    )
                }
            }.cancelable(false).show()
    }

    private fun sendInviteRequest(
        info: PB_Auth.DeviceUserInfo,
        relationName: Int,
        mobile: String
    ) {
        if (PatchProxy.isSupport(arrayOf(info, Integer.valueOf(relationName), mobile), this, patchRedirect, false, 6657, arrayOf(PB_Auth.DeviceUserInfo::class.java, Integer.TYPE, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(info, Integer.valueOf(relationName), mobile), this, patchRedirect, false, 6657, arrayOf(PB_Auth.DeviceUserInfo::class.java, Integer.TYPE, String::class.java), Void.TYPE)
            return
        }
        // The request carries the phone number, the numeric relation id and the device user's
        // userId. The Disposable returned by subscribe is not stored.
        Pb_Service.sendUserRelationInviteRxJava(PB_Auth.SendUserRelationInviteReq().also {
            it.mobile = mobile
            it.relationName = relationName
            it.deviceUserId = info.userInfo.userId
        }).ioMain().subscribe(
            Consumer {
                // Both callbacks do nothing once the activity is finishing, so a response that
                // arrives after the user has left shows no toast and does not open the list page.
                if (!isFinishing) {
                    // The server's result code and mobileId are forwarded to handleInviteResult;
                    // mobileId becomes part of the InviteParent entry on success.
                    invokeHandleResult(
                        this@BindSuccessByCreateActivity,
                        info,
                        it.result,
                        relationName,
                        mobile,
                        it.mobileId
                    )
                }
            }, Consumer {
                if (!isFinishing) {
                    // Failures are turned into user-facing text by ErrorMessageMapper and shown as
                    // a toast; pendingInvites is left unchanged.
                    showToast(ErrorMessageMapper.resolveMessage(it))
                }
            })
    }

    private fun handleInviteResult(
        info: PB_Auth.DeviceUserInfo,
        result: Int,
        identifyId: Int,
        mobile: String,
        mobileId: Long
    ) {
        if (PatchProxy.isSupport(arrayOf(info, Integer.valueOf(result), Integer.valueOf(identifyId), mobile, java.lang.Long.valueOf(mobileId)), this, patchRedirect, false, 6658, arrayOf(PB_Auth.DeviceUserInfo::class.java, Integer.TYPE, Integer.TYPE, String::class.java, java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(info, Integer.valueOf(result), Integer.valueOf(identifyId), mobile, java.lang.Long.valueOf(mobileId)), this, patchRedirect, false, 6658, arrayOf(PB_Auth.DeviceUserInfo::class.java, Integer.TYPE, Integer.TYPE, String::class.java, java.lang.Long.TYPE), Void.TYPE)
            return
        }
        var msgId = 0
        // Result 1 records the invite, opens the list page with every recorded invite and shows a
        // success toast. Results 2, 3 and 4 each show their own toast, and any other code shows a
        // generic one.
        when (result) {
            1 -> {
                // The entry is added before openInviteList so the page receives the new invite
                // together with the earlier ones.
                pendingInvites.add(
                    InviteParent(identifyId, mobile, mobileId)
                )
                openInviteList(info)
                msgId = R.string.li
            }
            2 -> msgId = R.string.lh
            3 -> msgId = R.string.lf
            4 -> msgId = R.string.le
            else -> msgId = R.string.lg
        }
        if (msgId != 0) {
            showToast(msgId)
        }
    }

    // Preselects the first relation the device user does not have yet, else the last one
    private fun selectCurrentRelation(info: PB_Auth.DeviceUserInfo) {
        if (PatchProxy.isSupport(arrayOf(info), this, patchRedirect, false, 6659, arrayOf(PB_Auth.DeviceUserInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(info), this, patchRedirect, false, 6659, arrayOf(PB_Auth.DeviceUserInfo::class.java), Void.TYPE)
            return
        }
        // An existing selection, made by the user or a previous load, is never overwritten. With
        // no related users at all, the first child is selected.
        selectLayout?.let { layout ->
            if (layout.selectedItem != -1) {
                return
            }
            val userLi = info.relatedUserInfos
            if (userLi.isNullOrEmpty()) {
                layout.selectedItem = 0
                return
            }
            // Children are scanned in layout order, and the first child whose tag parses to a
            // relation id held by none of relatedUserInfos wins. For example, with tags 1, 2 and 3
            // and related users holding 1 and 2, index 2 is chosen. Children whose tag parses to
            // -1 are skipped.
            for (i in 0 until layout.childCount) {
                val view = layout.getChildAt(i)
                val relationName = NumberParser.parseIntOrDefault(
                    java.lang.String.valueOf(view.tag),
                    -1
                )
                if (relationName != -1 && (userLi.firstOrNull { it.relationName == relationName }) == null) {
                    layout.selectedItem = i
                    break
                }
            }
            if (layout.selectedItem == -1) {
                layout.selectedItem = layout.childCount - 1
            }
        }
    }

    private fun openInviteList(info: PB_Auth.DeviceUserInfo) {
        if (PatchProxy.isSupport(arrayOf(info), this, patchRedirect, false, 6660, arrayOf(PB_Auth.DeviceUserInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(info), this, patchRedirect, false, 6660, arrayOf(PB_Auth.DeviceUserInfo::class.java), Void.TYPE)
            return
        }
        // Each recorded invite becomes a map with relation_name, mobile and mobile_id, the keys
        // the Flutter page reads from the parents argument.
        val parents = pendingInvites.map {
            mutableMapOf(
                "relation_name" to it.relationId,
                "mobile" to it.mobile,
                "mobile_id" to it.mobileId
            )
        }
        if (ClaymoreServiceLoader.loadFirst(IFlutterService::class.java).toHFlutterPage(
                this,
                "invite_other_parent_list",
                ResUtils.string(R.string.mb),
                hashMapOf(
                    "device_user_id" to info.userInfo.userId,
                    "parents" to parents,
                    "need_add_urgent_call" to (ClaymoreServiceLoader.loadFirst(
                        UrgentService::class.java
                    ).hasNewlyUrgentPhone(
                        !PermissionUtils.checkPermissions(this, arrayListOf(Manifest.permission.READ_CONTACTS)).isEmpty(),
                        null
                    ) != 0), "show_back_icon" to false
                )
            )
        ) {
            // Same guarded subscription as in openUrgentCallPage; whichever page opens first owns
            // the listener until the success message or teardown disposes it.
            val disposable = inviteDisposable
            if (disposable == null || disposable.isDisposed) {
                inviteDisposable = ClaymoreServiceLoader.loadFirst(
                    IFlutterService::class.java
                ).subscribeBabyLampMessage("invite_parent_success").subscribe(
                    Consumer { clearSubscriptions() }
                )
            }
        }
    }

    override fun clearSubscriptions() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 6661, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 6661, arrayOf(), Void.TYPE)
            return
        }
        // Disposing the invite listener before the base cleanup means a later page open registers
        // a fresh subscription.
        inviteDisposable?.dispose()
        super.clearSubscriptions()
    }

    // Fills the phone field with the first number of the contact picked in pickContact()
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        if (PatchProxy.isSupport(arrayOf(Integer.valueOf(requestCode), Integer.valueOf(resultCode), data), this, patchRedirect, false, 6662, arrayOf(Integer.TYPE, Integer.TYPE, Intent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(Integer.valueOf(requestCode), Integer.valueOf(resultCode), data), this, patchRedirect, false, 6662, arrayOf(Integer.TYPE, Integer.TYPE, Intent::class.java), Void.TYPE)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 must match the request code used in pickContact. A
        // cancelled pick, or one that returns no data, leaves the field unchanged.
        if (requestCode != 1001 || resultCode != Activity.RESULT_OK || data == null || data.data == null) {
            return
        }
        var cursor2: Cursor? = null
        // The first query reads the picked contact's _id and has_phone_number columns. Phone
        // numbers are fetched only when has_phone_number is "1".
        val cursor = contentResolver?.query(data.data, null, null, null, null)
        var phoneNumber = ""
        if (cursor != null && cursor.moveToFirst()) {
            val contactsId = cursor.getString(cursor.getColumnIndex("_id"))
            if (cursor.getString(cursor.getColumnIndex("has_phone_number")) == "1") {
                cursor2 = contentResolver?.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    "contact_id=?",
                    arrayOf(contactsId),
                    null
                )
                // Rows are read until a non-empty number is found, so the contact's first
                // non-empty data1 value (the phone number column) wins. A null value counts as
                // empty and the loop moves to the next row.
                while (phoneNumber.isEmpty() && cursor2?.moveToNext() == true) {
                    phoneNumber = cursor2.getString(cursor2.getColumnIndex("data1"))?.trim() ?: ""
                }
                cursor2?.close()
            }
        }
        // The first cursor is closed on every path that reaches this line, including when the
        // contact has no phone number.
        cursor?.close()
        if (phoneNumber.isNotEmpty()) {
            // Inner spaces are removed as well. For example, "123 4567 8901" becomes
            // "12345678901", which passes the 11-character check. Setting the text also fires the
            // TextWatcher, so the confirm button is re-evaluated.
            findViewById<EditText>(R.id.ig).setText(
                phoneNumber.replace(" ", "")
            )
            // The cursor is placed after the last character so further typing appends to the
            // filled number.
            findViewById<EditText>(R.id.ig).setSelection(
                findViewById<EditText>(R.id.ig).text.length
            )
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 6663, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 6663, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroy()
        // Disposed after super.onDestroy so no Flutter success message can reach this activity
        // once it is destroyed.
        inviteDisposable?.dispose()
    }

    override fun getLayoutId(): Int {
        return R.layout.d1
    }

    override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(bundle), this, patchRedirect, false, 6670, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bundle), this, patchRedirect, false, 6670, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        // ActivityAgent.onTrace marks the start (true) and end (false) of this lifecycle call,
        // placed around super.onCreate so the trace measures the base class work.
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.BindSuccessByCreateActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.BindSuccessByCreateActivity", "onCreate", false)
    }

    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 6671, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 6671, arrayOf(), Void.TYPE)
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.BindSuccessByCreateActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.BindSuccessByCreateActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.isSupport(arrayOf((if (hasFocus) 1 else 0).toByte()), this, patchRedirect, false, 6672, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((if (hasFocus) 1 else 0).toByte()), this, patchRedirect, false, 6672, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        // Only the start mark is recorded here; no closing onTrace call follows
        // super.onWindowFocusChanged.
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.BindSuccessByCreateActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        /**
         * Shared patch hook checked by every guarded method in this class. While it is null,
         * PatchProxy lets each original body run.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun refreshButtonState(activity: BindSuccessByCreateActivity) {
            if (PatchProxy.isSupport(arrayOf(activity), null, patchRedirect, true, 6664, arrayOf(BindSuccessByCreateActivity::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(activity), null, patchRedirect, true, 6664, arrayOf(BindSuccessByCreateActivity::class.java), Void.TYPE)
                return
            }
            activity.updateConfirmButton()
        }

        @JvmStatic
        fun dispatchUserInfo(activity: BindSuccessByCreateActivity, userInfo: PB_Auth.DeviceUserInfo) {
            if (PatchProxy.isSupport(arrayOf(activity, userInfo), null, patchRedirect, true, 6665, arrayOf(BindSuccessByCreateActivity::class.java, PB_Auth.DeviceUserInfo::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(activity, userInfo), null, patchRedirect, true, 6665, arrayOf(BindSuccessByCreateActivity::class.java, PB_Auth.DeviceUserInfo::class.java), Void.TYPE)
                return
            }
            activity.selectCurrentRelation(userInfo)
        }

        @JvmStatic
        fun invokeSendInvite(activity: BindSuccessByCreateActivity, info: PB_Auth.DeviceUserInfo, indentify: Int, phone: String) {
            if (PatchProxy.isSupport(arrayOf(activity, info, Integer.valueOf(indentify), phone), null, patchRedirect, true, 6666, arrayOf(BindSuccessByCreateActivity::class.java, PB_Auth.DeviceUserInfo::class.java, Integer.TYPE, String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(activity, info, Integer.valueOf(indentify), phone), null, patchRedirect, true, 6666, arrayOf(BindSuccessByCreateActivity::class.java, PB_Auth.DeviceUserInfo::class.java, Integer.TYPE, String::class.java), Void.TYPE)
                return
            }
            activity.sendInviteRequest(info, indentify, phone)
        }

        @JvmStatic
        fun invokeHandleResult(activity: BindSuccessByCreateActivity, info: PB_Auth.DeviceUserInfo, result: Int, indentify: Int, phone: String, id: Long) {
            if (PatchProxy.isSupport(arrayOf(activity, info, Integer.valueOf(result), Integer.valueOf(indentify), phone, java.lang.Long.valueOf(id)), null, patchRedirect, true, 6667, arrayOf(BindSuccessByCreateActivity::class.java, PB_Auth.DeviceUserInfo::class.java, Integer.TYPE, Integer.TYPE, String::class.java, java.lang.Long.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(activity, info, Integer.valueOf(result), Integer.valueOf(indentify), phone, java.lang.Long.valueOf(id)), null, patchRedirect, true, 6667, arrayOf(BindSuccessByCreateActivity::class.java, PB_Auth.DeviceUserInfo::class.java, Integer.TYPE, Integer.TYPE, String::class.java, java.lang.Long.TYPE), Void.TYPE)
                return
            }
            activity.handleInviteResult(info, result, indentify, phone, id)
        }
    }
}
