/*
 * Shows each auth view through the context's authorizeUIManager: createAuthViewProperty turns
 * permissions, their scope keys and an extra JSON object into the view's input, showAuthDialog
 * puts it over the activity, and the listener records every answer as a line of key=flag pairs
 * along with the extra data it carried. Each helper idles the main looper after acting, so the
 * dialog is showing and callbacks have run before assertions. The answers list accumulates across
 * a test, so the final comparison also checks the order in which answers arrived.
 */
package com.bytedance.bdp.appbase.auth.ui

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.auth.ui.entity.AppAuthResultListener
import com.bytedance.bdp.appbase.auth.ui.entity.SubscribeMessageEntity
import com.bytedance.bdp.appbase.auth.ui.view.CheckItemView
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The auth views as the auth UI manager shows them for a permission request: each view shows the
 * request's text, and the user's allow or deny (with what the view lets the user choose) reaches
 * the caller, after which the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
class AuthViewsTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt31"), "auth-views-launch")
    /**
     * The UI manager comes from the context's AuthorizationService.
     */
    private val ui = context.getService(AuthorizationService::class.java).authorizeUIManager
    /**
     * Property initializers run in declaration order, so the context already exists when the
     * activity is set as its current one.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .also { context.setCurrentActivity(it) }
    /**
     * answers grows with each callback, while answerData keeps only the extra data from the latest
     * answer.
     */
    private val answers = mutableListOf<String>()
    private var answerData: SandboxJsonObject? = null

    private fun show(permissions: List<BdpPermission>, keys: List<String>, extra: SandboxJsonObject?): Dialog {
        // createAuthViewProperty can return null; !! makes the test fail at once if it does.
        ui.showAuthDialog(activity, ui.createAuthViewProperty(permissions, keys, extra)!!, object : AppAuthResultListener {
            override fun onGranted(resultList: MutableList<AppAuthResultListener.PermissionEntity>, extraData: SandboxJsonObject?) =
                answer("granted", resultList, extraData)

            override fun onDenied(resultList: MutableList<AppAuthResultListener.PermissionEntity>, extraData: SandboxJsonObject?) =
                answer("denied", resultList, extraData)
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the dialog just shown and asserts it is showing.
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    private fun answer(kind: String, resultList: List<AppAuthResultListener.PermissionEntity>, extraData: SandboxJsonObject?) {
        // Each pair carries its own leading space, so granting RECORD_AUDIO and CAMERA yields
        // "granted scope.record=true scope.camera=true".
        answers += kind + resultList.joinToString("") { " ${it.permissionKey}=${it.isGranted}" }
        answerData = extraData
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun singleAndMultipleRequestsAnswerEachPermission() {
        // The phone number arrives already masked, and the view shows it unchanged.
        val phone = show(listOf(BdpPermission.PHONE_NUMBER), listOf("scope.phoneNumber"),
            SandboxJsonObject().put("phoneNumber", "138****0000"))
        assertEquals("138****0000", phone.text(R.id.bdp_auth_phone_num))
        // The permission name is shown with a "- " prefix.
        assertEquals("- " + activity.getString(R.string.bdp_auth_acquire_your_binding_phonenum),
            phone.text(R.id.bdp_auth_phone_permission_name))
        // Cancel denies, recording "denied scope.phoneNumber=false", and closes the dialog.
        phone.click(R.id.bdp_auth_dialog_cancel)
        assertFalse(phone.isShowing)

        val user = show(listOf(BdpPermission.USER_INFO), listOf("scope.userInfo"),
            SandboxJsonObject().put("nickName", "Mia").put("avatarUrl", ""))
        assertEquals("Mia", user.text(R.id.bdp_auth_user_name))
        // The account origin line begins with the account prefix string resource.
        assertTrue(user.text(R.id.bdp_auth_user_account_origin).startsWith(activity.getString(R.string.bdp_auth_account_prefix)))
        user.click(R.id.bdp_auth_dialog_allow)

        // two permissions at once: the multiple view, each chosen by default
        val both = show(listOf(BdpPermission.RECORD_AUDIO, BdpPermission.CAMERA), listOf("scope.record", "scope.camera"), null)
        // Both rows are still ticked, so allow grants both in request order.
        both.click(R.id.bdp_auth_dialog_allow)

        assertEquals(listOf("denied scope.phoneNumber=false", "granted scope.userInfo=true",
            "granted scope.record=true scope.camera=true"), answers)
    }

    @Test
    fun userInfoWithoutAnAvatarShowsTheName() {
        // The extra data has no avatarUrl key at all.
        val user = show(listOf(BdpPermission.USER_INFO), listOf("scope.userInfo"), SandboxJsonObject().put("nickName", "Mia"))
        assertEquals("Mia", user.text(R.id.bdp_auth_user_name))
        user.click(R.id.bdp_auth_dialog_allow)
        assertEquals(listOf("granted scope.userInfo=true"), answers)
    }

    @Test
    fun subscribeAnswersTheTemplatesTheUserTicked() {
        // linkedMapOf keeps the template order; its keys become the rows' tags, which the lookup
        // below relies on.
        val request = SubscribeMessageEntity.Request("once", "Homework reminders", "", false,
            linkedMapOf("due" to "Homework due", "marked" to "Homework marked"))
        val dialog = show(listOf(BdpPermission.SUBSCRIBE_MESSAGE), listOf("subscribe"),
            SandboxJsonObject().put("subscribe_entity", request))
        assertEquals("Homework reminders", dialog.text(R.id.bdp_auth_subscribe_title))
        val rows = dialog.findViewById<android.view.ViewGroup>(R.id.bdp_auth_subscribe_check_item_container)
        // filterIsInstance skips children that are not check items, and single fails if no row, or
        // more than one, is tagged "due".
        val due = (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<CheckItemView>()
            .single { it.tag == "due" }
        // the rows start unticked, and allow waits for one
        due.isChecked = true
        // Ticking one row is enough to enable allow.
        assertTrue(dialog.findViewById<View>(R.id.bdp_auth_dialog_allow).isEnabled)
        dialog.click(R.id.bdp_auth_dialog_allow)

        assertEquals(listOf("granted subscribe=true"), answers)
        // The result travels in the extra data under "subscribe_result": code 0 and a check map
        // holding every template, with the unticked one false.
        val result = answerData!!.get("subscribe_result") as SubscribeMessageEntity.Result
        assertEquals(0, result.resultCode)
        assertEquals(false, result.checkMap["marked"])
        assertEquals(true, result.checkMap["due"])
    }

    @Test
    fun facialVerifyIsAllowedOnlyOnceTheProtocolIsAgreed() {
        // The name passed in the extra data appears in the subtitle.
        val dialog = show(listOf(BdpPermission.FACIAL_VERIFY), listOf("facial_verify"), SandboxJsonObject().put("name", "Mia"))
        assertTrue(dialog.text(R.id.bdp_auth_tv_permission_subtitle).contains("Mia"))
        val allow = dialog.findViewById<View>(R.id.bdp_auth_dialog_allow)
        // Allow starts disabled and becomes enabled only after the protocol checkbox area is
        // clicked.
        assertFalse(allow.isEnabled)
        dialog.click(R.id.bdp_auth_fl_checkbox_select)
        assertTrue(allow.isEnabled)
        dialog.click(R.id.bdp_auth_dialog_allow)
        assertEquals(listOf("granted facial_verify=true"), answers)
    }
}
