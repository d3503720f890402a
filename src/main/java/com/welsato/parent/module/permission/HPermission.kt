/*
 * Builds a permission request with a fluent Builder and starts it when apply is called. A with
 * overload turns an Activity, either kind of Fragment, a Context or nothing into a Context through
 * ContextObtain and wraps it in a Builder, whose setters fill one PermissionConfig. apply stores
 * the granted callback and, when a context exists, constructs HPermission, whose init checks the
 * permissions and either reports success at once or hands the config and itself to
 * PermissionActivity as the callback. Outcomes arrive through onGranted and onDenied, which run
 * the config's lambdas. Every method first calls PatchProxy.proxy with its own number and returns
 * early, skipping its body, when the result reports isSupported.
 */
package com.welsato.parent.module.permission

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.widget.Toast
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Only Builder.apply creates instances here, and creating one starts the request, so callers have
 * no further step to take on the object.
 */
class HPermission private constructor(context: Context, private val config: PermissionConfig) : PermissionActivity.PermissionCallback {
    /**
     * The field keeps the application context, which onDenied uses for its toast, instead of the
     * caller's Activity or Fragment context.
     */
    private val context: Context = context.applicationContext

    /**
     * The constructor parameter shadows the field here, so the request receives the caller's
     * original context rather than the application context.
     */
    init {
        requestPermission(context, config)
    }

    private fun requestPermission(context: Context, config: PermissionConfig) {
        if(PatchProxy.proxy(arrayOf(context, config), this, changeQuickRedirect, false, 23374).isSupported) {
            return
        }
        // An empty result from checkPermissions goes straight to onGranted without starting
        // PermissionActivity; any other result passes this object on as the callback for the
        // outcome.
        if(PermissionUtils.checkPermissions(context, config.permissions).isEmpty()) {
            onGranted()
        } else {
            PermissionActivity.requestPermission(context, config, this)
        }
    }

    override fun onGranted() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23378).isSupported) {
            return
        }
        // apply always sets onGranted before construction, so on this path the lambda is present.
        config.onGranted?.invoke()
    }

    override fun onDenied(deniedList: List<String>) {
        if(PatchProxy.proxy(arrayOf(deniedList), this, changeQuickRedirect, false, 23375).isSupported) {
            return
        }
        // With an onDenied lambda set, invoke returns Unit, which is non-null, so the elvis branch
        // is skipped; with no lambda the safe call yields null and a short toast shows
        // deniedMessage instead.
        config.onDenied?.invoke(PermissionResult(deniedList))
                ?: Toast.makeText(context, config.deniedMessage, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun with(activity: Activity): Builder {
            val result = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 23367)
            if(result.isSupported) {
                // When the proxy takes over, its result object is cast to Builder and returned in
                // place of a new builder.
                return result.result as HPermission.Builder
            }
            return Builder(ContextObtain.obtain(activity))
        }

        @JvmStatic
        fun with(fragment: androidx.fragment.app.Fragment): Builder {
            val result = PatchProxy.proxy(arrayOf(fragment), this, changeQuickRedirect, false, 23369)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            return Builder(ContextObtain.obtain(fragment))
        }

        @JvmStatic
        fun with(fragment: Fragment): Builder {
            val result = PatchProxy.proxy(arrayOf(fragment), this, changeQuickRedirect, false, 23370)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            return Builder(ContextObtain.obtain(fragment))
        }

        @JvmStatic
        fun with(context: Context): Builder {
            val result = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 23366)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            return Builder(ContextObtain.obtain(context))
        }

        @JvmStatic
        fun with(): Builder {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23368)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            return Builder(ContextObtain.obtain())
        }
    }

    /**
     * A null context is accepted; it only makes apply do nothing.
     */
    class Builder(private val context: Context?) {
        /**
         * Each builder owns one config; every setter mutates it and returns the same builder, so a
         * setter called twice keeps its last value.
         */
        private val config: PermissionConfig = PermissionConfig()

        fun permissions(vararg permissions: String): Builder {
            val result = PatchProxy.proxy(arrayOf(permissions), this, changeQuickRedirect, false, 23365)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            // The vararg array is spread into a new ArrayList, for example permissions("a", "b")
            // stores a two-element list.
            val list = arrayListOf<String>(*permissions)
            config.permissions = list
            return this
        }

        fun permissions(permissions: ArrayList<String>): Builder {
            val result = PatchProxy.proxy(arrayOf(permissions), this, changeQuickRedirect, false, 23363)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            config.permissions = permissions
            return this
        }

        fun deniedMessage(deniedMessage: String): Builder {
            val result = PatchProxy.proxy(arrayOf(deniedMessage), this, changeQuickRedirect, false, 23359)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            config.deniedMessage = deniedMessage
            return this
        }

        fun showRationaleDialog(showRationaleDialog: Boolean): Builder {
            val result = PatchProxy.proxy(arrayOf(showRationaleDialog), this, changeQuickRedirect, false, 23361)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            config.showRationaleDialog = showRationaleDialog
            return this
        }

        fun rationaleDialogLayoutId(layoutId: Int): Builder {
            val result = PatchProxy.proxy(arrayOf(layoutId), this, changeQuickRedirect, false, 23364)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            config.dialogLayoutId = layoutId
            return this
        }

        /**
         * negativeId and cancelId fall back to -1 when omitted, for example dialogActionId(5)
         * stores 5, -1 and -1.
         */
        fun dialogActionId(positiveId: Int, negativeId: Int = -1, cancelId: Int = -1): Builder {
            val result = PatchProxy.proxy(arrayOf(positiveId, negativeId, cancelId), this, changeQuickRedirect, false, 23357)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            config.positiveId = positiveId
            config.negativeId = negativeId
            config.cancelId = cancelId
            return this
        }

        fun contentTextViewId(contentId: Int): Builder {
            val result = PatchProxy.proxy(arrayOf(contentId), this, changeQuickRedirect, false, 23358)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            config.dialogContentId = contentId
            return this
        }

        fun isCallOnStart(): Builder {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23360)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            // The builder offers no way to set this flag back to false.
            config.isCallOnStart = true
            return this
        }

        fun onDenied(onDenied: (PermissionResult) -> Unit): Builder {
            val result = PatchProxy.proxy(arrayOf(onDenied), this, changeQuickRedirect, false, 23362)
            if(result.isSupported) {
                return result.result as HPermission.Builder
            }
            config.onDenied = onDenied
            return this
        }

        /**
         * apply returns Unit, so it ends the chain; calling it again on the same builder starts
         * another request with the same config.
         */
        fun apply(onGranted: () -> Unit) {
            if(PatchProxy.proxy(arrayOf(onGranted), this, Builder.changeQuickRedirect, false, 23356).isSupported) {
                return
            }
            // The granted callback is stored before the context check, so it stays in the config
            // even when no request follows.
            config.onGranted = onGranted
            // No request is made when no context could be obtained
            context?.let {
                // The new instance is not kept here.
                HPermission(it, config)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
