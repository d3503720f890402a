/*
 * A phone-number login step that shows a number field and an agreement checkbox, groups digits as
 * "138 0013 8000" while typing, and enables the get-code button only when the digits form an
 * 11-digit number starting with 1. A click sends the spaced-out number to the presenter, but only
 * once the agreement box is checked. Otherwise the box shakes and a warning is shown. When the
 * presenter reports onVerificationCodeSent, the fragment pushes the code-input fragment, handing
 * it the listener, view and tracker it lazily borrows from a parent LoginDialogFragment. The
 * checkbox state is written into the arguments bundle when state is saved or the view is
 * destroyed, and is read back in onActivityCreated. Most methods first call PatchProxy.proxy and
 * return early, with its result, when it reports isSupported.
 */
package com.welsato.parent.module.login.normal

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.utils.UIUtils
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.login.LoginTracker
import com.welsato.parent.module.login.login.LoginDialogFragment
import com.welsato.parent.module.login.login.LoginListener
import com.welsato.parent.module.login.login.LoginView
import com.welsato.parent.module.login.model.UserEntity
import kotlinx.android.synthetic.main.login_dialog_normal_login.*

class NormalLoginDialogFragment : BaseMVPParentFragment<NormalLoginView, NormalLoginPresenter>(), TextWatcher, View.OnClickListener, NormalLoginView {

