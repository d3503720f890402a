/*
 * Keeps no sticker data of its own. The TextViewModel, shared through the activity, holds the
 * stickers, and TextStickerController reads that state through a lambda each time it previews or
 * saves. Typing either sets the last sticker's text or creates a new sticker, then asks the render
 * view to redraw. Two coroutines started in initFunction show the model's toasts and redraw on
 * font, bubble or colour changes. close cancels them and sends Close, on both cancel and confirm.
 */
package com.welsato.parent.plugin.publish.imageedit.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.ss.android.vesdk.VEImage
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.ToastUtils2
import com.welsato.parent.plugin.publish.effect.FontResourceHelper
import com.welsato.parent.plugin.publish.imageedit.ImageEditContract.ImageEditFunc
import com.welsato.parent.plugin.publish.imageedit.base.EditController
import com.welsato.parent.plugin.publish.imageedit.base.EditFunction
import com.welsato.parent.plugin.publish.imageedit.base.EditRenderView
import com.welsato.parent.plugin.publish.imageedit.base.EditSurface
import com.welsato.parent.plugin.publish.imageedit.base.ImageEditCallback
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The text tool: the text typed in its panel becomes a sticker on the picture, in the font, bubble
 * and colour chosen on the panel's font and bubble pages (TextViewModel keeps them). Confirming
 * draws the stickers into the picture.
 */
class TextStickerFunction(resultListener: ImageEditCallback) : EditFunction(resultListener), View.OnClickListener {
    override val type: ImageEditFunc
        get() = ImageEditFunc.TextSticker

    /**
     * Set in initFunction, so it is usable only after enter.
     */
    private lateinit var textViewModel: TextViewModel
    private val jobs = mutableListOf<Job>()
    /**
     * The id for the next new sticker. It only counts up, so ids made by one instance stay
     * distinct.
     */
    private var nextStickerId = 0

    override fun createView(activity: AppCompatActivity, layout: FrameLayout): View {
        val root = LayoutInflater.from(activity).inflate(R.layout.publish_image_edit_text, layout, false)
        root.findViewById<TextView>(R.id.tv_function_name).text = type.label
        listOf(R.id.iv_function_cancel, R.id.iv_function_confirm, R.id.tv_text_tab_font, R.id.tv_text_tab_bubble)
            .forEach { root.findViewById<View>(it).setOnClickListener(this) }
        return root
    }

    /**
     * Reads controller, which enter has already set by the time it calls this.
     */
    override fun createEditSurface(context: Context): EditSurface =
        EditRenderView(context, controller, controller.renderConfig)

    override fun createController(image: VEImage): EditController = TextStickerController(image)

