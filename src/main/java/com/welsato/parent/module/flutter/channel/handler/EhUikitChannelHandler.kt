/*
 * Carries out UI and platform requests for Flutter pages as suspend functions. Most of them find
 * the foreground activity through ActivityManager and show a toast, dialog, bottom sheet, share
 * panel, contact picker or grade picker. Callback-driven steps are wrapped in suspendCoroutine, so
 * each call finishes only when a click, share result, activity result or network reply resumes its
 * continuation. Activity results reach this code through a one-shot listener registered on
 * FlutterModule just before the activity is started. The private helpers at the end parse picked
 * contacts, copy images and register them with the media scanner, map share ids and kinds to the
 * share SDK's enums, and open Flutter assets through the registrar.
 */
package com.welsato.parent.module.flutter.channel.handler

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.ContactsContract
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.ug.sdk.share.a_2
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareContentType
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.module.share.HShare
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.net.BaseNetErrorHandler
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.chinesewords.api.ChineseWordsFeedbackListener
import com.welsato.parent.module.chinesewords.api.IChineseWordsService
import com.welsato.parent.module.commonui.alert.OperationAlert
import com.welsato.parent.module.commonui.alert.OperationAlertData
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.actionLink
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle
import com.welsato.parent.module.commonui.alert.alertbase.iconStyle
import com.welsato.parent.module.commonui.alert.alertbase.titleStyle
import com.welsato.parent.module.commonui.bottomsheet.ActionSheetTitle
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheet
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheetBuilder
import com.welsato.parent.module.commonui.bottomsheet.SubSheetTitle
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.flutter.ActivityResultListener
import com.welsato.parent.module.flutter.FlutterModule
import com.welsato.parent.module.flutter.channel.LoginService
import com.welsato.parent.module.flutter.core.HFlutterActivity
import com.welsato.parent.module.flutter.core.PageStack
import com.welsato.parent.module.flutter.core.isSameInstance
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.permission.HPermission
import com.yalantis.ucrop.util.FileUtils
import io.flutter.plugin.common.PluginRegistry
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Implements the LoginService suspend calls; the registrar is used only to open Flutter assets for
 * dialog icons.
 */
