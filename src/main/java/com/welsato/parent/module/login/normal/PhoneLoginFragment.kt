/*
 * Collects a phone number for the login dialog, regrouping it as the user types and checking it
 * against an eleven-digit pattern that starts with 1. Once the agreement box is ticked, it asks
 * the presenter to send a verification code. Each edit passes through onTextChanged, which
 * rewrites the text as 3-4-4 digit groups, and then afterTextChanged, which enables the get-code
 * button only for a matching number. When the presenter reports the code was sent, this screen is
 * replaced by LoginCodeInputFragment, which receives the tracker, view and listener lazily
 * borrowed from a parent LoginDialogFragment. The agreement checkbox state is parked in the
 * arguments bundle when the view is destroyed and read back in onActivityCreated; every method
 * first calls PatchProxy.proxy and returns that call's result whenever it reports isSupported.
 */
package com.welsato.parent.module.login.normal

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.utils.UIUtils
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.login.LoginTracker
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.login.LoginDialogFragment
import com.welsato.parent.module.login.login.LoginListener
import com.welsato.parent.module.login.login.LoginView
import kotlinx.android.synthetic.main.login_dialog_normal_login.*

class PhoneLoginFragment : BaseMVPParentFragment<NormalLoginView, NormalLoginPresenter>(), NormalLoginView,
    TextWatcher, View.OnClickListener {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class and its inner classes.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Creates the fragment with no arguments; callers set from_action through arguments before
         * initData reads it.
         */
        fun newInstance(): PhoneLoginFragment {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 22707)
            return if (!patchProxyResult.isSupported) {
                PhoneLoginFragment()
            } else {
                patchProxyResult.result as PhoneLoginFragment
            }
        }
    }

    // The base fragment asks for its presenter here; the instance comes from createPresenter.
    override fun onCreatePresenter(): NormalLoginPresenter = createPresenter()

    // Resolved lazily and cached in parentCallback. A cached value wins; otherwise it is null
    // unless the parent fragment is a LoginDialogFragment, whose trackReporter is stored and
    // returned.
    val loginTracker: LoginTracker?
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 22739)
            return if (!patchProxyResult.isSupported) {
                if (parentCallback != null) {
                    parentCallback
                } else if (parentFragment !is LoginDialogFragment) {
                    null
                } else {
                    val fragment = parentFragment
                    val dialogFragment = fragment as LoginDialogFragment?
                    parentCallback = dialogFragment!!.trackReporter
                    parentCallback
                }
            } else {
                patchProxyResult.result as LoginTracker?
            }
        }

    // Same lazy lookup as loginTracker, caching the parent dialog's loginViewCallback in
    // loginFlowPresenter.
    val loginView: LoginView?
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 22725)
            return if (!patchProxyResult.isSupported) {
                if (loginFlowPresenter != null) {
                    loginFlowPresenter
                } else if (parentFragment !is LoginDialogFragment) {
                    null
                } else {
                    val fragment = parentFragment
                    val dialogFragment = fragment as LoginDialogFragment?
                    loginFlowPresenter = dialogFragment!!.loginViewCallback
                    loginFlowPresenter
                }
            } else {
                patchProxyResult.result as LoginView?
            }
        }

    // Same lazy lookup, caching the parent dialog's oneKeyLoginListener in loginAccountHelper.
    val loginListener: LoginListener?
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 22715)
            return if (!patchProxyResult.isSupported) {
                if (loginAccountHelper != null) {
                    loginAccountHelper
                } else if (parentFragment !is LoginDialogFragment) {
                    null
                } else {
                    val fragment = parentFragment
                    val dialogFragment = fragment as LoginDialogFragment?
                    loginAccountHelper = dialogFragment!!.oneKeyLoginListener
                    loginAccountHelper
                }
            } else {
                patchProxyResult.result as LoginListener?
            }
        }

    // Key for the checkbox flag inside the state bundle that createStateBundle builds.
    private val checkedKey = "state_check_box_checked"
    private var agreeCheckBox: UICheckBox? = null
    private var loginAccountHelper: LoginListener? = null
    private var loginFlowPresenter: LoginView? = null
    private var parentCallback: LoginTracker? = null

    // Matches only a 1 followed by exactly ten digits, such as 13812345678. It is applied to the
    // first eleven digits once spaces are removed.
    private val phoneRegex = "[1]\\d{10}"
    // Key under which the state bundle is stored inside this fragment's arguments, so it survives
    // view destruction.
    private val restoredKey = "arguments_restored"
    // Holds the bundle last written by saveState or read by restoreState; applyState reads from
    // here.
    private var savedState: Bundle? = null
    // Assigned in initViews, so onResume, the text callbacks and phoneNumberText must not run
    // before it.
    lateinit var mEtPhoneNumb: EditText

    // Tracking source read from the from_action argument. It is forwarded to every tracker call
    // and to the code-input screen.
    var fromAction = ""


    // Reports the view as gone when there is no activity or the activity is finishing.
    override fun isViewDestroyed(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 22721)
        return if (!patchProxyResult.isSupported) {
            activity?.isFinishing ?: true
        } else {
            patchProxyResult.result as Boolean
        }
    }

    override fun showCountDown(time: Long) {

    }

    // Ignored once the fragment has lost its activity. The three !! reads require a parent
    // LoginDialogFragment, or values cached earlier, to be present.
    override fun onVerificationCodeSent() {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 22723)
        if (!patchProxyResult.isSupported && activity != null) {
            HToast.show(R.string.login_send_code_success)
            val bundle = Bundle()
            bundle.putString("from_action", fromAction)
            // Sends the number with spaces removed, for example 13812345678 rather than 138 1234
            // 5678.
            bundle.putString("phone_number", phoneNumberText)
            val instance = LoginCodeInputFragment.newInstance()
            instance.codePresenter = loginView!!
            instance.loginHandler = loginListener!!
            instance.tracker = loginTracker!!
            instance.arguments = bundle
            // Swaps this screen for the code input in fl_container and adds the change to the back
            // stack, so Back returns here. commitAllowingStateLoss lets the commit go through even
            // after state was saved.
            val beginTransaction = fragmentManager?.beginTransaction()
            if (beginTransaction != null) {
                (beginTransaction.replace(R.id.fl_container, instance)
                    ?: return).addToBackStack("")?.commitAllowingStateLoss()
            }
        }
    }

    override fun onLoginSuccess(phoneNumber: String, userEntity: UserEntity) {
        PatchProxy.proxy(arrayOf<Any>(phoneNumber, userEntity), this, patchRedirect, false, 22746)
    }

    override fun onLoginError(msg: String) {
        PatchProxy.proxy(arrayOf<Any>(msg), this, patchRedirect, false, 22716)
    }

    // Forwards presenter errors to the base class toast.
    override fun showErrorToast(msg: String) {
        if (!PatchProxy.proxy(arrayOf<Any>(msg), this, patchRedirect, false, 22734).isSupported) {
            showToast(msg)
        }
    }


    override fun initData() {
        if (!PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 22733).isSupported) {
            super.initData()
            val arguments = arguments
            if (arguments != null) {
                // A missing argument leaves fromAction as an empty string.
                this.fromAction = arguments.getString("from_action")
                    ?: ""
            }
        }
    }

    override fun initViews(view: View) {
        if (!PatchProxy.proxy(kotlin.arrayOf(view), this, patchRedirect, false, 22735).isSupported) {
            super.initViews(view)
            mEtPhoneNumb = et_dialog_phone_number
            clickListeners(this, *intArrayOf(R.id.login_dialog_get_code))
            // The button starts disabled; afterTextChanged enables it only when the digits match
            // phoneRegex.
            login_dialog_get_code.isEnabled = false
            mEtPhoneNumb.addTextChangedListener(this)
            val paint = mEtPhoneNumb.paint
            paint.isFakeBoldText = true
            // Logs a focus event each time the number field gains focus, if a tracker is
            // available.
            mEtPhoneNumb.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    if (!PatchProxy.proxy(kotlin.arrayOf(view, if (hasFocus) 1.toByte() else 0.toByte()), this, patchRedirect, false, 22712).isSupported && hasFocus) {
                        val tracker = this@PhoneLoginFragment.loginTracker
                        if (tracker != null) {
                            tracker.logEnterNumberFocus(fromAction, "popup")
                        }
                    }
                }
            }
            // Long-press is turned off and a SelectionCallback is installed for text selection on
            // the number field.
            mEtPhoneNumb.isLongClickable = false
            mEtPhoneNumb.customSelectionActionModeCallback = SelectionCallback()
            // Draws the agreement line in the brand colour before any check has failed.
            updateAgreementText(R.color.brandThemeColor)
            // Ticking the box reverts the warning colour that checkAgreement applies after its
            // shake animation; unticking changes nothing.
            agreeCheckBox?.setOnCheckedChangedListener(object : UICheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(checkbox: UICheckBox, isChecked: Boolean) {
                    if (!PatchProxy.proxy(kotlin.arrayOf(checkbox, if (isChecked) 1.toByte() else 0.toByte()), this, patchRedirect, false, 22713).isSupported) {
                        if (isChecked) {
                            updateAgreementText(R.color.brandThemeColor)
                        }
                    }
                }
            })
        }
    }

    // Focuses the number field. The keyboard is shown 200 ms later on the main thread, and the
    // activity is checked again at run time because the fragment may have been detached by then.
    override fun onResume() {
        if (!PatchProxy.proxy(kotlin.arrayOfNulls(0), this, patchRedirect, false, 22737).isSupported) {
            super.onResume()
            mEtPhoneNumb.requestFocus()
            HExecutors.main().postDelayed(object : Runnable {
                override fun run() {
                    if (!PatchProxy.proxy(kotlin.arrayOfNulls(0), this, patchRedirect, false, 22714).isSupported) {
                        val activity = activity
                        if (activity != null) {
                            UIUtils.showSoftInput(activity, this@PhoneLoginFragment.mEtPhoneNumb)
                        }
                    }
                }
            }, 200L)

        }
    }


    // Also stores the checkbox state into the arguments, next to the normal instance-state saving.
    override fun onSaveInstanceState(outState: Bundle) {
        if (!PatchProxy.proxy(kotlin.arrayOf(outState), this, patchRedirect, false, 22736).isSupported) {
            super.onSaveInstanceState(outState)
            saveState()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val patchProxyResult = PatchProxy.proxy(kotlin.arrayOf(inflater, container, savedInstanceState), this, patchRedirect, false, 22719)
        if (!patchProxyResult.isSupported) {
            super.onCreateView(inflater, container, savedInstanceState)
            // rootView is read after super.onCreateView, so the checkbox lookup depends on the
            // base class having built it.
            agreeCheckBox = rootView.findViewById<UICheckBox>(R.id.checkbox_agree)
            return rootView
        }
        return patchProxyResult.result as View
    }

    // Saving here keeps the checkbox state when this screen is replaced by the code input and only
    // its view is torn down.
    override fun onDestroyView() {
        if (!PatchProxy.proxy(kotlin.arrayOfNulls(0), this, patchRedirect, false, 22742).isSupported) {
            super.onDestroyView()
            saveState()
        }
    }

    // Restores the checkbox from the arguments bundle after the view exists.
    override fun onActivityCreated(bundle: Bundle?) {
        if (!PatchProxy.proxy(kotlin.arrayOf(bundle), this, patchRedirect, false, 22726).isSupported) {
            super.onActivityCreated(bundle)
            restoreState()
        }
    }


    // Builds a fresh bundle and, when arguments exist, nests it under restoredKey. With no
    // arguments the state lives only in savedState on this instance.
    private fun saveState() {
        if (!PatchProxy.proxy(kotlin.arrayOfNulls(0), this, patchRedirect, false, 22730).isSupported) {
            savedState = createStateBundle()
            if (arguments != null) {
                arguments!!.putBundle(restoredKey, savedState)
            }
        }
    }

    // Records only the checkbox, treating a missing checkbox as unchecked.
    private fun createStateBundle(): Bundle? {
        val patchProxyResult = PatchProxy.proxy(kotlin.arrayOfNulls(0), this, patchRedirect, false, 22720)
        return if (!patchProxyResult.isSupported) {
            val bundle = Bundle()
            val str = checkedKey
            val checkBox = agreeCheckBox
            bundle.putBoolean(str, checkBox?.isChecked ?: false)
            bundle
        } else {
            patchProxyResult.result as Bundle?
        }
    }


    // Returns false when the arguments carry no saved bundle. Otherwise it applies that bundle and
    // returns true.
    private fun restoreState(): Boolean {
        val patchProxyResult = PatchProxy.proxy(kotlin.arrayOfNulls(0), this, patchRedirect, false, 22740)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else {
            savedState = if (arguments != null) {
                arguments!!.getBundle(restoredKey)
            } else {
                null
            }
            if (savedState == null) {
                return false
            }
            applyState()
            return true
        }
    }


    // Sets the checkbox from the bundle; a missing key reads as unchecked.
    private fun applyState() {
        if (!PatchProxy.proxy(kotlin.arrayOfNulls(0), this, patchRedirect, false, 22732).isSupported) {
            val bundle = savedState
            if (bundle != null) {
                val checkBox = agreeCheckBox
                checkBox?.setChecked(bundle.getBoolean(checkedKey))
            }
        }
    }

    override fun onClick(view: View) {
        if (!PatchProxy.proxy(kotlin.arrayOf(view), this, patchRedirect, false, 22731).isSupported) {
            // Every click is reported to ClickAgent before it is handled.
            ClickAgent.onClick(view)
            if (view.id == R.id.login_dialog_get_code) {
                // Nothing is sent unless the agreement is ticked. The tracker logs the attempt and
                // the presenter receives the space-free number.
                if (checkAgreement()) {
                    val tracker = loginTracker
                    tracker?.logSendVerificationCode(fromAction, "popup")
                    presenter.sendVerificationCode(phoneNumberText.trim())
                }
            }
        }
    }


    // Returns the checkbox state at once. When it is unticked, this also starts a shake whose
    // callbacks run later, so false is returned before the toast appears.
    private fun checkAgreement(): Boolean {

        val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 22741)
        return if (!patchProxyResult.isSupported) {
            val checkBox = agreeCheckBox
            val isChecked = checkBox?.isChecked ?: false
            if (!isChecked) {
                val loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.login_uncheck_shake)
                loadAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {}
                    // Hides the keyboard as the shake begins so the hint toast and the checkbox
                    // are not covered.
                    override fun onAnimationStart(animation: Animation) {
                        if (!PatchProxy.proxy(kotlin.arrayOf(animation), this, patchRedirect, false, 22710).isSupported) {
                            val requireContext = requireContext()
                            UIUtils.hideSoftInput(requireContext, et_dialog_phone_number)
                        }
                    }

                    // After the shake, the agreement links are redrawn in the uncheck colour and
                    // the hint toast is shown; the checkbox listener turns them back on the next
                    // tick.
                    override fun onAnimationEnd(animation: Animation) {
                        if (!PatchProxy.proxy(kotlin.arrayOf(animation), this, patchRedirect, false, 22711).isSupported) {
                            updateAgreementText(R.color.login_checkbox_uncheck_text_color)
                            HToast.show(getString(R.string.login_page_agreement_unchecked_hint))
                        }
                    }
                })
                checkbox_container.startAnimation(loadAnimation)
            }
            isChecked
        } else {
            patchProxyResult.result as Boolean
        }
    }

    // Link span for the user agreement. Clicking it opens the agreement page through
    // WebViewService while an activity is attached.
    private inner class UserAgreementSpan(private val linkColor: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!PatchProxy.proxy(
                    kotlin.arrayOf(widget),
                    this, patchRedirect, false, 22705
                ).isSupported
            ) {
                val activity = activity
                if (activity != null) {
                    load<WebViewService>(WebViewService::class.java).startWebActivity2(
                        activity,
                        "https://static.example/legal/agreement.html",
                        null
                    )
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (!PatchProxy.proxy(
                    kotlin.arrayOf(ds), this, patchRedirect, false, 22706
                ).isSupported
            ) {
                // Fragment resources need an attached fragment, so the colour is applied only
                // while isAdded; the underline is always dropped.
                if (isAdded) {
                    ds.color = resources.getColor(linkColor)
                    ds.isUnderlineText = false
                }
            }
        }
    }

    // Link span for the privacy policy. It works like UserAgreementSpan but opens the policy page.
    private inner class PrivacyPolicySpan(private val linkColor: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!PatchProxy.proxy(
                    kotlin.arrayOf(widget),
                    this, patchRedirect, false, 22708
                ).isSupported
            ) {
                val activity = activity
                if (activity != null) {
                    load<WebViewService>(WebViewService::class.java).startWebActivity2(
                        activity,
                        "https://static.example/legal/privacy.html",
                        null
                    )
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (!PatchProxy.proxy(
                    kotlin.arrayOf(ds), this, patchRedirect, false,
                    22709
                ).isSupported
            ) {
                if (isAdded) {
                    ds.color = resources.getColor(linkColor)
                    ds.isUnderlineText = false
                }
            }
        }
    }

    // Rebuilds the agreement line: tip text, agreement link, joining word, policy link. Both link
    // segments get colorRes as their text colour and their span colour.
    private fun updateAgreementText(colorRes: Int) {
        if (!PatchProxy.proxy(kotlin.arrayOf(colorRes), this, patchRedirect, false, 22717).isSupported) {
            SpanUtils.with(tv_agreement_policy)
                .append(getString(R.string.login_dialog_tip))
                .append(getString(R.string.login_dialog_agreement))
                .setForegroundColor(resources.getColor(colorRes))
                .setClickSpan(UserAgreementSpan(colorRes))
                .append(getString(R.string.login_dialog_word_and))
                .append(getString(R.string.login_dialog_policy))
                .setForegroundColor(resources.getColor(colorRes))
                .setClickSpan(PrivacyPolicySpan(colorRes))
                .create()
        }
    }

    // Works on the digits with spaces removed. Fewer than eleven digits disables the button and
    // returns early, so the bold update below runs only for eleven or more digits.
    override fun afterTextChanged(editable: Editable?) {
        if (!PatchProxy.proxy(kotlin.arrayOf(editable), this, patchRedirect, false, 22744).isSupported) {
            val text = if (editable != null) editable.toString() else ""
            val replace = text.replace(" ", "")
            val length = replace.length
            if (length < 11) {
                login_dialog_get_code.isEnabled = false
                return
            }
            // Only the first eleven digits are tested, so extra trailing digits do not disable the
            // button.
            val substring = replace.substring(0, 11)
            // For "138 1234 5678" the digits 13812345678 match, so the number-entered event is
            // logged and the button is enabled; "238 …" fails and disables it.
            if (Regex(phoneRegex).matches(substring)) {
                val tracker = loginTracker
                if (tracker != null) {
                    tracker.logEnterNumberClick(fromAction, "popup")
                }
                login_dialog_get_code.isEnabled = true
            } else {
                login_dialog_get_code.isEnabled = false
            }
            val paint = mEtPhoneNumb.paint
            paint.isFakeBoldText = !TextUtils.isEmpty(editable)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    // Removes itself as watcher before setText, because setText would otherwise call this method
    // again without end. The cursor is clamped to the new text length before the watcher is added
    // back.
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (PatchProxy.proxy(kotlin.arrayOf(charSequence, start, before, count), this, patchRedirect, false, 22727).isSupported || charSequence == null) {
            return
        }
        mEtPhoneNumb.removeTextChangedListener(this)
        val formatted = formatPhoneNumber(charSequence, start, before, count)
        mEtPhoneNumb.setText(formatted.first)
        mEtPhoneNumb.setSelection(formatted.second.coerceAtMost(formatted.first.length))
        mEtPhoneNumb.addTextChangedListener(this)
    }

    // Regroups the digits as "XXX XXXX XXXX" and returns the text with the new cursor position
    private fun formatPhoneNumber(charSequence: CharSequence, start: Int, before: Int, count: Int): Pair<CharSequence, Int> {
        val patchProxyResult = PatchProxy.proxy(
            kotlin.arrayOf<Any>(
                charSequence,
                start,
                before,
                count
            ), this, patchRedirect, false, 22722
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Pair<CharSequence, Int>
        }
        val sb = StringBuilder(charSequence)
        var cursor = start
        // On deletion, a start at 3 or 8 means the removed character was a group space. The digit
        // before it is deleted too, since the space would just be put back; for example, deleting
        // the space in "138 1" gives "131 " with the cursor at 2.
        if (before > 0) {
            if (cursor == 3 || cursor == 8) {
                cursor--
                sb.deleteCharAt(cursor)
            }
        } else if (cursor == 2 || cursor == 7) {
            cursor = start + count + 1
        } else {
            // Any other insertion leaves the cursor just after the inserted characters.
            cursor += count
        }
        val replace = Regex("\\s").replace(sb, "")
        sb.clear()
        sb.append(replace)
        // Text of up to two digits gets no spaces. Eleven digits end up as "XXX XXXX XXXX",
        // thirteen characters long.
        if (replace.length < 3) {
            return Pair(sb, cursor)
        }
        sb.insert(3, ' ')
        if (sb.length < 8) {
            return Pair(sb, cursor)
        }
        sb.insert(8, ' ')
        return Pair(sb, cursor)
    }

    // The number field text with every space removed, as sent to the presenter and passed to the
    // code screen.
    private val phoneNumberText: String
        get() {
            val patchProxyResult = PatchProxy.proxy(kotlin.arrayOfNulls(0), this, patchRedirect, false, 22747)
            return if (!patchProxyResult.isSupported) {
                Regex(" ").replace(mEtPhoneNumb.text, "")
            } else {
                patchProxyResult.result as String
            }
        }

    // Creates a new NormalLoginPresenter unless the patch result supplies one.
    fun createPresenter(): NormalLoginPresenter {
        val patchProxyResult = PatchProxy.proxy(kotlin.arrayOfNulls(0), this, patchRedirect, false, 22745)
        return if (!patchProxyResult.isSupported) NormalLoginPresenter() else patchProxyResult.result as NormalLoginPresenter
    }

    // Layout whose views are reached through the synthetic properties used above.
    override fun getLayoutId(): Int = R.layout.login_dialog_normal_login
}
