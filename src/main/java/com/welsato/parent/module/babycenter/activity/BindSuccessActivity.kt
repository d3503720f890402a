/*
 * After a bind or associate step succeeds, this screen lets the user pick a relation and enter an
 * 11-character mobile number to invite another parent. Launch extras are read in initData, and
 * initViews wires the listeners. fetchData then pre-selects a free relation from the selected
 * child's device user info. A confirmed invite is sent over Pb_Service, and its result code
 * decides the toast; on success the number is recorded and a Flutter list page opens, whose
 * "invite_parent_success" message closes this screen. The "needSkip" extra controls the skip menu
 * item, whether back works, and where exitPage goes.
 */
package com.welsato.parent.module.babycenter.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.welsato.android.h.parent.R
import com.welsato.common.rx.ioMain
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.NumberUtils
import com.welsato.common.utils.ResUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.babycenter.model.InvitedParent
import com.welsato.parent.module.babycenter.api.BabyCenterService
import com.welsato.parent.module.babycenter.api.ITipCreator
import com.welsato.parent.module.babycenter.api.ScanInfo
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.components.rx.exception.ErrorMessages
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.hutils.utils.RelationUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.uibase.layout.SelectAbleColumnLayout
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import io.reactivex.disposables.Disposable
import java.io.Serializable

class BindSuccessActivity : BaseParentActivity(), View.OnClickListener, SelectAbleColumnLayout.OnViewCheckedChangeListener {
    /**
     * Taken from EXTRA_IS_BABY_CREATOR; used only for invite tracking and as "is_belong" in the
     * Flutter page params.
     */
    var babyCreator = false
    /**
     * Overwritten on every fetchDeviceUser call, so it reflects the last lookup, possibly null.
     */
    private var deviceUserInfo: PB_Auth.DeviceUserInfo? = null
    /**
     * Subscription to the Flutter page's success message; openInviteListPage keeps at most one
     * live, and exitPage and onDestroy dispose it.
     */
    private var subscription: Disposable? = null
    private var relationLayout: SelectAbleColumnLayout? = null
    private var phoneInput: EditText? = null
    private var inviteButton: FlatButton? = null
    private var scanInfo: ScanInfo = ScanInfo()
    /**
     * Numbers invited successfully while this activity lives; used to reject repeats and sent in
     * full to the list page.
     */
    private val invitedParents = mutableListOf<InvitedParent>()
    val tracker = InviteTracker(this)
    /**
     * Last tag reported by the relation layout; only used as a tracking value on the confirm
     * click.
     */
    private var selectedRelation = ""

    override fun getNavigationBarTitle(): String {
        return ResUtils.string(R.string.babycenter_title_invite_bind_result)
    }

