/*
 * Builds the mini-app authorization dialogs and supplies their text, layout and colors. A caller
 * turns the requested permissions into an AuthViewProperty with createAuthViewProperty, which
 * picks a view type (1 normal, 2 phone number, 3 user info, 4 subscribe message, 5 multiple) and a
 * content padding for it; PermissionFlavorProvider handles any other permission or type.
 * showAuthDialog then builds the matching view on the UI thread, shows it in a dialog, passes the
 * grant or deny result to the caller and sends view events to onAuthViewEvent. Colors and corner
 * radii come from the host's custom UI config. A permission-result listener is registered when an
 * instance is built and removed in onDestroyed.
 */
package com.bytedance.bdp.appbase.auth.contextservice.manager

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.view.View

import com.bytedance.bdp.appbase.auth.constant.AuthEvent
import com.bytedance.bdp.appbase.auth.contextservice.ILifecycle
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.PermissionFlavorProvider
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.auth.ui.BaseAuthView
import com.bytedance.bdp.appbase.auth.ui.MultipleAuthView
import com.bytedance.bdp.appbase.auth.ui.NormalAuthView
import com.bytedance.bdp.appbase.auth.ui.PhoneNumberAuthView
import com.bytedance.bdp.appbase.auth.ui.SubscribeMsgAuthView
import com.bytedance.bdp.appbase.auth.ui.UserInfoAuthView
import com.bytedance.bdp.appbase.auth.ui.dialog.AuthDialogImpl
import com.bytedance.bdp.appbase.auth.ui.dialog.IAuthDialog
import com.bytedance.bdp.appbase.auth.ui.entity.AppAuthResultListener
import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewProperty
import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewStyle
import com.bytedance.bdp.appbase.auth.ui.entity.PermissionInfoEntity
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.PackageUtil
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionResult
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionService
import com.bytedance.bdp.serviceapi.defaults.permission.OnPermissionResultListener
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService
import com.welsato.android.h.parent.R
import com.tt.miniapphost.AppBrandLogger

/**
 * Several members are open so a subclass can change view selection, texts and event handling;
 * appContext supplies app info, resources and the current activity to all of them.
 */
open class AuthorizeUIManager(val appContext: BdpAppContext) : ILifecycle {

  /**
   * 启动授权界面， 由于对应的试图需要依赖activity，所以实例化对应的试图前需要activity存在
   *
   * @param property 决定授权UI的类型以及展示参数的property
   * @param callback 用于回调授权选项结果
   */
  open fun showAuthDialog(activity: Activity,
                     property: AuthViewProperty,
                     callback: AppAuthResultListener) {
    // The view and dialog need the activity and must be created on the main thread, so all of this
    // work is posted there. The method returns before the dialog appears.
    BdpThreadUtil.runOnUIThread(Runnable {
      /**
       *  在主线程实例化对应的view以及统一的dialog展示处理
       */
      val view: BaseAuthView? =
        when (property.authViewType) {
          // The numbers match the type codes chosen in createAuthViewProperty; for example, a
          // property built for one PHONE_NUMBER permission carries 2 and gets a
          // PhoneNumberAuthView here.
          1 -> NormalAuthView(activity, property)
          5 -> MultipleAuthView(activity, property)
          3 -> UserInfoAuthView(activity, property)
          4 -> SubscribeMsgAuthView(activity, property)
          2 -> PhoneNumberAuthView(activity, property)
          else -> PermissionFlavorProvider.createAuthView(activity, property)
        }
      // If the flavor provider returns no view for an unknown type, no dialog is shown and the
      // callback is never called.
      view?.let { authView ->
        val authDialogImpl = AuthDialogImpl(appContext, authView)
        // The caller's callback runs first and the dialog is dismissed after it, for both grant
        // and deny.
        authDialogImpl.setResultListener(object : AppAuthResultListener {
          override fun onGranted(resultList: MutableList<AppAuthResultListener.PermissionEntity>, extraData: SandboxJsonObject?) {
            callback.onGranted(resultList, extraData)
            authDialogImpl.dismiss()
          }

          override fun onDenied(resultList: MutableList<AppAuthResultListener.PermissionEntity>, extraData: SandboxJsonObject?) {
            callback.onDenied(resultList, extraData)
            authDialogImpl.dismiss()
          }
        })
        // View events such as privacy-link clicks go through onAuthViewEvent, which keeps that
        // handling out of the view classes and lets subclasses override it.
        authDialogImpl.setEventListener(object : IAuthDialog.OnAuthEventListener {
          override fun onAuthEvent(dialog: IAuthDialog, event: AuthEvent, extraData: String?) {
            onAuthViewEvent(dialog, event, extraData)
          }
        })
        authDialogImpl.show()
      }
    })
  }


