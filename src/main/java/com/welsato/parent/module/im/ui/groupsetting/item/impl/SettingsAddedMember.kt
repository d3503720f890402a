/*
 * Shows one group member as a row on the group chat settings screen and lets permitted users
 * remove that member. bind stores the settings item, fills the name, role and avatar from user
 * chat info fetched asynchronously, and shows or hides the delete button. Tapping delete records a
 * tracking event and opens a confirmation alert. Confirming shows a loading alert and passes the
 * member id to the conversation model. Success then asks the hosting GroupChatSettingsActivity to
 * refresh, and failure shows a toast. The owner should call dismissAlerts when the row goes away
 * so the pending fetch and any open alerts are released.
 */
package com.welsato.parent.module.im.ui.groupsetting.item.impl

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.im.core.client.a.b_2
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.model.q
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.RxObserver
import com.welsato.common.track.ITrackHandler
import com.welsato.common.ui.utils.ToastUtils2 as ToastUtils
import com.welsato.h.ehp.im.proto.PB_Ehp_Im
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.im.ui.groupsetting.GroupChatSettingsActivity
import com.welsato.parent.module.im.ui.groupsetting.item.GroupSettingItem
import com.welsato.parent.module.im.ui.groupsetting.viewmodel.GroupSettingsContract
import com.welsato.parent.module.im.ui.helper.ChatInfoHelper
import com.welsato.parent.module.im.ui.helper.GroupPermissionHelper
import io.reactivex.disposables.Disposable

class SettingsAddedMember : LinearLayout {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 移除成员时的加载弹窗引用
     */
    private var alertRequest: AlertRequest? = null

    /**
     * 删除成员的弹窗引用
     */
    private var removeMemberAlert: AlertRequest? = null

    /**
     * Assigned in bind before the delete listener is installed, so the listener's !! dereference
     * finds it set.
     */
    private var data: GroupSettingItem? = null

    /**
     * Holds the latest info fetch so that dismissAlerts can dispose it.
     */
    private var subscription: Disposable? = null

    fun bind(subjectId: Long, conversationId: Long, data: GroupSettingItem) {
        this.data = data
        loadMemberInfo(subjectId, conversationId)
    }

    private fun loadMemberInfo(subjectId: Long, conversationId: Long) {
        updateDeleteButton(subjectId, conversationId)
        // Only onNext and onSubscribe are overridden here, so the text and avatar views change
        // only when info arrives.
        ChatInfoHelper.fetchUserChatInfo(subjectId, conversationId)
            .subscribe(object : RxObserver<PB_Ehp_Im.UserChatInfo>() {
                override fun onNext(info: PB_Ehp_Im.UserChatInfo) {
                    findCachedView<TextView>(R.id.tv_name).text = info.nickName
                    findCachedView<TextView>(R.id.tv_role).text = info.relationName
                    findCachedView<SimpleDraweeView>(R.id.iv_member_avatar).setImageURI(info.userIcon)
                }

                override fun onSubscribe(d: Disposable) {
                    subscription = d
                }
            })
    }

    private fun updateDeleteButton(currentUserId: Long, otherUserId: Long) {
        val relationInfo = GroupPermissionHelper.getRelationInfo(currentUserId, otherUserId)
        // The button shows only when canDelete(currentUserId) holds, the relation info is missing
        // or has a relationType other than 2, and the two ids differ. For example, equal ids
        // always hide it.
        if (GroupPermissionHelper.canDelete(currentUserId)
            && (relationInfo == null || relationInfo.relationType != 2)
            && currentUserId != otherUserId
        ) {
            val deleteView: View = findCachedView<TextView>(R.id.tv_delete)
            if (deleteView.visibility != View.VISIBLE) {
                deleteView.visibility = View.VISIBLE
            }
            // The listener is reinstalled on every call and replaces the previous one, so it
            // always captures the latest ids.
            findCachedView<TextView>(R.id.tv_delete).setOnClickListener {
                // 统计
                ImTracker.onGroupChatSettingsClick(
                    this@SettingsAddedMember.context as ITrackHandler,
                    data!!.convModel.conversationId,
                    "remove"
                )
                //展示二次确认的弹窗
                showRemoveConfirm(currentUserId, otherUserId)
            }
        } else {
            val deleteView: View = findCachedView<TextView>(R.id.tv_delete)
            if (deleteView.visibility != View.GONE) {
                deleteView.visibility = View.GONE
            }
        }
    }

