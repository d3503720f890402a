/*
 * Builds the mini-game title bar inside a container view and wires up its buttons. The bar's
 * config callbacks send close and back clicks through a chain of overlay services before asking
 * the launch scheduler to finish the app. They open the menu dialog through the popup service when
 * allowed, and decide the right-side flags from the toolbar style. After the bar is created, it is
 * sized for the status bar and resized on every window-insets pass, its left icon is set from the
 * same toolbar style, and its game-center and more views are handed to other services.
 */
package com.bytedance.bdp.app.minigame.basic.titlebar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bdp.app.miniapp.base.helper.MiniAppSchemaParseHelper
import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.titlebar.BdpTitleBar
import com.bytedance.bdp.appbase.titlebar.BdpTitleBarHelper
import com.tt.miniapp.ad.GameAdManagerService
import com.tt.miniapp.business.ui.BdpTitleBarService
import com.tt.miniapp.event.EventBuilder
import com.tt.miniapp.extraWeb.control.ModalWebViewControl
import com.tt.miniapp.game.more.MoreGameManager
import com.tt.miniapp.guide.ReenterGuideHelper
import com.tt.miniapp.popup.BdpPopupService
import com.tt.miniapp.popup.DialogPopupTask
import com.tt.miniapp.popup.PopupTask
import com.tt.miniapp.secrecy.ui.SecrecyUIHelper
import com.tt.miniapp.titlemenu.MenuService
import com.tt.miniapp.view.swipeback.SwipeBackState

/**
 * isMenuBtnEnable is called on each more-button click rather than once, so its answer can change
 * while the game runs.
 */
fun initTitleBar(appContext: BdpAppContext, containerView: ViewGroup, isMenuBtnEnable: () -> Boolean): BdpTitleBar {
    val titleBar = BdpTitleBar.create(containerView.context) { bar ->
        // Applies the host's custom capsule colors and drawables to the title bar items
        fun nativize(style: BdpTitleBar.DrawableStyle) {
            val colorConfig = BdpTitleBarHelper.hostCustomUiConfig?.bdpCustomColorConfig
            val drawableConfig = BdpTitleBarHelper.hostCustomUiConfig?.bdpCustomDrawableConfig
            // Both host configs must be present; if either is null, the style keeps whatever it
            // was created with.
            if (colorConfig != null && drawableConfig != null) {
                style.setIconColorFilter(colorConfig.gameCapsuleIconColor)
                style.closeIconDrawable = drawableConfig.gameCloseIconDrawable
                // The background is replaced only when a capsule drawable exists, and only then is
                // the divider hidden as well.
                drawableConfig.gameCapsuleDrawable?.run {
                    style.rightViewBackground = this
                    bar.dividerVisibility = false
                }
            }
        }

        // Gives in-game overlays the chance to consume the exit before the app is finished
        fun interceptBackPress(bdpContext: BdpAppContext, exitType: Int): Boolean = when {
            // The branch order sets the priority, and the first service that reports it handled
            // the press stops the check. For example, if the ad manager returns true,
            // ModalWebViewControl, ApiPermissionManager and ReenterGuideHelper are never asked.
            bdpContext.getService(GameAdManagerService::class.java).onBackPressed() -> {
                BdpLogger.i("TTAppbrandGameActivity", "GameAdManagerService interceptBackPress exitType:", exitType)
                true
            }
            bdpContext.getService(ModalWebViewControl::class.java).onBackPressed(exitType) -> {
                BdpLogger.i("TTAppbrandGameActivity", "ModalWebViewControl interceptBackPress exitType:", exitType)
                true
            }
            bdpContext.getService(ApiPermissionManager::class.java).onBackPressed(exitType) -> {
                BdpLogger.i("TTAppbrandGameActivity", "ApiPermissionManager interceptBackPress exitType:", exitType)
                true
            }
            bdpContext.getService(ReenterGuideHelper::class.java).onBackPressed(exitType) -> {
                BdpLogger.i("TTAppbrandGameActivity", "ReenterGuideHelper interceptBackPress exitType:", exitType)
                true
            }
            else -> {
                false
            }
        }

        // Close and back share this handler, so both record the stop reason and mark the close as
        // button-driven, not swipe, before any exit attempt.
        val onClick: (View) -> Unit = {
            appContext.getService(MiniAppStatusService::class.java).setStopReason("click_close_btn")
            SwipeBackState.closeSource = "btn"
            SwipeBackState.closedBySwipe = false
            if (!interceptBackPress(appContext, 2)) {
                // This runs only when no overlay consumed the press, and the click event below is
                // sent in either case.
                appContext.getService(LaunchScheduler::class.java).tryFinishApp(100)
            }
            EventBuilder.create("mp_close_btn_click").flush()
        }

        BdpTitleBar.TitleBarConfig(
            onClickClose = onClick,
            onClickMore = {
                if (isMenuBtnEnable()) {
                    // The menu dialog is queued through the popup service with a fresh task id
                    // instead of being shown directly.
                    appContext.getService(BdpPopupService::class.java)
                        .submit(DialogPopupTask(appContext.getService(MenuService::class.java).getMenuDialog(),
                            PopupTask.Companion.nextTaskId()))
                    EventBuilder.create("mp_more_btn_click", appContext, null, null).flush()
                }
            },
            onClickBack = onClick,
            nativizeTitleBar = ::nativize,
            onRightViewVisibilityChanged = { enabled ->
                if (enabled) {
                    // When enabled, both flags are the inverse of the left-icon test: if the left
                    // icon shows, the result is (false, false), otherwise (true, true). When
                    // disabled, the result is always (false, false).
                    val toolbarStyle = MiniAppSchemaParseHelper.getToolbarStyle(appContext.appInfo.schemeInfo)
                    BdpTitleBarService.shouldShowLeftIcon(toolbarStyle, appContext.appInfo.isGame()).run {
                        Pair(!this, !this)
                    }
                } else {
                    Pair(false, false)
                }
            }
        )
    }

    BdpTitleBarHelper.configTitleBarWithHeight(containerView.context, titleBar.rootView, titleBar.statusBarContainer)
    // The height is recomputed on every insets pass so the bar follows status bar changes, and
    // then the view applies the insets as usual.
    titleBar.rootView.setOnApplyWindowInsetsListener { v, insets ->
        BdpTitleBarHelper.configTitleBarWithHeight(containerView.context, titleBar.rootView, titleBar.statusBarContainer)
        v.onApplyWindowInsets(insets)
    }

    val toolbarStyle = MiniAppSchemaParseHelper.getToolbarStyle(appContext.appInfo.schemeInfo)
    // This uses the same test as the right-view callback, so BACK2 appears exactly when that
    // callback yields (false, false).
    titleBar.leftViewState = (
        if (BdpTitleBarService.shouldShowLeftIcon(toolbarStyle, appContext.appInfo.isGame())) {
            BdpTitleBar.LeftViewState.BACK2
        } else {
            BdpTitleBar.LeftViewState.NONE
        }
    )
    titleBar.rightViewVisibility = true

    // The cast throws ClassCastException if the container passed in is not a FrameLayout.
    appContext.getService(MoreGameManager::class.java).initFixedView(containerView as FrameLayout, titleBar.gcContainer as View, titleBar.gameCenter)
    appContext.getService(SecrecyUIHelper::class.java).registerView(titleBar.moreIcon, null)

    return titleBar
}
