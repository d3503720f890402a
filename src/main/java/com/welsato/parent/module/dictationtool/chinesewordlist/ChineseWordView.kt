/*
 * Shows a Chinese word as a wrapping grid of character cells, each with its pinyin, and lets the
 * user toggle a selected state that recolors every cell. initWordView drives everything. It resets
 * state and pairs each character with a space-separated pinyin syllable. It then inflates one cell
 * per character through createCharView, positions the cells with margins inside the FrameLayout,
 * and picks each cell's grid background. The layout pass, the background choice and the
 * checkStatus setter share itemViews, columnCount and hasBackup, so the setter only recolors real
 * cells after initWordView has filled them.
 */
package com.welsato.parent.module.dictationtool.chinesewordlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.em.lib.hanzirender.internal.StrokeStyleConfigBuilder
import com.bytedance.em.lib.hanzirender.views.HanziRenderView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.utils.UIUtils
import com.welsato.module.legendvideo.utils.setLeftMargin
import com.welsato.module.legendvideo.utils.setTopMargin
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.dictationtool.DictationConstants
import com.welsato.parent.module.resource.api.IResourceService

// Position of a character cell inside its row, picks the grid background
private const val POSITION_LEFT = 0
private const val POSITION_MIDDLE = 1
private const val POSITION_RIGHT = 2
private const val POSITION_SINGLE = 3

class ChineseWordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Cells of the current word in character order; the list index is the character index used for
     * both layout and background choice.
     */
    private val itemViews: MutableList<View> = arrayListOf()

    var wordId = 0L

    lateinit var word: String

    var pinyin: String = ""

    /**
     * The setter recolors backgrounds, strokes, backup text and pinyin only when the value
     * actually changes, so assigning the same value again leaves colors as they are; the field is
     * written in both cases.
     */
    var checkStatus = false
    set(value) {
        if (value != field) {
            itemViews.forEachIndexed { index, view ->
                //背景
                val imBg = view.findViewById<ImageView>(R.id.im_bg)
                updateItemBackground(imBg, index, value)

                val twTextColor = if (value) R.color.color_1984ff else R.color.color_1f2021
                // Backup text color is only touched once some cell of this word took the backup
                // path, but it is then set on every cell's backup TextView, hidden or not.
                if (hasBackup) {
                    //备用字体样色
                    view.findViewById<TextView>(R.id.tv_back_up).setTextColor(getColor(twTextColor))
                }
                applyStrokeColor(
                    view.findViewById(R.id.hrv_hanzi),
                    if (value) R.color.color_1984ff else R.color.color_1f2021
                )
                val apply = if (value) R.color.color_1984ff else R.color.color_8f9294
                //拼音
                view.findViewById<TextView>(R.id.tv_pinyin).setTextColor(getColor(apply))
            }
        }
        field = value
    }

    /**
     * Zero means every cell so far fits in one row; otherwise it is the number of cells per row,
     * fixed by the first cell that overflowed.
     */
    private var columnCount = 0
    private var hasBackup = false

    fun initWordView(
        wordId: Long,
        word: String,
        pinyin: String,
        width: Int,
        checkStatus: Boolean = true,
        clickable: Boolean = true,
        style: Int = 3,
        clickCallback: ((Boolean, Long) -> Unit)? = null
    ) {
        this.wordId = wordId
        this.word = word
        this.pinyin = pinyin
        // Resetting checkStatus here runs its setter on an already cleared list, so nothing is
        // recolored; old children are only hidden, not removed, before the new ones are added.
        resetViews()
        val hanziAndPinyinList = arrayListOf<Pair<String, String>>()
        val array = pinyin.split(" ")
        // Pinyin is matched by position: for a three-character word with pinyin "a b", the third
        // character gets an empty syllable and a log line.
        word.forEachIndexed { index, ch ->
            val value = array.getOrNull(index)
            if (value != null) {
                hanziAndPinyinList.add(Pair(ch.toString(), value))
            } else {
                hanziAndPinyinList.add(Pair(ch.toString(), ""))
                HLogger.tag("module-dictationtool").i("ChineseWordView initWordView pinyinList split error: $pinyin")
            }
        }
        hanziAndPinyinList.forEachIndexed { index, hanziAndPinyin ->
            // style 4 shows a delete icon on the last character
            val charView = if (index == hanziAndPinyinList.size - 1 && style == 4) {
                createCharView(hanziAndPinyin.first, hanziAndPinyin.second, true) {
                    clickCallback?.invoke(false, wordId)
                }
            } else {
                createCharView(hanziAndPinyin.first, hanziAndPinyin.second)
            }
            itemViews.add(charView)
        }
        // This is set before layout while columnCount is still 0, so backgrounds chosen here treat
        // all cells as one row; the pass further down repaints them once the columns are known.
        this.checkStatus = checkStatus
        // lay the characters out in rows; the first character that no longer fits fixes the column count
        itemViews.forEachIndexed { index, view ->
            addView(view)
            if (columnCount == 0) {
                // Cell i would start at i*48.5dp and is taken as about 50dp wide. With a width of
                // 200dp, cells 0 to 3 fit (195.5dp), cell 4 needs 244dp, so columnCount becomes 4
                // and cell 4 opens row 1.
                if ((50f + index * 48.5f).dp2px() < width) {
                    setLeftMargin(view, (index * 48.5f).dp2px())
                } else {
                    columnCount = index
                    setLeftMargin(view, 0)
                    setTopMargin(view, (8f.dp2px() + 70f.dp2px()) * (index / columnCount))
                }
            } else {
                // The column is index modulo columnCount and the row is index divided by it; each
                // row sits 78dp (8dp gap plus 70dp cell) below the previous one, so cell 5 with 4
                // columns lands 48.5dp from the left and 78dp from the top.
                setLeftMargin(view, (index % columnCount * 48.5f).dp2px())
                setTopMargin(view, (8f.dp2px() + 70f.dp2px()) * (index / columnCount))
            }
        }
        itemViews.forEachIndexed { index, view ->
            val imBg = view.findViewById<ImageView>(R.id.im_bg)
            updateItemBackground(imBg, index, this.checkStatus)
        }
        // The listener is attached even when clickable is false, and then it ignores taps;
        // otherwise each tap flips checkStatus and reports the new value with the word id.
        setOnClickListener {
            if (clickable) {
                this.checkStatus = !this.checkStatus
                clickCallback?.invoke(this.checkStatus, wordId)
            }
        }
    }

    private fun resetViews() {
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                visibility = View.GONE
            }
        }
        itemViews.clear()
        columnCount = 0
        hasBackup = false
        checkStatus = false
    }

    private fun createCharView(
        char: String,
        pinyin: String,
        isCustom: Boolean = false,
        onCustomDelete: () -> Unit = {}
    ): View {
        // The cell is inflated without a parent, so explicit wrap-content FrameLayout params are
        // set for the later addView.
        val charView = LayoutInflater.from(context).inflate(R.layout.dictationtool_chinese_char, null)
        charView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val hrvHanzi = charView.findViewById<HanziRenderView>(R.id.hrv_hanzi)
        val flOuterContainer = charView.findViewById<FrameLayout>(R.id.fl_outer_container)
        val iconCustomDelete = charView.findViewById<ImageView>(R.id.icon_custom_delete)
        if (isCustom) {
            iconCustomDelete.visibility = View.VISIBLE
            // Only the cell with the delete icon widens its outer container to 60 by 56dp.
            flOuterContainer.layoutParams = LinearLayout.LayoutParams(
                UIUtils.dp2px(NCAppContext.getAppContext(), 60f),
                UIUtils.dp2px(NCAppContext.getAppContext(), 56f)
            )
            iconCustomDelete.setOnClickListener(CallbackClickListener {
                onCustomDelete()
            })
        } else {
            iconCustomDelete.visibility = View.GONE
        }

        applyStrokeColor(hrvHanzi, R.color.color_1f2021)
        hrvHanzi.loadHanzi(char)
        val tvPinyin = charView.findViewById<TextView>(R.id.tv_pinyin)
        tvPinyin.text = pinyin
        //设置拼音字体
        val typefaceFromAsset = load(IResourceService::class.java).getTypefaceFromAsset(
            resources, "fonts/dictation_spell.ttf"
        )
        tvPinyin.typeface = typefaceFromAsset
        //查询备用字库，设置字体经
        val tvBackUp = charView.findViewById<TextView>(R.id.tv_back_up)
        var findBackUp: String? = null
        // return@forEach only leaves the current lambda call, so every entry is still checked;
        // findBackUp ends up holding an entry equal in content to char.
        DictationConstants.skipWords.forEach {
            if (it.contentEquals(char)) {
                findBackUp = it
                return@forEach
            }
        }
        // A backup hit hides the stroke renderer and shows the character as plain text in its
        // place.
        findBackUp?.let {
            hrvHanzi.visibility = View.GONE
            tvBackUp.visibility = View.VISIBLE
            tvBackUp.text = it
            hasBackup = true
        }
        return charView
    }

    /**
     * Builds a fresh stroke style with only the uncompleted-stroke color set, and turns editing
     * off on the renderer.
     */
    private fun applyStrokeColor(view: HanziRenderView, colorId: Int) {
        val config = StrokeStyleConfigBuilder()
            .setUnCompleteColor(getColor(colorId))
            .build()
        view.setStrokeStyle(config)
        view.setEditable(false)
    }

    /**
     * Picks a left, middle, right or single frame for each cell from its column. With no wrap,
     * index 0 is tested first, so it gets the left frame. With 6 cells and 4 columns: 0 left, 1
     * and 2 middle, 3 right, 4 left, 5 right.
     */
    private fun updateItemBackground(imBg: ImageView, index: Int, checkStatus: Boolean) {
        var position = POSITION_SINGLE
        if (columnCount == 0) {
            position = when {
                index == 0 -> POSITION_LEFT
                index == itemViews.size - 1 -> POSITION_RIGHT
                else -> POSITION_MIDDLE
            }
        } else {
            when (index % columnCount) {
                0 -> {
                    if (index == itemViews.size - 1) {
                        position = POSITION_SINGLE
                    } else {
                        position = POSITION_LEFT
                    }
                }
                columnCount - 1 -> position = POSITION_RIGHT
                else -> {
                    position = POSITION_MIDDLE
                }
            }
            // The last cell closes its row: alone in its row it becomes single, otherwise right,
            // whatever column it sits in.
            if (index == itemViews.size - 1) {
                position = if (index % columnCount == 0) {
                    POSITION_SINGLE
                } else {
                    POSITION_RIGHT
                }
            }
        }
        setItemBackground(imBg, position, checkStatus)
    }

    /**
     * Each position maps to a plain and a selected drawable; any other value leaves the image
     * unchanged.
     */
    private fun setItemBackground(imBg: ImageView, position: Int, checkStatus: Boolean) {
        when (position) {
            POSITION_LEFT -> imBg.setImageResource(
                if (checkStatus) R.drawable.dictationtool_grid_left_selected else R.drawable.dictationtool_grid_left
            )
            POSITION_MIDDLE -> imBg.setImageResource(
                if (checkStatus) R.drawable.dictationtool_grid_middle_selected else R.drawable.dictationtool_grid_middle
            )
            POSITION_RIGHT -> imBg.setImageResource(
                if (checkStatus) R.drawable.dictationtool_grid_right_selected else R.drawable.dictationtool_grid_right
            )
            POSITION_SINGLE -> {
                imBg.setImageResource(
                    if (checkStatus) R.drawable.dictationtool_grid_single_selected else R.drawable.dictationtool_grid_single
                )
            }
        }
    }

    /**
     * Wraps a no-argument lambda as a click listener and ignores the clicked view.
     */
    class CallbackClickListener(
        private val callback: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            callback.invoke()
        }
    }
}