    /**
     * Returns without doing anything when the context is not an Activity or bind has not supplied
     * data.
     */
    private fun removeMember(uid: Long) {
        val activity = context as? Activity
        activity ?: return
        val data = this.data
        data ?: return
        // The loading alert is kept in alertRequest so that both callbacks and dismissAlerts can
        // close it.
        alertRequest = HAlert.show(activity) {
            theme = R.style.common_alert_dialog
            customLayoutId = R.layout.basebiz_dialog_loading
        }
        val tmp = ArrayList<Long>()
        tmp.add(uid)
        // The id is passed as a one-element list with an empty map. The callback overload taking a
        // member list runs the success path, and the one taking q runs the failure path.
        data.convModel.b(tmp, HashMap(), object : b_2<List<Member>> {
            override fun a(members: List<Member>?) {
                alertRequest?.dismiss()
                ImTracker.onDeleteMember(activity as ITrackHandler, data.convModel.conversationId, uid)
                sendUiEvent()
            }

            override fun a(error: q?) {
                alertRequest?.dismiss()
                // A null error or an empty c() result falls back to the generic remove-failed
                // string.
                val tip = error?.c()
                ToastUtils.showToast(
                    activity,
                    if (tip.isNullOrEmpty()) {
                        NCAppContext.getAppContext().let {
                            it.getString(R.string.dali_im_group_remove_member_faild)
                        }
                    } else {
                        tip
                    }
                )
            }
        })
    }

    /**
     * Does nothing when the context is not a GroupChatSettingsActivity itself.
     */
    private fun sendUiEvent() {
        (context as? GroupChatSettingsActivity)?.apply {
            this.viewModel.sendEvent(GroupSettingsContract.Event.RefreshEvent)
        }
    }

    /**
     * 弹出移除成员二次确定弹框
     */
    private fun showRemoveConfirm(currentUserId: Long, uid: Long) {
        val activity = context as? Activity
        activity ?: return
        // The cached info may be null. In that case the name part stays empty and the relation
        // defaults to the dali_im_parent string.
        val removeUser = ChatInfoHelper.getCachedUserChatInfo(currentUserId, uid)
        val message = StringBuilder()
        removeUser?.nickName?.let {
            if (it.isNotEmpty()) {
                message.clear()
                message.append("")
                message.append(removeUser.nickName)
                message.append("")
            }
        }
        val relationName =
            removeUser?.relationName ?: NCAppContext.getAppContext().getString(R.string.dali_im_parent)
        // Any earlier confirmation is dismissed first, so at most one stays open and the field
        // always refers to the one shown.
        removeMemberAlert?.dismiss()
        removeMemberAlert = HAlert.show(activity) {
            title = NCAppContext.getAppContext().getString(R.string.dali_im_remove_group_member)
            // The tip format receives the relation name as its first argument and the nickname
            // text as its second.
            this.message =
                String.format(
                    NCAppContext.getAppContext().getString(R.string.dali_im_remove_group_member_tip),
                    relationName,
                    message.toString()
                )
            buttonLeft = NCAppContext.getAppContext().getString(R.string.dali_im_cancel)
            buttonRight = NCAppContext.getAppContext().getString(R.string.dali_im_remove)
            closeIconShown = false
            actionRight {
                removeMember(uid)
            }
        }
    }

    /**
     * Each field is null-checked, so calling this before any fetch or alert simply skips those
     * steps.
     */
    fun dismissAlerts() {
        subscription?.dispose()
        alertRequest?.dismiss()
        removeMemberAlert?.dismiss()
    }

    /**
     * Created lazily on the first lookup. A cached null is looked up again on the next call
     * because the check is on the value, not the key.
     */
    private var viewCache: HashMap<Int, View?>? = null

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(viewId: Int): T {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }
        var result = cache[viewId]
        if (result == null) {
            result = findViewById(viewId)
            cache[viewId] = result
        }

        // The cast is unchecked, so asking for the wrong view type fails where the result is used,
        // not here.
        return result as T
    }
}
