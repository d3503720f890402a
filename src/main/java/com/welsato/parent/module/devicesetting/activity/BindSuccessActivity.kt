/*
 * Runs the screen shown after a device bind succeeds, where the user picks a relation and enters
 * an 11-digit phone number to invite another parent, or leaves for the home screen. The creator
 * flag from the intent picks the layout, title, skip menu item and tracking. The relation is
 * preselected from the child's related users once data is fetched. A confirmed invite passes
 * through validation, a confirm dialog, a fresh child lookup and a network request. On success the
 * invitee is recorded, a Flutter list page opens, and a lamp message subscription is started that
 * later navigates home. `invitedParents` and `lampSubscription` carry state between these steps,
 * and both `navigateToHome` and `onDestroy` dispose the subscription.
 */
package com.welsato.parent.module.devicesetting.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import com.welsato.common.rx.ioMain
import com.welsato.common.track.PageInfo
import com.welsato.common.utils.NumberParser
import com.welsato.common.utils.ResUtils
import com.welsato.android.h.parent.R
import com.welsato.h.auth.proto.PB_Auth.DeviceUserInfo
import com.welsato.h.auth.proto.PB_Auth.RelatedUserInfo
import com.welsato.h.auth.proto.PB_Auth.SendUserRelationInviteReq
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.exception.ErrorMessageMapper
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.devicesetting.api.UrgentService
import com.welsato.parent.module.devicesetting.model.InviteParent
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import com.welsato.uikit.widget.layout.SelectAbleColumnLayout

import io.reactivex.disposables.Disposable

/**
 * Serves as its own click listener (wrapped in AntiShakeClickListener) and as the relation
 * layout's checked listener.
 */
internal open class BindSuccessActivity : BaseParentActivity(), View.OnClickListener, SelectAbleColumnLayout.OnCheckedListener {

    val tracker = HardwareInviteTracker(this)
    private var deviceCode: String = ""
    /**
     * Stays false until getLayoutId reads the intent; the title, menu, tracking and Flutter page
     * parameters read it afterwards.
     */
    private var isBabyCreator: Boolean = false
    private var relationLayout: SelectAbleColumnLayout? = null
    private var inviteButton: FlatButton? = null
    private var phoneInput: EditText? = null
    /**
     * Tag of the most recently checked relation view, used only as a tracking argument.
     */
    private var selectedTag: String = ""
    /**
     * Overwritten on every loadDeviceUser call, including when the lookup finds no child.
     */
    private var childUserInfo: DeviceUserInfo? = null
    /**
     * Invites that returned result 1 on this screen; used to reject a repeated phone number and to
     * build the list sent to the Flutter page.
     */
    private val invitedParents = mutableListOf<InviteParent>()
    /**
     * Listens for the lamp "invite_parent_success" message once the invite list page is open;
     * cleared by navigateToHome and disposed in onDestroy.
     */
    private var lampSubscription: Disposable? = null

    override fun getLayoutId(): Int {
        // The flag is read here because the layout choice depends on it.
        isBabyCreator = intent.getBooleanExtra("extra_is_baby_creator", false)
        return if (isBabyCreator) R.layout.devicesetting_activity_bind_success_creator else R.layout.devicesetting_activity_bind_success_not_creator
    }

    override fun getNavigationBarTitle(): String {
        return if (isBabyCreator) {
            ResUtils.string(R.string.devicesetting_title_invite_bind_result)
        } else {
            ResUtils.string(R.string.devicesetting_title_bind_result)
        }
    }

