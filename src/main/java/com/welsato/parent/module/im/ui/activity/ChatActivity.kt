/*
 * Hosts a chat screen made of three fragments (conversation list, message list and input), which
 * it finds in its layout and coordinates through a shared ChatViewModel. Clicks and new intents
 * become events sent to the view model. Two coroutines collect the view model's uiState, which
 * drives the loading and failed panels, the title, the call button and the list and invite
 * visibility, and its one-shot effects, which trigger switch tracking or an invite share. Picked
 * media and files come back through onActivityResult and are built into messages and sent.
 * Playback and download callbacks are used for tracking and to chain playback to the next unplayed
 * voice message.
 */
package com.welsato.parent.module.im.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.h
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareContentType
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.entity.ShareStrategy
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.h.edu.android.dali_im_sdk.builder.MsgBuildHelper
import com.h.edu.android.dali_im_sdk.model.DaliMessageType
import com.h.edu.android.dali_im_sdk.model.FileMsgModel
import com.h.edu.android.dali_im_sdk.model.ImgMsgModel
import com.h.edu.android.dali_im_sdk.model.VideoMsgModel
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.track.Event
import com.welsato.common.track.PageInfo
import com.welsato.common.utils.NetworkUtils
import com.welsato.h.model_user.proto.Model_User
import com.welsato.module.share.HShare
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.im.core.ConversationManager
import com.welsato.parent.module.im.fileselector.filemodel.FileModel
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaTypes
import com.welsato.parent.module.im.ui.convlist.fragment.ConvListFragment
import com.welsato.parent.module.im.ui.helper.AudioCallLauncher
import com.welsato.parent.module.im.ui.helper.AudioDownloadHelper
import com.welsato.parent.module.im.ui.helper.AudioPlayErrorCallback
import com.welsato.parent.module.im.ui.helper.AudioPlayListener
import com.welsato.parent.module.im.ui.helper.AudioPlayManager
import com.welsato.parent.module.im.ui.helper.Audio2TextListener
import com.welsato.parent.module.im.ui.helper.Audio2TextManager
import com.welsato.parent.module.im.ui.helper.ChatInfoHelper
import com.welsato.parent.module.im.ui.helper.ChatSessionCleaner
import com.welsato.parent.module.im.ui.helper.GroupPermissionHelper
import com.welsato.parent.module.im.ui.helper.ImEnvInitializer
import com.welsato.parent.module.im.ui.helper.ImInitHelper
import com.welsato.parent.module.im.ui.helper.ImageMessageSender
import com.welsato.parent.module.im.ui.helper.KeyboardHelper
import com.welsato.parent.module.im.ui.helper.MessageActionHelper
import com.welsato.parent.module.im.ui.helper.MsgDownloadStatus
import com.welsato.parent.module.im.ui.helper.VideoCallLauncher
import com.welsato.parent.module.im.ui.helper.VideoMessageSender
import com.welsato.parent.module.im.ui.input.fragment.InputFragment
import com.welsato.parent.module.im.ui.msglist.fragment.MessageListFragment
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.im.ui.track.MessageTrackHelper
import com.welsato.parent.module.im.ui.vm.ChatContract
import com.welsato.parent.module.im.ui.vm.ChatViewModel
import com.welsato.parent.module.im.ui.vm.LoadStatus
import kotlinx.coroutines.flow.collect
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Besides the screen itself, it implements the MsgListActivity contract (a page-scoped extras map,
 * page info and audio tracking hooks) and the audio listener interfaces, so fragments and helpers
 * can reach it through those types.
 */
class ChatActivity : BaseParentActivity(), MsgListActivity, Audio2TextListener, AudioPlayListener {
    private val viewModel: ChatViewModel by viewModels()

    private lateinit var msgListFragment: MessageListFragment
    private lateinit var convListFragment: ConvListFragment
    private lateinit var inputFragment: InputFragment
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var ivAudioCall: ImageView
    private lateinit var flInputContainer: FrameLayout

    /**
     * Set when playback starts in trackAudioPlay and read in trackAudioPlayEnd to work out how
     * long the clip played, so those two calls must happen in that order.
     */
    private var audioStartTime = 0L

