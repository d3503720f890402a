/*
 * Shows one group-settings row with a user's nickname, relation and avatar, plus a button that
 * adds that user to the conversation. bind stores the item and calls loadUserInfo, which starts
 * the fetch and wires the add button. A click opens a confirm alert, and its right action shows a
 * loading alert while the conversation model is called with the user id. Success records tracking
 * and asks the settings view model to refresh; failure shows a toast. Subscription and alerts are
 * kept as fields so release can dispose and dismiss them.
 */
package com.welsato.parent.module.im.ui.groupsetting.item.impl

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.client.a.b_2
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.model.q
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.RxObserver
import com.welsato.common.track.ITrackHandler
import com.welsato.common.ui.utils.ToastUtils2
import com.welsato.h.ehp.im.proto.PB_Ehp_Im.UserChatInfo
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.im.ui.groupsetting.GroupChatSettingsActivity
import com.welsato.parent.module.im.ui.groupsetting.item.GroupSettingItem
import com.welsato.parent.module.im.ui.groupsetting.viewmodel.GroupSettingsContract
import com.welsato.parent.module.im.ui.helper.ChatInfoHelper
import io.reactivex.disposables.Disposable

class SettingsAddNewMember : LinearLayout {

    /**
     * Created on first lookup. It maps each view id to its view.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Holds the confirm dialog so that a new click or release can dismiss it.
     */
    private var memberAlert: AlertRequest? = null
    /**
     * Holds only the latest loading dialog. Showing a new one replaces the reference without
     * dismissing the old one.
     */
    var loadingAlert: AlertRequest? = null

    var itemData: GroupSettingItem? = null
    /**
     * Set in onSubscribe so release can cancel a fetch that is still running.
     */
    var subscription: Disposable? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun bind(sessionId: Long, userId: Long, itemData: GroupSettingItem) {
        if (PatchProxy.proxy(arrayOf(sessionId, userId, itemData), this, changeQuickRedirect, false, 22303).isSupported) {
            return
        }
        // Must be set before the add button is clicked, because the click handler reads itemData
        // with !!.
        this.itemData = itemData
        loadUserInfo(sessionId, userId)
    }

