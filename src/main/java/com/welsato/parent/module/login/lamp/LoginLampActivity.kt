/*
 * A login screen variant that extends LoginActivity with its own layout, a close button and an
 * animated remote background. Its login hooks each post a lamp-styled fragment into fl_container
 * on the main thread. Each hook passes fromAction to the fragment under "extra_from_action". The
 * companion entry point shows the privacy dialog before launching when it has not yet been shown.
 */
package com.welsato.parent.module.login.lamp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.fragment.fragment
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.login.login.LoginActivity
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.login.login.dialog.PrivacyDialogHelper

class LoginLampActivity : LoginActivity() {

    override fun initViews() {
        super.initViews()
        findViewById<ImageView>(R.id.imv_close).setOnClickListener {
            finish()
        }
        // The controller autoplays the animated webp background instead of showing only its first
        // frame.
        findViewById<SimpleDraweeView>(R.id.sdv_bg).apply {
            controller = Fresco.newDraweeControllerBuilder()
                .setUri("https://p1.cdn.example/obj/h-img/onboarding_login_live_bg.webp")
                .setAutoPlayAnimations(true)
                .build()
        }
    }

    /**
     * Always returns true, so the inherited flow sees this screen as the lamp style.
     */
    override fun isLampStyle(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.login_activity_lamp_login
    }

    override fun useOneKeyLogin() {
        // Posting defers the fragment transaction to a later main-thread message instead of
        // running it inside the current call.
        HExecutors.main().post {
            fragment {
                contentId = R.id.fl_container
                fragmentName = OneKeyLampLoginFragment::class.java.name
                setBundle(Bundle().apply {
                    putString("extra_from_action", fromAction)
                })
            }
        }
    }

    override fun useNormalLogin() {
        HLogger.tag("LoginLampActivity").d { "LoginActivity useNormalLogin " }
        // Only this path logs a login-enter event, naming mobile_code_login from the page.
        loginTracker.logLoginEnter("mobile_code_login", fromAction, "page")
        HExecutors.main().post {
            fragment {
                contentId = R.id.fl_container
                fragmentName = NormalLampLoginFragment::class.java.name
                setBundle(Bundle().apply {
                    putString("extra_from_action", fromAction)
                })
            }
        }
    }

    override fun showNormalLogin(needRemove: Boolean) {
        HLogger.tag("LoginLampActivity")
            .i { "LoginActivity showNormalLogin isSafeCommitTransaction:${isSafeCommitTransaction} needRemove:$needRemove" }
        // When the parent reports that commits are unsafe, this returns without adding any
        // fragment.
        if (!isSafeCommitTransaction) return
        HExecutors.main().post {
            // A failing transaction is logged rather than thrown out of the posted task.
            try {
                fragment {
                    contentId = R.id.fl_container
                    fragmentName = NormalLampLoginFragment::class.java.name
                    // The fragment joins the back stack only when needRemove is false.
                    backStackWhenAdd = !needRemove
                    setBundle(Bundle().apply {
                        putString("extra_from_action", fromAction)
                    })
                }
            } catch (e: Exception) {
                HLogger.tag("LoginLampActivity").e { "NormalLoginFragment exception=$e" }
            }
        }
    }

    companion object {
        // Shows the privacy dialog first when required, then opens the login page
        fun launchWithPrivacyCheck(context: Context, fromAction: String, privacyAgreeAction: (() -> Unit)?) {
            // When the dialog has not been shown yet, login starts only from the dialog callback,
            // after the optional agree action runs.
            if (!DefaultSharedPs.isPrivacyDialogShown) {
                PrivacyDialogHelper.showPrivacyDialog {
                    privacyAgreeAction?.invoke()
                    startLoginActivity(context, fromAction)
                }
            } else {
                startLoginActivity(context, fromAction)
            }
        }

        private fun startLoginActivity(context: Context, fromAction: String) {
            val intent = Intent(context, LoginLampActivity::class.java)
            // This uses the same extra key that the hooks put into each fragment's bundle.
            intent.putExtra("extra_from_action", fromAction)
            context.startActivity(intent)
        }
    }
}