    /**
     * Set once when the activity is constructed; trackConversationLoaded subtracts it to report
     * how long the first load took.
     */
    private val createTime = System.currentTimeMillis()
    /**
     * Stays true until the first load has been tracked, so the page-load and enter events fire at
     * most once per activity instance.
     */
    private var pendingTrackLoad = true

    /**
     * Backs putExtra, getExtra and removeExtra, and lives only as long as this activity.
     */
    private val extras = HashMap<String, Any>()
    private val userInfoCache = ConcurrentHashMap<Long, Model_User.UserInfo>()

    companion object {
        // Public entry point; it passes the caller's Activity as the context, so createIntent
        // never adds the new-task flag on this path.
        fun start(activity: Activity, conversationId: String, source: String) {
            activity.startActivity(createIntent(activity, conversationId, source))
        }

        /**
         * 构建跳转到目标会话聊天界面的intent
         *
         * @param context 页面上下文
         * @param conversationId 会话id
         * @param source 入口来源
         * @return 会话聊天界面intent
         */
        private fun createIntent(context: Context, conversationId: String, source: String) =
            Intent(context, ChatActivity::class.java).apply {
                putExtra("conversationId", conversationId)
                putExtra("source", source) // 指定入口来源
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so the flag is set only in that case.
                if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before the base onCreate runs and removed in onDestroy, so the page can close
        // itself if the selected child changes while it is open.
        HEventPool.addListener("selected_student_changed", selectedChildListener)
        super.onCreate(savedInstanceState)
        // A missing or non-numeric id makes toLongOrNull return null, which is stored as 0L.
        val childProfileId = load(IEHAccountService::class.java).getSelectedChildUserId().toLongOrNull()
        ChatInfoHelper.updateChildUserId(childProfileId ?: 0L)
    }

    /**
     * Reuses this activity for a new target conversation. The id may be null and is passed on as
     * is, while a missing source becomes an empty string.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        val source = intent.getStringExtra("source").orEmpty()
        val conversationId = intent.getStringExtra("conversationId")
        viewModel.sendEvent(ChatContract.ChatEvent.ConversationSelected(conversationId, source))
    }

    /**
     * Adds the launch source to every tracking event from this page, using an empty string when
     * the intent has none.
     */
    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        val source = intent?.getStringExtra("source").orEmpty()
        event.addParams("source", source)
    }

    override fun initData() {
        super.initData()
        // Both environment setups run after the base initData, with ImEnvInitializer first.
        ImEnvInitializer.init(this)
        ImInitHelper.init(this)
    }

    /**
     * The three fragments are declared in the layout and fetched by id here. The audio listeners
     * are registered here and removed in onDestroy. Observers start last, so the collectors never
     * touch views or fragments before they are bound.
     */
    override fun initViews() {
        super.initViews()
        initLoadingView()
        bindViews()
        flInputContainer = findViewById(R.id.fl_bottom)
        // 会话列表 Fragment
        convListFragment =
            supportFragmentManager.findFragmentById(R.id.conv_list_fragment) as ConvListFragment
        // 消息输入框 Fragment
        inputFragment =
            supportFragmentManager.findFragmentById(R.id.input_fragment) as InputFragment
        // 消息列表 Fragment
        msgListFragment =
            supportFragmentManager.findFragmentById(R.id.msg_list_fragment) as MessageListFragment
        // On the failed panel, retry sends a RefreshRequest, and the resulting uiState updates
        // switch the panels back through showLoadStatus.
        findViewById<View>(R.id.bt_retry).setOnClickListener {
            viewModel.sendEvent(ChatContract.ChatEvent.RefreshRequest)
        }
        AudioPlayManager.addListener(this@ChatActivity)
        AudioDownloadHelper.addListener(audioPlayListener)
        Audio2TextManager.addListener(this@ChatActivity)
        initObservers()
    }

    /**
     * Lets code holding this activity post events to the same view model the screen observes.
     */
    fun sendChatEvent(chatEvent: ChatContract.ChatEvent) {
        viewModel.sendEvent(chatEvent)
    }