    // Holds the changeQuickRedirect that PatchProxy.proxy calls use throughout the fragment and
    // its anonymous listeners; the two span classes declare their own field, which shadows this
    // one.
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Returns the proxy's instance when one is supplied, else a new fragment with no
         * arguments. In that case fromAction stays "" and the save/restore through arguments finds
         * nothing to write into.
         */
        fun newInstance(): NormalLoginDialogFragment {
            var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23943)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as NormalLoginDialogFragment
            }
            return NormalLoginDialogFragment()
        }
    }

    // Source label passed to every tracker event here and forwarded to the code-input fragment as
    // "from_action"; filled from the arguments in initData.
    @JvmField
    var fromAction: String = ""

    // A value assigned directly takes precedence; otherwise the first read copies
    // oneKeyLoginListener from a LoginDialogFragment parent and caches it. With any other parent
    // it returns null without caching, so a later read tries again.
    var loginHandler: LoginListener? = null
        get() {
            var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23951)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as LoginListener?
            }
            if (field != null) {
                return field
            }
            val parentFragment = parentFragment
            if (parentFragment !is LoginDialogFragment) return null
            field = parentFragment.oneKeyLoginListener
            return field
        }

    // Same lazy lookup as loginHandler, taking loginViewCallback from a LoginDialogFragment
    // parent.
    var loginView: LoginView? = null
        get() {
            var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23961)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as LoginView?
            }
            if (field != null) {
                return field
            }
            val parentFragment = parentFragment
            if (parentFragment !is LoginDialogFragment) return null
            field = parentFragment.loginViewCallback
            return field
        }

    // Set in initViews; onResume and the text callbacks read it, so they must not run before
    // initViews or the lateinit access throws.
    lateinit var mEtPhoneNumb: EditText
    // Lazily copies trackReporter from a LoginDialogFragment parent; while it is null, the ?.
    // tracking calls are silently skipped.
    var tracker: LoginTracker? = null
        get() {
            var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23975)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as LoginTracker?
            }
            if (field != null) {
                return field
            }
            val parentFragment = parentFragment
            if (parentFragment !is LoginDialogFragment) return null
            field = parentFragment.trackReporter
            return field
        }
    // Looked up in onCreateView and nullable, so save, restore and the agreement check treat a
    // missing box as unchecked.
    private var checkbox_agree: UICheckBox? = null
    // Exactly eleven digits with a leading 1; it is matched against the first 11 characters after
    // spaces are removed, e.g. "13800138000" passes and "23800138000" fails.
    private val TEL_REGEX = "[1]\\d{10}"
    private val STATE_CHECK_BOX_CHECKED = "state_check_box_checked";
    private val ARGUMENTS_RESOTRED = "arguments_restored"
    // Bundle last written by saveStateToArguments or read by restoreStateFromArguments;
    // restoreState reads the checkbox flag from it.
    private var savedState: Bundle? = null

    override fun initData() {
        var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23969)
        if (patchProxyResult.isSupported) {
            return
        }
        super.initData()
        // Missing arguments or a missing key leave fromAction as "".
        arguments?.let { arguments ->
            this.fromAction = arguments.getString("from_action") ?: ""
        }
    }


    override fun initViews(view: View) {
        var patchProxyResult = PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 23971)
        if (patchProxyResult.isSupported) {
            return
        }
        super.initViews(view)
        mEtPhoneNumb = et_dialog_phone_number
        ViewClickBinder.bind(this, this)
        val mBtnLogin = login_dialog_get_code
        // Starts disabled; only afterTextChanged turns it on, once a valid number is present.
        mBtnLogin.setEnabled(false)
        // Registers the fragment itself as watcher: onTextChanged reformats the spacing and
        // afterTextChanged validates the number.
        mEtPhoneNumb.addTextChangedListener(this)
        val paint = mEtPhoneNumb.getPaint()
        paint.setFakeBoldText(true)
        mEtPhoneNumb.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // The Boolean is passed to the proxy as a byte, 1 or 0; a focus event is logged
                // only when the field gains focus, not when it loses it.
                var patchProxyResult = PatchProxy.proxy(arrayOf(view, (if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 23948)
                if (patchProxyResult.isSupported) {
                    return
                }
                if (hasFocus) {
                    tracker?.logEnterNumberFocus(fromAction, "popup")
                }
            }
        }

        mEtPhoneNumb.setLongClickable(false)
        // 禁止输入框弹出复制粘贴菜单
        mEtPhoneNumb.customSelectionActionModeCallback = object : ActionMode.Callback {
            // Returning false here stops the action mode from starting, so no selection menu
            // appears.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }
        // First draw of the agreement line in the default brand colour.
        initPolicyAgreementTv()
        checkbox_agree?.setOnCheckedChangedListener(object : UICheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(checkbox: UICheckBox, checked: Boolean) {
                var patchProxyResult = PatchProxy.proxy(arrayOf(checkbox, (if (checked) 1 else 0).toByte()), this, changeQuickRedirect, false, 23949)
                if (patchProxyResult.isSupported) {
                    return
                }
                // 选上的时候要修改字体颜色
                if (checked) {
                    // Checking the box redraws the links in the brand colour, undoing the warning
                    // colour set after a failed check; unchecking leaves the current colour.
                    initPolicyAgreementTv()
                }
            }
        })
    }

    override fun onResume() {
        var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23973)
        if (patchProxyResult.isSupported) {
            return
        }
        super.onResume()
        // Focus is taken at once, but the keyboard is shown 200 ms later on the main thread, and
        // only while an activity is still attached.
        mEtPhoneNumb.requestFocus()
        HExecutors.main().postDelayed(object : Runnable {
            override fun run() {
                var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23950)
                if (patchProxyResult.isSupported) {
                    return
                }
                activity?.let { UIUtils.showSoftInput(it, mEtPhoneNumb) }
            }
        }, 200)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        var patchProxyResult = PatchProxy.proxy(arrayOf(outState), this, changeQuickRedirect, false, 23972)
        if (patchProxyResult.isSupported) {
            return
        }
        super.onSaveInstanceState(outState)
        // Also stored in the arguments, which stay with the fragment instance rather than its
        // view.
        saveStateToArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var patchProxyResult = PatchProxy.proxy(
            arrayOf(
                inflater,
                container,
                savedInstanceState
            ), this, changeQuickRedirect, false, 23955
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        super.onCreateView(inflater, container, savedInstanceState)
        // Must follow super.onCreateView, which supplies the rootView returned below.
        checkbox_agree = rootView.findViewById<UICheckBox>(R.id.checkbox_agree)
        return rootView
    }

    override fun onDestroyView() {
        var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23978)
        if (patchProxyResult.isSupported) {
            return
        }
        super.onDestroyView()
        // Covers the case where this fragment is replaced by the code-input fragment and kept on
        // the back stack: its view is destroyed, and on return the checkbox state is read back
        // from arguments.
        saveStateToArguments()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        var patchProxyResult = PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 23962)
        if (patchProxyResult.isSupported) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        // Restoring here runs after the views, including checkbox_agree, exist.
        restoreStateFromArguments()
    }

    private fun saveStateToArguments() {
        var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23966)
        if (patchProxyResult.isSupported) {
            return
        }
        // With null arguments nothing is stored, so a later restore returns false and the box
        // keeps its layout default.
        savedState = saveState()
        savedState.let { bundle ->
            arguments?.putBundle(ARGUMENTS_RESOTRED, bundle)
        }
    }

    private fun saveState(): Bundle? {
        var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23956)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Bundle?
        }
        // 后续增加需要缓存信息放在这里
        var bundle = Bundle()
        // A missing checkbox is recorded as unchecked.
        bundle.putBoolean(STATE_CHECK_BOX_CHECKED, checkbox_agree?.isChecked ?: false)
        return bundle
    }

    private fun restoreStateFromArguments(): Boolean {
        var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23976)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // Returns true only when an earlier save put a bundle into the arguments.
        savedState = arguments?.getBundle(ARGUMENTS_RESOTRED)
        if (savedState != null) {
            restoreState()
            return true
        }
        return false
    }

    private fun restoreState() {
        var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23968)
        if (patchProxyResult.isSupported) {
            return
        }
        // 后续增加需要缓存信息放在这里，没有兄弟们可以自由设置自己需要还原的数据
        if (savedState != null) {
            // An absent flag restores as unchecked.
            checkbox_agree?.isChecked = savedState?.getBoolean(STATE_CHECK_BOX_CHECKED) ?: false
        }
    }

    override fun onClick(v: View) {
        var patchProxyResult = PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 23967)
        if (patchProxyResult.isSupported) {
            return
        }
        // Reports the click to ClickAgent before the view id is handled.
        ClickAgent.onClick(v)
        when (v.id) {
            R.id.login_dialog_get_code -> {
                // With the box unchecked nothing is logged or sent; agreementCheckboxChecked has
                // already started the warning animation.
                if (!agreementCheckboxChecked()) return
                this.tracker?.logSendVerificationCode(fromAction, "popup")
                // Sends the number with all spaces removed, e.g. "138 0013 8000" becomes
                // "13800138000".
                this.presenter.sendVerificationCode(getPhoneNumFromEditText().trim())
            }
        }
    }

    private fun agreementCheckboxChecked(): Boolean {
        var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23977)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // Returns at once with the current state; the warning runs asynchronously. When the shake
        // starts the keyboard is hidden, and when it ends the links turn the unchecked colour and
        // a hint toast appears.
        var checked = checkbox_agree?.isChecked ?: false
        if (!checked) {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.login_uncheck_shake).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        var patchProxyResult = PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 23946)
                        if (patchProxyResult.isSupported) {
                            return
                        }
                        var context = requireContext()
                        UIUtils.hideSoftInput(context, et_dialog_phone_number)
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        var patchProxyResult = PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 23947)
                        if (patchProxyResult.isSupported) {
                            return
                        }
                        initPolicyAgreementTv(R.color.login_checkbox_uncheck_text_color)
                        HToast.show(getString(R.string.login_page_agreement_unchecked_hint))
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
            checkbox_container.startAnimation(animation)
        }
        return checked
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


    override fun afterTextChanged(s: Editable?) {
        var patchProxyResult = PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 23980)
        if (patchProxyResult.isSupported) {
            return
        }
        // Validation works on the digits only, so "138 0013 8000" is tested as "13800138000".
        val phoneNum = s?.toString() ?: ""
        val replace = phoneNum.replace(" ", "")
        // Below eleven digits the button is disabled and the method returns before the bold flag
        // is updated.
        if (replace.length < 11) {
            val mBtnLogin = login_dialog_get_code
            mBtnLogin.setEnabled(false)
            return
        }

        // Only the first eleven digits are tested, so extra characters after them do not disable
        // the button.
        if (Regex(TEL_REGEX).matches(replace.substring(0, 11))) {
            // Logged on every text change that leaves a valid number, not only the first time.
            this.tracker?.logEnterNumberClick(fromAction, "popup")
            val mBtnLogin = login_dialog_get_code
            mBtnLogin.setEnabled(true)
        } else {
            val mBtnLogin = login_dialog_get_code
            mBtnLogin.setEnabled(false)
        }
        // Reached only with at least eleven digits; bold is kept while the field is non-empty.
        mEtPhoneNumb.paint.isFakeBoldText = !TextUtils.isEmpty(s)
    }

    // Rebuilds the text as digits grouped 3-4-4 and works out where the cursor goes. Typing "3"
    // after "12" (start 2, count 1) moves the cursor to 4 and yields "123 ". Deleting the space in
    // "123 " (start 3, before 1) also removes the "3", giving "12" with the cursor at 2.
    private fun doOnTextChanged(
        s: CharSequence, start: Int, before: Int, count: Int
    ): Pair<CharSequence, Int> {
        var patchProxyResult = PatchProxy.proxy(arrayOf(s, start, before, count), this, changeQuickRedirect, false, 23958)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Pair<CharSequence, Int>
        }
        var selection = start
        val phoneNum = StringBuilder(s)
        if (before > 0) {
            // 删除 光标位于第四个或者第九个前需要在之前删除ex 1 23 7、0 86 42、1 383 48
            if (selection == 3 || selection == 8) {
                phoneNum.deleteCharAt(--selection)
            }
        } else {
            // 新增 光标处于第3 8个后需要多添加一个空格
            selection = if (selection == 2 || selection == 7) selection + count + 1 else selection + count
        }
        // All spaces are dropped and the digits re-spaced from scratch, so pasted or mid-string
        // edits are regrouped. E.g. typing "7" into "123 456" gives cursor 9 and text "123 4567 ".
        var phoneNumStr = phoneNum.toString().replace(" ".toRegex(), "")
        phoneNum.clear()
        phoneNum.append(phoneNumStr)
        // 开始填充空格
        if (phoneNumStr.length < 3) return Pair<CharSequence, Int>(phoneNum, selection)
        // The first space goes after three digits, even when exactly three are present, so "123"
        // becomes "123 ".
        phoneNum.insert(3, ' ')
        // The length here includes the first space: 8 means seven digits, and the second space
        // then lands after "123 4567".
        if (phoneNum.length < 8) return Pair<CharSequence, Int>(phoneNum, selection)
        phoneNum.insert(8, ' ')
        return Pair<CharSequence, Int>(phoneNum, selection)
    }

    // The watcher is removed around setText because setText would otherwise call onTextChanged
    // again and recurse; a null sequence leaves the text untouched.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var patchProxyResult = PatchProxy.proxy(arrayOf(s, start, before, count), this, changeQuickRedirect, false, 23963)
        if (patchProxyResult.isSupported) {
            return
        }
        s ?: return
        var watcher = this
        mEtPhoneNumb.removeTextChangedListener(watcher)
        var pair = doOnTextChanged(s, start, before, count)
        mEtPhoneNumb.setText(pair.first)
        mEtPhoneNumb.setSelection(pair.second)
        mEtPhoneNumb.addTextChangedListener(watcher)
    }

    // Builds tip + agreement link + "and" + policy link on tv_agreement_policy through SpanUtils.
    // Both links use defaultColor: the brand colour normally, the unchecked colour after a failed
    // agreement check.
    private fun initPolicyAgreementTv(defaultColor: Int = R.color.brandThemeColor) {
        var patchProxyResult = PatchProxy.proxy(arrayOf(defaultColor), this, changeQuickRedirect, false, 23953)
        if (patchProxyResult.isSupported) {
            return
        }
        SpanUtils.with(tv_agreement_policy)
            .append(getString(R.string.login_dialog_tip))
            .append(getString(R.string.login_dialog_agreement))
            .setForegroundColor(resources.getColor(defaultColor))
            .setClickSpan(AgreementSpan(defaultColor))
            .append(getString(R.string.login_dialog_word_and))
            .append(getString(R.string.login_dialog_policy))
            .setForegroundColor(resources.getColor(defaultColor))
            .setClickSpan(PrivacyPolicySpan(defaultColor))
            .create()
    }

    // Clickable span for the agreement link: a click opens the agreement page through
    // WebViewService while an activity is attached. It is drawn in the given colour resource
    // without an underline.
    private inner class AgreementSpan(private val color: Int) : ClickableSpan() {
        private var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun onClick(widget: View) {
            var patchProxyResult = PatchProxy.proxy(arrayOf(widget), this, changeQuickRedirect, false, 23941)
            if (patchProxyResult.isSupported) {
                return
            }
            activity?.let {
                load(WebViewService::class.java).startWebActivity2(
                    it,
                    "https://docs.example/agreement.html",
                    null
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            var patchProxyResult = PatchProxy.proxy(arrayOf(ds), this, changeQuickRedirect, false, 23942)
            if (patchProxyResult.isSupported) {
                return
            }
            // Fragment resources cannot be read once the fragment is detached, so drawing keeps
            // the default paint in that case.
            if (!isAdded) {
                return
            }
            ds.color = resources.getColor(color)
            ds.isUnderlineText = false
        }
    }

    // Same as AgreementSpan, but a click opens the privacy-policy page.
    private inner class PrivacyPolicySpan(private val color: Int) : ClickableSpan() {
        private var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun onClick(widget: View) {
            var patchProxyResult = PatchProxy.proxy(arrayOf(widget), this, changeQuickRedirect, false, 23944)
            if (patchProxyResult.isSupported) {
                return
            }
            activity?.let {
                load(WebViewService::class.java).startWebActivity2(
                    it,
                    "https://docs.example/privacy.html",
                    null
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            var patchProxyResult = PatchProxy.proxy(arrayOf(ds), this, changeQuickRedirect, false, 23945)
            if (patchProxyResult.isSupported) {
                return
            }
            // Skips colouring while detached, for the same resources reason as in AgreementSpan.
            if (!isAdded) {
                return
            }
            ds.color = resources.getColor(color)
            ds.isUnderlineText = false
        }
    }

    // Returns the field text with all spaces removed, used for both the send request and the
    // code-input fragment's "phone_number".
    private fun getPhoneNumFromEditText(): String {
        var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23983)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return mEtPhoneNumb.text.replace(" ".toRegex(), "")
    }

    override fun onCreatePresenter(): NormalLoginPresenter {
        var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23981)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as NormalLoginPresenter
        }
        return NormalLoginPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.login_dialog_normal_login;
    }

    // Runs when the presenter reports the code was sent. It returns early with no activity.
    // loginView, loginHandler and tracker must be non-null, either assigned or taken from a
    // LoginDialogFragment parent, or the !! calls throw.
    override fun onVerificationCodeSent() {
        var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23959)
        if (patchProxyResult.isSupported) {
            return
        }
        if (activity == null) return
        HToast.show(R.string.login_send_code_success)
        var bundle = Bundle()
        bundle.putString("from_action", fromAction)
        bundle.putString("phone_number", getPhoneNumFromEditText())
        val codeIntutFragment = NormalLoginDialogCodeInputFragment.newInstance()
        codeIntutFragment.loginView = loginView!!
        codeIntutFragment.loginHandler = loginHandler!!
        codeIntutFragment.tracker = tracker!!
        codeIntutFragment.setArguments(bundle)
        // Replaces the content of fl_container and adds to the back stack so Back returns here.
        // commitAllowingStateLoss lets the commit go through even after state was saved.
        val fm = fragmentManager
        fm?.beginTransaction()
            ?.replace(R.id.fl_container, codeIntutFragment)
            ?.addToBackStack("")
            ?.commitAllowingStateLoss()
    }

    // Presenter error messages are shown as a plain toast.
    override fun showErrorToast(msg: String) {
        var patchProxyResult = PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 23970)
        if (patchProxyResult.isSupported) {
            return
        }
        showToast(msg)

    }

    // The countdown and the login result callbacks do nothing in this fragment; only the sent-code
    // callback acts.
    override fun showCountDown(progress: Long) {}
    override fun onLoginError(msg: String) {
        var patchProxyResult = PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 23952)
        if (patchProxyResult.isSupported) {
            return
        }
    }

    override fun onLoginSuccess(phoneNumber: String, userEntity: UserEntity) {
        var patchProxyResult = PatchProxy.proxy(arrayOf(phoneNumber, userEntity), this, changeQuickRedirect, false, 23982)
        if (patchProxyResult.isSupported) {
            return
        }
    }

    // Reports the view as gone when there is no activity or the activity is finishing.
    override fun isViewDestroyed(): Boolean {
        var patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23957)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        return activity?.isFinishing ?: true
    }

}
