/*
 * Renders group and system events as one line of text in the message list. bindMessage cancels any
 * lookup still running for the previous item. buildSystemMessage then parses the JSON content by
 * view type, and for group-rename, member-change and unbind events it resolves user names
 * asynchronously through ChatInfoHelper for the selected child. The resulting string reaches
 * showText, which hides the view when the text is empty, so events the current parent should not
 * see leave no visible row. recycle disposes the same subscription.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.h.edu.android.dali_im_sdk.model.ModGrpActionEnum
import com.h.edu.android.dali_im_sdk.model.ModGrpMemMsgContent
import com.h.edu.android.dali_im_sdk.model.ModGrpNameMsgContent
import com.h.edu.android.dali_im_sdk.model.SysMsgFactory
import com.h.edu.android.dali_im_sdk.model.SysMsgModel
import com.h.edu.android.dali_im_sdk.model.SystemMessageContent
import com.h.edu.android.dali_im_sdk.model.UnbindMsgContent
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.RxObserver
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.ehp.im.proto.PB_Ehp_Im
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.im.ui.helper.ChatInfoHelper
import com.welsato.parent.module.im.ui.helper.GroupPermissionHelper
import com.welsato.parent.module.im.ui.msglist.model.MessageItem
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class SystemMessageViewHolder(itemView: View) : AbstractBaseMessageViewHolder(itemView, false) {

  /**
   * Looked up in addTimeHeader; until then it is null and showText silently does nothing.
   */
  private var textView: TextView? = null

  /**
   * Holds the pending lookup for the bound item, so a rebind or recycle can cancel it before a
   * late result writes text into a reused view.
   */
  private var subscription: Disposable? = null

  private val selfLabel = NCAppContext.getAppContext().getString(R.string.dali_im_you)

  override fun addTimeHeader() {
    super.addTimeHeader()
    textView = itemView.findViewById(R.id.system_text)
  }

  override fun bindMessage(item: MessageItem?) {
    super.bindMessage(item)
    subscription?.dispose()

    item?.let { safeItem ->
      buildSystemMessage(safeItem)?.subscribe(object : RxObserver<String>() {
        override fun onSubscribe(d: Disposable) {
          subscription = d
        }

        override fun onNext(t: String) {
          showText(t)
        }
      })
    }
  }

  private fun showText(text: String) {
    if (text.isEmpty()) {
      textView?.isVisible = false
    } else {
      textView?.isVisible = true
      textView?.text = text
    }
  }

  /**
   * Returns null when the message is missing or the view type is neither system type. Exceptions
   * thrown while parsing or building the stream fall back to the raw content in the generic system
   * template; errors the stream emits later are not caught here.
   */
  private fun buildSystemMessage(messageItem: MessageItem): Observable<String>? {

    val selectedChildUserId =
      load(IEHAccountService::class.java).getSelectedChildUserId().toLong()

    messageItem.message?.let { message ->

      return try {
        when (itemViewType) {
          MessageViewType.TYPE_SYSTEM.value -> {
            val msg = GsonUtils.from(
              message.content, SystemMessageContent::class.java
            )
            Observable.just(
              NCAppContext.getAppContext()
                .getString(R.string.dali_im_message_list_system_message, msg.text)
            )
          }
          MessageViewType.TYPE_DALI_SYSTEM.value -> {
            val sysMsgModel = GsonUtils.from(
              message.content, SysMsgModel::class.java
            )
            val msgContent = SysMsgFactory.createMsgContentFromModel(sysMsgModel)

            when (msgContent) {
              is ModGrpNameMsgContent -> {
                ChatInfoHelper.getUserChatInfo(selectedChildUserId, msgContent.operatorId)
                  .map {
                    groupRenameText(it, msgContent.groupName)
                  }
              }
              is ModGrpMemMsgContent -> {
                // zip emits once both the operator and the target list have been resolved, pairing
                // them into a single line.
                Observable.zip(ChatInfoHelper.getUserChatInfo(selectedChildUserId, msgContent.operatorId),
                  ChatInfoHelper.getUserChatInfoList(selectedChildUserId, msgContent.actionIdList),
                  BiFunction<PB_Ehp_Im.UserChatInfo, List<PB_Ehp_Im.UserChatInfo>, String> { operator, modUsers ->
                    memberChangeText(operator, msgContent.action, modUsers)
                  })

              }
              is UnbindMsgContent -> {
                ChatInfoHelper.getUserChatInfo(selectedChildUserId, msgContent.operatorId)
                  .map {
                    unbindText(it)
                  }
              }
              else -> {
                Observable.just(sysMsgModel.text)
              }
            }


          }
          else -> null
        }
      } catch (e: Exception) {
        e.printStackTrace()
        val text = message.content
        Observable.just(
          NCAppContext.getAppContext()
            .getString(R.string.dali_im_message_list_system_message, text)
        )
      }

    }

    return null
  }

  private fun groupRenameText(operator: PB_Ehp_Im.UserChatInfo, groupName: String): String {
    val operatorInfo = displayName(operator)
    return "${operatorInfo}修改群名为${groupName}"
  }

  /**
   * Target names are joined with 和, so targets A and B give A和B. An add event names the inviter
   * only when the current parent is the operator or a target; otherwise just the joiners are
   * shown. A remove event is shown only to the operator or a removed parent. Any other action
   * yields an empty string, which hides the row.
   */
  private fun memberChangeText(operator: PB_Ehp_Im.UserChatInfo, action: Int, targets: List<PB_Ehp_Im.UserChatInfo>): String {
    val operatorInfo = displayName(operator)
    val targetName = targets.map {
      displayName(it)
    }.joinToString("和")

    return when (action) {
      ModGrpActionEnum.ADD.actionType -> {

        if (isSelfUser(operator.userId) || targets.map {
            it.userId
          }.contains(load(IEHAccountService::class.java).getParentProfile().userId)) {
          "${operatorInfo}邀请${targetName}加入群聊"
        } else {
          "${targetName}加入群聊"
        }

      }
      ModGrpActionEnum.REMOVE.actionType -> {

        if (isSelfUser(operator.userId) || targets.map {
            it.userId
          }.contains(load(IEHAccountService::class.java).getParentProfile().userId)) {
          "${operatorInfo}将${targetName}移出群聊"
        } else {
          ""
        }

      }
      else -> {
        ""
      }
    }
  }

  /**
   * Shown only when the selected child or the operator passes the group permission check;
   * otherwise the empty result hides the row.
   */
  private fun unbindText(operator: PB_Ehp_Im.UserChatInfo): String {

    val selectedChildUserId =
      load(IEHAccountService::class.java).getSelectedChildUserId()

    return if (GroupPermissionHelper.hasChildPermission(selectedChildUserId.toLong()) ||
      GroupPermissionHelper.hasUserPermission(operator.userId)){
      NCAppContext.getAppContext()
        .getString(R.string.dali_im_unbind_msg, displayName(operator))
    } else {
      ""
    }
  }

  /**
   * Self is shown as the localized self label. Others fall back from group nickname to nickname to
   * a fixed 家长 label, treating empty strings like null.
   */
  private fun displayName(user: PB_Ehp_Im.UserChatInfo): String {

    return if (isSelfUser(user.userId)) {
      selfLabel
    } else {
      user.groupNickName.takeUnless {
        it.isNullOrEmpty()
      } ?: user.nickName.takeUnless {
        it.isNullOrEmpty()
      } ?: "家长"
    }
  }

  /**
   * Compares against the logged-in parent's profile, fetched anew on each call.
   */
  private fun isSelfUser(userId: Long): Boolean {
    return userId == load(IEHAccountService::class.java).getParentProfile().userId
  }

  override fun recycle() {
    super.recycle()
    // Cancels the pending lookup so a released holder receives no further text.
    subscription?.dispose()
  }

  override fun getContentLayoutId(): Int {
    return R.layout.dali_im_message_system_item
  }
}
