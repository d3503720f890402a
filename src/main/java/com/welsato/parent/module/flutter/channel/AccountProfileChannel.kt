/*
 * Bridges Flutter method calls on the "account_profile_channel" MethodChannel to a
 * UserCenterRepository for parent profiles, child selection, parent–child relations and child
 * lookups. Building the object registers the only handler, so it must exist before Dart sends
 * calls. Each call runs in a coroutine on the main dispatcher and is routed by method name. The
 * route checks its required arguments, calls the repository and sends exactly one reply: success,
 * a validation error, a caught exception or notImplemented. The one shared state is the repository
 * reference passed to the constructor.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The class keeps no state beyond the repository and the channel. All routing is set up in init,
 * so the object does its work only through the handler it registers.
 */
class AccountProfileChannel(flutterView: BinaryMessenger, handler: UserCenterRepository?) {

    /**
     * Nullable on purpose: every route calls the repository through ?., so with a null repository
     * each recognised method that passes its argument checks replies success(null) and does
     * nothing else.
     */
    private var handler: UserCenterRepository? = handler
    /**
     * The name must match the MethodChannel name used on the Dart side, or calls never reach this
     * handler.
     */
    private val channel: MethodChannel = MethodChannel(flutterView, "account_profile_channel")

    init {
        // A MethodChannel keeps one handler per channel name on a messenger. Registering here
        // replaces any handler set earlier under "account_profile_channel" on the same
        // BinaryMessenger.
        channel.setMethodCallHandler { methodCall, result ->
            CoroutineScope(Dispatchers.Main).launch {
                when (methodCall.method) {
                    "save_parent_profile" -> {
                        // Every route has the same form: read and check arguments, then call the
                        // repository, all inside a try. Anything thrown while reading or calling
                        // is turned into result.error, so Dart gets a reply instead of a crash.
                        try {
                            // argument() returns null when the "params" key is absent, and that
                            // case is reported as an argument error below.
                            val userMap = methodCall.argument<Map<String, Any>>("params")
                            if (userMap == null) {
                                result.error("argument error", "param params error", null)
                                // return@launch leaves the coroutine right after the error reply,
                                // which keeps the route from also calling result.success. A
                                // MethodChannel Result may be answered only once.
                                return@launch
                            }
                            result.success(handler?.saveParentProfile(userMap))
                        } catch (e: Exception) {
                            // The error code is the exception message or, when that is null, the
                            // exception class name. For example, an IllegalStateException with no
                            // message gives the code "java.lang.IllegalStateException" and a null
                            // message.
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "load_parent_profile" -> {
                        try {
                            val userMap = handler?.loadParentProfile()
                            result.success(userMap)
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "set_selected_child" -> {
                        try {
                            // Reading the ID as Number and then calling toLong accepts both
                            // Integer and Long, because the standard codec sends small Dart ints
                            // as Integer. For example, 42 arrives as Integer 42 and becomes 42L.
                            val studentId = methodCall.argument<Number>("studentUserId")?.toLong()
                            if (studentId == null) {
                                result.error("argument error", "param studentUserId error", null)
                                return@launch
                            }
                            // deviceType and modelType are optional and are passed on even when
                            // null. Only studentUserId is required.
                            val deviceType = methodCall.argument<String>("deviceType")
                            val modelType = methodCall.argument<String>("modelType")
                            handler?.setSelectedChild(studentId, deviceType, modelType)
                            // The reply is always success(null), whatever setSelectedChild does,
                            // once the call returns without throwing.
                            result.success(null)
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "save_child_profile" -> {
                        try {
                            // Unlike save_parent_profile, which reads "params" as a Map, this
                            // route reads the same key as a String and passes it through
                            // unchanged.
                            val userMap = methodCall.argument<String>("params")
                            if (userMap == null) {
                                result.error("argument error", "param params error", null)
                                return@launch
                            }
                            result.success(handler?.saveChildProfile(userMap))
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "remove_child_relation" -> {
                        try {
                            val studentId = methodCall.argument<Number>("studentUserId")?.toLong()
                            if (studentId == null) {
                                result.error("argument error", "param studentUserId error", null)
                                return@launch
                            }
                            // parentUserId is not checked, so removeChildRelation may receive a
                            // null parent ID.
                            val userId = methodCall.argument<Number>("parentUserId")?.toLong()
                            result.success(handler?.removeChildRelation(studentId,userId))
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "update_student_relation" -> {
                        try {
                            // The checks run in order: studentUserId, then parentUserId, then
                            // relationName. Only the first missing argument is reported.
                            val studentId = methodCall.argument<Number>("studentUserId")?.toLong()
                            if (studentId == null) {
                                result.error("argument error", "param studentUserId error", null)
                                return@launch
                            }
                            val userId = methodCall.argument<Number>("parentUserId")?.toLong()
                            if (userId == null) {
                                result.error("argument error", "param parentUserId error", null)
                                return@launch
                            }
                            // relationName is read as Int, not through Number with a conversion
                            // like the IDs, so it is passed on as the codec delivers it.
                            val relation = methodCall.argument<Int>("relationName")
                            if (relation == null) {
                                result.error("argument error", "param relationName error", null)
                                return@launch
                            }
                            result.success(handler?.updateStudentRelation(studentId, userId, relation))
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "invite_parent_relation" -> {
                        try {
                            val studentId = methodCall.argument<Number>("studentUserId")?.toLong()
                            if (studentId == null) {
                                result.error("argument error", "param studentUserId error", null)
                                return@launch
                            }
                            // phone is passed on as given. No format check happens here.
                            val phone = methodCall.argument<String>("phone")
                            if (phone == null) {
                                result.error("argument error", "param phone error", null)
                                return@launch
                            }
                            val relationName = methodCall.argument<Int>("relationName")
                            if (relationName == null) {
                                result.error("argument error", "param relationName error", null)
                                return@launch
                            }
                            result.success(handler?.inviteParentRelation(studentId, phone, relationName))
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "follow_student_by_qr_code" -> {
                        try {
                            // The Dart argument is named "token". Its value is passed to
                            // followStudentByQrCode as the QR code.
                            val qrCode = methodCall.argument<String>("token")
                            if (qrCode == null) {
                                result.error("argument error", "param token error", null)
                                return@launch
                            }
                            val relationName = methodCall.argument<Int>("relationName")
                            if (relationName == null) {
                                result.error("argument error", "param relationName error", null)
                                return@launch
                            }
                            result.success(handler?.followStudentByQrCode(qrCode, relationName))
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "follow_student_by_invite_id" -> {
                        try {
                            val inviteId = methodCall.argument<Number>("inviteId")?.toLong()
                            if (inviteId == null) {
                                result.error("argument error", "param inviteId error", null)
                                return@launch
                            }
                            // relationName is not checked here, unlike in the other relation
                            // routes, so it can reach followStudentByInviteId as null. follow and
                            // isNewUser are required.
                            val relationName = methodCall.argument<Int>("relationName")
                            val follow = methodCall.argument<Boolean>("follow")
                            if (follow == null) {
                                result.error("argument error", "param follow error", null)
                                return@launch
                            }
                            val isNewUser = methodCall.argument<Boolean>("isNewUser")
                            if (isNewUser == null) {
                                result.error("argument error", "param isNewUser error", null)
                                return@launch
                            }
                            result.success(handler?.followStudentByInviteId(inviteId, relationName, follow, isNewUser))
                        }  catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "get_child_list" -> {
                        try {
                            // get_child_list and get_selected_info take no arguments and reply
                            // with whatever the repository returns.
                            result.success(handler?.getChildList())
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "get_selected_info" -> {
                        try {
                            result.success(handler?.getSelectedInfo())
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "check_child_info_modify_status" -> {
                        try {
                            // The child routes from here on read the ID under "childUserId", not
                            // "studentUserId". Dart callers must use this key.
                            val childUserId = methodCall.argument<Number>("childUserId")?.toLong()
                            if (childUserId == null) {
                                result.error("argument error", "param childUserId error", null)
                                return@launch
                            }
                            result.success(handler?.checkChildInfoModifyStatus(childUserId))
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "check_parent_profile_modify_status" -> {
                        try {
                            // This replies with checkParentProfileModifyStatus(), so the Dart side receives whatever
                            // that check returns under this method name.
                            result.success(handler?.checkParentProfileModifyStatus())
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "is_child_created_by_self" -> {
                        try {
                            val childUserId = methodCall.argument<Number>("childUserId")?.toLong()
                            if (childUserId == null) {
                                result.error("argument error", "param childUserId error", null)
                                return@launch
                            }
                            result.success(handler?.isChildCreatedBySelf(childUserId))
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "find_child_info_by_user_id" -> {
                        try {
                            val childUserId = methodCall.argument<Number>("childUserId")?.toLong()
                            if (childUserId == null) {
                                result.error("argument error", "param childUserId error", null)
                                return@launch
                            }
                            result.success(handler?.findChildInfoByUserId(childUserId))
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "find_child_info_by_device_unique_code" -> {
                        try {
                            // The value sent as "deviceUniqueCode" is stored as familyCode and
                            // passed to findChildInfoByDeviceUniqueCode.
                            val familyCode = methodCall.argument<String>("deviceUniqueCode")
                            if (familyCode == null) {
                                result.error("argument error", "param deviceUniqueCode error", null)
                                return@launch
                            }
                            result.success(handler?.findChildInfoByDeviceUniqueCode(familyCode))
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "delete_child" -> {
                        try {
                            // delete_child reads "childUserId" into studentId and requires a
                            // non-null reason string before calling deleteChild.
                            val studentId = methodCall.argument<Number>("childUserId")?.toLong()
                            if (studentId == null) {
                                result.error("argument error", "param childUserId error", null)
                                return@launch
                            }
                            val reason = methodCall.argument<String>("reason")
                            if (reason == null) {
                                result.error("argument error", "param reason error", null)
                                return@launch
                            }
                            result.success(handler?.deleteChild(studentId, reason))
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    else -> {
                        // Any method name not matched above gets notImplemented. On the Dart side,
                        // invokeMethod then throws a MissingPluginException.
                        result.notImplemented()
                    }
                }
            }
        }
    }

    /**
     * Returns the repository given to the constructor, which may be null. In the code here, only
     * the constructor sets it.
     */
    fun getHandler() = handler
}