    override fun initFunction(activity: AppCompatActivity) {
        textViewModel = ViewModelProvider(activity)[TextViewModel::class.java]
        (controller as TextStickerController).stickers = { textViewModel.currentState }
        rootView.findViewById<ViewPager2>(R.id.vp_text_panel).adapter = TextPanelAdapter(activity)
        rootView.findViewById<EditText>(R.id.et_text_sticker).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onTextInput(s?.toString() ?: "")
            }
        })
        jobs += activity.lifecycleScope.launch {
            textViewModel.effect.collect { effect ->
                if (effect is TextContract.TextUiEffect.TextToast) ToastUtils2.show(activity, effect.content)
            }
        }
        jobs += activity.lifecycleScope.launch {
            textViewModel.event.collect { event ->
                when (event) {
                    is TextContract.TextEvent.FontApplied,
                    is TextContract.TextEvent.BubbleApplied,
                    is TextContract.TextEvent.StickerColorChanged -> controller.previewListener?.invoke()
                    else -> {}
                }
            }
        }
    }

    private fun onTextInput(text: String) {
        val state = textViewModel.currentState
        // When a sticker exists, the typed text replaces the text of the one with the last id,
        // both in place and through a TextChanged event. Otherwise a new sticker with the next id
        // is made from createStickerParam.
        if (state.hasSticker()) {
            state.stickersParam[state.getLastStickerId()]?.text = text
            textViewModel.sendEvent(TextContract.TextEvent.TextChanged(state.getLastStickerId(), text))
        } else {
            textViewModel.sendEvent(
                TextContract.TextEvent.StickerUpdated(nextStickerId++, textViewModel.createStickerParam().apply { this.text = text })
            )
        }
        controller.previewListener?.invoke()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_function_cancel -> cancel()
            // When no sticker has non-blank text, the tool closes through finish and no file is
            // written.
            R.id.iv_function_confirm -> if (controller.isModified()) confirm() else finish()
            R.id.tv_text_tab_font -> rootView.findViewById<ViewPager2>(R.id.vp_text_panel).currentItem = 0
            R.id.tv_text_tab_bubble -> rootView.findViewById<ViewPager2>(R.id.vp_text_panel).currentItem = 1
        }
    }

    override fun cancel() {
        close()
        // The collectors stop before the editor is told that the tool is hidden.
        super.cancel()
    }

    override fun confirm() {
        // Logging and saving read the model's state, so they run before close sends Close.
        trackModel.logContextPageInsert(textViewModel.currentState.getSelectedStickerText())
        super.confirm()
        close()
    }

    private fun close() {
        jobs.forEach { it.cancel() }
        jobs.clear()
        textViewModel.sendEvent(TextContract.TextEvent.Close)
    }

    /** Draws the text stickers over the picture, one line each, from the middle down. */
    private class TextStickerController(image: VEImage) : EditController(image) {
        var stickers: () -> TextContract.TextState? = { null }

        /**
         * Any sticker with non-blank text counts as a change.
         */
        override fun isModified(): Boolean = texts().isNotEmpty()

        /**
         * Each preview draws onto a fresh copy, and the engine's picture stays unchanged until
         * save.
         */
        override fun preview(): Bitmap? = image.picture?.let { draw(it) }

        override fun save(path: String): Boolean {
            val picture = image.picture ?: return false
            image.setPicture(draw(picture))
            return image.save(path)
        }

        private fun texts(): List<TextContract.TextStickerUIParam> {
            val state = stickers() ?: return emptyList()
            // Stickers follow the order of state.stickers, skipping ids that have no param and
            // texts that are blank.
            return state.stickers.mapNotNull { state.stickersParam[it] }.filter { it.text.isNotBlank() }
        }

        private fun draw(picture: Bitmap): Bitmap {
            val texts = texts()
            if (texts.isEmpty()) return picture
            val result = picture.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = result.width / 12f; textAlign = Paint.Align.CENTER }
            // The first baseline is at the vertical middle, and each next line is 1.5 text sizes
            // lower.
            var y = result.height / 2f
            texts.forEach { param ->
                paint.color = param.textColor
                paint.typeface = typeface(param.fontEffect)
                val bounds = Rect()
                paint.getTextBounds(param.text, 0, param.text.length, bounds)
                // The bubble box is the text bounds grown by a third of the text size on each
                // side: 30 px for 90 px text.
                val pad = paint.textSize / 3
                val box = RectF(result.width / 2f - bounds.width() / 2f - pad, y + bounds.top - pad,
                    result.width / 2f + bounds.width() / 2f + pad, y + bounds.bottom + pad)
                // The bubble is drawn first, stretched to the box, so the text lies over it.
                bubble(param.bubbleEffect)?.let { canvas.drawBitmap(it, null, box, null) }
                canvas.drawText(param.text, result.width / 2f, y, paint)
                y += paint.textSize * 1.5f
            }
            return result
        }

        private fun typeface(font: EffectItem?): Typeface {
            // The default font id, a missing font file or an unreadable font file all give the
            // system default typeface.
            if (font == null || font.id == FontResourceHelper.defaultFontId()) return Typeface.DEFAULT
            val file = File(FontResourceHelper.getFontResDir()).listFiles()?.firstOrNull { it.nameWithoutExtension == font.id }
            return file?.let { runCatching { Typeface.createFromFile(it) }.getOrNull() } ?: Typeface.DEFAULT
        }

        private fun bubble(bubble: EffectItem?): Bitmap? =
            bubble?.imageUrls?.firstOrNull()?.let { Uri.parse(it).path }?.let { BitmapFactory.decodeFile(it) }
    }
}
