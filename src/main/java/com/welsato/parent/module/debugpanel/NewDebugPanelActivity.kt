/*
 * Runs a debug panel screen: it shows the device ID, lets the event-report host be typed or
 * scanned, lists a two-column grid of entries that open debug fragments or run actions, toggles a
 * layout inspector, and switches the network environment. The three environment switches (a43,
 * a44, a45) stay mutually exclusive and map to mask bits 1, 2 and 4. A change goes through a
 * confirm dialog, then user info is cleared, caches are deleted, the mask is stored in
 * DebugPanelSharedPs and the process exits. DebugPanelSharedPs persists the panel's values, and
 * BoeInterceptor holds the live environment header and room. Switch listeners are detached while
 * switches are set in code and reattached afterwards, so restoring state never re-enters
 * onCheckedChanged.
 */
package com.welsato.parent.module.debugpanel

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.thread.HExecutors
import com.welsato.common.utils.FileUtils
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.widget.dialog.StandardDialog
import com.welsato.parent.module.debugpanel.questionrender.QuestionRenderDebugFragment
import com.welsato.parent.module.debugpanel.setting.SettingDebugFragment
import com.welsato.parent.module.debugpanel.storage.StorageDebugFragment
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.uikit.module.toast.HToast
import com.ss.android.common.applog.AppLog
import com.ss.android.common.util.EventsSender
import java.io.File
import java.util.regex.Pattern
import kotlin.system.exitProcess