    fun release() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22301).isSupported) {
            return
        }
        // Dismisses both dialogs and disposes the fetch. Call it when the row leaves the screen so
        // no callback touches a detached view.
        loadingAlert?.dismiss()
        subscription?.dispose()
        memberAlert?.dismiss()
    }

    private fun loadUserInfo(sessionId: Long, userId: Long) {
        if (PatchProxy.proxy(arrayOf(sessionId, userId), this, changeQuickRedirect, false, 22302).isSupported) {
            return
        }
        ChatInfoHelper.fetchUserChatInfo(sessionId, userId)
                .subscribe(object : RxObserver<UserChatInfo>() {
                    override fun onSubscribe(d: Disposable) {
                        if (PatchProxy.proxy(arrayOf(d), this, changeQuickRedirect, false, 22291).isSupported) {
                            return
                        }
                        subscription = d
                    }

                    override fun onNext(info: UserChatInfo) {
                        showUserInfo(info)
                    }

                    private fun showUserInfo(info: UserChatInfo) {
                        if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 22290).isSupported) {
                            return
                        }
                        // The hard casts need the layout to contain these ids with these view
                        // types. A missing id gives null and the cast throws.
                        val tvName = findCachedView(R.id.tv_name) as TextView
                        tvName.text = info.nickName
                        val tvRole = findCachedView(R.id.tv_role) as TextView
                        tvRole.text = info.relationName
                        val avatar = findCachedView(R.id.iv_member_avatar) as SimpleDraweeView
                        avatar.setImageURI(info.userIcon)
                    }
                })
        // The listener is replaced on every bind, so it always captures the latest session and
        // user ids.
        val tvAdd = findCachedView(R.id.tv_add) as TextView
        tvAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 22292).isSupported) {
                    return
                }
                ClickAgent.onClick(v)
                // The hosting context must implement ITrackHandler, or this cast throws before the
                // alert is shown.
                ImTracker.trackClick(context as ITrackHandler, itemData!!.convModel.conversationId, "add")
                showAddMemberAlert(sessionId, userId)
            }
        })
    }

    private fun showAddMemberAlert(sns_id: Long, newMember: Long) {
        if (PatchProxy.proxy(arrayOf(sns_id, newMember), this, changeQuickRedirect, false, 22293).isSupported) {
            return
        }
        // If the context is not an Activity, no alert is shown.
        val context = context as? Activity ?: return

        val getter = ChatInfoHelper.getCachedUserChatInfo(sns_id, newMember)
        // name stays empty when nothing is cached or the nickname is empty. A cached nickname
        // "Ann" gives "Ann".
        var name = ""
        if (getter != null && !getter.nickName.isNullOrEmpty()) {
            name += getter.nickName + ""
        }

        // Uses the default parent string when there is no cached info or no relation name.
        val relation = getter?.relationName
                ?: NCAppContext.getAppContext().getString(R.string.dali_im_parent)

        // Dismisses any earlier confirm dialog first, so repeated clicks do not stack dialogs.
        memberAlert?.dismiss()
        memberAlert = HAlert.show(context) {
            if (PatchProxy.proxy(arrayOf(this), this@SettingsAddNewMember, changeQuickRedirect, false, 22286).isSupported) {
                return@show
            }
            title = NCAppContext.getAppContext().getString(R.string.dali_im_add_group_member)
            // The format string receives the relation first, then the name.
            message = String.format(NCAppContext.getAppContext().getString(R.string.dali_im_add_group_member_tip), relation, name)
            buttonLeft = NCAppContext.getAppContext().getString(R.string.dali_im_cancel)
            buttonRight = NCAppContext.getAppContext().getString(R.string.dali_im_add)
            closeIconShown = false
            // Only the right button triggers the request.
            actionRight {
                if (PatchProxy.proxy(arrayOf(it), this@SettingsAddNewMember, changeQuickRedirect, false, 22285).isSupported) {
                    return@actionRight
                }
                requestAddMember(newMember)
            }
        }
    }

    private fun sendAddMemberEvent() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22299).isSupported) {
            return
        }
        (context as? GroupChatSettingsActivity)?.viewModel?.sendEvent(GroupSettingsContract.Event.RefreshEvent)
    }

    private fun requestAddMember(userId: Long) {
        if (PatchProxy.proxy(arrayOf(userId), this, changeQuickRedirect, false, 22295).isSupported) {
            return
        }
        // Returns before showing the loading dialog when there is no Activity or no bound item.
        val context = context as? Activity ?: return
        val data = itemData ?: return
        loadingAlert = HAlert.show(context) {
            if (PatchProxy.proxy(arrayOf(this), this@SettingsAddNewMember, changeQuickRedirect, false, 22287).isSupported) {
                return@show
            }
            theme = R.style.common_alert_dialog
            customLayoutId = R.layout.basebiz_dialog_loading
        }
        // The user id is passed as a one-element list. Each overload of the callback dismisses the
        // loading dialog before doing anything else.
        data.convModel.a(arrayListOf<Long>(userId), object : b_2<List<Member>> {
            override fun a(p0: List<Member>?) {
                if (PatchProxy.proxy(arrayOf(p0), this, changeQuickRedirect, false, 22288).isSupported) {
                    return
                }
                loadingAlert?.dismiss()
                // This cast also needs the Activity to implement ITrackHandler.
                ImTracker.trackMemberAdded(context as ITrackHandler, data.convModel.conversationId, userId)
                sendAddMemberEvent()
            }

            override fun a(p0: q?) {
                if (PatchProxy.proxy(arrayOf(p0), this, changeQuickRedirect, false, 22289).isSupported) {
                    return
                }
                loadingAlert?.dismiss()
                // let runs even when p0 is null. If p0 is null, or c() returns null or "", the
                // toast shows the default failure string. Otherwise it shows the returned text.
                val errMessage = p0?.c().let {
                    if (it.isNullOrEmpty())
                        NCAppContext.getAppContext().getString(R.string.dali_im_group_add_member_faild)
                    else it
                }
                ToastUtils2.showToast(context, errMessage)
            }

        })
    }

    // Looks a child view up once and caches it by id.
    fun findCachedView(id: Int): View? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(Integer.valueOf(id)), this, changeQuickRedirect, false, 22297)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        // Views found as null are stored too, but a stored null counts as a miss, so the next call
        // searches again.
        viewCache = viewCache ?: HashMap()
        val cache = viewCache!!
        var view = cache.get(id)
        if (view == null) {
            view = this.findViewById(id)
            cache[id] = view
        }
        return view
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
