/*
 * Drives a chat input bar that switches among a text row, an audio recording panel and a tools
 * panel, and sends text and voice messages for the current conversation. The field inputType
 * records which panel is up, and every switch goes through updateInputType, which dispatches to
 * showInput, showInputWithoutKeyBoard, showAudio or showTool. Conversation ids arrive from the
 * shared ChatViewModel's uiState flow. On each new id, updateConvId stores the typed text as a
 * draft, loads the next draft and falls back to the text row. A second flow of ChatEvent values
 * puts recalled text back into the box and answers keyboard requests. onViewCreated must bind the
 * views before it starts the collectors and listeners, because all of them read the lateinit view
 * fields.
 */
package com.welsato.parent.module.im.ui.input.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.em.lib.answer.keyboard.handwrite.c.b_2
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.ad
import com.bytedance.im.core.model.g
import com.bytedance.im.core.model.h
import com.google.gson.Gson
import com.h.edu.android.dali_im_sdk.builder.MsgBuildHelper
import com.h.edu.android.dali_im_sdk.model.TextMessageContent
import com.h.edu.android.dali_im_sdk.model.TextMsgModel
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.audiorecorder.view.AudioRecorderView
import com.welsato.parent.module.audiorecorder.view.callback.AudioRecorderCallback
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.im.ui.activity.ChatActivity
import com.welsato.parent.module.im.ui.activity.MsgListActivity
import com.welsato.parent.module.im.ui.helper.AudioMessageBuilder
import com.welsato.parent.module.im.ui.helper.AudioPlayManager
import com.welsato.parent.module.im.ui.helper.FileUriHelper
import com.welsato.parent.module.im.ui.helper.GuideHelper
import com.welsato.parent.module.im.ui.helper.KeyboardHelper
import com.welsato.parent.module.im.ui.input.presenter.AudioRecorderPresenter
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.im.ui.vm.ChatContract
import com.welsato.parent.module.im.ui.vm.ChatViewModel
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import kotlinx.coroutines.flow.collect
import java.io.File

/**
 * Panel changes must go through updateInputType, so that inputType stays in step with what is on
 * screen and its early return on an unchanged type stays correct.
 */
class InputFragment : Fragment() {

    private val chatViewModel by activityViewModels<ChatViewModel>()
    private lateinit var etInput: EditText
    lateinit var btnSend: FlatButton
    private lateinit var llInputPanel: LinearLayout
    private lateinit var flAudioPanel: FrameLayout
    private lateinit var audioRecorderView: AudioRecorderView
    lateinit var toolsInputPanel: ToolsInputPanel
    private lateinit var ivAudioShow: ImageView
    private lateinit var ivAudioHide: ImageView

