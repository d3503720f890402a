/*
 * Handles user-profile calls from the Flutter side: choosing an avatar, choosing a grade and
 * reading the logged-in user's data. Each method first passes its arguments to PatchProxy.proxy
 * and returns the proxy's result when it reports isSupported. Avatar selection starts a chooser
 * with request code 10000 and registers an AvatarResultListener with FlutterModule. That listener
 * later removes itself and resumes the suspended call with the returned path. Grade selection
 * waits for the grade dialog's callback, while the profile read resumes at once with a map built
 * from the login service's user data.
 */
package com.welsato.parent.module.flutter.channel.handler

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.flutter.ActivityResultListener
import com.welsato.parent.module.flutter.FlutterModule
import com.welsato.parent.module.flutter.channel.UserCenterService
import com.welsato.parent.module.login.api.ILoginService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UserChannelHandler : UserCenterService {

    override suspend fun selectAvatar(): String? {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            quickRedirect,
            false,
            18361
        )
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String?
        }

        // Suspends until AvatarResultListener sees request code 10000. With no current activity,
        // no chooser is started and the call returns null.
        return suspendCoroutine { c ->
            val activity = ActivityManager.getInstance().currentActivity
                ?: return@suspendCoroutine c.resume(null)
            load(IUserCenterService::class.java).startAvatarChooserForResult(activity, 10000)
            // The listener holds the continuation. Once a chooser has started, only this listener
            // resumes the call.
            val listener = AvatarResultListener(c)
            FlutterModule.addActivityResultListener(listener)
        }
    }

    override suspend fun selectGrade(selectedGradeId: Int, title: String): Int {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any?>(selectedGradeId, title),
            this,
            quickRedirect,
            false,
            18362
        )
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Int
        }

        // With no current FragmentActivity, the call returns selectedGradeId unchanged, so 3 in
        // gives 3 out. Otherwise it resumes with the id chosen in the dialog, and the callback's
        // second argument is ignored.
        return suspendCoroutine { continuation ->
            val activity = ActivityManager.getInstance().currentActivity as? FragmentActivity
                ?: return@suspendCoroutine continuation.resume(selectedGradeId)
            load(IBabyService::class.java).showGradeDialog(activity, selectedGradeId, title) { id, _ ->
                continuation.resume(id)
            }
        }
    }

    override suspend fun getProfile(): Map<String, Any?> {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            quickRedirect,
            false,
            18360
        )
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Map<String, Any?>
        }

        // resume is called inside the block itself, so the call returns the map without waiting.
        return suspendCoroutine { c ->
            load(ILoginService::class.java).userData.run {
                // Each fixed snake_case key takes one userData field; for example, grade is stored
                // under grade_id and userType under user_type_id. Values may be null, as the map
                // type allows.
                c.resume(
                    hashMapOf(
                        "user_id" to userId,
                        "avatar_url" to avatarUrl,
                        "nick_name" to nickName,
                        "user_type_id" to userType,
                        "gender_id" to gender,
                        "school_id" to schoolId,
                        "school" to school,
                        "grade_id" to grade,
                        "introduction" to introduction
                    )
                )
            }
        }

    }

    /**
     * Receives activity results forwarded by FlutterModule and finishes a pending selectAvatar
     * call when request code 10000 arrives.
     */
    class AvatarResultListener(private val continuation: Continuation<String?>) : ActivityResultListener {
        override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
            val patchRedirect = PatchProxy.proxy(
                arrayOf<Any?>(requestCode, resultCode, intent),
                this,
                quickRedirect,
                false,
                18358
            )
            if (patchRedirect.isSupported) {
                return
            }

            // only the avatar chooser's request code is handled
            if (requestCode != 10000) return
            // The listener is removed before resuming. A later result with the same request code
            // therefore cannot resume the same continuation a second time.
            FlutterModule.removeActivityResultListener(this)
            // Reads the path from the extra_avatar_path extra. A null intent or a missing extra
            // resumes the call with null, whatever the resultCode.
            val s = intent?.getStringExtra("extra_avatar_path")
            continuation.resume(s)
        }

        companion object {
            /**
             * Passed as the redirect argument to the PatchProxy.proxy call in onActivityResult.
             */
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        /**
         * Passed as the redirect argument to the PatchProxy.proxy calls in selectAvatar,
         * selectGrade and getProfile.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
