/*
 * Declares the operations of a baby service: binding a baby with device and token details, and
 * opening pickers and dialogs whose choices come back through callbacks. It also covers starting
 * related pages. The interface is deprecated in favour of IEHAccountService, and BabyServiceNoop
 * implements every method with no effect.
 */
package com.welsato.parent.module.babycenter.api

import android.app.Activity
import androidx.fragment.app.FragmentActivity

@Deprecated("已废弃", ReplaceWith("IEHAccountService"))
interface IBabyService {

    /**
     * 绑定小朋友
     */
    fun bindBabyForResult(
        activity: Activity,
        deviceUniqueCode: String,
        deviceId: Long,
        token: String,
        csrfToken: String,
        deviceType: String,
        loginScheme: String,
        requestCode: Int
    )

    /**
     * deviceId is nullable here, while bindBabyForResult takes a non-null Long.
     */
    fun openBindQingBeiActivity(activity: Activity, deviceUId: Long, fromPage: String, deviceId: Long?)

    fun showDatePicker(activity: FragmentActivity, title: CharSequence, callback: (Int, Int, Int) -> Unit)

    fun showGradeDialog(activity: FragmentActivity, gradeId: Int, title: CharSequence, callback: (Int, String) -> Unit)

    fun showRelationshipDialog(activity: FragmentActivity, identifyId: Int, callback: (Int, String) -> Unit)

    fun pushSchoolSelectPage(activity: FragmentActivity)

    fun showContentAuthorizedDialog(activity: Activity, userId: Long)

    fun startBabyConcernResult(activity: Activity, code: Int, reason: String)

    /**
     * Fetches the account's babies with their devices again; withSelected also moves the selected
     * baby onto the new list.
     */
    fun getDeviceUsersWithSelected(withSelected: Boolean)
}
