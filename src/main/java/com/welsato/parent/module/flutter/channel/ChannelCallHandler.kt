/*
 * Receives method calls that Dart sends on the channel owned by UikitChannel and turns each one
 * into a call on that channel's current handler. Each call runs in a coroutine on the main
 * dispatcher. There the method name picks a branch, and the branch reads named arguments from the
 * call. It rejects a missing required argument with an "argument error" reply; otherwise it
 * invokes the handler and replies. When handler is null, the safe call yields null, so Dart still
 * gets a success reply carrying null. Unknown names get notImplemented, and thrown exceptions
 * become error replies.
 */
package com.welsato.parent.module.flutter.channel

import android.text.TextUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the UikitChannel rather than its handler, so each call reads handler at call time and sees
 * any replacement assigned after construction.
 */
class ChannelCallHandler(private val uikitChannel: UikitChannel) : MethodChannel.MethodCallHandler {

    /**
     * Matching in onMethodCall is plain string equality, so each constant must equal the name the
     * Dart side sends, character for character.
     */
    companion object {
        private const val METHOD_IS_ON_TOP = "is_on_top"
        private const val METHOD_SHOW_TOAST = "show_toast"
        private const val METHOD_SHOW_OLD_DIALOG = "show_old_dialog"
        private const val METHOD_SHOW_DIALOG = "show_dialog"
        private const val METHOD_SHOW_DIALOG_IMAGE_ONLY = "show_dialog_imageOnly"
        private const val METHOD_SHOW_ACTION_SHEET = "show_action_sheet"
        private const val METHOD_SHOW_CONTACTS = "show_contacts"
        private const val METHOD_UPDATE_APPBAR = "update_appbar"
        private const val METHOD_SHARE = "share"
        private const val METHOD_FORCE_UPDATE = "force_update"
        private const val METHOD_SESSION_EXPIRED = "session_expired"
        private const val METHOD_SHOW_LOGIN_SHEET = "show_login_sheet"
        private const val METHOD_SHOW_GRADE_SELECTsheet = "show_grade_select_sheet"
        private const val METHOD_SHARE_SHEET = "share_sheet"
        private const val METHOD_POP_FEEDBACK_DIALOG = "pop_feedback_dialog"
    }

