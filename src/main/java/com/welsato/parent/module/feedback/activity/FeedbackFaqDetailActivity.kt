/*
 * Shows one FAQ entry passed in through an Intent extra, lets the user mark it resolved or not
 * resolved once, and for one matching FAQ offers a button backed by UrgentService. start packs the
 * FeedbackFaq as a parcelable extra, initData reads it into faq, and initViews fills the title and
 * body and decides whether the urgent-phone button appears. The button's text and enabled state
 * are then set by three asynchronous callbacks: the observer in updateUrgentPhoneButton,
 * onUrgentPhonesLoaded from the presenter, and the insert callback in onClick. Nearly every method
 * first offers the call to PatchProxy and returns early, or returns the patched result, when
 * isSupported is true.
 */
package com.welsato.parent.module.feedback.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.devicesetting.api.UrgentService
import com.welsato.parent.module.feedback.model.FeedbackFaq
import com.welsato.parent.module.feedback.presenter.FeedbackPresenter
import com.welsato.parent.module.feedback.view.FeedbackView2
import com.welsato.parent.module.permission.PermissionUtils
import com.welsato.uikit.widget.view.FlatButton
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FeedbackFaqDetailActivity : BaseMVPParentActivity<BaseParentView, FeedbackPresenter>(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, FeedbackView2 {

    /**
     * Filled in initData from the Intent extra and read by initViews and onCheckedChanged, so
     * initData has to run before either.
     */
    private lateinit var faq: FeedbackFaq
    /**
     * Set only when initViews made the urgent-phone button visible; onPostResume checks it to
     * decide whether to re-run the count check.
     */
    private var needsPermissionCheck: Boolean = false

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * A null faq returns without starting anything, so no empty detail page is opened;
         * otherwise the FAQ goes under the same extra key that initData reads.
         */
        fun start(context: Context, faq: FeedbackFaq?) {
            if (PatchProxy.proxy(arrayOf<Any?>(context, faq), this, changeQuickRedirect, false, 12486).isSupported) {
                return
            }
            if (faq == null) {
                return
            }
            val intent = Intent(context, FeedbackFaqDetailActivity::class.java)
            intent.putExtra("extra_feedback_faq", faq)
            context.startActivity(intent)
        }
    }

    override fun onCreatePresenter(): FeedbackPresenter {
        return createFeedbackPresenter()
    }

    /**
     * Builds the presenter that onCreatePresenter hands to the base class; when a patch supports
     * the call, its result is used instead.
     */
    fun createFeedbackPresenter(): FeedbackPresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12464)
        if (result.isSupported) {
            return result.result as FeedbackPresenter
        }
        return FeedbackPresenter()
    }

    override fun getToolbarTitle(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12465)
        if (result.isSupported) {
            return result.result as String
        }
        return ResUtils.string(R.string.feedback_title)
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12466).isSupported) {
            return
        }
        super.initData()
        // The key must match the one written in start; initViews reads faq's name and value right
        // after this.
        faq = intent.getParcelableExtra("extra_feedback_faq")
    }

    override fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12467).isSupported) {
            return
        }
        super.initViews()
        // The toolbar may be null, in which case no back navigation is wired up.
        val toolbar: CommonToolbar? = toolbar
        if (toolbar != null) {
            toolbar.activateNavigationBack(this)
        }
        val tvDetailTitle = findViewById<TextView>(R.id.tv_detail_title)
        tvDetailTitle.text = faq.name
        val tvDetailContent = findViewById<TextView>(R.id.tv_detail_content)
        tvDetailContent.text = faq.value
        val rgIsResolve = findViewById<RadioGroup>(R.id.rg_is_resolve)
        rgIsResolve.setOnCheckedChangeListener(this)

        // The urgent-phone button only shows on the FAQ about missed video calls, for users with a device
        findViewById<View>(R.id.fb_urgent_phone).setVisibility(
            if ((BabyCenterPs.deviceNumber > 0)
                            && presenter.similarity(
                        faq.name ?: "",
                        "接不到宝贝的视频通话怎么办？"
                    ) > 0.8f
            ) View.VISIBLE else View.GONE
        )

        clickListeners(this, findViewById<FlatButton>(R.id.fb_urgent_phone))
        // Both tests above are strict: with one device and a similarity of 0.85 the button is
        // visible here, but a score of exactly 0.8 or a device count of 0 leaves it GONE, so no
        // check runs now and none runs on resume.
        if (findViewById<FlatButton>(R.id.fb_urgent_phone).getVisibility() == View.VISIBLE) {
            needsPermissionCheck = true
            updateUrgentPhoneButton(true)
        }
    }

    /**
     * Asks UrgentService how many urgent phones are new and sets the button from that count. On
     * the first check with contacts permission, a non-zero count is followed by a presenter
     * refresh, whose answer arrives in onUrgentPhonesLoaded.
     */
    private fun updateUrgentPhoneButton(isInitialCheck: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(isInitialCheck), this, changeQuickRedirect, false, 12468).isSupported) {
            return
        }

        // True when checkPermissions reports nothing missing for READ_CONTACTS; the value is
        // passed to the service and also decides whether the refresh below runs.
        val hasRead = PermissionUtils.checkPermissions(this, arrayListOf("android.permission.READ_CONTACTS")).isEmpty()
        // Disabled before the asynchronous call so the button can't be tapped while the count is
        // pending; only the callbacks below enable it again.
        findViewById<FlatButton>(R.id.fb_urgent_phone).setEnabled(false)
        ClaymoreServiceLoader.loadFirst(UrgentService::class.java)
            .hasNewlyUrgentPhone(hasRead, object : LoadingObserver<Int>(this) {
                fun onNewlyUrgentPhoneChecked(count: Int) {
                    if (PatchProxy.proxy(arrayOf<Any?>(count), this, changeQuickRedirect, false, 12487).isSupported) {
                        return
                    }
                    // Results that arrive after the activity started finishing are dropped, so no
                    // finishing views are touched.
                    if (this@FeedbackFaqDetailActivity.isFinishing) {
                        return
                    }
                    ClaymoreServiceLoader.loadFirst(UrgentService::class.java).cleanUrgentCache(true)

                    // A count of 0 empties the label and disables the button; any other count
                    // shows the add text and enables it.
                    if (count == 0) {
                        findViewById<FlatButton>(R.id.fb_urgent_phone).setText("")
                        findViewById<FlatButton>(R.id.fb_urgent_phone).setEnabled(false)
                    } else {
                        findViewById<FlatButton>(R.id.fb_urgent_phone)
                            .setText(R.string.feedback_urgent_add)
                        findViewById<FlatButton>(R.id.fb_urgent_phone).setEnabled(true)
                        // On the first check with permission, the button is held disabled until
                        // refreshUrgentPhones answers. On later resumes isInitialCheck is false,
                        // so the count alone decides.
                        if (isInitialCheck && hasRead) {
                            findViewById<FlatButton>(R.id.fb_urgent_phone).setEnabled(false)
                            presenter.refreshUrgentPhones()
                        }
                    }
                }

                // Each emitted count goes through the same handler.
                override fun onNext(count: Int) {
                    this.onNewlyUrgentPhoneChecked(count)
                }

                // Errors are ignored, so the button stays disabled from the step before the call.
                override fun onError(msg: String, e: Throwable) {
                    if (PatchProxy.proxy(arrayOf<Any?>(msg, e), this, changeQuickRedirect, false, 12488).isSupported) {
                        return
                    }
                }

            })
    }

    /**
     * Runs on every post-resume after the first visible setup, so the button state is checked
     * again whenever the page comes back to the front.
     */
    public override fun onPostResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12469).isSupported) {
            return
        }
        super.onPostResume()
        if (needsPermissionCheck) {
            updateUrgentPhoneButton(false)
        }
    }

    /**
     * The presenter's answer to refreshUrgentPhones: an empty list gives the same empty, disabled
     * button as a count of 0, and any phones give the enabled add button.
     */
    override fun onUrgentPhonesLoaded(phones: List<String>) {
        if (PatchProxy.proxy(arrayOf<Any?>(phones), this, changeQuickRedirect, false, 12470).isSupported) {
            return
        }
        if (this.isFinishing) {
            return
        }
        if (phones.isEmpty()) {
            findViewById<FlatButton>(R.id.fb_urgent_phone).setText("")
            findViewById<FlatButton>(R.id.fb_urgent_phone).setEnabled(false)
        } else {
            findViewById<FlatButton>(R.id.fb_urgent_phone)
                .setText(R.string.feedback_urgent_add)
            findViewById<FlatButton>(R.id.fb_urgent_phone).setEnabled(true)
        }
    }

    /**
     * No view id is checked, so every click routed to this listener starts an insert.
     */
    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 12471).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        ClaymoreServiceLoader.loadFirst(UrgentService::class.java)
                .insertNewlyUrgentPhone(object : (Boolean, Int) -> Unit {
                    override fun invoke(success: Boolean, result: Int) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(success, result),
                                this,
                                changeQuickRedirect,
                                false,
                                12490
                            ).isSupported
                        ) {
                            return
                        }
                        // Both conditions must hold: success with a result of -1, or any failure,
                        // leaves the button as it was and shows no toast.
                        if (success && result >= 0) {
                            findViewById<FlatButton>(R.id.fb_urgent_phone).setText("")
                            findViewById<FlatButton>(R.id.fb_urgent_phone).setEnabled(false)
                            showToast("添加成功")
                        }
                    }
                })
    }

    override fun initMenu() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12472).isSupported) {
            return
        }
        // With no toolbar, no menu item is added and onOptionsItemSelected never sees this id.
        toolbar?.addMenuItem(
            R.id.feedback_menu_feedback,
            getString(R.string.feedback_feedback)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 12473)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only the feedback item is handled here; all other items go to the superclass.
        if (item.getItemId() == R.id.feedback_menu_feedback) {
            openFeedbackPage()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(group, checkedId), this, changeQuickRedirect, false, 12474).isSupported) {
            return
        }
        // Any other checked id submits nothing but still locks the options below.
        if (checkedId == R.id.rb_resolved) {
            presenter.submitResolved(faq.id, true)
        } else if (checkedId == R.id.rb_not_resolved) {
            presenter.submitResolved(faq.id, false)
        }
        // Locks right after the first change, so each visit to this page sends at most one
        // resolved or not-resolved answer.
        lockFeedbackOptions()
    }

    /**
     * Three outcomes: success with resolved thanks the user, success with not resolved points them
     * to the top-right button, and failure shows the network message.
     */
    override fun onFeedbackSubmitted(success: Boolean, resolved: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(success, resolved), this, changeQuickRedirect, false, 12475).isSupported) {
            return
        }
        if (success) {
            if (resolved) {
                showToast(R.string.basebiz_thanks_for_feedback)
            } else {
                showToast(R.string.feedback_click_top_right_button)
            }
        } else {
            showToast(R.string.basebiz_network_anomaly)
        }
    }

    /**
     * Makes both radio buttons unclickable so the choice can't change, and gives the group a click
     * listener that shows the do-not-repeat toast instead.
     */
    private fun lockFeedbackOptions() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12476).isSupported) {
            return
        }
        (findViewById<View>(R.id.rb_resolved) as RadioButton).setClickable(false)
        (findViewById<View>(R.id.rb_not_resolved) as RadioButton).setClickable(false)

        findViewById<RadioGroup>(R.id.rg_is_resolve).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 12489).isSupported) {
                    return
                }
                ClickAgent.onClick(v)
                showToast(R.string.feedback_do_not_feedback_repeat)
            }
        })
    }

    private fun openFeedbackPage() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12477).isSupported) {
            return
        }
        FeedbackActivity.startFromHelp(this, false, -1)
    }

    /**
     * The layout must hold every view id looked up in initViews, lockFeedbackOptions and the
     * urgent-phone callbacks.
     */
    override fun getLayoutId(): Int {
        return R.layout.feedback_activity_feedback_detail
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 12482).isSupported) {
            return
        }
        // Each traced lifecycle method calls ActivityAgent.onTrace with true before the super call
        // and with false after it.
        ActivityAgent.onTrace(
            "com.welsato.parent.module.feedback.activity.FeedbackFaqDetailActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace(
            "com.welsato.parent.module.feedback.activity.FeedbackFaqDetailActivity",
            "onCreate",
            false
        )
    }

    public override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12484).isSupported) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.feedback.activity.FeedbackFaqDetailActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.feedback.activity.FeedbackFaqDetailActivity",
            "onResume",
            false
        )
    }

    public override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12483).isSupported) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.feedback.activity.FeedbackFaqDetailActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.feedback.activity.FeedbackFaqDetailActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(hasFocus), this, changeQuickRedirect, false, 12485).isSupported) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.feedback.activity.FeedbackFaqDetailActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
