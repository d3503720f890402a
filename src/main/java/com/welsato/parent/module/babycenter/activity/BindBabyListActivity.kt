/*
 * Lets the user choose which child profile a scanned device should be bound to, or create a new
 * profile. initData copies the device and credential extras into fields and hands the credentials
 * to the presenter, then fetchData asks the presenter for the child list, which comes back through
 * showChildList. Tapping a child either hands off to IBabyService, opens CreateBabyActivity, or
 * asks the presenter to bind. Every success path ends in finishWithUser, which returns the chosen
 * user to the caller that started this screen through start.
 */
package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.track.PageInfo
import com.welsato.common.utils.ResUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.babycenter.adapter.ChooseBabyToBindAdapter
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.babycenter.BabyCenterHelper
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.list.decoration.SpacingDecoration
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.ss.android.common.applog.AppLog

import kotlinx.android.synthetic.main.babycenter_activity_list_bind_baby.*

class BindBabyListActivity : BaseMVPParentActivity<ChildBindView, BindBabyPresenter>(), View.OnClickListener,
    OnItemClickListener, ChildBindView {
    private var deviceId: Long = 0
    private var deviceCode: String = ""
    private var fromScan: Boolean = false
    private val babyAdapter = ChooseBabyToBindAdapter(ArrayList())
    private var selectedPosition: Int = -1
    // Starts as an empty DeviceUserInfo and is replaced on each item tap; onActivityResult reports
    // it as the bound child when request 10010 returns RESULT_OK without data.
    private var selectedBaby = PB_Auth.DeviceUserInfo()
    private val tracker = HardwareTracker(this)

    private var token = ""
    private var csrfToken = ""
    // Default used when the "device_type" extra is absent; it is forwarded to CreateBabyActivity
    // and to every presenter bind or cancel call.
    var deviceType = "antman_bsp"
    private var loginScheme = ""
    override fun onCreatePresenter(): BindBabyPresenter {
        return BindBabyPresenter(tracker)
    }

    override fun initData() {
        // Each field keeps its initial value when its extra is missing, and all fields must be
        // filled before setCredentials so the presenter receives the final values.
        deviceId = intent.getLongExtra("extra_device_id", deviceId)
        deviceCode = intent.getStringExtra("extra_device_code") ?: deviceCode
        fromScan = intent.getBooleanExtra("extra_page_from_scan", false)
        token = intent.getStringExtra("token") ?: token
        csrfToken = intent.getStringExtra("csrf_token") ?: csrfToken
        deviceType = intent.getStringExtra("device_type") ?: deviceType
        loginScheme = intent.getStringExtra("login_scheme") ?: loginScheme
        presenter.setCredentials(token, csrfToken, deviceCode)
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        babyAdapter.setOnItemClickListener(this)
        recyclerView.adapter = babyAdapter
        recyclerView.addItemDecoration(SpacingDecoration(false, ResUtils.dip2px(16f)))
        // Taps on the add-baby row reach onClick through the AntiShakeClickListener wrapper rather
        // than directly.
        clickListeners(AntiShakeClickListener(this, isGlobal = true), layout_add_baby)

        tracker.logHardwareBindEnter("select")
    }

    override fun obtainLoadTargetView(): View? {
        return ll_container
    }

    override fun fetchData() {
        super.fetchData()
        presenter.loadChildList()
    }

    override fun showChildList(babies: MutableList<PB_Auth.DeviceUserInfo>) {
        babyAdapter.setNewData(babies)
        // The add row is hidden once five or more children are listed: four children leave it
        // visible, five hide it.
        layout_add_baby.visibility = if (babies.size >= 5) View.GONE else View.VISIBLE
    }

    override fun showBindResult(
        success: Boolean,
        baby: PB_Auth.DeviceUserInfo,
        bindDeviceType: String
    ) {
        if (success) {
            val userInfo = baby.userInfo
            val user = BabyCenterHelper.findRelationByType(baby.relatedUserInfos)
            // The related user's id is turned into a string and compared with the AppLog user id;
            // when findRelationByType returns null, the text "null" is what gets compared.
            val creator = "${user?.userInfo?.userId}" == AppLog.getUserId()
            finishWithUser(userInfo, creator)
        }
    }

    override fun dismissBindDialog() {
        finish()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        tracker.logHardwareScan(1, "", "pick_baby")
        val relatedUserInfo = adapter.getItem(position) as PB_Auth.DeviceUserInfo
        selectedBaby = relatedUserInfo
        // A non-empty loginScheme sends the tapped child to the IBabyService screen and skips the
        // rest of the method, but selectedBaby has already been updated.
        if (!TextUtils.isEmpty(loginScheme)) {
            load(IBabyService::class.java).openBindQingBeiActivity(
                this,
                selectedBaby.userInfo.userId,
                "value_page_select",
                deviceId
            )
            return
        }
        // The safe cast exits quietly if the item is not a DeviceUserInfo.
        val data = adapter.getItem(position) as? PB_Auth.DeviceUserInfo ?: return
        // Entries with status 2 reopen the create screen, which receives the same extras as the
        // add row plus the existing userInfo and the first relation's relationName when one
        // exists.
        if (data.status == 2) {
            CreateBabyActivity.launch(this, Bundle().apply {
                putString("extra_device_code", deviceCode)
                putLong("extra_device_id", deviceId)
                putString("token", token)
                putString("csrf_token", csrfToken)
                putString("device_type", deviceType)
                putString("login_scheme", loginScheme)
                putSerializable("deviceUserInfo", data.userInfo)
                if (data.relatedUserInfos.isNotEmpty()) {
                    putInt("deviceUserInfoRelationShip", data.relatedUserInfos[0].relationName)
                }
            }, 20001)
        } else {
            //绑定设备
            selectedPosition = position
            // The position is stored before binding, and the presenter reports the outcome through
            // showBindResult.
            presenter.bindExistingBaby(deviceType, deviceCode, deviceId, data)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            layout_add_baby -> {
                CreateBabyActivity.launch(this, Bundle().apply {
                    putString("extra_device_code", deviceCode)
                    putLong("extra_device_id", deviceId)
                    putString("token", token)
                    putString("csrf_token", csrfToken)
                    putString("device_type", deviceType)
                    putString("login_scheme", loginScheme)
                }, 20001)
            }
        }
    }

    // A null info does nothing, so the screen stays open. isCreator defaults to true for results
    // coming back from other screens.
    private fun finishWithUser(info: Model_User.UserInfo?, isCreator: Boolean = true) {
        info?.let {
            val intent = Intent()
            intent.putExtra("extra_relation_creator", isCreator)
            intent.putExtra("extra_device_id", deviceId)
            intent.putExtra("extra_device_code", deviceCode)
            intent.putExtra("extra_user_info", it)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onBackPressed() {
        // When opened from a scan, back shows a confirmation dialog. Its right button asks the
        // presenter to cancel the bind, and closing then happens through dismissBindDialog.
        if (fromScan) {
            HAlert.show(this) {
                titleId = R.string.babycenter_bind_back_title
                messageId = R.string.babycenter_bind_list_back_press
                buttonLeftId = R.string.babycenter_menu_center
                buttonRightId = R.string.babycenter_alert_right_quit
                actionRight { presenter.cancelBind(deviceType) }
            }
        } else {
            super.onBackPressed()
        }
    }

    // A result with data and RESULT_OK finishes with the returned user; a cast or read exception
    // is swallowed and the screen stays. A non-OK result finishes only when extra_scan_qr_code is
    // true. With no data, only request 10010 with RESULT_OK reports success for selectedBaby.
    // Results with data are handled whatever the requestCode, including 20001 from
    // CreateBabyActivity.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (RESULT_OK == resultCode) {
                try {
                    val user = it.getSerializableExtra("extra_user_info") as? Model_User.UserInfo
                    finishWithUser(user)
                } catch (e: Exception) {
                }
            } else {
                val isFromScan = it.getBooleanExtra("extra_scan_qr_code", false)
                if (isFromScan) {
                    finish()
                }
            }
        } ?: kotlin.run {
            if (RESULT_OK == resultCode) {
                if (requestCode == 10010) {
                    showBindResult(true, selectedBaby, deviceType)
                }
            }
        }
    }

    override fun getPageInfo(): PageInfo? {
        // The PageInfo is created once and cached in curPageInfo for later calls.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("baby_select")
        }
        return curPageInfo
    }

    override fun getLayoutId(): Int {
        return R.layout.babycenter_activity_list_bind_baby
    }

    companion object {
        /**
         * The bundle's extras become the intent extras read in initData, and the caller receives
         * the finishWithUser result under the requestCode it passed.
         */
        fun start(activity: Activity, bundle: Bundle, requestCode: Int) {
            val intent = Intent(activity, BindBabyListActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