  /**
   * 根据进入授权者模块的参数信息组合各平台不同相关的授权界面内容所需要的基础信息
   *
   * @param authViewType 授权界面类型
   * @param permissionInfoList 授权项列表
   */
  open fun createAuthViewProperty(authViewType: Int, permissionInfoList: List<PermissionInfoEntity>): AuthViewProperty? {

    // Every type starts from the same base, which holds the app icon, the app name as title and
    // the permission list.
    val refreshProperty = createCommonProperty()
      .setPermissionInfo(permissionInfoList)
    val authViewStyleBuilder = AuthViewStyle.Layout.Builder()
    // The privacy policy block is only added when the app has a non-empty privacy policy URL.
    getPrivacyPolicyConfig()?.run {
      refreshProperty.setPrivacyPolicyConfig(this)
    }
    return when (authViewType) {
      // 普通授权
      1 -> {
        // Each type differs mainly in its content padding Rect (left, top, right, bottom). The
        // normal dialog gets the largest bottom value, 62.
        val authViewStyle = authViewStyleBuilder.setContentPadding(Rect(16, 32, 16, 62)).build()
        refreshProperty.setStyle(createAuthViewStyle(authViewStyle)).build(appContext, authViewType)
      }
      // 手机号授权
      2 -> {
        val authViewStyle = authViewStyleBuilder.setContentPadding(Rect(16, 32, 16, 22)).build()
        refreshProperty.setStyle(createAuthViewStyle(authViewStyle)).build(appContext, authViewType)
      }
      // 用户信息授权
      3 -> {
        val authViewStyle = authViewStyleBuilder.setContentPadding(Rect(16, 32, 16, 22)).build()
        refreshProperty.setStyle(createAuthViewStyle(authViewStyle)).build(appContext, authViewType)
      }
      // 订阅消息授权
      4 -> {
        // The subscribe-message dialog hides the user privacy tips, drops the side padding to 0
        // and sets its own subtitle.
        val authViewStyle = authViewStyleBuilder.setUserPrivacyTipsVisibility(View.GONE)
          .setContentPadding(Rect(0, 32, 0, 22)).build()
        // The subtitle is a leading space, then the request string, then the colon string.
        val authTip = " " + UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_request) + UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_colon)
        refreshProperty.setAuthSubTitleText(authTip).setStyle(createAuthViewStyle(authViewStyle)).build(appContext, authViewType)
      }
      // 多项授权
      5 -> {
        // The multi-item dialog uses 0 bottom padding; the other built-in types use 22 or 62.
        val authViewStyle = authViewStyleBuilder.setContentPadding(Rect(16, 32, 16, 0)).build()
        refreshProperty.setStyle(createAuthViewStyle(authViewStyle)).build(appContext, authViewType)
      }
      else -> {
        // Any other type code is passed on with the partly built property and the unused style
        // builder, so the flavor provider decides the padding and may return null.
        return PermissionFlavorProvider.createAuthViewProperty(appContext, authViewType,
            authViewStyleBuilder, refreshProperty)
      }
    }
  }

  /**
   * 生成能力统一的属性类
   * @param needAuthAppPermissions 需要授权的权限数组
   * @param permissionKeyList 授权权限类型
   * @param extraData 附件数据
   */
  open fun createAuthViewProperty(needAuthAppPermissions: List<BdpPermission>, permissionKeyList: List<String>, extraData: SandboxJsonObject?): AuthViewProperty? {
    // An empty request produces no property, so the caller has nothing to show.
    if (needAuthAppPermissions.isEmpty()) {
      return null
    }
    val permissionInfoEntities = ArrayList<PermissionInfoEntity>()
    // With two or more permissions, one multi-item dialog of type 5 lists them all. Each entry
    // gets a name but no description suffix.
    if (needAuthAppPermissions.size > 1) {
      for (i in needAuthAppPermissions.indices) {
        val permission = needAuthAppPermissions[i]
        // permissionKeyList is indexed in step with needAuthAppPermissions, so it must have at
        // least as many entries. Entry i of each list describes the same permission.
        val permissionKey = permissionKeyList[i]
        permissionInfoEntities.add(
          PermissionInfoEntity.Builder()
            .setPermissionKey(permissionKey)
            .setPermissionName(getPermissionName(permission))
            .setExtraData(extraData).build()
        )
      }
      return createAuthViewProperty(5, permissionInfoEntities)
    }
    /**
     *  单授权的情况
     */
    if (needAuthAppPermissions.size == 1) {
      val permission = needAuthAppPermissions[0]
      val permissionKey = permissionKeyList[0]
      // A single permission also carries its description as a suffix under the name.
      val permissionDesc = getPermissionDesc(permission)
      val permissionInfoEntity = PermissionInfoEntity.Builder()
        .setPermissionKey(permissionKey)
        .setPermissionName(getPermissionName(permission))
        .setPermissionSuffix(permissionDesc)
        .setExtraData(extraData).build()
      // Picks the dialog type from the permission. For example, USER_INFO becomes type 3,
      // PHONE_NUMBER becomes 2 and SUBSCRIBE_MESSAGE becomes 4.
      return when (permission) {
        BdpPermission.USER_INFO -> {
          // 用户信息授权：在 extraData 中写入账号来源文案
          val resources = appContext.applicationContext.resources
          // The account source text is the prefix string, then the installed application's name,
          // then the suffix string.
          val accountOrigin =
            resources.getString(R.string.bdp_auth_account_prefix) +
                PackageUtil.getApplicationName(appContext.applicationContext) +
                resources.getString(R.string.bdp_auth_account_suffix)
          // If the entity has no extraData, the account source text is not stored, but the
          // user-info dialog is still built.
          permissionInfoEntity.extraData?.put("accountOrigin", accountOrigin)
          createAuthViewProperty(3, listOf(permissionInfoEntity))
        }
        BdpPermission.PHONE_NUMBER -> {
          createAuthViewProperty(2, listOf(permissionInfoEntity))
        }
        BdpPermission.SUBSCRIBE_MESSAGE -> {
          createAuthViewProperty(4, listOf(permissionInfoEntity))
        }
        else -> {
          // Camera, microphone, album and other permissions try the flavor provider first. If it
          // returns null they use the normal dialog, type 1.
          PermissionFlavorProvider.createAuthViewProperty(appContext, permission, listOf(permissionInfoEntity))
                ?: createAuthViewProperty(1, listOf(permissionInfoEntity))
        }
      }
    }
    return null
  }

  /**
   * 获取权限对应的title
   */
  open fun getPermissionName(bdpPermission: BdpPermission): String {
    // Built-in names are the resource string with a "- " prefix. Unknown permissions use the
    // flavor provider's name, or an empty string when it has none.
    return when (bdpPermission) {
      BdpPermission.USER_INFO -> {
        "- " + UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_acquire_public_info)
      }
      BdpPermission.RECORD_AUDIO -> {
        "- " + UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_acquire_microphone)
      }
      BdpPermission.CAMERA -> {
        "- " + UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_acquire_camera)
      }
      BdpPermission.ALBUM -> {
        "- " + UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_acquire_album)
      }
      BdpPermission.ADDRESS -> {
        "- " + UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_acquire_your_receive_address)
      }
      BdpPermission.PHONE_NUMBER -> {
        "- " + UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_acquire_your_binding_phonenum)
      }
      else -> PermissionFlavorProvider.getPermissionName(appContext, bdpPermission) ?: ""
    }
  }

  /**
   * 获取权限对应详细描述
   */
  open fun getPermissionDesc(bdpPermission: BdpPermission): String {
    // USER_INFO and PHONE_NUMBER have no case here, so their description comes from the flavor
    // provider or is empty.
    return when (bdpPermission) {
      BdpPermission.RECORD_AUDIO -> {
        UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_record_authorize_description)
      }
      BdpPermission.CAMERA -> {
        UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_camera_authorize_description)
      }
      BdpPermission.ALBUM -> {
        UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_album_authorize_description)
      }
      BdpPermission.ADDRESS -> {
        // The address text wraps the host app name from BdpInfoService in curly quotes, between a
        // prefix string and a suffix string.
        UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_address_authorize_description_prefix) +
            "“" +
            BdpManager.getInst().getService(BdpInfoService::class.java)
              .getHostInfo().getAppName() +
            "”" +
            UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_address_authorize_description_suffix)
      }

      else -> PermissionFlavorProvider.getPermissionDesc(appContext, bdpPermission) ?: ""
    }
  }

  /**
   * 处理来自对应UI的事件的集中管理，把业务逻辑与View分开
   * 1. 隐私政策点击：打开隐私政策页面
   * 2. 隐私保护点击：仅记录日志
   */
  open fun onAuthViewEvent(authDialog: IAuthDialog, eventType: AuthEvent, extraData: String? = null) {
    // Only the privacy-policy click causes an action; the other events are just logged.
    when (eventType) {
      AuthEvent.EVENT_PRIVACY_PROTECTED_CLICK -> {
        AppBrandLogger.i(TAG, "on privacy protected click")
      }
      AuthEvent.EVENT_PRIVACY_POLICY_CLICK -> {
        // A missing URL becomes an empty string, so the schema is still built.
        val privacyPolicyUrl = appContext.appInfo.getPrivacyPolicyUrl() ?: ""
        // The URL and title are percent-encoded with Uri.encode so their characters cannot break
        // the query parameters of the sslocal webview schema.
        val schemaUrl = "sslocal://webview?url=" +
            Uri.encode(privacyPolicyUrl) + "&title=" +
            Uri.encode(UIUtils.getString(appContext.applicationContext, R.string.bdp_auth_permission_privacy_policy_title)) +
            "&hide_bar=0"
        // Without a current activity the router is not called and the click has no effect.
        val activity = appContext.currentActivity
        if (activity != null) {
          BdpManager.getInst().getService(BdpRouterService::class.java).openSchema(activity, schemaUrl)
        }
      }
      else -> {
        AppBrandLogger.i(TAG, "auth view auth not handled")
      }
    }
  }

  /**
   * Returns a builder that callers go on filling in; it holds only the icon and the app name as
   * title.
   */
  private fun createCommonProperty(): AuthViewProperty.Builder {
    val appInfo = appContext.appInfo
    return AuthViewProperty.Builder()
      .setAppIconURL(appInfo.icon)
      .setAuthTitleText(appInfo.appName)
  }

  /**
   * Combines the host's colors and corner radii with the per-type layout from
   * createAuthViewProperty.
   */
  fun createAuthViewStyle(layout: AuthViewStyle.Layout): AuthViewStyle {
    return AuthViewStyle(createDialogColor(), createDialogRadius(), layout)
  }

  /**
   * The button radius from the host config is converted from dip to pixels; the two logo ratios
   * are used as given.
   */
  private fun createDialogRadius(): AuthViewStyle.CornerRadius {
    val bdpCustomUiConfig = BdpManager.getInst()
      .getService(BdpHostBaseUIService::class.java)
      .getHostCustomUiConfig()
    val bdpCustomRadiusConfig = bdpCustomUiConfig.getBdpCustomRadiusConfig()
    return AuthViewStyle.CornerRadius.Builder()
      .setAppLogoCornerRadiusRatio(bdpCustomRadiusConfig.getMicroAppLogoCornerRadiusRatio())
      .setAvatarCornerRadiusRatio(bdpCustomRadiusConfig.getAvatarAppLogoCornerRadiusRatio())
      .setButtonCornerRadius(
        UIUtils.dip2Px(
          appContext.applicationContext,
          bdpCustomRadiusConfig.getBtnCornerRadius()
        )
      ).build()
  }

  /**
   * Every host color string goes through Color.parseColor, which throws IllegalArgumentException
   * on a value it cannot parse. The positive color feeds both the positive background and the
   * general positive color.
   */
  private fun createDialogColor(): AuthViewStyle.Color {
    val bdpCustomUiConfig = BdpManager.getInst()
      .getService(BdpHostBaseUIService::class.java)
      .getHostCustomUiConfig()
    val bdpCustomColorConfig = bdpCustomUiConfig.getBdpCustomColorConfig()
    return AuthViewStyle.Color.Builder()
      .setPositiveTextColor(Color.parseColor(bdpCustomColorConfig.getPositiveItemNegativeTextColor()))
      .setPositiveBackgroundColor(Color.parseColor(bdpCustomColorConfig.getPositiveColor()))
      .setNegativeTextColor(Color.parseColor(bdpCustomColorConfig.getNegativeTextColor()))
      .setNegativeBackgroundColor(Color.parseColor(bdpCustomColorConfig.getNegativeColor()))
      .setPositiveColor(Color.parseColor(bdpCustomColorConfig.getPositiveColor()))
      .setRequiredCheckBoxColor(Color.parseColor(bdpCustomColorConfig.getRequiredPositiveColor()))
      .setNegativeCheckBoxColor(Color.parseColor(bdpCustomColorConfig.getNegativeCheckboxColor()))
      .setTransparentColor(Color.parseColor("#00000000"))
      .setBlackColorArray(
        intArrayOf(
          Color.parseColor("#FF000000"),
          Color.parseColor("#CD000000"),
          Color.parseColor("#9A000000"),
          Color.parseColor("#68000000"),
          Color.parseColor("#34000000"),
          Color.parseColor("#0c000000"),
          Color.parseColor("#14000000"),
          Color.parseColor("#0A000000")
        )
      ).build()
  }

  /**
   * Only the app name is passed; the other two fields are null.
   */
  private fun getPrivacyPolicyConfig(): AuthViewProperty.PrivacyPolicyConfig? {
    val appInfo = appContext.appInfo
    if (TextUtils.isEmpty(appInfo.getPrivacyPolicyUrl())) {
      return null
    } else {
      return AuthViewProperty.PrivacyPolicyConfig(appContext.appInfo.appName, null, null)
    }
  }

  /**
   * Removes the listener added in init. Any exception from the service lookup or removal is logged
   * so destruction goes on.
   */
  override fun onDestroyed() {
    try {
      BdpManager.getInst().getService(BdpPermissionService::class.java).removePermissionResultListener(mListener)
    } catch (e: Exception) {
      AppBrandLogger.e(TAG, e)
    }
  }

  /**
   * TAG is the log tag for every log call in this class.
   */
  companion object {
    private const val TAG = "AuthorizeUIManager"
  }

  /**
   * This must stay declared above the init block. Kotlin runs property initializers and init
   * blocks in source order, so moving init above it would register a null listener.
   */
  private val mListener: OnPermissionResultListener = object : OnPermissionResultListener {
    // Single permission results are ignored here.
    override fun onPermissionResult(
      permission: String,
      result: BdpPermissionResult.ResultType
    ) {
    }

    // Called when the system reports permissions denied with "never ask again"; the activity
    // lookup and the handling happen on the UI thread.
    override fun onPermissionNeverAsk(
      requestPermissions: Array<String>,
      grantedResult: IntArray,
      deniedAndNeverAskPermissions: Array<String>
    ) {
      val currentActivity = Runnable {
        var activity =
          appContext.getService(AuthorizationService::class.java)
            .getAuthorizeManager()
            .getInjectActivity()
        // The activity injected by the authorization manager is used first, and the app's current
        // activity is the fallback. If neither exists, nothing is handled.
        if (activity == null) {
          activity = appContext.currentActivity
        }
        if (activity == null) {
          return@Runnable
        }
        handleSystemNeverShowPermissionDialog(
          activity,
          deniedAndNeverAskPermissions
        )
      }
      BdpThreadUtil.runOnUIThread(currentActivity)
    }
  }

  /**
   * Registers the listener once per instance at construction; onDestroyed removes it.
   */
  init {
    BdpManager.getInst().getService(BdpPermissionService::class.java).addPermissionResultListener(mListener)
  }

  /**
   * Empty by default. A subclass can override it to react to permissions the system will no longer
   * ask for; it always runs on the UI thread with an activity that is not null.
   */
  open fun handleSystemNeverShowPermissionDialog(
    activity: Activity,
    neverAskPermissions: Array<String>
  ) {
  }

}