    /**
     * Empty until the first non-null conversationId arrives; until then getCurConvId reads the id
     * straight from the view model's state.
     */
    private var convId = ""
    /**
     * Starts as input, so a first updateInputType(InputType.input, ...) call returns at once and
     * changes nothing.
     */
    private var inputType: InputType = InputType.input
    /**
     * Lives as long as the fragment itself and is released in onDestroy, not when the view goes
     * away.
     */
    private val audioRecorderPresenter = AudioRecorderPresenter()
    /**
     * Stays null until showGuide builds a bar; hideGuide uses a non-null value to know the guide
     * was really shown.
     */
    private var newGuideBar: NewUserGuideBar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dali_im_fragment_input, container, false)
    }

    /**
     * An unchanged id returns early, so repeated uiState emissions do not reload the draft over
     * what the user is typing. saveDraft runs while convId still holds the previous id, then
     * applyDraft loads the text for the new one. The closing call shows the text row without
     * raising the keyboard and does nothing if inputType is already input.
     */
    private fun updateConvId(cid: String) {
        if (convId == cid) return
        saveDraft()
        convId = cid
        applyDraft()
        updateInputType(InputType.input, false)
    }

    /**
     * initView has to run first, because initObserver and initEvent touch the lateinit views it
     * assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initObserver()
        initEvent()
    }

    /**
     * Compares the value named screenHeight from b_2.a.b with the bottom edge of the activity's
     * fl_bottom view; a gap above 300 counts as the keyboard being up. Example: 2400 and a bottom
     * of 1500 give 900, which returns true. If fl_bottom is not found, the bottom falls back to
     * screenHeight, so the gap is 0 and the result is false.
     */
    private fun isInputShow(): Boolean {
        val screenHeight = b_2.a.b(NCAppContext.getAppContext())
        val bottomHeight = (activity?.findViewById<FrameLayout>(R.id.fl_bottom))?.bottom ?: screenHeight
        val diffHeight = screenHeight - bottomHeight
        if (diffHeight > 300) {
            return true
        }
        return false
    }

    private fun initObserver() {
        // Collection pauses while the fragment is below STARTED; emissions whose conversationId is
        // null are skipped.
        lifecycleScope.launchWhenStarted {
            chatViewModel.uiState.collect {
                it.conversationId?.let { cid ->
                    updateConvId(cid)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            chatViewModel.event.collect { event ->
                when (event) {
                    is ChatContract.ChatEvent.RecallAction -> {
                        // Puts the recalled message's text back into the input box for editing.
                        reditRecallMsg(event.message())
                    }
                    is ChatContract.ChatEvent.KeyboardRequestEvent -> {
                        // 键盘已弹出时收起键盘
                        when (inputType) {
                            InputType.input -> {
                                // return@collect ends the handling of this one event only, and
                                // collection goes on. A host that is not a ChatActivity makes the
                                // keyboard request a no-op.
                                val activity = activity as? ChatActivity ?: return@collect
                                if (isInputShow()) {
                                    KeyboardHelper.instance.hideKeyboard(etInput, activity)
                                }
                            }
                            // Switching from tools back to input without the keyboard hides the
                            // tools panel. In audio mode the request is ignored.
                            InputType.tool -> //不展示键盘
                                updateInputType(InputType.input, false)
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Does nothing while the fragment has no activity or window.
     */
    private fun setSoftMode(mode: Int) {
        activity?.window?.setSoftInputMode(mode)
    }

    /**
     * Same panel layout as showInput, but the keyboard is left alone; used when conversations
     * change or a keyboard request closes the tools panel.
     */
    private fun showInputWithoutKeyBoard() {
        if (!llInputPanel.isVisible) {
            llInputPanel.isVisible = true
        }
        if (!flAudioPanel.isGone) {
            flAudioPanel.isVisible = false
        }
        if (!toolsInputPanel.isGone) {
            toolsInputPanel.isVisible = false
        }
        requireView().findViewById<ImageView>(R.id.iv_tools_panel)
            .setImageResource(R.drawable.dali_im_icon_tools_panel_open)// 更新按钮ui
    }

    private fun showInput() {
        if (!llInputPanel.isVisible) {
            llInputPanel.isVisible = true
        }
        if (!flAudioPanel.isGone) {
            flAudioPanel.isVisible = false
        }
        requireView().findViewById<ImageView>(R.id.iv_tools_panel)
            .setImageResource(R.drawable.dali_im_icon_tools_panel_open) // 更新按钮ui
        // The mode switch keeps the window from resizing while the keyboard rises and the tools
        // panel is still laid out. Only after 200 ms is the panel hidden and ADJUST_RESIZE
        // restored.
        if (toolsInputPanel.isVisible) { // 此时切换需要先隐藏更多面板
            setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) // 切换模式
            KeyboardHelper.instance.showKeyboard(etInput, etInput.context)
            etInput.postDelayed({ // 延迟一下
                if (!toolsInputPanel.isGone) {
                    toolsInputPanel.isVisible = false
                }
                setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) // 恢复模式
                notifyMsgListToBottom()
            }, 200)
        } else { // 直接打开键盘
            if (!toolsInputPanel.isGone) {
                toolsInputPanel.isVisible = false
            }
            // With no tools panel in the way, the keyboard is raised 100 ms after the panel
            // changes and the list is asked to scroll to the bottom.
            llInputPanel.postDelayed({ // 延迟一下
                KeyboardHelper.instance.showKeyboard(etInput, etInput.context)
                notifyMsgListToBottom()
            }, 100)
        }
    }

    /**
     * Hides the text row, the tools panel and the keyboard, and shows the recording panel in their
     * place.
     */
    private fun showAudio() {
        if (!llInputPanel.isGone) {
            llInputPanel.isGone = true
        }
        if (!flAudioPanel.isVisible) {
            flAudioPanel.isVisible = true
        }
        requireView().findViewById<ImageView>(R.id.iv_tools_panel)
            .setImageResource(R.drawable.dali_im_icon_tools_panel_open)// 更新按钮ui
        if (!toolsInputPanel.isGone) {
            toolsInputPanel.isVisible = false
        }
        KeyboardHelper.instance.hideKeyboard(etInput, etInput.context)
        notifyMsgListToBottom()
    }

    private fun showTool() {
        if (!llInputPanel.isVisible) {
            llInputPanel.isVisible = true
        }
        if (!flAudioPanel.isGone) {
            flAudioPanel.isVisible = false
        }
        // Focus is cleared so the text field does not keep the keyboard up while the tools panel
        // opens.
        etInput.clearFocus()
        requireView().findViewById<ImageView>(R.id.iv_tools_panel)
            .setImageResource(R.drawable.dali_im_icon_tools_panel_close) // 更新按钮ui
        // Held at ADJUST_NOTHING while the keyboard hides, so the window is not resized under the
        // panel that replaces it; ADJUST_RESIZE comes back 200 ms later. The scroll request is
        // sent right away, not after that delay.
        setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) // 切换模式
        if (!toolsInputPanel.isVisible) {
            toolsInputPanel.isVisible = true // 切换到工具面板
        }
        KeyboardHelper.instance.hideKeyboard(etInput, etInput.context)// 隐藏键盘
        etInput.postDelayed({ // 延迟一下后恢复模式
            setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) // 恢复模式
        }, 200)
        notifyMsgListToBottom()
    }

    /**
     * The showInput flag only matters for the input type. Example: from tool,
     * updateInputType(InputType.input, false) calls showInputWithoutKeyBoard, while the default
     * true calls showInput and raises the keyboard.
     */
    private fun updateInputType(type: InputType, showInput: Boolean = true) {
        if (inputType == type) return
        inputType = type
        when (inputType) {
            InputType.input -> if (showInput) showInput() else showInputWithoutKeyBoard()
            InputType.audio -> showAudio()
            InputType.tool -> showTool()
            else -> Unit
        }
    }

    /**
     * The content is first parsed as JSON into TextMessageContent. Any exception falls back to the
     * raw content, or to "" when that is null.
     */
    private fun reditRecallMsg(msg: Message) {
        var str = try { // 尝试转换文本类型消息
            Gson().fromJson(msg.content, TextMessageContent::class.java).text
        } catch (e: Exception) { msg.content ?: "" }

        if (!llInputPanel.isVisible) {
            llInputPanel.isVisible = true
            flAudioPanel.isVisible = false
        }
        etInput.setText(str)
        // Places the cursor after the restored text.
        etInput.setSelection(str.length)
        KeyboardHelper.instance.showKeyboard(etInput, requireContext())

        notifyMsgListToBottom()
    }

    private fun initView(view: View) {
        etInput = requireView().findViewById(R.id.et_input)
        btnSend = requireView().findViewById(R.id.btn_send)
        ivAudioShow = requireView().findViewById(R.id.iv_audio_show)
        ivAudioHide = requireView().findViewById(R.id.iv_audio_hide)
        llInputPanel = requireView().findViewById(R.id.ll_input)
        flAudioPanel = requireView().findViewById(R.id.fl_audio_panel)
        audioRecorderView = requireView().findViewById(R.id.audio_recorder)
        toolsInputPanel = requireView().findViewById(R.id.input_tools_panel)
        // Posted so the guide is built after layout, when the anchor button has a position on
        // screen.
        llInputPanel.post {
            showGuide()
        }
    }

    private fun initEvent() {
        etInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) hideGuide() }

        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Blank text shows the tools button and hides send; any other text does the reverse.
            // Example: "  " disables send and hides it, and shows the tools button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btnSend.isEnabled = s?.trim()?.isEmpty() != true
                if (s.isNullOrBlank()) {
                    requireView().findViewById<FlatButton>(R.id.btn_send).isGone = true
                    requireView().findViewById<ImageView>(R.id.iv_tools_panel).isVisible = true
                } else {
                    requireView().findViewById<FlatButton>(R.id.btn_send).isVisible = true
                    requireView().findViewById<ImageView>(R.id.iv_tools_panel).isGone = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // From input this opens the tools panel with the keyboard hidden; from any other type it
        // returns to text input and raises the keyboard.
        requireView().findViewById<ImageView>(R.id.iv_tools_panel).setOnClickListener {
            hideGuide()
            if (inputType == InputType.input) {
                ImTracker.instance.trackClick(
                    activity as ITrackHandler,
                    getCurConvId(),
                    "share_more"
                )
                updateInputType(InputType.tool)
            } else {
                updateInputType(InputType.input)
            }
        }
        btnSend.setOnClickListener {
            sendTextMessage()
        }

        ivAudioShow.setOnClickListener {
            hideGuide()
            updateInputType(InputType.audio)
            ImTracker.instance.trackClick(
                activity as ITrackHandler,
                getCurConvId(),
                "voice_message"
            )
        }

        ivAudioHide.setOnClickListener {
            updateInputType(InputType.input)
            ImTracker.instance.trackClick(
                activity as ITrackHandler,
                getCurConvId(),
                "text_message"
            )
        }
        // Returning false lets the EditText still handle the touch for focus and cursor. On press,
        // input mode only scrolls the list; any other mode switches back to input.
        etInput.setOnTouchListener { _, m ->
            if (m.action == MotionEvent.ACTION_DOWN) {
                ImTracker.instance.trackClick(
                    activity as ITrackHandler,
                    getCurConvId(),
                    "text_message"
                )
                if (inputType == InputType.input) {
                    notifyMsgListToBottom()
                } else {
                    updateInputType(InputType.input)
                }
            }
            false
        }

        audioRecorderView.setCallback(object : AudioRecorderCallback {
            // Recording starts only if RECORD_AUDIO is already granted. Playing audio is stopped
            // first, and the host is marked as recording.
            override fun onRecordStart() {
                val context = context ?: NCAppContext.getAppContext()
                val permissions = arrayListOf(android.Manifest.permission.RECORD_AUDIO)
                HPermission.with(context)
                    .isCallOnStart()
                    .permissions(permissions)
                    .apply {}
                val lackedPermission = PermissionUtils.checkPermissions(context, permissions)
                if (lackedPermission.isEmpty()) {
                    AudioPlayManager.instance.stop()
                    audioRecorderPresenter.start(context)
                    ImTracker.instance.trackRecordStart(
                        activity as ITrackHandler,
                        getCurConvId()
                    )
                    putRecordingStateInChat()
                }
            }

            override fun onDisabledTouch() {
            }

            // Returns early when permission is lacking, so the recording mark is not removed on
            // that path. stop gives a file or null, and status comes from the four cases. Example:
            // no file and cancel false gives "too_short"; a file with exceedLimit gives
            // "exceed_limit".
            override fun onRecordEnd(exceedLimit: Boolean, cancel: Boolean) {
                val context = context ?: NCAppContext.getAppContext()
                val permissions = arrayListOf(android.Manifest.permission.RECORD_AUDIO)
                val lackedPermission = PermissionUtils.checkPermissions(context, permissions)
                if (lackedPermission.isNotEmpty()) {
                    return
                }

                val file = audioRecorderPresenter.stop(context, cancel)
                if (file != null) {
                    onRecorderComplete(file)
                }
                val status = if (file != null) {
                    if (exceedLimit) "exceed_limit" else "finish"
                } else {
                    if (cancel) "cancel" else "too_short"
                }
                (activity as? ITrackHandler)?.let {
                    ImTracker.instance.trackRecordResult( it, getCurConvId(),
                        FileUriHelper.instance.getUri(this@InputFragment.context, file?.path), status)
                }
                removeRecordingStateInChat()
            }
        })
    }

    /**
     * The extra is set only when the host is a MsgListActivity; for any other host the safe cast
     * gives null and nothing happens.
     */
    private fun putRecordingStateInChat() {
        if (activity != null) {
            (activity as? MsgListActivity)?.putExtra("dali.im.recording", true)
        }
    }

    private fun removeRecordingStateInChat() {
        if (activity != null) {
            (activity as? MsgListActivity)?.removeExtra("dali.im.recording")
        }
    }

    /**
     * Loads the draft once the activity exists. convId may still be empty here, so getCurConvId
     * takes the id from uiState.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyDraft()
    }

    /**
     * Leaves the text untouched when g.a().a returns null; a null draftContent clears the box.
     */
    private fun applyDraft() {
        val conversation = g.a().a(getCurConvId()) ?: return
        val content = conversation.draftContent ?: ""
        etInput.setText(content)
        etInput.setSelection(content.length)
    }

    private fun notifyMsgListToBottom() {
        chatViewModel.sendEvent(ChatContract.ChatEvent.ScrollToBottomEvent())
    }

    /**
     * Prefers the id set by updateConvId and falls back to uiState, then to "".
     */
    private fun getCurConvId(): String {
        return if (convId.isNotEmpty()) convId else chatViewModel.uiState.value.conversationId ?: ""
    }

    /**
     * Whitespace-only text is never sent. When g.a().a(cid) returns null, the method returns and
     * the text stays in the box. The box is cleared only after the message is handed to ad.c and
     * tracked.
     */
    private fun sendTextMessage() {
        val txt = etInput.text.trim().toString()
        if (txt.isEmpty()) return
        val cid = getCurConvId()
        g.a().a(cid) ?: return
        val msg = MsgBuildHelper.buildTextMsg(TextMsgModel(cid, txt))
        ad.c(msg)
        ImTracker.instance.trackMessage(
            activity as ITrackHandler,
            getCurConvId(),
            msg!!.uuid,
            "text"
        )
        etInput.setText("")
    }

    /**
     * The local convId shadows the field. Tracking happens only when the builder returns a
     * message.
     */
    private fun onRecorderComplete(audioFile: File) {
        val convId = getCurConvId()
        val msg = AudioMessageBuilder.instance.build(
            convId,
            audioFile.path,
            FileUriHelper.instance.getUri(context, audioFile.path)
        )
        msg?.let {
            ImTracker.instance.trackMessage(
                activity as ITrackHandler,
                getCurConvId(),
                it.uuid,
                "voice"
            )
        }
    }

    /**
     * The recorder presenter is released first, then the text is saved as a draft under the
     * current id.
     */
    override fun onDestroy() {
        super.onDestroy()
        audioRecorderPresenter.release()
        saveDraft()
    }

    /**
     * Trimmed text is passed to h.a with the id; an empty box passes an empty string.
     */
    private fun saveDraft() {
        val cid = getCurConvId()
        val content = etInput.text.trim().toString()
        h.a(content, cid)
    }

    /**
     * Skips when the guide was already shown, when the setting is off, or when the tools button is
     * hidden because text is present. Offsets are given in dp and turned into pixels. Example: at
     * density 3, 51 dp becomes 153 and -20 dp becomes -60.
     */
    private fun showGuide() {
        val curBtn = view?.findViewById<ImageView>(R.id.iv_tools_panel) ?: return
        if (GuideHelper.instance.isShown() || !HSettings.imSetting().isSendFileGuideEnabled()) return
        if (!(curBtn.isVisible)) return
        newGuideBar = NewUserGuideBar.newBuilder()
            .anchorView(curBtn)
            .textSize(14f)
            .alignX(NewUserGuideBar.AlignX.RIGHT)
            .content(com.welsato.parent.module.basebiz.runtime.ext.getString(R.string.dali_im_send_file_to_student))
            .offsetX(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    51f,
                    NCAppContext.getAppContext().resources.displayMetrics
                )
                    .toInt()
            )
            .offsetY(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    -20f,
                    NCAppContext.getAppContext().resources.displayMetrics
                )
                    .toInt()
            )
            .direction(NewUserGuideBar.Direction.UP)
            .enableAnim(true)
            .build()
        newGuideBar?.show()
    }

    /**
     * Marks the guide as shown only if a bar was built, so focusing the box before any guide
     * appeared leaves the flag unset.
     */
    private fun hideGuide() {
        newGuideBar?.let {
            it.hide()
            GuideHelper.instance.setShown(true)
        }
    }
}