    override fun initMenu() {
        // Only the creator gets the skip item, which onOptionsItemSelected turns into home
        // navigation.
        if (isBabyCreator) {
            toolbar?.addMenuItem(
                R.id.devicesetting_bindsucess_jumpover,
                getString(R.string.devicesetting_invite_skipover)
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.devicesetting_bindsucess_jumpover -> {
                navigateToHome()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initViews() {
        super.initViews()
        setSlideable(false)
        relationLayout = findViewById(R.id.select_relationship)
        relationLayout?.checkedListener = this
        inviteButton = findViewById<FlatButton>(R.id.btn_invite)

        phoneInput = findViewById<EditText>(R.id.et_phone)
        // Every edit re-evaluates whether the invite button is enabled.
        phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        setClickListeners(AntiShakeClickListener(this))
        // Sets the starting state, so the button is disabled until a relation is chosen and 11
        // characters are typed.
        updateConfirmButton()
        // The event is published each time views are initialised.
        HEventPool.publish(HEvent("associate_or_bind_success", null))
        if (isBabyCreator) {
            tracker.logInviteParent()
        }
    }

    /** Sets the listener on the screen's buttons; a version of the screen adds its own. */
    open fun setClickListeners(listener: View.OnClickListener) {
        // onClick also handles R.id.jg, which this list does not register.
        clickListeners(
            listener,
            R.id.fb_complete,
            R.id.btn_invite,
            R.id.iv_photo
        )
    }

    override fun initData() {
        deviceCode = intent.getStringExtra("extra_device_code") ?: ""
    }

    override fun fetchData() {
        super.fetchData()
        // Error id 0 means no toast when no child is found; relation preselection is then skipped.
        loadDeviceUser(0) {
            initRelationSelection(it)
        }
        val hasContactPermission: Boolean = PermissionUtils.checkPermissions(
            this,
            arrayListOf(Manifest.permission.READ_CONTACTS)
        ).isNotEmpty()
        load(UrgentService::class.java).fetchUrgentPhone(hasContactPermission, null)
    }

    override fun onViewCheckedChanged(buttonView: View, isChecked: Boolean, tagIdentity: String) {
        // Keeps the tag for tracking and refreshes the button state.
        selectedTag = tagIdentity
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        inviteButton?.run {
            // A layout without a relation picker counts as having a relation chosen.
            val relationshipSelected = relationLayout == null || relationLayout?.selectedItem != -1
            // Only the length is checked here, e.g. "13912345678" enables the button; the leading
            // "1" is checked later in submitInvite.
            val phoneInputted = phoneInput?.let { it.text?.isEmpty() == false && it.text?.length == 11 } ?: false
            isEnabled = relationshipSelected && phoneInputted
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_invite -> {
                // The confirm click is logged before validation, so it is logged even when the
                // number is then rejected.
                tracker.logInviteParentOver("confirm", selectedTag)
                submitInvite()
            }
            R.id.iv_photo -> {
                chooseMobileFromContact()
            }
            // Both ids go home; only the creator logs a skip.
            R.id.fb_complete, R.id.jg -> {
                if (isBabyCreator) {
                    tracker.logInviteParentOver("skip", selectedTag)
                }
                navigateToHome()
            }
        }
    }

    private fun chooseMobileFromContact() {
        HPermission.with(this)
            .permissions(Manifest.permission.READ_CONTACTS)
            .apply {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                // Request code 1001 is matched in onActivityResult, which reads the picked
                // contact's number.
                startActivityForResult(intent, 1001)
            }
    }

    private fun submitInvite() {
        // A null input field gives the string "null", which fails the length check and shows the
        // phone error toast.
        val phone = phoneInput?.text.toString().trim()
        // "13912345678" passes; "23912345678" or a 10-digit number shows the phone error toast.
        if (phone.length == 11 && phone.startsWith("1")) {
            // Duplicates are checked only against invites that already succeeded on this screen.
            val same = invitedParents.any { it.mobile == phone }
            if (same) {
                showToast(R.string.devicesetting_msg_phone_same)
            } else {
                val select = relationLayout?.selectedItem ?: -1
                // With no relation selected nothing happens and no message is shown.
                if (select != -1) {
                    // The relation id comes from the selected child view's tag; a tag that is not
                    // a number becomes -1.
                    val relationInt = NumberParser.parseIntOrDefault(
                        relationLayout?.getChildAt(select)?.tag.toString(),
                        -1
                    )
                    val relationStr = GradeUtil.getIdentityName(relationInt)
                    showInviteConfirmDialog(relationInt, relationStr, phone)
                }
            }
        } else {
            showToast(R.string.devicesetting_msg_phone_error)
        }
    }

    private fun showInviteConfirmDialog(identifyId: Int, identifyStr: String, phone: String) {
        HAlert.show(this) {
            titleId = R.string.devicesetting_alert_invite_title
            message = ResUtils.string(R.string.devicesetting_alert_invite_msg, identifyStr, phone)
            closeIconShown = true
            buttonRightId = R.string.basebiz_confirm
            contentStyle {
                gravity = Gravity.CENTER
            }
            actionRight {
                tracker.logInviteParentConfirm(isBabyCreator, identifyStr)
                // The child is looked up again at confirm time, and a toast appears if none is
                // found.
                loadDeviceUser(R.string.devicesetting_msg_fetch_baby_error) {
                    tracker.logInviteParentEnd(identifyStr)
                    sendInviteRequest(it, identifyId, phone)
                }
            }
        }
    }

    private fun sendInviteRequest(deviceUser: DeviceUserInfo, relationName: Int, mobile: String) {
        val body = SendUserRelationInviteReq().also {
            it.mobile = mobile
            it.relationName = relationName
            it.deviceUserId = deviceUser.userInfo.userId
        }
        Pb_Service.sendUserRelationInviteRxJava(body).ioMain().subscribe(
            {
                // Both callbacks check isFinishing so no list page or toast is shown while the
                // activity closes.
                if (!isFinishing) {
                    handleInviteResult(deviceUser, it.result, relationName, mobile, it.mobileId)
                }
            },
            {
                if (!isFinishing) {
                    showToast(ErrorMessageMapper.resolveMessage(it))
                }
            }
        )
    }

    private fun handleInviteResult(
        deviceUser: DeviceUserInfo,
        result: Int,
        relationId: Int,
        mobile: String,
        mobileId: Long
    ) {
        // Result 1 records the invitee and opens the list page; 2, 3 and 4 map to their own tips;
        // any other value shows the generic error tip.
        val addResultTip = when (result) {
            1 -> {
                // The mobileId from the response is stored so the Flutter list can identify the
                // entry.
                invitedParents.add(InviteParent(relationId, mobile, mobileId))
                showInviteParentList(deviceUser)
                R.string.devicesetting_invite_tips_success
            }
            2 -> R.string.devicesetting_invite_tips_exceed
            3 -> R.string.devicesetting_invite_tips_duplicate
            4 -> R.string.devicesetting_invite_tips_bind_exceed
            else -> R.string.devicesetting_invite_tips_error
        }
        if (addResultTip != 0) {
            showToast(addResultTip)
        }
    }

    /**
     * 关系选择
     */
    private fun initRelationSelection(info: DeviceUserInfo) {
        relationLayout?.run {
            // Runs only while nothing is selected, so a relation the user already picked is not
            // overwritten.
            if (selectedItem == -1) {
                val list: List<RelatedUserInfo>? = info.relatedUserInfos
                // With no related users the first relation view is selected.
                if (!list.isNullOrEmpty()) {
                    // Selects the first relation that no related user holds yet
                    loop@ for (i in 0 until childCount) {
                        val elementId = NumberParser.parseIntOrDefault(getChildAt(i).tag.toString(), -1)
                        // Views whose tag is not a number, such as dividers, are skipped.
                        if (elementId == -1) {
                            continue
                        }
                        if (list.firstOrNull { it.relationName == elementId } == null) {
                            selectedItem = i
                            break@loop
                        }
                    }
                    // Example: tags 1, 2, 3 with related users holding 1 and 3 select index 1; if
                    // every tag is held, the last view is selected.
                    if (selectedItem == -1) {
                        selectedItem = childCount - 1
                    }
                } else {
                    selectedItem = 0
                }
            }
        }
    }

    private fun showInviteParentList(info: DeviceUserInfo) {
        // The whole invited list is sent each time, so each success reopens the page with every
        // invitee so far.
        val list: List<Map<String, Any>> = invitedParents.map {
            mutableMapOf(
                "relation_name" to it.relationId,
                "mobile" to it.mobile,
                "mobile_id" to it.mobileId
            )
        }
        val params = HashMap<String, Any>()
        params["device_user_id"] = info.userInfo.userId
        params["parents"] = list
        params["is_belong"] = isBabyCreator
        params["show_back_icon"] = false
        val showRst = load(IFlutterService::class.java).toHFlutterPage(
            this,
            "/invite_other_parent_list",
            ResUtils.string(R.string.devicesetting_title_invite_list),
            params
        )
        // Subscribes only if the page opened and no live subscription exists, so repeated
        // successes do not stack listeners that would each navigate home.
        if (showRst && (lampSubscription == null || lampSubscription?.isDisposed == true)) {
            lampSubscription = load(IFlutterService::class.java)
                .subscribeBabyLampMessage("invite_parent_success")
                .subscribe {
                    navigateToHome()
                }
        }
    }

    private fun navigateToHome() {
        // Disposed first so a lamp message arriving after leaving cannot trigger a second
        // navigation.
        lampSubscription?.dispose()
        lampSubscription = null
        load(IHomeService::class.java).toMainActivity(this, "lamp")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A result for request 1002 goes home whatever the resultCode.
            1002 -> navigateToHome()
            1001 -> {
                // Reads the first phone number of the picked contact
                if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                    var phoneNum = ""
                    var cursor: Cursor? = contentResolver?.query(data.data!!, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                        // Phone rows are queried only when the contact row reports
                        // HAS_PHONE_NUMBER as "1".
                        if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)) == "1") {
                            val phones: Cursor? = contentResolver?.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                arrayOf(contactId ?: ""),
                                null
                            )
                            // Stops at the first non-empty number, trimmed.
                            while (phoneNum.isEmpty() && phones?.moveToNext() == true) {
                                phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                        ?.trim() ?: ""
                            }
                            phones?.close()
                        }
                    }
                    cursor?.close()
                    if (phoneNum.isNotEmpty()) {
                        // Spaces are removed, so "139 1234 5678" becomes 11 characters, and the
                        // text watcher then re-enables the button.
                        phoneInput?.setText(phoneNum.replace(" ", ""))
                        // Places the cursor after the inserted number.
                        phoneInput?.setSelection(phoneInput?.text?.length ?: 0)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Delegates to clearSubscriptions so an overriding screen can dispose its own
        // subscriptions too.
        clearSubscriptions()
    }

    /** Disposes the screen's subscriptions; a version of the screen adds its own. */
    open fun clearSubscriptions() {
        lampSubscription?.dispose()
    }

    /**
     * Back presses are consumed with no action, so the screen is left through skip, complete or
     * lamp-triggered navigation.
     */
    override fun onBackPressed() {

    }

    /**
     * trace
     */
    override fun getPageInfo(): PageInfo? {
        // Built once and cached in curPageInfo; the source is stored both in extras and as a
        // parameter.
        if (curPageInfo == null) {
            val pageName = "lamp_bind_success"
            curPageInfo = PageInfo.create(pageName).apply {
                extras.put("source", "bind_success")
                addOrReplaceParams("source", "bind_success")
            }
        }
        return curPageInfo
    }

    /**
     * Looks up the child selected in the account service. The callback is skipped when no child is
     * found or the activity is finishing; with no child, a non-zero [errorMessageId] is shown.
     */
    fun loadDeviceUser(errorMessageId: Int, function: (DeviceUserInfo) -> Unit) {
        // The child is resolved from the currently selected child id on every call rather than
        // from deviceCode.
        childUserInfo = load(IEHAccountService::class.java).findChildInfoByChildUserId(
            load(IEHAccountService::class.java).getSelectedChildUserId()
        )
        if (!isFinishing) {
            childUserInfo?.let {
                function(it)
            } ?: run {
                if (errorMessageId != 0) {
                    showToast(errorMessageId)
                }
            }
        }
    }

    companion object Launcher {
        /**
         * The extra keys match those read in getLayoutId and initData.
         */
        fun launch(context: Context, deviceUniqueCode: String, isBabyCreator: Boolean) {
            val intent = Intent(context, BindSuccessActivity::class.java).apply {
                putExtra("extra_device_code", deviceUniqueCode)
                putExtra("extra_is_baby_creator", isBabyCreator)
            }
            context.startActivity(intent)
        }
    }
}