    override fun onMethodCall(call: MethodCall, methodResult: MethodChannel.Result) {
        // A new scope is created per call, so the reply is sent later from the main thread rather
        // than before onMethodCall returns; every branch must still reply exactly once.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                when (call.method) {
                    METHOD_IS_ON_TOP -> {
                        val uniqueId = call.argument<String?>("uniqueId")
                        // The handler's answer is sent back as is; a null uniqueId is passed
                        // through unchecked.
                        methodResult.success(
                            uikitChannel.handler?.isOnTop(uniqueId)
                        )
                    }
                    METHOD_SHOW_TOAST -> {
                        val message = call.argument<String?>("message")
                        // message is the only required argument here; absent title or icon reach
                        // showToast as null.
                        if (message == null) {
                            methodResult.error("argument error", "param message error", null)
                            // Leaving the coroutine here keeps success from also being sent, since
                            // a Result should receive only one reply.
                            return@launch
                        }
                        val title = call.argument<String?>("title")
                        val icon = call.argument<Int?>("icon")

                        uikitChannel.handler?.showToast(message, title, icon)
                        methodResult.success(null)
                    }
                    METHOD_SHOW_OLD_DIALOG -> {
                        val title = call.argument<String?>("title")
                        val message = call.argument<String?>("message")
                        val left = call.argument<String?>("left")
                        val right = call.argument<String?>("right")
                        val hideClose = call.argument<Boolean?>("hideClose")
                        val cancelable = call.argument<Boolean?>("cancelable")
                        // Every argument is optional, and absent keys reach showOldDialog as null.
                        methodResult.success(
                                uikitChannel.handler?.showOldDialog(
                                        title,
                                        message,
                                        left,
                                        right,
                                        hideClose,
                                        cancelable
                                )
                        )
                    }
                    METHOD_SHOW_DIALOG -> {
                        val title = call.argument<String?>("title")
                        val titleStyle = call.argument<Int?>("titleStyle")
                        val message = call.argument<String?>("message")
                        val messageStyle = call.argument<Int?>("messageStyle")
                        val primaryText = call.argument<String?>("primaryText")
                        val secondText = call.argument<String?>("secondText")
                        val icon = call.argument<String?>("icon")
                        // The standard Flutter codec delivers Dart doubles as Double, so sizes are
                        // read as Double, not Int.
                        val iconHeight = call.argument<Double?>("iconHeight")
                        val iconWidth = call.argument<Double?>("iconWidth")
                        val showClose = call.argument<Boolean?>("showClose")
                        val externalClose = call.argument<Boolean?>("externalClose")
                        methodResult.success(
                            uikitChannel.handler?.showDialog(
                                title,
                                titleStyle,
                                message,
                                messageStyle,
                                primaryText,
                                secondText,
                                icon,
                                iconHeight,
                                iconWidth,
                                showClose,
                                externalClose
                            )
                        )
                    }
                    METHOD_SHOW_DIALOG_IMAGE_ONLY -> {
                        val imageUrl = call.argument<String?>("imageUrl")
                        val schema = call.argument<String?>("schema")
                        // popupId is read as Int; the handler's return value becomes the reply.
                        val popupId = call.argument<Int?>("popupId")
                        methodResult.success(
                            uikitChannel.handler?.showDialogImageOnly(
                                imageUrl,
                                schema,
                                popupId
                            )
                        )
                    }
                    METHOD_SHOW_ACTION_SHEET -> {
                        // buttons is taken as an untyped list and forwarded without checking its
                        // elements.
                        val buttons = call.argument<List<Any>?>("buttons")
                        val cancel = call.argument<String?>("cancel")
                        methodResult.success(
                            uikitChannel.handler?.showActionSheet(buttons, cancel)
                        )
                    }
                    METHOD_SHOW_CONTACTS -> {
                        // Takes no arguments; whatever showContacts returns becomes the reply.
                        methodResult.success(
                            uikitChannel.handler?.showContacts()
                        )
                    }
                    METHOD_UPDATE_APPBAR -> {
                        val uniqueId = call.argument<String?>("uniqueId")
                        // The key is "menu_state", unlike the camelCase keys used elsewhere, so
                        // the Dart side must send that exact spelling.
                        val menuState = call.argument<Int?>("menu_state")
                        val title = call.argument<String?>("title")
                        methodResult.success(
                            uikitChannel.handler?.updateAppbar(uniqueId, menuState, title)
                        )
                    }
                    METHOD_SHARE -> {
                        val type = call.argument<Int>("type")
                        // type and image_path are both required and checked in this order, so a
                        // call missing both reports only the type error.
                        if (type == null) {
                            methodResult.error("argument error", "param type error", null)
                            return@launch
                        }
                        val imagePath = call.argument<String>("image_path")
                        if (imagePath == null) {
                            methodResult.error("argument error", "param image_path error", null)
                            return@launch
                        }
                        uikitChannel.handler?.shareImage(type, imagePath)
                        // Replies success with null regardless of what shareImage returns, and
                        // also when handler is null.
                        methodResult.success(null)
                    }
                    METHOD_FORCE_UPDATE -> {
                        // Takes no arguments and always replies null once forceUpdate returns.
                        uikitChannel.handler?.forceUpdate()
                        methodResult.success(null)
                    }
                    METHOD_SESSION_EXPIRED -> {
                        // Same pattern as force_update: no arguments, null success reply.
                        uikitChannel.handler?.sessionExpired()
                        methodResult.success(null)

                    }
                    METHOD_SHOW_LOGIN_SHEET -> {
                        // Null and empty both select the no-argument overload; for example, an
                        // absent fromAction or "" calls showLoginSheet(), while "home" calls
                        // showLoginSheet("home").
                        val fromAction = call.argument<String?>("fromAction") ?: ""
                        if (!TextUtils.isEmpty(fromAction)) {
                            uikitChannel.handler?.showLoginSheet(fromAction)
                        } else uikitChannel.handler?.showLoginSheet()
                        methodResult.success(null)
                    }
                    METHOD_SHOW_GRADE_SELECTsheet -> {
                        val title = call.argument<String?>("title")
                        // Both arguments are optional; defaultGrade is read as Int.
                        val defaultGrade = call.argument<Int?>("defaultGrade")
                        methodResult.success(
                            uikitChannel.handler?.showGradeSelectSheet(title, defaultGrade)
                        )
                    }
                    METHOD_SHARE_SHEET -> {
                        val index = call.argument<Int?>("index")
                        val shareType = call.argument<String?>("shareType")
                        val shareTitle = call.argument<String?>("shareTitle")
                        val shareDescription = call.argument<String?>("shareDescription")
                        val shareImageURL = call.argument<String?>("shareImageURL")
                        // Dart Uint8List arrives as a byte array under the standard codec; all
                        // share fields are optional and passed in this order.
                        val shareImageData = call.argument<ByteArray?>("shareImageData")
                        val shareWebPageURL = call.argument<String?>("shareWebPageURL")
                        methodResult.success(
                            uikitChannel.handler?.shareSheet(
                                index,
                                shareType,
                                shareTitle,
                                shareDescription,
                                shareImageURL,
                                shareImageData,
                                shareWebPageURL
                            )
                        )

                    }
                    METHOD_POP_FEEDBACK_DIALOG -> {
                        val textName = call.argument<String?>("textName")
                        // textName is required; without it an error reply is sent and
                        // popFeedbackDialog is not called.
                        if (textName == null) {
                            methodResult.error("argument error", "param textName error", null)
                            return@launch
                        }
                        methodResult.success(
                                uikitChannel.handler?.popFeedbackDialog(textName)
                        )
                    }
                    else -> methodResult.notImplemented()
                }
            } catch (e: Exception) {
                // Any exception thrown inside the block becomes an error reply, with the exception
                // message as text and as code, or the exception class name as code when the
                // message is null.
                methodResult.error(e.message ?: e.javaClass.name, e.message, null)
            }
        }
    }
}
