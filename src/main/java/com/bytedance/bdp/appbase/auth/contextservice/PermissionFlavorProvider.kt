/*
 * Supplies the flavor-specific parts of permission handling. It appends LOCATION and FACIAL_VERIFY
 * to caller-owned lists that sort permissions into categories, maps permission ids to event type
 * names, and resolves localized names and descriptions. The two createAuthViewProperty overloads
 * and createAuthView build the facial-verification dialog, and all three key it on view type 6.
 * Every lookup returns null, or falls to an else branch, for anything it does not handle, which
 * leaves those cases to the caller.
 */
package com.bytedance.bdp.appbase.auth.contextservice

import android.app.Activity
import android.graphics.Rect

import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.auth.ui.BaseAuthView
import com.bytedance.bdp.appbase.auth.ui.FacialVerifyAuthView
import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewProperty
import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewStyle
import com.bytedance.bdp.appbase.auth.ui.entity.PermissionInfoEntity
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.welsato.android.h.parent.R

/**
 * 存放定制扩展的权限配置。
 */
internal object PermissionFlavorProvider {
    /**
     * 包含的全部权限
     * @param allPermissionList
     */
    fun initAllPermissionList(allPermissionList: MutableList<BdpPermission>) {
        // Appends rather than replaces, so the caller's existing entries stay, and calling this
        // twice on the same list adds each permission again.
        allPermissionList.add(BdpPermission.LOCATION)
        allPermissionList.add(BdpPermission.FACIAL_VERIFY)
    }

    /**
     * 用户可以单独选择授权的权限列表
     * @param userDefinablePermissionList
     */
    fun initUserDefinablePermissionList(userDefinablePermissionList: MutableList<BdpPermission>) {
        // Only LOCATION is user-selectable here; FACIAL_VERIFY goes into the independent and
        // strict lists instead.
        userDefinablePermissionList.add(BdpPermission.LOCATION)
    }

    /**
     * 需要独立授权弹窗的权限
     * @param independentPermissionList
     */
    fun initIndependentPermissionList(independentPermissionList: MutableList<BdpPermission>) {
        independentPermissionList.add(BdpPermission.FACIAL_VERIFY)
    }

    /**
     * 采用严格权限模式的权限
     * @param strictPermissionList
     */
    fun initStrictPermissionList(strictPermissionList: MutableList<BdpPermission>) {
        strictPermissionList.add(BdpPermission.FACIAL_VERIFY)
    }


    /**
     * Matches the numeric id against each entry's permissionId. For example, 12 (LOCATION) gives
     * "location", while 11 (USER_INFO) falls to the else branch.
     */
    fun getEventAuthTypeByPermissionId(permissionId: Int): String {
        return when (permissionId) {
            BdpPermission.LOCATION.permissionId -> "location"
            BdpPermission.FACIAL_VERIFY.permissionId -> "facial_verify"
            else -> ""
        }
    }

    // 授权弹窗类型 6 对应人脸识别
    fun createAuthViewProperty(appContext: BdpAppContext, bdpPermission: BdpPermission, entityList: List<PermissionInfoEntity>): AuthViewProperty? {
        val ret: AuthViewProperty?
        val authorizeUIManager = appContext.getService(AuthorizationService::class.java).authorizeUIManager
        // The UI manager is fetched before the branch, so AuthorizationService is requested even
        // when the result is null; only FACIAL_VERIFY yields a property.
        ret = when (bdpPermission) {
            BdpPermission.FACIAL_VERIFY -> authorizeUIManager.createAuthViewProperty(6, entityList)
            else -> null
        }
        return ret

    }

    /**
     * For type 6, finishes the caller's layout builder with a content padding of top 32, bottom 22
     * and sides 0, wraps the layout in a style from the UI manager, and builds the property with
     * the context and type. Other types return null and leave both builders unbuilt.
     */
    fun createAuthViewProperty(appContext: BdpAppContext, authViewType: Int, layoutBuilder: AuthViewStyle.Layout.Builder, propertyBuilder: AuthViewProperty.Builder): AuthViewProperty? {
        val ret: AuthViewProperty?
        val authorizeUIManager = appContext.getService(AuthorizationService::class.java).authorizeUIManager
        ret = when (authViewType) {
            6 -> {
                val layout = layoutBuilder
                        .setContentPadding(Rect(0,32,0,22)) // 设置人脸识别提供方内容的边距
                        .build()
                val style = authorizeUIManager.createAuthViewStyle(layout)
                propertyBuilder.setStyle(style).build(appContext, authViewType)
            }
            else -> null
        }
        return ret
    }

    /**
     * Only a property whose authViewType is 6 yields a view, a FacialVerifyAuthView bound to the
     * given activity.
     */
    fun createAuthView(activity: Activity, property: AuthViewProperty): BaseAuthView? {
        val ret: BaseAuthView?
        ret = when (property.authViewType) {
            6 -> FacialVerifyAuthView(activity, property)
            else -> null
        }
        return ret
    }

    /**
     * Reads the localized title through the application context. LOCATION's text alone gets a "- "
     * prefix, and any permission not listed returns null.
     */
    fun getPermissionName(bdpAppContext: BdpAppContext, bdpPermission: BdpPermission): String? {
        return when (bdpPermission) {
            BdpPermission.LOCATION -> "- " + UIUtils.getString(bdpAppContext.applicationContext, R.string.bdp_auth_acquire_geo_info)
            BdpPermission.FACIAL_VERIFY -> UIUtils.getString(bdpAppContext.applicationContext, R.string.bdp_auth_permission_facial_verify)
            BdpPermission.VIDEO_BACKGROUND_PLAY -> UIUtils.getString(bdpAppContext.applicationContext, R.string.bdp_auth_video_bg_play_permission_title)
            else -> null
        }
    }

    /**
     * Covers the same three permissions as getPermissionName. VIDEO_BACKGROUND_PLAY is covered
     * here even though none of the init lists above add it.
     */
    fun getPermissionDesc(bdpAppContext: BdpAppContext, bdpPermission: BdpPermission): String? {
        return when (bdpPermission) {
            BdpPermission.LOCATION -> UIUtils.getString(bdpAppContext.applicationContext, R.string.bdp_auth_location_authorize_description)
            BdpPermission.FACIAL_VERIFY -> UIUtils.getString(bdpAppContext.applicationContext, R.string.bdp_auth_facial_verify_desc)
            BdpPermission.VIDEO_BACKGROUND_PLAY -> UIUtils.getString(bdpAppContext.applicationContext, R.string.bdp_auth_video_bg_play_permission_desc)
            else -> null
        }
    }
}
