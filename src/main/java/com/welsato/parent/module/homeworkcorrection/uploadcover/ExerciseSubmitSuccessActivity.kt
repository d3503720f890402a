/*
 * A confirmation screen that is opened through start, which puts an ISBN and a hand/photo flag
 * into the Intent. logUploadEvent later reads those extras to log an isbn_upload event. initViews
 * sends the toolbar back arrow to onBackPressed, sets up the login button and logs that event. The
 * button with id bj shows only while ILoginService reports no login. Tapping it asks that service
 * to log in, and onLogin then hides the button and shows a toast. Each method first asks
 * PatchProxy whether changeQuickRedirect takes the call; if so, it dispatches there and skips its
 * own body.
 */
package com.welsato.parent.module.homeworkcorrection.uploadcover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.ui.widget.FlatButton
import com.welsato.parent.module.basebiz.base.activity.BaseActivity
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.parent.module.login.api.ILoginService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExerciseSubmitSuccessActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.e5
    }

    override fun initViews() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7867, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7867, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        super.initViews()
        // The toolbar can be null, and then no arrow handler is attached. The system back key
        // still reaches onBackPressed.
        val mToolbar = getToolbar()
        if (mToolbar != null) {
            mToolbar.activateNavigationBack(object : CommonToolbar.OnNavigationBackListener {
                // The anonymous listener has its own changeQuickRedirect field, so its PatchProxy
                // guard checks that field and not the activity's companion field.
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onClick(view: View) {
                    if (PatchProxy.isSupport(arrayOf<Any>(view), this, changeQuickRedirect, false, 7879, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(view), this, changeQuickRedirect, false, 7879, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                        return
                    }
                    // Routes the toolbar arrow through onBackPressed, so both back paths end in
                    // IHomeService.backToHome.
                    this@ExerciseSubmitSuccessActivity.onBackPressed()
                }
            })
        }
        setSlideable(false)
        // Sets the button from the current login status. onLogin repeats this after a login
        // completes.
        updateLoginButton()
        // Logs on every initViews call, using whatever extras the starting Intent carried.
        logUploadEvent()
    }

    override fun onLogin() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7868, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7868, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        super.onLogin()
        // Reads the login status again so bj is hidden once logged in, then confirms with a toast.
        updateLoginButton()
        showToast(getString(R.string.n5))
    }

    override fun onClick(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(view), this, changeQuickRedirect, false, 7869, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(view), this, changeQuickRedirect, false, 7869, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        // Records the click for instrumentation before handling it. Only a tap on bj starts an
        // action.
        ClickAgent.onClick(view)
        if (view.id == R.id.bj) {
            // The result of this login flow comes back through onLogin, which updates the button.
            ClaymoreServiceLoader.loadFirst(ILoginService::class.java).login(this)
        }
    }

    /**
     * Hides bj when logged in. Otherwise it shows bj and sets this activity as the click listener,
     * which is how onClick gets the tap. The cast throws if bj is not a FlatButton.
     */
    private fun updateLoginButton() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7870, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7870, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else if (ClaymoreServiceLoader.loadFirst(ILoginService::class.java).isLogin(this)) {
            (findViewById<View>(R.id.bj) as FlatButton).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.bj) as FlatButton).visibility = View.VISIBLE
            (findViewById<View>(R.id.bj) as FlatButton).setOnClickListener(this)
        }
    }

    private fun logUploadEvent() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7871, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7871, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        val event = Event.create("isbn_upload")
        // A missing extra_isbn falls back to 0L, so the event then carries "0".
        event.addParams("isbn", intent.getLongExtra("extra_isbn", 0L).toString())
        // A missing extra_is_hand counts as false, so the upload_type written is the photo value.
        if (intent.getBooleanExtra("extra_is_hand", false)) {
            event.addParams("upload_type", "maunal")
        } else {
            event.addParams("upload_type", "photo")
        }
        EventLogger.log(this, event)
    }

    /**
     * Does not call super. Back does not fall through to the default handling and instead asks
     * IHomeService to return home.
     */
    override fun onBackPressed() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7872, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7872, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            ClaymoreServiceLoader.loadFirst(IHomeService::class.java).backToHome(this, 0)
        }
    }

    companion object {
        /**
         * Exposed as a static Java field. The activity's PatchProxy checks, including the one in
         * start, read it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * isHand becomes extra_is_hand and isbn becomes extra_isbn. These keys must match those read in
         * logUploadEvent.
         */
        fun start(context: Context, isHand: Boolean, isbn: Long) {
            // The Boolean goes into the argument array as a byte 1 or 0, while the declared
            // parameter type stays Boolean.TYPE.
            if (PatchProxy.isSupport(arrayOf<Any>(context, if (isHand) 1.toByte() else 0.toByte(), isbn), this, changeQuickRedirect, false, 7878, arrayOf<Class<*>>(Context::class.java, java.lang.Boolean.TYPE, java.lang.Long.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(context, if (isHand) 1.toByte() else 0.toByte(), isbn), this, changeQuickRedirect, false, 7878, arrayOf<Class<*>>(Context::class.java, java.lang.Boolean.TYPE, java.lang.Long.TYPE), Void.TYPE)
                return
            }
            val intent = Intent()
            intent.setClass(context, ExerciseSubmitSuccessActivity::class.java)
            intent.putExtra("extra_is_hand", isHand)
            intent.putExtra("extra_isbn", isbn)
            context.startActivity(intent)
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 7875, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 7875, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        // The start (true) and end (false) trace marks bracket super.onCreate. The class name is a
        // string literal and must be edited by hand if the class moves or is renamed.
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkcorrection.uploadcover.ExerciseSubmitSuccessActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkcorrection.uploadcover.ExerciseSubmitSuccessActivity", "onCreate", false)
    }

    public override fun onResume() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7876, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7876, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        // Brackets super.onResume with the same start and end trace marks used in onCreate.
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkcorrection.uploadcover.ExerciseSubmitSuccessActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkcorrection.uploadcover.ExerciseSubmitSuccessActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(z: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(if (z) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7877, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(if (z) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7877, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkcorrection.uploadcover.ExerciseSubmitSuccessActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(z)
    }
}
