/*
 * Shows one dictation character as a tappable tile: the rendered character (or plain text for
 * listed words), its pinyin in an asset font, a background image and, in mode 2, a delete icon.
 * The init block inflates the layout, applies the mode 2 sizes and wires a root click that flips
 * checkStatus. bindCharacter then loads a word and its flags, and the checkStatus setter recolors
 * the background, character and pinyin. Both setters and both methods first pass their arguments
 * and a numeric id to PatchProxy and return early when the result reports isSupported.
 */
package com.welsato.parent.module.dictationtool.chinesewordlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.em.lib.hanzirender.internal.StrokeStyleConfigBuilder
import com.bytedance.em.lib.hanzirender.views.HanziRenderView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.dictationtool.DictationConstants
import com.welsato.parent.module.resource.api.IResourceService

class ChineseCharView
/**
 * style is forwarded to FrameLayout as its fourth argument and is also kept as mode; 2 selects the
 * deletable layout, and any other value selects the plain one.
 */
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    style: Int = 1
) : FrameLayout(context, attrs, defStyleAttr, style) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val hanziView: HanziRenderView
    private val bgImage: ImageView
    private val pinyinView: TextView
    private val backupView: TextView
    private val deleteIcon: ImageView
    private val outerContainer: FrameLayout
    private var mode = 1
    // Becomes true once bindCharacter finds the word in DictationConstants.skipWords; from then
    // on, check colors go to backupView instead of the stroke style of hanziView.
    private var backupShown: Boolean = false
    // lateinit, so reading word before the first bindCharacter throws
    // UninitializedPropertyAccessException.
    lateinit var word: String
    var wordId = 0L
    // While false, taps leave checkStatus unchanged and clickCallback is not called.
    @JvmField
    var selectable = false
    var pinyin = ""
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf(value),
                    this,
                    changeQuickRedirect,
                    false,
                    15864
                ).isSupported
            ) {
                return
            }
            field = value
        }
    var clickCallback: ((checked: Boolean) -> Unit)? = null
    // Receives the wordId argument of bindCharacter when the mode 2 delete icon is tapped.
    var deleteCallback: ((id: Long) -> Unit)? = null

    var checkStatus = false
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>((if (value) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    15870
                ).isSupported
            ) {
                return
            }
            // Views are recolored only on a real change, so assigning the same value again does no
            // view work; the field is stored either way.
            if (value != field) {
                bgImage.setImageResource(
                    if (value) R.drawable.dictationtool_grid_single_selected
                    else R.drawable.dictationtool_grid_single
                )
                if (backupShown) {
                    backupView.setTextColor(
                        getColor(
                            if (value) R.color.color_1984ff
                            else R.color.color_1f2021
                        )
                    )
                } else {
                    setHanziWritingViewColor(
                        if (value) R.color.color_1984ff
                        else R.color.color_1f2021
                    )
                }
                pinyinView.setTextColor(
                    getColor(
                        if (value) R.color.color_1984ff
                        else R.color.color_8f9294
                    )
                )
            }
            field = value
        }

    init {
        //load layout
        val rootView = LayoutInflater.from(context).inflate(R.layout.dictationtool_chinese_char, null)
        mode = style
        hanziView = rootView.findViewById(R.id.hrv_hanzi)
        bgImage = rootView.findViewById(R.id.im_bg)
        pinyinView = rootView.findViewById(R.id.tv_pinyin)
        backupView = rootView.findViewById(R.id.tv_back_up)
        deleteIcon = rootView.findViewById(R.id.icon_custom_delete)
        outerContainer = rootView.findViewById(R.id.fl_outer_container)
        // style 2 is the deletable layout
        if (style == 2) {
            (pinyinView.layoutParams as LinearLayout.LayoutParams).apply {
                // Mode 2 only: the cast assumes tv_pinyin's parent is a LinearLayout. Its right
                // margin becomes 3 dp, and the outer container is then fixed at 60 by 56 dp.
                setMargins(0, 0, UIUtils.dp2px(NCAppContext.getAppContext(), 3f), 0)
                pinyinView.layoutParams = this
            }
            outerContainer.layoutParams = LinearLayout.LayoutParams(
                UIUtils.dp2px(NCAppContext.getAppContext(), 60f),
                UIUtils.dp2px(NCAppContext.getAppContext(), 56f)
            )
        }


        load(IResourceService::class.java).getTypefaceFromAsset(resources, "fonts/dictation_spell.ttf").let {
            pinyinView.typeface = it
        }
        // The first stroke color has to be set here, because checkStatus starts at false and its
        // setter does nothing when it is bound to false again.
        setHanziWritingViewColor(R.color.color_1f2021)
        // add click listener
        rootView.setOnClickListener {
            ClickAgent.onClick(it)
            if (selectable) {
                // This goes through the setter, so the colors change before clickCallback sees the
                // new state.
                checkStatus = !checkStatus
                clickCallback?.invoke(checkStatus)
            }
        }
        // The root was inflated with no parent, so its XML layout params were dropped; it is added
        // here with WRAP_CONTENT on both axes.
        addView(rootView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindCharacter(
        wordId: Long,
        word: String,
        pinyin: String,
        checkStatus: Boolean,
        selectable: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    wordId,
                    word,
                    pinyin,
                    (if (checkStatus) 1 else 0).toByte(),
                    (if (selectable) 1 else 0).toByte()
                ),
                this,
                changeQuickRedirect,
                false,
                15871
            ).isSupported
        ) {
            return
        }
        this.wordId = wordId
        this.word = word
        // This is assigned before the skip-word check below, so the setter still colors hanziView
        // at this point; the skip branch therefore sets backupView's color itself.
        this.checkStatus = checkStatus
        this.selectable = selectable
        this.pinyin = pinyin
        hanziView.loadHanzi(word)
        pinyinView.text = pinyin
        // contentEquals compares text, so a word equal to an entry is shown as plain text in
        // backupView and the rendered view is hidden.
        DictationConstants.skipWords.find { it.contentEquals(word) }?.let {
            hanziView.visibility = View.GONE
            backupView.visibility = View.VISIBLE
            backupView.text = it
            backupShown = true
            backupView.setTextColor(
                getColor(
                    if (checkStatus) R.color.color_1984ff
                    else R.color.color_1f2021
                )
            )
        }
        // mode is fixed in init, so a tile either always shows the icon with a listener or always
        // hides it. The listener captures the wordId parameter.
        if (mode == 2) {
            deleteIcon.visibility = View.VISIBLE
            deleteIcon.setOnClickListener {
                ClickAgent.onClick(it)
                deleteCallback?.invoke(wordId)
            }
        } else {
            deleteIcon.visibility = View.GONE
        }
    }

    // color is a resource id resolved through getColor; it becomes the uncompleted-stroke color,
    // and editing is turned off.
    private fun setHanziWritingViewColor(color: Int) {
        if (PatchProxy.proxy(
                arrayOf(color),
                this,
                changeQuickRedirect,
                false,
                15866
            ).isSupported
        ) {
            return
        }
        //进行汉字描红样式配置
        val strokeStyle = StrokeStyleConfigBuilder()
            .setUnCompleteColor(getColor(color))
            .build()
        hanziView.setStrokeStyle(strokeStyle)
        hanziView.setEditable(false)
    }
}
