/*
 * Collects an ID number and a real name from two text fields and sends each edit to
 * IdentifyViewModel as an event. The submit button is enabled only when the view model's state
 * holds an 18-character ID number and a non-empty name. Pressing it sends a begin event and
 * reports the click through IdentifyTracker, and the view model answers through its effect flow. A
 * result effect is tracked and shown as a success or failure toast. Success, or an
 * already-identified effect, runs the account service's identify jumper and closes the screen.
 */
package com.welsato.parent.module.account.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.welsato.common.track.Event
import com.welsato.android.h.parent.R
import com.welsato.parent.module.account.track.IdentifyTracker
import com.welsato.parent.module.account.vm.IdentifyContract
import com.welsato.parent.module.account.vm.IdentifyViewModel
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.login.api.ILoginService

import kotlinx.coroutines.flow.collect

class IdentifyActivity : BaseParentActivity() {

    private val viewModel: IdentifyViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.account_layout_identify_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, so the tracker calls later in this class never
        // receive null for source.
        source = intent.getStringExtra(EXTRA_SOURCE).orEmpty()
    }

    override fun initViews() {
        super.initViews()
        bindListeners()
        initObservers()
    }

    private fun initObservers() {
        // Collection pauses while the activity is below STARTED and resumes when it starts again.
        lifecycleScope.launchWhenStarted {
            // The emitted state is ignored, and refreshSubmitButton reads uiState.value itself, so
            // each emission recomputes the button from the latest state.
            viewModelOf().uiState.collect { refreshSubmitButton() }
        }
        lifecycleScope.launchWhenStarted {
            viewModelOf().effect.collect {
                if (it is IdentifyContract.Effect.IdentifyResult) {
                    // The result is split into a success flag and an error message, and it is
                    // reported to the tracker before either toast, whatever the outcome.
                    val (success, errorMsg) = it.result
                    IdentifyTracker.reportIdentify(this@IdentifyActivity, source, success, errorMsg)
                    if (success) {
                        HToast.show(
                            com.welsato.parent.module.basebiz.runtime.ext.getString(R.string.account_identify_identify_succeed),
                            R.drawable.account_ic_success
                        )
                        // On success the jumper runs before finish, so the next destination is
                        // requested while this screen is still open.
                        load(IEHAccountService::class.java).executeIdentifyJumper(true)
                        finish()
                    } else {
                        HToast.show(
                            com.welsato.parent.module.basebiz.runtime.ext.getString(R.string.account_identify_identify_fail),
                            R.drawable.account_ic_fail
                        )
                    }
                } else if (it == IdentifyContract.Effect.AlreadyIdentified) {
                    // This path shows a toast but sends no tracking report, then follows the same
                    // jumper-and-finish sequence as a successful result.
                    showToast(R.string.account_identify_already_identified)
                    load(IEHAccountService::class.java).executeIdentifyJumper(true)
                    finish()
                }
            }
        }
    }


    private fun refreshSubmitButton() {
        val uiState = viewModelOf().uiState.value
        // Enabled only with a full 18-character ID number and a non-empty name
        findViewById<FlatButton>(R.id.btn_begin_identify).isEnabled =
            uiState.idNumber.length == 18 && uiState.realName.isNotEmpty()
    }

    /**
     * This is set once in initData and read by every tracker call, so it must be filled before any
     * listener or collector fires.
     */
    var source: String = ""

    private fun bindListeners() {
        findViewById<EditText>(R.id.edt_id_number).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The whole current text is sent on every edit, not just the changed span, and a null
            // Editable sends nothing.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModelOf().sendEvent(IdentifyContract.Event.IdNumberChanged(it.toString()))
                }
            }
        })
        findViewById<EditText>(R.id.edt_real_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModelOf().sendEvent(IdentifyContract.Event.RealNameChanged(it.toString()))
                }
            }
        })
        // The event reaches the view model before the click is tracked.
        findViewById<FlatButton>(R.id.btn_begin_identify).setOnClickListener {
            viewModelOf().sendEvent(IdentifyContract.Event.BeginIdentifyClick)
            IdentifyTracker.reportBeginIdentify(this, source)
        }
        findViewById<ImageView>(R.id.imv_back).setOnClickListener { onBackPressed() }
    }

    private fun viewModelOf(): IdentifyViewModel {
        return viewModel
    }

    companion object {
        const val EXTRA_SOURCE = "extra_source"

        fun start(context: Context, source: String) {
            // When the user is not logged in, only the login flow starts and the screen is not
            // opened, and nothing here reopens it afterwards.
            if (!load(ILoginService::class.java).isLogin(context)) {
                load(ILoginService::class.java).login(context)
                return
            }
            context.startActivity(createIntent(context, source))
        }

        private fun createIntent(context: Context, source: String): Intent {
            return Intent(context, IdentifyActivity::class.java).apply {
                putExtra(EXTRA_SOURCE, source)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                // Assigning flags replaces any flags already set on the intent rather than adding
                // to them.
                if (context !is Activity) {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
        }
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        // After the base handling, every track event from this screen gets a page_name parameter.
        event.addParams("page_name", "realname_certification")
    }
}
