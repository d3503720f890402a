/*
 * Shows the signed-in parent's list of device users, each with their devices and related parents,
 * and lets the parent edit one entry's avatar, nickname, grade, gender, pinned state, relations,
 * linked account and devices. fetchData paints the cached list at once and asks the presenter to
 * reload; the presenter reports back through showBabyList and onDeviceUpdate, which rebuild or
 * redraw rows. A click records the row in selectedPosition, and for a device also
 * selectedDeviceIndex, then opens a dialog, a Flutter page or a child activity. Results come back
 * through onActivityResult by request code and are turned into presenter calls that carry only the
 * user id and the changed field.
 */
package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welsato.android.h.parent.R
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.SwitchButton
import com.welsato.common.utils.ResUtils
import com.welsato.common.utils.toBigDecimalOrDefault
import com.welsato.common.utils.toIntOrDefault
import com.welsato.h.auth.proto.PB_Auth.DeviceUserInfo
import com.welsato.h.auth.proto.PB_Auth.RelatedUserInfo
import com.welsato.h.model_user.proto.Model_User.UserDevice
import com.welsato.h.model_user.proto.Model_User.UserInfo
import com.welsato.parent.module.babycenter.BabyCenterManager
import com.welsato.parent.module.babycenter.adapter.BabyInfoAdapter
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.babycenter.buildItems
import com.welsato.parent.module.babycenter.findSelfRelation
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.track.BizEventTracker
import com.welsato.parent.module.basebiz.list.decoration.SpacingDecoration
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.devicesetting.api.DeviceSettingService
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.login.api.ILoginService
import com.ss.android.common.applog.AppLog
import kotlinx.android.synthetic.main.babycenter_activity_list_baby_info.*
import java.math.BigDecimal

/**
 * Acts both as the presenter's view, through BabyListListener, and as the adapter's child-click
 * listener, so all row interactions and presenter callbacks meet in this class.
 */