class NewDebugPanelActivity : BaseParentActivity(), View.OnClickListener, View.OnLongClickListener,
    CompoundButton.OnCheckedChangeListener {

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, NewDebugPanelActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application, so the flag is added only in that
            // case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val otherConfigs = mutableListOf<ConfigItem>()

    override fun getToolbarTitle(): String = NCAppContext.getAppContext().getString(R.string.ji)

    override fun getLayoutId(): Int = R.layout.br

    override fun initViews() {
        super.initViews()
        setupViews()
        setupRecyclerView()
        // needInit is true only here, so the text fields are filled and their watchers are
        // attached exactly once per activity instance.
        bindEnvSwitches(true, true)
    }

    private fun setupViews() {
        findViewById<TextView>(R.id.a8c).text = AppLog.getServerDeviceId()

        val hostDomain = DebugPanelSharedPs.logViewHost
        if (hostDomain.isNotEmpty()) {
            findViewById<EditText>(R.id.j1).setText(hostDomain)
        }

        // The long-click listener copies the device ID. The same row also gets a click listener
        // through clickListeners below, which opens the device info page.
        findViewById<LinearLayout>(R.id.s7).setOnLongClickListener(this)

        clickListeners(this, R.id.j2, R.id.aax, R.id.s7)
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.a0c).apply {
            // Two columns, so the entries built below fill the grid in pairs in list order.
            layoutManager = GridLayoutManager(this@NewDebugPanelActivity, 2)
            setHasFixedSize(true)
            adapter = OtherConfigsAdapter(buildConfigItems())
        }
        // The saved state is applied before the listener is attached, so restoring it does not
        // call applyUEToolState again.
        findViewById<Switch>(R.id.a4k).isChecked = DebugPanelSharedPs.isUEToolEnabled
        findViewById<Switch>(R.id.a4k).setOnCheckedChangeListener(this@NewDebugPanelActivity)
    }

    /**
     * Items are appended to otherConfigs in display order. Fragment entries open
     * CommonFragmentActivity, and action entries run the given lambda.
     */
    private fun buildConfigItems(): MutableList<ConfigItem> = otherConfigs.apply {
        addFragmentConfig(R.string.iu, CommonDebugFragment::class.java)
        addFragmentConfig(R.string.mf, SettingDebugFragment::class.java)
        addFragmentConfig(R.string.km, LogDebugFragment::class.java)
        addFragmentConfig(R.string.jk, ChannelDebugFragment::class.java)
        addFragmentConfig(R.string.m4, RouterDebugFragment::class.java)
        addActionConfig(R.string.k4) { launchFlutterDebugPage() }
        addActionConfig(R.string.jj) { openUikitDemo() }
        addFragmentConfig(R.string.ix, AbTestDebugFragment::class.java)
        addFragmentConfig(R.string.jx, EventDebugFragment::class.java)
        addFragmentConfig(R.string.k2, com.welsato.parent.module.debugpanel.feed.FeedDebugFragment::class.java)
        addFragmentConfig(R.string.kq, PushDebugFragment::class.java)
        addFragmentConfig(R.string.kp, ImageDebugFragment::class.java)
        addFragmentConfig(R.string.kn, QuestionRenderDebugFragment::class.java)
        addFragmentConfig(R.string.lq, WebDebugFragment::class.java)
        addFragmentConfig(R.string.ln, StorageDebugFragment::class.java)
        addFragmentConfig(R.string.lo, PreferenceDebugFragment::class.java)
        addFragmentConfig(R.string.ka, AccountDebugFragment::class.java)
        addFragmentConfig(R.string.kv, MonitorDebugFragment::class.java)
    }

    private fun MutableList<ConfigItem>.addFragmentConfig(
        titleRes: Int,
        fragmentClass: Class<out Fragment>,
    ) {
        // The title string is resolved once here and captured by the click lambda, so the same
        // text is shown in the grid and used as the opened page's title.
        val title = NCAppContext.getAppContext().getString(titleRes)
        add(ConfigItem(title, ActionClickListener {
            CommonFragmentActivity.launch(this@NewDebugPanelActivity, fragmentClass, title)
        }))
    }

    private fun MutableList<ConfigItem>.addActionConfig(titleRes: Int, action: () -> Unit) {
        add(ConfigItem(titleRes, ActionClickListener(action)))
    }

    private fun launchFlutterDebugPage() {
        ClaymoreServiceLoader.loadFirst(IFlutterService::class.java).toHFlutterPage(
            this@NewDebugPanelActivity, "/debug_entry", "Flutter测试"
        )
    }

    private fun openUikitDemo() {
        try {
            // The class is looked up by name at run time, so this builds even when that demo
            // fragment is not on the classpath. A missing class throws, and the catch below shows
            // a toast instead of crashing.
            val clazz = Class.forName("com.welsato.uikit.demo.MainFragment") as Class<out Fragment>
            CommonFragmentActivity.launch(
                this@NewDebugPanelActivity,
                clazz,
                NCAppContext.getAppContext().getString(R.string.jj)
            )
        } catch (e: Exception) {
            HToast.show(R.string.mt)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1002 matches the request code passed to QRCodeActivity.launchForResult in onClick. Other
        // results and cancelled scans are ignored.
        if (resultCode == RESULT_OK && requestCode == 1002 && data != null) {
            // Removes the fixed log path segment from the scanned text, so a scanned host followed
            // by that segment leaves only the host. The result only fills the field and is stored.
            // EventsSender is updated only when R.id.j2 is clicked and saveEventHost runs.
            data.getStringExtra("extra_scan_result")?.replace("/bytedance/log/", "")
                ?.also { host ->
                    findViewById<EditText>(R.id.j1).setText(host)
                    DebugPanelSharedPs.logViewHost = host
                }
        }
    }

    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        when (v?.id) {
            R.id.j2 -> saveEventHost() // 保存事件上报
            R.id.aax -> QRCodeActivity.launchForResult(
                this@NewDebugPanelActivity,
                1002
            ) // 识别并设置埋点上报服务器域名
            R.id.s7 -> {
                CommonFragmentActivity.launch(
                    this@NewDebugPanelActivity,
                    DeviceInfoFragment::class.java,
                    NCAppContext.getAppContext().getString(R.string.iv)
                )
            }
        }
    }

    override fun onLongClick(v: View?): Boolean {
        when (v?.id) {
            R.id.s7 -> { // 设备ID
                val body = findViewById<TextView>(R.id.a8c)
                val result = body.text
                val clipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(null, result)
                clipboardManager.setPrimaryClip(clipData)
                HToast.show(R.string.j5)
                // Returning true consumes the long press, so the row's click handler does not also
                // open the device info page.
                return true
            }
            else -> return false
        }
    }

    /**
     * Reports the click to ClickAgent before running the captured action. This lets lambdas from
     * buildConfigItems be used as plain View.OnClickListeners.
     */
    class ActionClickListener(private val action: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View?) {
            ClickAgent.onClick(view)
            action()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.a4k -> applyUEToolState(isChecked)
            R.id.a43, R.id.a44, R.id.a45 -> applyEnvSwitch(
                buttonView!!,
                findViewById(R.id.a43),
                findViewById(R.id.a44),
                findViewById(R.id.a45)
            )
        }
    }

    /**
     * 「事件上报」保存
     */
    private fun saveEventHost() {
        // The predicate trim removes spaces and control characters (any char up to ' ') from both
        // ends before validation.
        val host = findViewById<EditText>(R.id.j1).editableText.toString().trim { it <= ' ' }
        if (Pattern.compile("^\\s*(.*?):(\\d+)\\s*$").matcher(host).matches() || host.contentEquals(
                getString(
                    R.string.jo
                )
            )
        ) {
            EventsSender.inst().setEtVerifyUrl(host)
            EventsSender.inst().setSenderEnable(true)

            DebugPanelSharedPs.logViewHost = host
            com.bytedance.sdk.account.utils.d.a(this, R.string.k0)
        } else if (TextUtils.isEmpty(host)) {
            EventsSender.inst().setEtVerifyUrl("")
            EventsSender.inst().setSenderEnable(false)

            DebugPanelSharedPs.logViewHost = ""
            com.bytedance.sdk.account.utils.d.a(this, R.string.jy)
        } else {
            com.bytedance.sdk.account.utils.d.a(this, R.string.jz)
        }
    }

    /**
     * 页面布局测量工具
     */
    private fun applyUEToolState(isChecked: Boolean) {
        if (isChecked) {
            layout.inspector.tool.InspectorToggle.enable()
        } else {
            layout.inspector.tool.InspectorToggle.disable()
        }
        // Stored so the switch is restored to this state the next time setupRecyclerView runs.
        DebugPanelSharedPs.isUEToolEnabled = isChecked
    }

    private fun applyEnvSwitch(compoundButton: CompoundButton, vararg switches: Switch) {
        // Listeners are detached first, so unchecking the other switches in the loop below does
        // not recursively call onCheckedChanged.
        bindEnvSwitches(false) // 避免多次触发
        // 确保只选中其中的一个开关
        val checked = compoundButton.isChecked
        if (checked) {
            // room空，不开启该选项
            if (compoundButton == findViewById<Switch>(R.id.a45)) {
                val room = findViewById<EditText>(R.id.im)
                if (room.text.toString().isEmpty()) {
                    HToast.show(R.string.js)
                    bindEnvSwitches(true)
                    return
                }
            }
            // Only the tapped switch stays checked. When a switch is unchecked, the others are
            // left as they are.
            for (sw in switches) {
                sw.isChecked = (sw == compoundButton)
            }
        }
        // Builds the bit mask from the final switch states. For example, checking only a44 gives
        // env = 2, and unchecking the only checked switch gives 0.
        var env = 0
        val boe = findViewById<Switch>(R.id.a43)
        if (boe.isChecked) {
            env = env or 1
        }
        val ppe = findViewById<Switch>(R.id.a44)
        if (ppe.isChecked) {
            env = env or 2
        }
        val traffic = findViewById<Switch>(R.id.a45)
        if (traffic.isChecked) {
            env = env or 4
        }
        // The dialog cannot be cancelled, so one of its two buttons always runs. The left button
        // restores the switches from BoeInterceptor, and the right button applies env.
        val dialog = StandardDialog(this)
        dialog.title(getString(R.string.my))
            .msg(getString(R.string.mz))
            .right(
                getString(R.string.dp)
            ) {
                toggleBoeAndPpeSwitch(env);
                it.dismiss()
            }
            .left(
                getString(R.string.am)
            ) {
                bindEnvSwitches(true) // 重设值
                it.dismiss()
            }
            .cancelable(false)
            .show()
    }

    /**
     * With bind false, this only removes the three switch listeners. With bind true, it sets each
     * switch from BoeInterceptor.hasEnv before attaching the listeners, so those assignments fire
     * no callbacks.
     */
    private fun bindEnvSwitches(bind: Boolean, needInit: Boolean = false) {
        // toggle
        val listener: CompoundButton.OnCheckedChangeListener? = if (bind) this else null
        // 初始化选中状态
        if (bind) {
            findViewById<Switch>(R.id.a43).isChecked = BoeInterceptor.hasEnv(1)
            findViewById<Switch>(R.id.a44).isChecked = BoeInterceptor.hasEnv(2)
            findViewById<Switch>(R.id.a45).isChecked =
                BoeInterceptor.hasEnv(4)
            // 只初始化一次
            if (needInit) {
                // The fields are filled before the watchers are added, so the initial text is not
                // written back to DebugPanelSharedPs.
                findViewById<EditText>(R.id.`in`).setText(BoeInterceptor.envHeader)
                findViewById<EditText>(R.id.im).setText(BoeInterceptor.envRoom)
                //  文本监听
                findViewById<EditText>(R.id.`in`).addTextChangedListener(TextChangeListener {
                    DebugPanelSharedPs.envHeader = it
                    BoeInterceptor.envHeader = it
                })
                findViewById<EditText>(R.id.im).addTextChangedListener(TextChangeListener {
                    DebugPanelSharedPs.envRoom = it
                    BoeInterceptor.envRoom = it
                })
            }
        }
        // The listener is null when bind is false, which detaches all three switches.
        findViewById<Switch>(R.id.a44).setOnCheckedChangeListener(listener)
        findViewById<Switch>(R.id.a43).setOnCheckedChangeListener(listener)
        findViewById<Switch>(R.id.a45).setOnCheckedChangeListener(listener)
    }

    /**
     * 切换 ppe & boe 开关
     */
    private fun toggleBoeAndPpeSwitch(env: Int) {
        HToast.show(R.string.n0)
        HLogger.tag("module-debugpanel").w {
            "CommonDebugFragment ENV switch: boe=" + (1 == (env and 1)) + ",ppe=" +
                (2 == (env and 2)) + ",traffic=" +
                (4 == (env and 4)) + " did=" + AppLog.getServerDeviceId()
        }
        // 退出登录
        val loginService = ClaymoreServiceLoader.loadFirst(ILoginService::class.java)
        // If the clear fails, or reports that info was cleared, caches are wiped, the mask is
        // persisted and the process exits 100 ms later on the main executor. Otherwise the
        // switches are reset from BoeInterceptor on the main executor.
        loginService.clearUserInfo(NCAppContext.getAppContext()) { success, cleared ->
            if (!success || cleared) {
                // 清除缓存
                clearCaches()
                // DID
                DebugPanelSharedPs.env = env
                com.ss.android.deviceregister.d.c(
                    ResUtils.getApplication(),
                    "" + System.currentTimeMillis()
                )
                // 重启
                HExecutors.main().postDelayed({ exitProcess(0) }, 100)
            } else {
                // 还原env设置状态
                HExecutors.main().post { bindEnvSwitches(true) }
            }
        }
    }

    /**
     * 清除缓存
     */
    private fun clearCaches() {
        val application = ResUtils.getApplication()

        // The parent of cacheDir is the app's private data directory, so the deletion below
        // targets its cache folder by name.
        val cacheRootPath = application.cacheDir.parentFile // 内部数据目录
        // externalCacheDir is null when shared storage is unavailable, and the external deletions
        // are then skipped.
        val filesRootPath = application.externalCacheDir?.parentFile // 外部存储数据目录

        // Removes "cache" under the internal data dir, then "files" and "cache" under the external
        // app dir when it is available.
        FileUtils.deleteFile(File(cacheRootPath, "cache").absolutePath)

        if (filesRootPath != null) {
            FileUtils.deleteFile(File(filesRootPath, "files").absolutePath)
            FileUtils.deleteFile(File(filesRootPath, "cache").absolutePath)
        }

        // Runs after the directory deletions, whether or not external storage was present.
        HPath.deleteFreeFiles()
    }

    class TextChangeListener(private val receiver: (String) -> Unit) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes an empty string, so receivers always get a trimmed non-null
            // value. The other two TextWatcher callbacks are deliberately empty.
            var string = s?.toString()?.trim() ?: ""
            receiver(string)

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