class EhUikitChannelHandler(
        private val registrar: PluginRegistry.Registrar
) : LoginService {

    companion object {}

    /**
     * A null or empty uniqueId gives false. Otherwise the top page of PageStack must be the same
     * instance. If that page is a Fragment, its activity must also be the current, non-null,
     * non-finishing activity, so a fragment left in a background activity does not count as on
     * top.
     */
    override suspend fun isOnTop(uniqueId: String?): Boolean {
        return uniqueId.isNullOrEmpty().not()
                && PageStack.getTopPage()?.let { it.isSameInstance(uniqueId) && (it !is Fragment || (it.activity == ActivityManager.getInstance().currentActivity && it.activity != null && !it.activity!!.isFinishing)) }
                ?: false

    }

    /**
     * Maps the icon code 1, 2 or 3 to the success, error or warning drawable; any other value or
     * null gives iconId 0. Only the icon and the message are passed to HToast.
     */
    override suspend fun showToast(message: String?, title: String?, icon: Int?) {
        val iconId = when (icon) {
            1 -> R.drawable.basebiz_toast_success
            2 -> R.drawable.basebiz_toast_error
            3 -> R.drawable.basebiz_toast_warning
            else -> 0
        }
        HToast.show {
            this.iconId = iconId
            this.msg = message
        }
    }

    /**
     * Suspends until the alert reports a button and returns "left", "right", "close" or "cancel".
     * A continuation can be resumed only once, so each alert must deliver at most one of these
     * codes.
     */
    override suspend fun showOldDialog(title: String?, message: String?, left: String?, right: String?, hideClose: Boolean?, cancelable: Boolean?): String {
        // At least one button label is required; a missing label becomes an empty string below.
        if (left == null && right == null) {
            throw IllegalArgumentException("left and right text could not be both null")
        }
        return suspendCoroutine { continuation ->
            val activity = ActivityManager.getInstance().currentActivity
            // Queues the alert against the foreground activity's class, or against
            // HFlutterActivity when there is no current activity.
            val clazz = activity?.javaClass ?: HFlutterActivity::class.java
            HAlert.enqueue(clazz) {
                this.title = title ?: ""
                this.message = message ?: ""
                // The close icon shows only for an explicit false; null hides it just like true.
                closeIconShown = hideClose == false
                buttonLeft = left ?: ""
                buttonRight = right ?: ""
                // A null cancelable counts as true, so the dialog can be dismissed by an outside
                // touch and by back unless the caller passes false.
                dismissTouchOutside = (cancelable != false)
                dismissBackPress = (cancelable != false)
                // Which codes: 1 is the left button, 4 the right, 8 close and 32 cancel. Any other
                // code is ignored and leaves the coroutine suspended.
                action { _, which ->
                    when (which) {
                        1 -> {
                            continuation.resume("left")
                        }
                        4 -> {
                            continuation.resume("right")
                        }
                        8 -> {
                            continuation.resume("close")
                        }
                        32 -> {
                            continuation.resume("cancel")
                        }
                    }
                    false
                }
            }
        }
    }

    /**
     * A variant of the alert with styled text, an asset icon and primary/second buttons. It
     * returns "primary", "second" or "close".
     */
    override suspend fun showDialog(title: String?, titleStyle: Int?, message: String?, messageStyle: Int?, primaryText: String?, secondText: String?, icon: String?, iconHeight: Double?, iconWidth: Double?, showClose: Boolean?, externalClose: Boolean?): String {
        if (primaryText == null && secondText == null) {
            throw IllegalArgumentException("primaryText and secondText could not be both null")
        }
        return suspendCoroutine { continuation ->
            val activity = ActivityManager.getInstance().currentActivity
            val clazz = activity?.javaClass ?: HFlutterActivity::class.java
            HAlert.enqueue(clazz) {
                this.title = title ?: ""
                // The style is a bit mask: 0x10 sets bold, bit 1 picks size 20 instead of 16, and
                // 0x100 picks deepestTextColor instead of color_555. For example 0x111 gives bold,
                // 20 and deepestTextColor, while null is treated as 0 and gives regular, 16 and
                // color_555.
                titleStyle {
                    val style = titleStyle ?: 0
                    textBold = (style and 0x10) == 0x10
                    textSize = if ((style and 1) == 1) 20 else 16
                    textColorId = if ((style and 0x100) == 0x100)
                        R.color.deepestTextColor else R.color.color_555
                }
                this.message = message ?: ""
                // Uses the same bit mask as titleStyle, read from messageStyle.
                contentStyle {
                    val style = messageStyle ?: 0
                    textBold = (style and 0x10) == 0x10
                    textSize = if ((style and 1) == 1) 20 else 16
                    textColorId = if ((style and 0x100) == 0x100)
                        R.color.deepestTextColor else R.color.color_555
                }
                // The primary text goes on the right button and the second text on the left, which
                // matches codes 4 and 1 in the action below.
                buttonRight = primaryText ?: ""
                buttonLeft = secondText ?: ""
                // Loads the icon from a Flutter asset. The stream is closed by use once the
                // Drawable is built; an empty path gives no stream and leaves icon unset.
                if (icon.isNullOrEmpty().not()) this.icon = openAssetStream(icon!!)?.use { Drawable.createFromStream(it, null) }
                iconStyle {
                    // Sizes are given in dp and converted to px; a missing width or height becomes
                    // 0 dp.
                    width = (iconWidth?.toFloat() ?: 0F).dp2px()
                    height = (iconHeight?.toFloat() ?: 0F).dp2px()
                }
                // Both the close icon and outside-touch dismissal are off unless the caller passes
                // true.
                closeIconShown = (showClose == true)
                dismissTouchOutside = (externalClose == true)
                dismissBackPress
                action { _, which ->
                    when (which) {
                        1 -> {
                            continuation.resume("second")
                        }
                        4 -> {
                            continuation.resume("primary")
                        }
                        // Close (8) and cancel (32) both report "close".
                        8, 32 -> {
                            continuation.resume("close")
                        }
                        // A click on the head image (128) only publishes an HEvent and does not
                        // resume the coroutine.
                        128 -> HEventPool.publish(HEvent("alert_head_image_click", null))
                    }
                    false
                }
                // Link clicks in the content are ignored and answered with false.
                actionLink { _, _, _ ->
                    false
                }
            }
        }
    }

    /**
     * Shows a full-image operation alert for imageUrl. Only a tap resumes the coroutine, with
     * "onTap", after the deep-link service has opened schema.
     */
    override suspend fun showDialogImageOnly(imageUrl: String?, schema: String?, popupId: Int?): String {
        return suspendCoroutine { continuation ->
            ActivityManager.getInstance().currentActivity?.let { activity ->
                imageUrl?.let { imageUrl ->
                    OperationAlert(OperationAlertData(activity, imageUrl)).apply {
                        setOperationAlertCallBacks(object : OperationAlert.OperationAlertCallBack {
                            override fun onShow() {
                            }

                            override fun onDismiss() {
                            }

                            override fun onClick() {
                                load(IDeepLinkService::class.java).jump(activity, schema)
                                continuation.resume("onTap")
                            }
                        })
                        enqueueToAlert(activity)
                    }
                }
            }
        }
    }

    /**
     * Each item is read as a string map. The keys are title, title_color, title_text_size,
     * sub_title, sub_title_color, sub_title_text_size, item_height and item_click_enabled. Sizes
     * and height are parsed from strings with toFloat, so a non-numeric value throws
     * NumberFormatException.
     */
    override suspend fun showActionSheet(items: List<Any>?, cancelText: String?): Int {
        return suspendCoroutine { continuation ->
            ActivityManager.getInstance().currentActivity?.let { activity ->
                if (activity.isFinishing.not()) {

                    val builder = BottomActionSheetBuilder(activity)
                    (items as List<Map<String, String?>>).forEach {
                        builder.addSheet(
                                mainTitle = ActionSheetTitle(
                                        text = it["title"].toString(),
                                        textColor = it["title_color"],
                                        textSize = it["title_text_size"]?.toFloat()),
                                subTitle = if (it["sub_title"] != null) {
                                    // A subtitle row is built only when the sub_title key has a
                                    // non-null value.
                                    SubSheetTitle(
                                            text = it["sub_title"].toString(),
                                            textColor = it["sub_title_color"],
                                            textSize = it["sub_title_text_size"]?.toFloat()
                                    )
                                } else null,
                                sheetHeight = it["item_height"]?.toFloat(),
                                itemClickEnable = it["item_click_enabled"] != "0")
                    }
                    builder.addClickListener(object : BottomActionSheet.OnClickListener {
                        override fun onClick(index: Int) {
                            // Resumes with the clicked item's index in items; the cancel text
                            // falls back to the default label when cancelText is null.
                            continuation.resume(index)
                        }
                    }).setCancelText(cancelText ?: "取消").create().show()
                }


            }
        }
    }


    /**
     * Returns a map with resultCode -1 when permission is denied, -2 when the picker is cancelled,
     * and 0 with name and number on success. It returns an empty map for any other result.
     */
    override suspend fun showContacts(): Map<String, Any> {
        return suspendCoroutine { continuation ->
            ActivityManager.getInstance().currentActivity?.let {
                HPermission.with(ActivityManager.getInstance().currentActivity!!)
                        .permissions(Manifest.permission.READ_CONTACTS)
                        .onDenied {
                            continuation.resume(mapOf("resultCode" to -1))
                        }.apply {
                            // Registers a one-shot listener before starting the picker. It removes
                            // itself on the first result it gets and hands that result to
                            // parseContactPickResult.
                            FlutterModule.addActivityResultListener(object : ActivityResultListener {
                                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                                    FlutterModule.removeActivityResultListener(this)
                                    val info = parseContactPickResult(requestCode, resultCode, data)
                                    continuation.resume(info)
                                }
                            })
                            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                            // Request code 110 must match the value checked in
                            // parseContactPickResult; a result with any other code yields an empty
                            // map.
                            it.startActivityForResult(intent, 110)
                        }
            }
        }
    }

    override suspend fun updateAppbar(uniqueId: String?, menuState: Int?, title: String?): Boolean {
        return ActivityManager.getInstance().currentActivity.let {
            // Returns false unless the current activity is a live HFlutterActivity for this uniqueId.
            // Only non-null menuState and title are applied.
            if (it !is HFlutterActivity || it.isFinishing || it.isSameInstance(uniqueId).not())
                return false
            menuState?.let { value -> it.setMenuState(value) }
            title?.let { value -> it.setPageTitle(value) }
            true
        }
    }

    /**
     * Type 1 to 4 maps to WeChat session, WeChat timeline, QQ or QZone sharing. Type 9 is handled
     * separately as a save to the gallery, and other types do nothing.
     */
    override suspend fun shareImage(type: Int, imagePath: String) {
        val shareType = when (type) {
            1 -> ShareChannelType.WX
            2 -> ShareChannelType.WX_TIMELINE
            3 -> ShareChannelType.QQ
            4 -> ShareChannelType.QZONE
            else -> null
        }

        ActivityManager.getInstance().currentActivity?.let { activity ->
            if (shareType == null) {
                // 9:是保存图片，需要特殊处理，这里还要加上存储权限
                if (9 == type) {
                    HPermission.with(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).apply {
                        // Copies the image into the external image directory and only scans it
                        // into the gallery when the copy returned a non-empty path.
                        val localPath = saveImageToLocal(imagePath, HPath.system().getExternalImagePath())
                        if (localPath.isNotEmpty()) saveImageToGallery(activity, localPath)
                    }
                }
            } else {
                HLogger.tag("flutter-common").d { "UiKitChannelPlugin.shareImage(type=$shareType,path=$imagePath)" }
                HShare.shareImage(activity, imagePath, shareType)
            }

        }
    }

    /**
     * Returns true only for a share result with errorCode 10000. It returns false for any other
     * error code, when the channel id does not map to a channel, or when there is no current
     * activity.
     */
    override suspend fun shareSheet(shareChannelType: Int?, shareContentType: String?, title: String?, description: String?, imageUrl: String?, byteArray: ByteArray?, targetUrl: String?): Boolean {
        return suspendCoroutine { continuation ->
            val shareChannelType = shareChannelType?.let { toShareChannelType(it) }
            val contentType = shareContentType?.let { toShareContentType(it) }

            if (shareChannelType !== null) {
                // QQ and QZone deliver their outcome through onActivityResult, so a one-shot
                // listener forwards the next activity result to a_2.a and then removes itself.
                if (shareChannelType == ShareChannelType.QQ || shareChannelType == ShareChannelType.QZONE) {
                    //qq分享需要处理ActivityResult
                    FlutterModule.addActivityResultListener(object : ActivityResultListener {
                        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                            FlutterModule.removeActivityResultListener(this)
                            a_2.a(requestCode, resultCode, data)
                        }
                    })
                }

                val shareContentBuilder = ShareContent.Builder()
                        .setShareChannelType(shareChannelType)
                        .setShareContentType(contentType)
                        .setTitle(title)
                        .setText(description)
                        .setImage(if (byteArray == null) null else BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size))
                        .setImageUrl(if (byteArray == null) if (imageUrl.isNullOrEmpty()) "http://p3.example/img/h-img/app_icon~noop.image" else imageUrl else null)
                        .setTargetUrl(targetUrl)
                        .setEventCallBack(object : ShareEventCallback.EmptyShareEventCallBack() {
                            override fun onShareResultEvent(shareResult: ShareResult?) {
                                shareResult?.apply {
                                    if (10000 == errorCode) {
                                        HToast.show(ResUtils.string(R.string.flutter_msg_share_success))
                                        continuation.resume(true)
                                    } else {
                                        // Shows the SDK's errorMsg when present, otherwise the
                                        // generic failure string. A null shareResult neither
                                        // toasts nor resumes.
                                        HToast.show(errorMsg ?: ResUtils.string(R.string.flutter_msg_share_failure))
                                        continuation.resume(false)
                                    }
                                }
                            }
                        })

                ActivityManager.getInstance().currentActivity?.apply { HShare.shareContent(this, shareContentBuilder.build()) } ?: continuation.resume(false)
            } else {
                continuation.resume(false)
            }
        }
    }


    override suspend fun forceUpdate() {
        BaseNetErrorHandler.forceUpdate()
    }

    override suspend fun sessionExpired() {
        BaseNetErrorHandler.sessionExpired()
    }

    /**
     * Throws IllegalStateException when no activity is current. The activity must be a
     * FragmentActivity, or the cast throws ClassCastException.
     */
    override suspend fun showLoginSheet(loginType: String?) {
        ActivityManager.getInstance().currentActivity?.let {
            load(ILoginService::class.java).showLoginDialog(loginType.orEmpty(), it as FragmentActivity)
        } ?: throw IllegalStateException("we can't find an active activity")

    }

    /**
     * Shows the baby service grade dialog. defaultGrade null becomes 0 and title null becomes an
     * empty string.
     */
    override suspend fun showGradeSelectSheet(title: String?, defaultGrade: Int?): Int {
        return ActivityManager.getInstance().currentActivity?.let { activity ->
            suspendCoroutine { continuation ->
                load(IBabyService::class.java).showGradeDialog(activity as FragmentActivity, defaultGrade ?: 0, title
                        ?: "") { pickedGrade, selectedName ->
                    if (-1 != pickedGrade) {
                        val userInfo = Model_User.UserInfo().apply { stuGrade = pickedGrade }
                        val saveUserReq = PB_User.SaveUserReq().apply { this.userInfo = userInfo }
                        Pb_Service.saveUserRxJava(saveUserReq).flatMap {
                            val loginService = load(ILoginService::class.java)
                            loginService.userData.apply {
                                grade = userInfo.stuGrade
                            }.let { data -> loginService.userData = data }
                            return@flatMap io.reactivex.Observable.just(it)
                        }.ioMain().subscribe({
                            continuation.resume(pickedGrade)
                        }, {
                            continuation.resumeWithException(it)
                        })
                    }
                }
            }
        } ?: throw IllegalStateException("we can't find an active activity")
    }

    /**
     * Resumes with the feedback dialog's shouldPass value, or with false when there is no current
     * activity.
     */
    override suspend fun popFeedbackDialog(textName: String?): Boolean {
        return suspendCoroutine { continuation ->
            ActivityManager.getInstance().currentActivity
                    ?.let { activity ->
                        load(IChineseWordsService::class.java).showFeedbackDialog(activity, textName.orEmpty(), object : ChineseWordsFeedbackListener {
                            override fun onResult(shouldPass: Boolean) {
                                continuation.resume(shouldPass)
                            }
                        })
                    } ?: continuation.resume(false)
        }
    }


    /**
     * Receives the media scan completion for saved images and only logs the scanned path and
     * content uri.
     */
    private object MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
            HLogger.tag("flutter-common").d { "ShareChannelPlugin.shareImage(type=LOCAL,path=$path,uri=$uri)" }
        }
    }

    /**
     * Only request code 110 is handled. A cancel returns resultCode -2, and a result with OK plus
     * a data uri is read from the contacts provider.
     */
    private fun parseContactPickResult(requestCode: Int, resultCode: Int, data: Intent?): Map<String, Any> {
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_CANCELED) {
                return mapOf("resultCode" to -2)
            } else if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                val uri = data.data
                // Queries the picked contact's uri; only the first row is used.
                val cursor = NCAppContext.getApplication().contentResolver?.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val userId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID)) // 获取用户ID
                    val userName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) // 获取用户名
                    var userPhone = ""
                    // Phone numbers sit in a separate table keyed by CONTACT_ID, so they are only
                    // queried when the contact flags that it has one.
                    if (cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) == "1") {//是否含有手机号
                        val phones = NCAppContext.getApplication().contentResolver?.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID}=?", arrayOf(userId), null)

                        while (phones?.moveToNext() == true) { // 循环获取其下的多行，只保留最后一个号码
                            userPhone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        }
                        phones?.close()
                    }
                    //判断手机号是否以1开始，否则从第一个1开始截取
                    if (userPhone.isNullOrEmpty().not() && userPhone[0] != '1') {
                        val number = userPhone.indexOf('1')
                        if (number > 0) {
                            userPhone = userPhone.substring(number, userPhone.length)
                        }
                    }
                    // Both cursors are closed before returning. The fallback close below covers a
                    // cursor that had no first row.
                    cursor.close()
                    return mapOf("resultCode" to 0, "name" to userName, "number" to userPhone)

                }
                cursor?.close()
            }

        }
        return emptyMap()
    }

    private fun saveImageToGallery(activity: Activity, localPath: String) {
        val suffix = localPath.lastIndexOf('.')
        val mimeType = if (-1 == suffix || localPath.length - 1 <= suffix) {
            "file/*"
        } else {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(localPath.substring(suffix + 1))
                    ?: "file/*"
        }

        // Asks the media scanner to index the copied file so it shows in the gallery, then shows
        // the save-success toast.
        MediaScannerConnection.scanFile(activity, arrayOf(localPath), arrayOf(mimeType), MediaScanListener)
        HToast.show(ResUtils.string(R.string.flutter_msg_save_success))

    }

    /**
     * Builds a file name from "hfl_" plus a yyyyMMdd_HHmmss timestamp plus the source's last-dot
     * suffix. For example "/x/pic.png" becomes "<directory>/hfl_<timestamp>.png". Any exception
     * during the copy is logged and turned into an empty string, which the caller treats as
     * failure.
     */
    private fun saveImageToLocal(path: String, directory: String): String {
        return try {
            val fileName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
            val suffix = path.lastIndexOf('.')
            val suffixValue = if (-1 == suffix) "" else path.substring(suffix)
            "$directory${File.separator}hfl_$fileName$suffixValue".also {
                FileUtils.copyFile(path, it)
            }
        } catch (e: Exception) {
            HLogger.tag("flutter-common").e(e, "UiKitChannelPlugin.safeSaveImageToLocal error,original path $path")
            ""
        }
    }

    /**
     * Compares id with the ordinals of the named EHShareActivityType constants. valueOf throws
     * IllegalArgumentException if one of these names is not a constant, and an unmatched id gives
     * null.
     */
    private fun toShareChannelType(id: Int): ShareChannelType? {
        return when {
            id == EHShareActivityType.valueOf("Wechat").ordinal -> ShareChannelType.WX
            id == EHShareActivityType.valueOf("WechatMoment").ordinal -> ShareChannelType.WX_TIMELINE
            id == EHShareActivityType.valueOf("QQ").ordinal -> ShareChannelType.QQ
            id == EHShareActivityType.valueOf("QQZone").ordinal -> ShareChannelType.QZONE
            else -> null
        }
    }

    /**
     * Maps the Flutter content kind to the SDK enum; any unknown kind, such as "audio", becomes
     * ALL.
     */
    private fun toShareContentType(kind: String): ShareContentType {
        return when (kind) {
            "web" -> ShareContentType.H5
            "image" -> ShareContentType.IMAGE
            "video" -> ShareContentType.VIDEO
            "file" -> ShareContentType.FILE
            "text" -> ShareContentType.TEXT
            else -> ShareContentType.ALL
        }
    }

    /**
     * An empty path gives null. Otherwise the path is resolved to its bundled Flutter asset key,
     * and AssetManager.open throws IOException when no such asset exists.
     */
    private fun openAssetStream(path: String): InputStream? {
        return if (path.isEmpty()) {
            null
        } else {
            val context = registrar.context()
            context.assets.open(registrar.lookupKeyForAsset(path))
        }
    }

}