    override fun getLayoutId(): Int {
        return R.layout.babycenter_activity_bind_success
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initMenu() {
        // The skip item exists only when skippable; onOptionsItemSelected maps it to exitPage.
        if (isSkippable()) {
            toolbar?.addMenuItem(R.id.babycenter_bindsucess_jumpover, getString(R.string.babycenter_invite_skipover))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.babycenter_bindsucess_jumpover) {
            exitPage()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initViews() {
        super.initViews()
        setSlideable(false)
        relationLayout = findViewById(R.id.select_relationship)
        relationLayout?.setCheckedListener(this)

        inviteButton = findViewById(R.id.btn_invite)
        phoneInput = findViewById(R.id.et_phone)
        // Re-evaluates the invite button after every edit, including text set from the contact
        // picker.
        phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        (intent.getSerializableExtra("tipCreator") as? ITipCreator)?.let {
            // When the extra is absent or not an ITipCreator, the tip container is left as
            // inflated.
            it.apply(findViewById<FrameLayout>(R.id.fl_tip_container))
        }
        // Clicks on bound views reach onClick through AntiShakeClickListener, which wraps this
        // activity.
        ViewClickBinder.bind(this, AntiShakeClickListener(this))
        // Starts disabled until both a relation is chosen and the field holds 11 characters.
        updateConfirmButton()
        HEventPool.publish(HEvent("associate_or_bind_success", null))

        tracker.trackPageShow()

        // Toolbar back only exists when not skippable; it routes to onBackPressed, which acts only
        // in that case too.
        if (!isSkippable()) {
            toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
        }
    }

    /**
     * Defaults to true when the extra is missing; start always writes it.
     */
    private fun isSkippable(): Boolean {
        return intent.getBooleanExtra("needSkip", true)
    }

    override fun initData() {
        babyCreator = intent.getBooleanExtra(EXTRA_IS_BABY_CREATOR, false)
        // When no ScanInfo is passed, scanInfo keeps its empty default and no scan tracking is
        // sent.
        if (intent.getParcelableExtra<ScanInfo?>(EXTRA_SCAN_INFO) != null) {
            scanInfo = intent.getParcelableExtra<ScanInfo?>(EXTRA_SCAN_INFO) ?: ScanInfo()
            tracker.trackScanInfo(scanInfo)
        }
    }

    override fun fetchData() {
        super.fetchData()
        // The callback runs synchronously, and only when a device user is found and the activity
        // isn't finishing.
        fetchDeviceUser { selectDefaultRelation(it) }
        // The boolean is only whether checkPermissions returned a non-empty list; it is passed on
        // unchanged.
        val hasPermission = PermissionUtils.checkPermissions(this, arrayListOf(Manifest.permission.READ_CONTACTS)).isNotEmpty()
        load<BabyCenterService>().fetchUrgentPhone(hasPermission, null)
    }

    override fun onViewCheckedChanged(buttonView: View, isChecked: Boolean, tagIdentity: String) {
        selectedRelation = tagIdentity
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        inviteButton?.apply {
            // Counts raw characters only, e.g. "1234567890" keeps it disabled and an 11th digit
            // enables it; the leading "1" rule lives in submitInvite.
            isEnabled = (relationLayout?.selectedItem != -1 && phoneInput?.text?.length == 11)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_invite -> {
                tracker.trackClick("confirm", selectedRelation)
                submitInvite()
            }
            R.id.iv_photo -> {
                chooseContact()
            }
        }
    }

    private fun chooseContact() {
        HPermission.with(this)
                .permissions(android.Manifest.permission.READ_CONTACTS)
                .apply {
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    try {
                        // Request code 1001 is handled in onActivityResult to read the chosen
                        // contact.
                        startActivityForResult(intent, 1001)
                    } catch (e: ActivityNotFoundException) {
                        showToast(R.string.babycenter_open_contact_book_failed)
                    }
                }
    }

    private fun submitInvite() {
        val mobile = phoneInput?.text.toString().trim()
        // Trimmed first, so "12345678901 " passes, while "21234567890" has 11 characters but fails
        // the leading "1" check.
        if (mobile.length != 11 || !mobile.startsWith("1")) {
            showToast(R.string.babycenter_msg_phone_error)
        } else {
            // Only compares against numbers invited successfully on this screen.
            for (parent in invitedParents) {
                if (parent.mobile == mobile) {
                    showToast(R.string.babycenter_msg_phone_same)
                    return
                }
            }

            // With nothing selected the click does nothing and shows no message.
            val selectedIndex: Int = relationLayout?.selectedItem ?: -1
            if (selectedIndex != -1) {
                val tag = relationLayout?.getChildAt(selectedIndex)?.tag
                // The tag is parsed to a relation id; a non-numeric tag gives -1, which still goes
                // to the dialog.
                val identifyId = NumberUtils.parseIntOrDefault(tag.toString(), -1)
                val identifyStr = RelationUtils.instance.relationName(identifyId)
                showInviteConfirmDialog(identifyId, identifyStr, mobile)
            }
        }
    }

    private fun showInviteConfirmDialog(identifyId: Int, identifyStr: String, phone: String) {
        HAlert.show(this) {
            setTitleId(R.string.babycenter_alert_invite_title)
            setMessage(ResUtils.string(R.string.babycenter_alert_invite_msg, identifyStr, phone))
            setCloseIconShown(true)
            setButtonRightId(R.string.basebiz_confirm)

            contentStyle {
                setGravity(Gravity.LEFT)
            }

            // The device user is looked up again on confirm; if none is found, no request is sent.
            actionRight {
                tracker.trackInvite(babyCreator, identifyStr)
                fetchDeviceUser { deviceUser ->
                    tracker.trackIdentify(identifyStr)
                    sendInviteRequest(deviceUser, identifyId, phone)
                }
            }
        }
    }

    private fun sendInviteRequest(deviceUser: PB_Auth.DeviceUserInfo, relationName: Int, mobile: String) {
        val req = PB_Auth.SendUserRelationInviteReq()
        req.mobile = mobile
        req.relationName = relationName
        req.deviceUserId = deviceUser.userInfo.userId
        Pb_Service.sendUserRelationInviteRxJava(req).ioMain()
                .subscribe({
                    // Results arriving after the activity starts finishing are dropped, on both
                    // success and error paths.
                    if (!isFinishing) handleInviteResult(deviceUser, it.result, relationName, mobile, it.mobileId)
                }, {
                    if (!isFinishing) showToast(ErrorMessages.instance.messageOf(it))
                })
    }

    private fun handleInviteResult(info: PB_Auth.DeviceUserInfo, result: Int, relationName: Int, mobile: String, mobileId: Long) {
        // 1 records the parent, opens the list page and toasts success; 2, 3 and 4 map to their
        // own toasts, and any other code to the generic error.
        val messageId: Int = when (result) {
            1 -> {
                invitedParents.add(InvitedParent(relationName, mobile, mobileId))
                openInviteListPage(info)
                R.string.babycenter_invite_tips_success
            }
            2 -> R.string.babycenter_invite_tips_exceed
            3 -> R.string.babycenter_invite_tips_duplicate
            4 -> R.string.babycenter_invite_tips_bind_exceed
            else -> R.string.babycenter_invite_tips_error
        }
        if (messageId != 0) {
            showToast(messageId)
        }
    }

    // Pre-selects the first relation not yet taken by another parent, falling back to the last one
    private fun selectDefaultRelation(info: PB_Auth.DeviceUserInfo?) {
        // Returns when a relation is already selected or when the layout is null: index 2 gives
        // true, so return; -1 gives false, so go on; null gives null, which is not false, so
        // return.
        if (relationLayout?.selectedItem?.let {
                    return@let it != -1
                } != false) {
            return
        }

        // With no related users at all, the first child is chosen.
        if (info?.relatedUserInfos.isNullOrEmpty()) {
            relationLayout?.selectedItem = 0
            return
        }

        val layout = relationLayout ?: return

        val size = layout.childCount
        // Children are walked in order, skipping non-numeric tags. For example, with tags 1, 2, 3
        // where relation 1 is taken, index 1 is selected.
        for (childIndex in 0 until size) {
            val asChild = layout.getChildAt(childIndex)
            val tag = asChild.tag
            val relation = NumberUtils.parseIntOrDefault(tag.toString(), -1)
            if (relation == -1)
                continue

            info?.relatedUserInfos?.apply {
                if (find { it.relationName == relation } == null) {
                    layout.selectedItem = childIndex
                    return
                }
            }
        }

        // Reached when every relation is taken; the last child is chosen instead.
        if (layout.selectedItem == -1) {
            layout.selectedItem = layout.childCount - 1
        }
    }

    private fun openInviteListPage(info: PB_Auth.DeviceUserInfo) {
        // Each invited parent becomes a map with snake-case keys, in the order they were invited.
        val list = invitedParents.map {
            mutableMapOf("relation_name" to it.relationName, "mobile" to it.mobile, "mobile_id" to it.mobileId)
        }.toMutableList()
        val params = HashMap<String, Any>()
        params["device_user_id"] = info.userInfo.userId
        params["parents"] = list
        params["is_belong"] = babyCreator
        params["show_back_icon"] = false
        // The success listener is attached only when the Flutter page was opened; the guard stops
        // repeat successes from stacking subscriptions.
        if (load<IFlutterService>().toHFlutterPage(this, "/invite_other_parent_list", ResUtils.string(R.string.babycenter_title_invite_list), params)) {
            if (subscription == null || subscription!!.isDisposed) {
                // A success message from the Flutter page leaves this screen through exitPage.
                subscription = load<IFlutterService>().subscribeBabyLampMessage("invite_parent_success")
                        .subscribe { exitPage() }
            }
        }
    }

    private fun exitPage() {
        // Disposed first, so a later Flutter message can't run exitPage a second time.
        subscription?.dispose()
        subscription = null

        if (isSkippable()) {
            // This branch opens the home "lamp" page and does not call finish itself.
            load<IHomeService>().openPage(this, "lamp")
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // A contact was picked from the address book: take its first phone number
            1001 -> {
                if (resultCode == Activity.RESULT_OK && data?.data != null) {
                    // Queries the picked contact to learn its id and whether it has a phone
                    // number.
                    val cursor1 = contentResolver?.query(data.data!!, null, null, null, null)
                    var phone: String = ""
                    if (cursor1 != null && cursor1.moveToFirst()) {
                        cursor1.let {
                            val contactId = it.getString(it.getColumnIndex(""))
                            val hasPhone = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
                            if (hasPhone == "1") {
                                // Looks up that contact's phone rows; the loop stops at the first
                                // non-null number, and null numbers are skipped via continue.
                                val cursor2 = contentResolver?.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID}=$contactId", null, null)
                                while (phone.isEmpty() && cursor2?.moveToNext() == true) {
                                    val mobile = cursor2.getString(cursor2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    phone = mobile?.trim() ?: continue
                                }
                                cursor2?.close()
                            }
                        }
                    }
                    cursor1?.close()
                    if (phone.isNotEmpty()) {
                        // Spaces are removed and the cursor is put at the end; the text watcher
                        // then updates the button.
                        phoneInput?.setText(phone.replace(" ", ""))
                        phoneInput?.setSelection(phoneInput?.text?.length ?: 0)
                    }
                }
            }
            1002 -> {
                // Any result for request code 1002 exits, whatever resultCode is.
                exitPage()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here ends the Flutter subscription if exitPage was never reached.
        subscription?.dispose()
    }

    override fun onBackPressed() {
        // When skippable, back does nothing; leaving is through the skip item or the invite flow.
        if (!isSkippable()) {
            super.onBackPressed()
        }
    }

    override fun getPageInfo(): PageInfo {
        // Built once and cached in curPageInfo; the source falls back to "bind_success" when the
        // extra is null or empty, which is start's default.
        if (curPageInfo == null) {
            val pageInfo = PageInfo.create("lamp_bind_success") as PageInfo
            var source = intent.getStringExtra("source")
            if (source.isNullOrEmpty()) {
                source = "bind_success"
            }
            pageInfo.extras["source"] = source
            pageInfo.addOrReplaceParams("source", source)
            curPageInfo = pageInfo
        }
        return curPageInfo as PageInfo
    }

    private fun fetchDeviceUser(function: (info: PB_Auth.DeviceUserInfo) -> Unit) {
        // Reads the currently selected child id on each call, so it follows child switches.
        deviceUserInfo = load<IEHAccountService>().findChildInfoByChildUserId(load<IEHAccountService>().selectedChildUserId)
        if (!isFinishing) {
            deviceUserInfo?.let(function::invoke)
        }
    }

    companion object {
        const val EXTRA_SCAN_INFO = "extra_scan_info"
        const val EXTRA_IS_BABY_CREATOR = "extra_is_baby_creator"

        /**
         * Launches the screen with its extras; info and creator may be null, and source defaults
         * to empty.
         */
        fun start(context: Context,
                  info: ScanInfo?,
                  isBabyCreator: Boolean,
                  creator: ITipCreator?,
                  needSkip: Boolean,
                  source: String = "") {

            val intent = Intent(context, BindSuccessActivity::class.java)
            // The casts pick the Parcelable and Serializable putExtra overloads while letting null
            // through.
            intent.putExtra(EXTRA_SCAN_INFO, info as Parcelable?)
            intent.putExtra(EXTRA_IS_BABY_CREATOR, isBabyCreator)
            intent.putExtra("tipCreator", creator as Serializable?)
            intent.putExtra("needSkip", needSkip)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }
}
