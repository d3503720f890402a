/*
 * Carries the addresses and display titles of the privacy, agreement, licence, SDK-list,
 * permission and child-protection documents. Each document is a pair of keys: one for the page URL
 * and one ending in _name for its title. Gson fills the fields from JSON through their
 * @SerializedName keys, and with the no-arg constructor any key left out keeps its initializer.
 * The fields are declared val, but Gson sets them by reflection, so reads return the parsed
 * values. Pairs marked private, such as the sitting and account-authorization ones, have no
 * accessor here.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class PrivacyConfig {

    //灯隐私条款
    @SerializedName("lamp_privacy")
    val lampPrivacy: String = "https://sf3-tos.edu-host.example/obj/ies-docs-draft/eh/specialterms.html"

    /**
     * The 《》 marks are part of the stored title itself, while titles such as userPrivacyName carry
     * none.
     */
    @SerializedName("lamp_privacy_name")
    val lampPrivacyName: String = "《星河家教灯隐私条款》"

    //隐私政策
    @SerializedName("user_privacy")
    val userPrivacy: String = "https://sf3-tos.edu-host.example/obj/ies-docs-draft/eh/privacy.html"

    /**
     * The key "user_privacy_name" fills the property userPrivacyName. Property names here need not
     * match their keys, so look up fields by key.
     */
    @SerializedName("user_privacy_name")
    val userPrivacyName: String = "隐私政策"

    //用户协议
    @SerializedName("user_agreement")
    val userAgreement: String = "https://sf3-tos.edu-host.example/obj/ies-docs-draft/eh/agreement.html"

    //营业执照
    @SerializedName("business_license")
    val businessLicense: String = "https://sf3-draftcdn-tos.cdn-host.example/obj/ies-docs-draft/eh/31e93923-298b-43e0-a4d8-22877a474969.html"

    // 营业执照
    @SerializedName("business_license_name")
    private val businessLicenseName: String = "营业执照"

    /**
     * The key "user_agreement_name" fills this property, not userAgreement.
     */
    @SerializedName("user_agreement_name")
    val userAgreementName: String = "《用户协议》"

    //智能坐姿隐私协议
    @SerializedName("sitting_privacy")
    private val sittingPrivacy: String = "https://sf3-tos.edu-host.example//obj/ies-docs-draft/eh/PrivacyPosture.html"

    //智能坐姿隐私协议
    @SerializedName("sitting_privacy_name")
    private val sittingPrivacyName: String = "《智能坐姿提醒功能儿童隐私特别条款》"

    //SDK目录
    @SerializedName("privacy_sdk")
    val privacySdk: String = "https://sf3-tos.edu-host.example/obj/ies-docs-draft/eh/sdk.html"

    // SDK目录
    @SerializedName("privacy_sdk_name")
    val privacySdkName: String = "第三方SDK目录"

    // APP权限申请
    @SerializedName("privacy_permission")
    val privacyPermission: String = "https://sf3-tos.edu-host.example//obj/ies-docs-draft/eh/OSPermission.html"

    @SerializedName("privacy_permission_name")
    val privacyPermissionName: String = "APP权限申请"


    //儿童个人信息保护指引
    @SerializedName("child_privacy")
    val childPrivacy: String = "https://sf1-tos.edu-host.example/obj/ies-docs-draft/eh/8426caa6-8f5b-4e3b-a0cb-71ca8faed2ad.html"

    @SerializedName("child_privacy_name")
    val childPrivacyName: String = "儿童个人信息保护指引"

    //账号授权协议及隐私条款
    @SerializedName("account_authorization")
    private val accountAuthorization: String = "https://sf1-tos.edu-host.example/obj/ies-docs-draft/eh/5d794082-40a7-439e-8373-21f6370e1c28.html"

    @SerializedName("account_authorization_name")
    private val accountAuthorizationName: String = "启明学堂帐号绑定授权及隐私条款"


    /**
     * Returns a new instance with the built-in addresses and titles, not the values this instance
     * parsed.
     */
    fun getDefault(): PrivacyConfig {
        return PrivacyConfig()
    }
}