    private fun bindViews() {
        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tv_title)
        ivAudioCall = findViewById(R.id.iv_audio_call)
        ivBack.setOnClickListener {
            finish()
        }
        ivAudioCall.setOnClickListener {
            startCall()
        }
        findViewById<ImageView>(R.id.iv_invite).setOnClickListener {
            // Tracks the click with the current conversation id, or an empty string if none is
            // selected, before the view model handles InviteClick.
            ImTracker.trackInviteClick(this, viewModel.uiState.value.conversationId ?: "")
            viewModel.sendEvent(ChatContract.ChatEvent.InviteClick)
        }
    }

    /**
     * launchWhenStarted pauses both collectors while the activity is below STARTED, so UI updates
     * and effects are handled only while the screen is visible.
     */
    private fun initObservers() {
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect {
                // Page-load tracking waits until a conversation id exists. trackConversationLoaded
                // then fires it once.
                it.conversationId?.let { convId -> trackConversationLoaded(convId, it.loadStatus) }
                showLoadStatus(it.loadStatus)
                updateTitle()
                // With more than one conversation the list pane is shown and the invite button
                // hidden. With exactly one, the reverse applies. With zero, both are hidden.
                setConvListVisible(it.conversationList.conversations.size > 1)
                setInviteVisible(it.conversationList.conversations.size == 1)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.effect.collect {
                // ChatEffectToast is used here only for switch tracking, and ChatEffectClose opens
                // the invite share with the effect's invite id.
                when (it) {
                    is ChatContract.ChatEffect.ChatEffectToast -> trackConversationSwitch(
                        it.extra,
                        it.conversationId
                    )
                    is ChatContract.ChatEffect.ChatEffectClose -> shareInvite(it.inviteId)
                }
            }
        }
    }

    private fun setInviteVisible(visible: Boolean) {
        val ivInvite = findViewById<ImageView>(R.id.iv_invite)
        ivInvite.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setConvListVisible(visible: Boolean) {
        val flConvList = findViewById<FrameLayout>(R.id.fl_conv_list)
        flConvList.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registrations in onCreate and initViews, so the shared managers stop
        // calling back into a destroyed activity.
        ChatSessionCleaner.clear()
        AudioPlayManager.removeListener(this)
        Audio2TextManager.removeListener(this)
        AudioDownloadHelper.removeListener(audioPlayListener)
        HEventPool.removeListener("selected_student_changed", selectedChildListener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the initial ACTION_DOWN is checked. The event always goes on to super, so touches
        // still reach their views after the keyboard is hidden.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val bottomRect = Rect()
            val rect = Rect()
            // 输入区域（fl_bottom）的屏幕坐标区域
            flInputContainer.getGlobalVisibleRect(bottomRect)

            // Together with fl_bottom, this rectangle marks the area where a tap keeps the
            // keyboard open. Both use screen coordinates, matching rawX and rawY.
            val flContent = findViewById<FrameLayout>(R.id.fl_content)
            flContent.getGlobalVisibleRect(rect)
            // 点按坐标落在输入区域和内容区域之外时收起软键盘
            if (!bottomRect.contains(
                    ev.rawX.toInt(),
                    ev.rawY.toInt()
                ) && !rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
            ) {
                val editText = findViewById<View>(R.id.et_input)
                KeyboardHelper.hideKeyboard(editText, this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored. Otherwise request code 100 goes to the media
        // handler and 101 to the file handler, and other codes are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            100 -> handleMediaResult(data)
            101 -> handleFileResult(data)
        }
    }

    /**
     * When offline, it shows a toast and sends nothing. Each picked file becomes a file message
     * for the current conversation and is tracked before it is sent. Entries whose message build
     * returns null are skipped silently.
     */
    private fun handleFileResult(data: Intent?) {
        data ?: return
        if (!NetworkUtils.isNetworkAvailable()) {
            HToast.show(R.string.dali_im_net_work_faild)
            return
        }
        // A missing extra, or one that is not an ArrayList, gives null here, and the method does
        // nothing.
        val list = data.getSerializableExtra("file_select_result") as? ArrayList<FileModel>

        list?.let {
            for (media in it) {
                val fileModel = FileMsgModel(media.uri, getCurrentConvId())
                val msg = MsgBuildHelper.buildFileMsg(fileModel)
                msg?.let { message ->
                    ImTracker.trackSendMessage(
                        this,
                        message.conversationId,
                        message.uuid,
                        "fc_file"
                    )
                    MessageActionHelper.send(message)
                }
            }
        }
    }

    /**
     * Splits picked items by MediaTypes.isVideo. Videos go through VideoMessageSender and
     * everything else is treated as an image and goes through ImageMessageSender. Each item is
     * tracked with its own type tag before it is sent, and the network check before the loop
     * blocks the whole batch when offline.
     */
    private fun handleMediaResult(data: Intent?) {
        data ?: return
        if (!NetworkUtils.isNetworkAvailable()) {
            HToast.show(R.string.dali_im_net_work_faild)
            return
        }
        val list = data.getSerializableExtra("media_select_result") as? ArrayList<MediaModel>
        list?.let {
            for (media in it) {
                if (MediaTypes.isVideo(media)) {
                    // Duration is divided by 1000 with integer truncation, so a media duration of
                    // 12500 becomes 12.
                    val videoModel = VideoMsgModel(
                        media.uri,
                        media.width,
                        media.height,
                        (media.duration / 1000).toInt(),
                        getCurrentConvId()
                    )
                    val msg = MsgBuildHelper.buildVideoMsg(videoModel)
                    msg?.let { message ->
                        ImTracker.trackSendMessage(
                            this,
                            message.conversationId,
                            message.uuid,
                            "fc_video"
                        )
                        VideoMessageSender.send(message)
                    }
                } else {
                    val msgModel = ImgMsgModel(
                        media.uri,
                        media.width,
                        media.height,
                        getCurrentConvId()
                    )
                    val msg = MsgBuildHelper.buildImgMsg(msgModel)
                    msg?.let { message ->
                        ImTracker.trackSendMessage(
                            this,
                            message.conversationId,
                            message.uuid,
                            "fc_image"
                        )
                        ImageMessageSender.send(message)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The Bluetooth receiver is active only between onResume and onPause. onPause also stops
        // any playing audio, so nothing keeps playing in the background.
        BluetoothConnectionReceiver.register(this)
    }

    override fun onPause() {
        super.onPause()
        BluetoothConnectionReceiver.unregister(this)
        AudioPlayManager.stop()
    }

    /**
     * The click is tracked with an empty id when no conversation is selected. The in-memory
     * setting then chooses video or audio call.
     */
    private fun startCall() {
        val convId = viewModel.uiState.value.conversationId
        ImTracker.trackButtonClick(this, convId ?: "", "call")
        if (HSettings.memorySettings().isVideoCallEnabled()) {
            VideoCallLauncher.launch(this)
        } else {
            AudioCallLauncher.launch(this)
        }
    }

    override fun getLayoutId() = R.layout.dali_im_activity

    // 选中的孩子变化后，若当前会话不属于该孩子则关闭页面
    private val selectedChildListener =
        object : HEventListener() {
            override fun callback(event: HEvent): Boolean {
                if (viewModel.childUserId == load(IEHAccountService::class.java).getSelectedChildUserId()) return false
                if (isFinishing) return false
                HToast.show(R.string.dali_im_not_cur_selected_child)
                finish()
                return false
            }
        }

    /**
     * The layout may lack the loading view, so this does nothing when it is absent. Passing the
     * old controller lets Fresco reuse it while the animated resource auto-plays.
     */
    private fun initLoadingView() {
        val sdvLoading = findViewById<SimpleDraweeView>(R.id.sdv_loading)
        if (sdvLoading != null) {
            val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(sdvLoading.controller)
                .setUri(UriUtil.getUriForResourceId(R.drawable.basebiz_page_loading))
                .setAutoPlayAnimations(true)
                .build()
            sdvLoading.controller = controller
        }
    }

    /**
     * Exactly one of the loading panel, the content container and the failed panel is visible for
     * each status. Each view is changed only when its visibility differs, so repeated identical
     * states cause no redundant updates.
     */
    private fun showLoadStatus(loadStatus: LoadStatus) {
        when (loadStatus) {
            LoadStatus.LOADING -> {
                val statusLoading = findViewById<View>(R.id.status_loading)
                if (statusLoading.visibility != View.VISIBLE) {
                    statusLoading.visibility = View.VISIBLE
                }
                val clContainer = findViewById<View>(R.id.cl_container)
                if (clContainer.visibility != View.GONE) {
                    clContainer.visibility = View.GONE
                }
                val statusLoadFaild = findViewById<View>(R.id.status_load_faild)
                if (statusLoadFaild.visibility != View.GONE) {
                    statusLoadFaild.visibility = View.GONE
                }
            }
            LoadStatus.SUCCESS -> {
                val statusLoading = findViewById<View>(R.id.status_loading)
                if (statusLoading.visibility != View.GONE) {
                    statusLoading.visibility = View.GONE
                }
                val clContainer = findViewById<View>(R.id.cl_container)
                if (clContainer.visibility != View.VISIBLE) {
                    clContainer.visibility = View.VISIBLE
                }
                val statusLoadFaild = findViewById<View>(R.id.status_load_faild)
                if (statusLoadFaild.visibility != View.GONE) {
                    statusLoadFaild.visibility = View.GONE
                }
            }
            LoadStatus.FAILED -> {
                val statusLoading = findViewById<View>(R.id.status_loading)
                if (statusLoading.visibility != View.GONE) {
                    statusLoading.visibility = View.GONE
                }
                val clContainer = findViewById<View>(R.id.cl_container)
                if (clContainer.visibility != View.GONE) {
                    clContainer.visibility = View.GONE
                }
                val statusLoadFaild = findViewById<View>(R.id.status_load_faild)
                if (statusLoadFaild.visibility != View.VISIBLE) {
                    statusLoadFaild.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 标题文字更新
     *
     */
    private fun updateTitle() {
        // Reads the current state rather than the collected value. A single chat shown as the only
        // conversation is titled with the looked-up nickname, or with the numeric id if no info is
        // cached. Any other known conversation gets the fixed contact string. With no id or no
        // loaded conversation, the title is blanked and the call button hidden.
        val convId = viewModel.uiState.value.conversationId
        val conversation = ConversationManager.getConversation(convId)
        if (convId != null && conversation != null) {
            if (conversation.isSingleChat && viewModel.uiState.value.conversationList.conversations.size == 1) {
                val userId = h.a(convId)
                val userInfo = GroupPermissionHelper.getUserInfo(userId)
                tvTitle.text = userInfo?.nickName ?: userId.toString()
            } else {
                tvTitle.setText(R.string.dali_im_contact_child)
            }
            if (ivAudioCall.visibility != View.VISIBLE) {
                ivAudioCall.visibility = View.VISIBLE
            }
        } else {
            tvTitle.text = ""
            if (ivAudioCall.visibility != View.GONE) {
                ivAudioCall.visibility = View.GONE
            }
        }
    }

    /**
     * Returns an empty string when no conversation is selected. The result is also the
     * conversation id given to outgoing media and file messages.
     */
    fun getCurrentConvId(): String {
        val uiState = viewModel.uiState.value
        return uiState.conversationId ?: ""
    }

    /**
     * Fires only while pendingTrackLoad is true and the conversation is loaded. It reports the
     * time since construction, whether the status is SUCCESS, and the entry with the intent's
     * source, then clears the flag. If the conversation is not loaded yet, the next state emission
     * tries again.
     */
    private fun trackConversationLoaded(convId: String, loadStatus: LoadStatus) {
        if (pendingTrackLoad) {
            val conversation = ConversationManager.getConversation(convId)
            if (conversation != null) {
                val source = intent.getStringExtra("source").orEmpty()
                ImTracker.trackPageLoad(
                    this,
                    System.currentTimeMillis() - createTime,
                    loadStatus == LoadStatus.SUCCESS
                )
                ImTracker.trackEnterConversation(
                    this,
                    source,
                    conversation
                )
                pendingTrackLoad = false
            }
        }
    }

    /**
     * Reports entering the conversation with the fixed source conversation_switch. It does nothing
     * when the lookup returns null, and the extra argument is not used.
     */
    private fun trackConversationSwitch(extra: String, convId: String?) {
        val conversation =
            com.bytedance.im.core.model.g.a().a(convId)
        if (conversation != null) {
            ImTracker.trackEnterConversation(
                this@ChatActivity,
                "conversation_switch",
                conversation
            )
        }
    }

    override fun putExtra(key: String, value: Any) {
        extras[key] = value
    }

    override fun getExtra(key: String): Any? {
        return extras[key]
    }

    override fun removeExtra(key: String) {
        extras.remove(key)
    }

    /**
     * Creates the im page info lazily on first access and returns the stored instance afterwards.
     */
    override fun getPageInfo(): PageInfo {
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("im"))
        }
        return getCurPageInfo()!!
    }

    /**
     * Records the start time and reports the start event. The play type defaults to click when the
     * message has no play_type ext, and is_first_time counts only when its ext is exactly the
     * string true.
     */
    override fun trackAudioPlay(msg: Message?) {
        msg ?: return
        audioStartTime = System.currentTimeMillis()
        ImTracker.trackAudioPlayStart(
            this,
            msg.uuid,
            getCurrentConvId(),
            msg.getExtValue("is_first_time") == "true",
            msg.sender.toString(),
            msg.getExtValue("play_type") ?: "click",
            AudioPlayManager.getAudioRoute()
        )
    }

    override fun trackAudioPlayEnd(msg: Message?, auto2Next: Boolean) {
        msg ?: return
        val duration = getAudioDuration(msg)
        // Elapsed milliseconds times 100 divided by 1000. Divided by the duration, this gives the
        // percent: 3000 ms elapsed on a message with duration 6 gives 300 / 6 = 50. A zero
        // duration gives 0, and values over 100 are capped before reporting.
        val playDuration = (System.currentTimeMillis() - audioStartTime) * 100 / 1000
        // 播放进度百分比，最大为 100
        val playPercent = if (duration != 0) playDuration / duration else 0L
        ImTracker.trackAudioPlayEnd(
            this,
            msg.uuid,
            getCurrentConvId(),
            msg.getExtValue("is_first_time") == "true",
            duration,
            (if (playPercent > 100) 100 else playPercent).toInt(),
            msg.sender.toString(),
            msg.getExtValue("play_type") ?: "click"
        )
        // Only when the caller signals auto-continue does playback move on to the next eligible
        // voice message.
        if (auto2Next) {
            playNextAudio(msg)
        }
    }

    /**
     * Scans forward from the finished message for the first audio message that is neither already
     * played nor sent by self. It plays that message, tagged with play_type auto, only if its
     * download has succeeded, and stops scanning either way, so an undownloaded next clip ends the
     * chain. A message no longer in the list stops the chain at once.
     */
    private fun playNextAudio(msg: Message) {
        val msgList = msgListFragment.messages
        val msgIndex = msgList.indexOf(msg)
        if (msgIndex == -1) return
        for (i in msgIndex + 1 until msgList.size) {
            val nextMessage = msgList[i]
            if (nextMessage.msgType == DaliMessageType.MESSAGE_TYPE_AUDIO.value) {
                val played = nextMessage.localExt["played"] as String?
                if (played != null && played.toBoolean()) continue
                if (nextMessage.isSelf) continue
                if (AudioDownloadHelper.getDownloadStatus(NCAppContext.getAppContext(), nextMessage) == MsgDownloadStatus.SUCS) {
                    nextMessage.addExt("play_type", "auto")
                    AudioPlayManager.play(nextMessage)
                }
                break
            }
        }
    }

    /**
     * Reads the duration from the first attachment's ext map. A missing attachment, ext or key
     * gives 0, which trackAudioPlayEnd treats as no percentage.
     */
    private fun getAudioDuration(message: Message): Int =
        message.attachments?.getOrNull(0)
            ?.ext
            ?.get("s:file_ext_key_audio_duration")
            ?.toInt() ?: 0

    /**
     * Reports a playback failure only for audio messages still present in the loaded list. Unknown
     * uuids and non-audio messages are ignored.
     */
    private val audioPlayListener =
        object : AudioPlayErrorCallback {
            override fun onAudioPlayFailed(messageUUID: String, e: Exception) {
                val message = msgListFragment.messages.firstOrNull {
                    it.uuid == messageUUID
                } ?: return
                if (message.msgType != DaliMessageType.MESSAGE_TYPE_AUDIO.value) return
                ImTracker.trackAudioPlayFail(this@ChatActivity, messageUUID, getCurrentConvId())
            }

        }

    /**
     * Both download callbacks match the loaded message by msgId and report success or failure, and
     * ignore ids not in the current list.
     */
    override fun onDownloadSuccess(msgId: Long, url: String, result: String) {
        val msg = msgListFragment.messages.firstOrNull {
            it.msgId == msgId
        } ?: return
        MessageTrackHelper.trackDownloadResult(
            this,
            msg,
            "success"
        )
    }

    override fun onDownloadFailure(msgId: Long, url: String, e: Throwable) {
        val msg = msgListFragment.messages.firstOrNull {
            it.msgId == msgId
        } ?: return
        MessageTrackHelper.trackDownloadResult(
            this,
            msg,
            "failure"
        )
    }

    /**
     * Builds a share card for the WX channel that invites someone to follow the selected child.
     * The child's nickname and the parent's relation name come from the account service, with
     * fixed fallback text when the profile or relation is missing. invitedType is A when the
     * selected child was created by this account and B otherwise.
     */
    private fun shareInvite(inviteId: Long) {
        val accountService = load(IEHAccountService::class.java)
        val selectedChildProfile = accountService.getSelectedChildProfile()
        val parentUserId = accountService.getParentProfile().userId
        val childName = selectedChildProfile?.userInfo?.nickName ?: "孩子"
        val relationNameString =
            if (selectedChildProfile != null) {
                selectedChildProfile.relatedUserInfos
                    ?.firstOrNull { it.userInfo.userId == parentUserId }
                    ?.relationNameString ?: "家长"
            } else {
                "家长"
            }
        val invitedType = if (accountService.isChildCreatedBySelf(accountService.getSelectedChildUserId())) "A" else "B"
        val title = "$childName${relationNameString}邀请你一起关注${childName}"
        val text = "一起关注孩子学习成长吧"
        // The host depends on BoeInterceptor.hasEnv(1). The query parameters are added with
        // Uri.Builder, so the names and relation text are URL-encoded.
        val targetUrl =
            Uri.parse(
                if (BoeInterceptor.hasEnv(1)) {
                    "https://h5-boe.app.example/fe_page_v2/wechat_onboarding"
                } else {
                    "https://h5.app.example/fe_page_v2/wechat_onboarding"
                }
            ).buildUpon()
                .appendQueryParameter("launcher_identity", relationNameString)
                .appendQueryParameter("source", "im")
                .appendQueryParameter("child_name", childName)
                .appendQueryParameter("invite_id", inviteId.toString())
                .build().toString()
        val content =
            ShareContent.Builder()
                .setTitle(title)
                .setText(text)
                .setTargetUrl(targetUrl)
                .setShareStrategy(ShareStrategy.NORMAL)
                .setShareContentType(ShareContentType.H5)
                .setShareChannelType(ShareChannelType.WX)
                .setImage(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.basebiz_ic_launcher_rectangle
                    )
                )
                .setEventCallBack(
                    object : ShareEventCallback.EmptyShareEventCallBack() {
                        // Only a share result whose error code matches the success value is
                        // tracked, together with the relation name, invite type and invite id
                        // captured above.
                        override fun onShareResultEvent(shareResult: ShareResult) {
                            // 10000 表示分享成功
                            if (10000 == shareResult.errorCode) {
                                ImTracker.trackInviteShareSuccess(
                                    this@ChatActivity,
                                    relationNameString,
                                    invitedType,
                                    inviteId
                                )
                            }
                        }
                    }
                ).build()
        // The share runs through HShare with this activity as the context, so the callback may run
        // after the user returns from the share target.
        HShare.shareContent(this, content)
    }
}