class BabyInfoListActivity : BaseMVPParentActivity<BabyListListener, BabyInfoPresenter>(), OnItemChildClickListener, BabyListListener {
    /**
     * Both entry points start the list for a result, so the caller chooses the request code it
     * will receive back.
     */
    companion object {

        fun startFromFragment(fragment: Fragment, requestCode: Int) {
            val intent = Intent(fragment.activity, BabyInfoListActivity::class.java)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun startFromActivity(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, BabyInfoListActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Set after the parents page reports success; onResume reads it and clears it, so exactly one
     * reload runs when this screen comes back to the front.
     */
    private var needRefresh = false
    val adapter = BabyInfoAdapter(mutableListOf())

    /**
     * Index into the clicked item's deviceInfos for the device whose manager page was opened; -1
     * means none, and updateDevice only acts when it is inside that list.
     */
    private var selectedDeviceIndex = -1
    /**
     * Adapter position of the last clicked row; every update path checks it is in 0 until
     * itemCount before reading the row, because results arrive after the list may have been
     * rebuilt.
     */
    var selectedPosition = -1
    private val babyListHelper = BabyListHelper(this)

    override fun onCreatePresenter(): BabyInfoPresenter {
        return createBabyPresenter()
    }

    fun createBabyPresenter(): BabyInfoPresenter {
        return BabyInfoPresenter()
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)

        adapter.setOnItemChildClickListener(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            SpacingDecoration(
                false,
                ResUtils.dip2px(16f),
                ResUtils.dip2px(16f),
                ResUtils.dip2px(30f)
            )
        )
        // Reports the stored baby list to tracking once the list view is set up.
        babyListHelper.trackBabyList(BabyCenterPs.babyList)
    }

    override fun obtainLoadTargetView(): View {
        return fl_container
    }

    /**
     * With a non-empty cache the rows are shown and the content view is switched on before the
     * presenter reloads with true; with an empty cache only the presenter load with false runs.
     */
    override fun fetchData() {
        super.fetchData()
        val cachedList = BabyCenterManager.cachedBabyList
        if (cachedList.isNotEmpty()) {
            refreshBabyList(cachedList)
            this@BabyInfoListActivity.showRetryContent()
            presenter.loadBabyList(true)
        } else {
            presenter.loadBabyList(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            presenter.loadBabyList(true)
            needRefresh = false
        }
    }

    override fun onReload() {
        presenter.loadBabyList(false)
    }

    private fun refreshBabyList(newList: MutableList<DeviceUserInfo>) {
        // The stored top user id is a string parsed as BigDecimal and cut to Long, e.g. "123"
        // gives 123, while text that does not parse falls back to 0.
        adapter.setCurrentUserId(BabyCenterPs.compatibleTopUserId.toBigDecimalOrDefault(BigDecimal.ZERO).toLong())
        adapter.setList(buildItems(newList))
        // After every rebuild the selected baby id is reset to the top user id.
        BabyCenterPs.babySelectedId = BabyCenterPs.topUserId
    }

    /**
     * Set when the account binding page is opened; a later OK result with no data then triggers a
     * reload in onActivityResult.
     */
    private var qingbeiBindPending = false
    override fun onItemChildClick(badapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewId = view.id
        val deviceUserInfo = this.adapter.getItem(position)
        // Recorded before branching so that dialog callbacks and activity results can find which
        // row they belong to.
        selectedPosition = position
        when (viewId) {
            R.id.layout_avatar -> {
                load(IUserCenterService::class.java).startAvatarChooserForResult(this, 10001)
            }

            R.id.layout_nickname -> {
                ManageBabyActivity.start(
                    this,
                    10002,
                    deviceUserInfo
                )
            }

            R.id.layout_grade -> {
                val grade = deviceUserInfo.userInfo.stuGrade
                BabyCenterManager.showGradeDialog(
                    this,
                    grade,
                    ResUtils.text(R.string.babycenter_title_baby_grade)
                ) { newGrade, gradeText ->
                    updateGrade(newGrade, gradeText)
                }
            }

            R.id.rd_boy,
            R.id.rd_girl -> {
                // The gender value travels in the radio view's tag as text; a tag of "1" gives 1,
                // and a tag that is not an integer gives -1.
                val gender = view.tag.toString().toIntOrDefault(-1)
                val curGender = deviceUserInfo.userInfo?.gender
                // 性别有变化的时候调接口
                if (curGender == null || gender != curGender) {
                    updateGender(gender)
                }
            }

            R.id.cb_top -> {
                if (adapter.data !is MutableList) return
                // A user with no devices cannot be pinned, so only a toast is shown and nothing is
                // sent.
                if (deviceUserInfo.deviceInfos.size == 0) {
                    HToast.show(getString(R.string.babycenter_cant_make_top_tip))
                } else {
                    // If the clicked view is not a SwitchButton, the action is treated as pinning.
                    val isTopChecked = (view as? SwitchButton)?.isChecked ?: true
                    presenter.updateTopUser(
                        deviceUserInfo.userInfo,
                        deviceUserInfo.deviceInfos[0].deviceType ?: "",
                        deviceUserInfo.deviceInfos[0].modelType ?: "",
                        isTopChecked
                    )
                    // The rows are rebuilt from BabyCenterManager's cache right after the
                    // presenter call, and the baby service is asked for device users with the
                    // selected one.
                    val cachedList = BabyCenterManager.cachedBabyList
                    refreshBabyList(cachedList)
                    load(IBabyService::class.java).getDeviceUsersWithSelected(true)
                    if (isTopChecked) {
                        // Only a switch-on scrolls the list back to its first row.
                        recyclerView.smoothScrollToPosition(0)
                    }
                    BizEventTracker.usersCenterMainViewAction()
                }
            }

            R.id.layout_relationship -> {
                // A row without a relation list opens nothing.
                val relatedUserInfos = deviceUserInfo.relatedUserInfos ?: return
                openParentList(relatedUserInfos, deviceUserInfo.userInfo.userId)
            }

            R.id.babycenter_id_add_parent -> {
                val loginService = load(ILoginService::class.java)
                val userId = loginService.getUserId(this)
                val params = HashMap<String, Any>().apply {
                    put("device_user_id", deviceUserInfo.userInfo.userId)
                    // is_belong is true when the first relation of type 2 belongs to the logged-in
                    // user, and false when no such relation exists.
                    put(
                        "is_belong",
                        deviceUserInfo.relatedUserInfos.firstOrNull {
                            it.relationType == 2
                        }?.userInfo?.userId == userId
                    )
                }
                load(IFlutterService::class.java)
                    .toHFlutterPage(
                        this,
                        "/invite_other_parent",
                        NCAppContext.getAppContext().getString(R.string.babycenter_bind_invite),
                        params
                    )
            }

            R.id.layout_qingbei_account -> {
                // No account info, or a link id of 0, means no linked account yet, so the bind
                // page opens; otherwise the account page opens for result 10004.
                if (deviceUserInfo.qingbeiAccountInfo == null || deviceUserInfo.qingbeiAccountInfo.accountLinkId == 0L) {
                    qingbeiBindPending = true
                    load(IBabyService::class.java).openBindQingBeiActivity(this, deviceUserInfo.userInfo.userId, "value_page_manage", null)
                } else {
                    load(DeviceSettingService::class.java)
                        .openQingBeiAccountActivityForResult(
                            this,
                            deviceUserInfo.userInfo.userId,
                            deviceUserInfo.qingbeiAccountInfo,
                            10004
                        )
                }
            }

            else -> {
                // Device rows use their index in deviceInfos as the view id, e.g. with 3 devices a
                // view id of 1 opens the second device, while ids outside 0 until 3 fall through
                // silently.
                val deviceSize = deviceUserInfo.deviceInfos.size
                if (viewId >= 0 && deviceSize > viewId) {
                    selectedDeviceIndex = viewId
                    val userDevice = deviceUserInfo.deviceInfos!![viewId]
                    // The user of the first type-2 relation is compared with AppLog's user id as
                    // text; without such a relation the text is "null", so the flag passed on is
                    // false.
                    val bindUserInfo =
                        deviceUserInfo.relatedUserInfos.firstOrNull { relation -> relation.relationType == 2 }?.userInfo
                    load(DeviceSettingService::class.java)
                        .openDeviceManagerForResult(
                            this,
                            userDevice,
                            (bindUserInfo?.userId).toString() == AppLog.getUserId(),
                            10003,
                            false
                        )
                }
            }
        }
    }

    /**
     * An unbind replaces the row's user info, which also reloads the list; any other change just
     * redraws the selected row when the position is still valid.
     */
    override fun onDeviceUpdate(isUnbind: Boolean, userInfo: UserInfo) {
        if (isUnbind) {
            replaceUserInfo(userInfo)
        } else if (adapter.itemCount > selectedPosition && selectedPosition >= 0) {
            adapter.notifyItemChanged(selectedPosition)
        }
    }

    /**
     * The empty-state view is posted to the RecyclerView's queue so it runs after the adapter
     * update made by refreshBabyList.
     */
    override fun showBabyList(newList: MutableList<DeviceUserInfo>) {
        refreshBabyList(newList)
        if (adapter.data.isEmpty()) {
            recyclerView.post {
                showRetryEmpty(NCAppContext.getAppContext().getString(R.string.babycenter_tips_baby_empty))
            }
        }
    }

    private fun openParentList(
        relatedUserInfos: MutableList<RelatedUserInfo>,
        deviceUserId: Long
    ) {
        // is_belong here comes from the entry findSelfRelation picks, compared as text with
        // AppLog's user id; no such entry gives "null" and so false.
        val selfRelation = relatedUserInfos.findSelfRelation()
        val selfInfo = selfRelation?.userInfo
        val selfIsLoginUser = selfInfo?.userId.toString() == AppLog.getUserId()
        // Each relation becomes one map for the Flutter page, holding its name, type, mobile data
        // and parent user id.
        val parentsInfo = relatedUserInfos.map {
            mutableMapOf<String, Any?>(
                "relation_name" to it.relationName,
                "relation_type" to it.relationType,
                "mobile" to it.userInfo.mobile,
                "mobile_id" to it.mobileId,
                "parent_user_id" to it.userInfo.userId
            )
        }
        val params = HashMap<String, Any>().apply {
            put("parents", parentsInfo)
            put("is_belong", selfIsLoginUser)
            put("device_user_id", deviceUserId)
        }
        val result = load(IFlutterService::class.java)
            .toHFlutterPage(
                this,
                "/following_parent_list",
                NCAppContext.getAppContext().getString(R.string.babycenter_relationship),
                params
            )
        // Only a true result from opening the page refreshes the parents and marks the list for a
        // reload in onResume.
        if (result) {
            presenter.refreshParents()
            needRefresh = true
        }
    }

    /**
     * Copies the selected row's user info field by field, changes the gender on the copy, then
     * sends a new UserInfo carrying only userId and gender, with the extra flag set to true.
     */
    private fun updateGender(gender: Int) {
        var userInfo: UserInfo? = null
        if (adapter.itemCount > selectedPosition && selectedPosition >= 0) {
            val deviceUserInfo = adapter.getItem(selectedPosition)
            userInfo = UserInfo().apply {
                deviceUserInfo?.userInfo?.also {
                    userId = it.userId
                    userRole = it.userRole
                    userType = it.userType
                    nickName = it.nickName
                    this.gender = it.gender
                    grade = it.grade
                    stuGrade = it.stuGrade
                    icon = it.icon
                    appLanguage = it.appLanguage
                    birthday = it.birthday
                    board = it.board
                    city = it.city
                    contentLanguage = it.contentLanguage
                    country = it.country
                    createTime = it.createTime
                    email = it.email
                    mobile = it.mobile
                    isDeviceBind = it.isDeviceBind
                    srcIcon = it.srcIcon
                    olympic = it.olympic
                    school = it.school
                    province = it.province
                    userCounter = it.userCounter
                    updateTime = it.updateTime
                }
            }
        }
        userInfo?.also {
            it.gender = gender
            val newUserInfo = UserInfo().apply {
                userId = it.userId
                this.gender = it.gender
            }
            presenter.updateUserInfo(newUserInfo, true)
        }
    }

    private fun updateGrade(grade: Int, gradeText: String) {
        // A grade of -1 sends nothing.
        if (grade == -1) {
            return
        }
        var userInfo: UserInfo? = null
        if (adapter.itemCount > selectedPosition && selectedPosition >= 0) {
            val deviceUserInfo = adapter.getItem(selectedPosition)
            userInfo = UserInfo().apply {
                deviceUserInfo?.userInfo?.also {
                    userId = it.userId
                    userRole = it.userRole
                    userType = it.userType
                    nickName = it.nickName
                    gender = it.gender
                    this.grade = it.grade
                    stuGrade = it.stuGrade
                    icon = it.icon
                    appLanguage = it.appLanguage
                    birthday = it.birthday
                    board = it.board
                    city = it.city
                    contentLanguage = it.contentLanguage
                    country = it.country
                    createTime = it.createTime
                    email = it.email
                    mobile = it.mobile
                    isDeviceBind = it.isDeviceBind
                    srcIcon = it.srcIcon
                    olympic = it.olympic
                    school = it.school
                    province = it.province
                    userCounter = it.userCounter
                    updateTime = it.updateTime
                }
            }
        }
        // Only userId and stuGrade go to the presenter, and the grade's text label goes to
        // tracking after the request.
        userInfo?.also {
            it.stuGrade = grade
            val newUserInfo = UserInfo().apply {
                userId = it.userId
                stuGrade = it.stuGrade
            }
            presenter.updateUserInfo(newUserInfo)
            babyListHelper.trackGrade(gradeText)
        }
    }

    /**
     * An empty path, which is also what a missing extra becomes, sends nothing; otherwise the path
     * goes with a UserInfo holding only the userId.
     */
    private fun updateAvatar(path: String) {
        if (path.isNotEmpty()) {
            var userInfo: UserInfo? = null
            if (adapter.itemCount > selectedPosition && selectedPosition >= 0) {
                val deviceUserInfo = adapter.getItem(selectedPosition)
                userInfo = UserInfo().apply {
                    deviceUserInfo?.userInfo?.also {
                        userId = it.userId
                        userRole = it.userRole
                        userType = it.userType
                        nickName = it.nickName
                        gender = it.gender
                        grade = it.grade
                        stuGrade = it.stuGrade
                        icon = it.icon
                        appLanguage = it.appLanguage
                        birthday = it.birthday
                        board = it.board
                        city = it.city
                        contentLanguage = it.contentLanguage
                        country = it.country
                        createTime = it.createTime
                        email = it.email
                        mobile = it.mobile
                        isDeviceBind = it.isDeviceBind
                        srcIcon = it.srcIcon
                        olympic = it.olympic
                        school = it.school
                        province = it.province
                        userCounter = it.userCounter
                        updateTime = it.updateTime
                    }
                }
            }
            userInfo?.also {
                val newUserInfo = UserInfo().apply {
                    userId = it.userId
                }
                presenter.updateAvatar(path, newUserInfo)
            }
        }
    }

    /**
     * An empty nickname is ignored; otherwise only userId and the new nickname are sent.
     */
    private fun updateNickname(nickname: String) {
        if (nickname.isNotEmpty()) {
            var userInfo: UserInfo? = null
            if (adapter.itemCount > selectedPosition && selectedPosition >= 0) {
                val deviceUserInfo = adapter.getItem(selectedPosition)
                userInfo = UserInfo().apply {
                    deviceUserInfo?.userInfo?.also {
                        userId = it.userId
                        userRole = it.userRole
                        userType = it.userType
                        nickName = it.nickName
                        gender = it.gender
                        grade = it.grade
                        stuGrade = it.stuGrade
                        icon = it.icon
                        appLanguage = it.appLanguage
                        birthday = it.birthday
                        board = it.board
                        city = it.city
                        contentLanguage = it.contentLanguage
                        country = it.country
                        createTime = it.createTime
                        email = it.email
                        mobile = it.mobile
                        isDeviceBind = it.isDeviceBind
                        srcIcon = it.srcIcon
                        olympic = it.olympic
                        school = it.school
                        province = it.province
                        userCounter = it.userCounter
                        updateTime = it.updateTime
                    }
                }
            }
            userInfo?.also {
                it.nickName = nickname
                val newUserInfo = UserInfo().apply {
                    userId = it.userId
                    this.nickName = it.nickName
                }
                presenter.updateUserInfo(newUserInfo)
            }
        }
    }

    /**
     * Replaces the device at selectedDeviceIndex in place, or drops it when newDevice is null,
     * e.g. devices [A, B, C] at index 1 become [A, B', C] for a new B' and [A, C] for null.
     */
    private fun updateDevice(newDevice: UserDevice?) {
        if (adapter.itemCount > selectedPosition && selectedPosition >= 0) {
            val deviceUserInfo = adapter.getItem(selectedPosition)
            val deviceSize = deviceUserInfo.deviceInfos?.size ?: 0
            if (selectedDeviceIndex >= 0 && deviceSize > selectedDeviceIndex) {
                deviceUserInfo.deviceInfos.removeAt(selectedDeviceIndex)
                newDevice?.also {
                    deviceUserInfo.deviceInfos.add(selectedDeviceIndex, it)
                }
                // Passing the row's own user info back redraws the row and starts a reload through
                // replaceUserInfo.
                replaceUserInfo(deviceUserInfo.userInfo)
            }
        }
    }

    /**
     * Only RESULT_OK is handled; the branches for a result without data are checked in order, so a
     * pending account binding wins over request 10004.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            if (data == null) {
                if (10003 == requestCode) {
                    // The device manager returning OK with no data is treated as the device having
                    // been removed.
                    updateDevice(null)
                } else if (qingbeiBindPending) {
                    presenter.loadBabyList(true)
                    // The reload has already been started here, so the deferred reload in onResume
                    // is cancelled.
                    needRefresh = false
                } else if (10004 == requestCode) {
                    presenter.loadBabyList(true)
                }
                return
            } else {
                when (requestCode) {
                    // 替换头像
                    10001 -> {
                        // A missing avatar path becomes an empty string, which updateAvatar
                        // ignores.
                        updateAvatar(data.getStringExtra("extra_avatar_path") ?: "")
                    }
                    // 修改昵称
                    10002 -> {
                        // When the manage page reports the baby as removed, the whole list reloads
                        // instead of changing a nickname.
                        if (data.getBooleanExtra("extra_remove_baby", false)) {
                            // 删除宝贝需要刷新列表
                            onReload()
                        } else {
                            updateNickname(
                                data.getStringExtra(
                                    "extra_input_value"
                                ) ?: ""
                            )
                        }
                    }
                    10003 -> {
                        // An extra that is missing or of another type casts to null, which
                        // updateDevice treats as a removal.
                        updateDevice(data.getSerializableExtra("extra_user_device") as? UserDevice)
                    }
                }
            }
        }
    }

    /**
     * The row's user info is swapped in place and redrawn at once, then the presenter reloads with
     * true to bring in the server's list.
     */
    private fun replaceUserInfo(newInfo: UserInfo) {
        if (adapter.itemCount > selectedPosition && selectedPosition >= 0) {
            val deviceUserInfo = adapter.getItem(selectedPosition)
            deviceUserInfo.userInfo = newInfo
            adapter.notifyItemChanged(selectedPosition)
            presenter.loadBabyList(true)
        }
    }

    override fun getPageInfo(): PageInfo? {
        // The page info is built once with a source extra and reused on every later call.
        if (curPageInfo == null) {
            val pageInfo = PageInfo.create("baby_list")
            pageInfo.extras.put("source", "baby_list")
            curPageInfo = pageInfo
        }
        return curPageInfo
    }

    override fun getToolbarTitle(): String {
        return NCAppContext.getAppContext().getString(R.string.babycenter_page_baby_list)
    }

    override fun getLayoutId(): Int {
        return R.layout.babycenter_activity_list_baby_info
    }

    override fun initData() {
    }
}
