/*
 * A custom View that draws hanzi strokes through a HanziStrokeRenderer and hands touches to a
 * TouchStrokeRecognizer while editable. Loading runs off the main thread. loadHanzi and loadRaw
 * send message 1000, carrying the text and a mode in arg1, to a RenderHandler on a background
 * looper. That handler calls the matching renderer load method and posts the boolean result back
 * through view.post to loadListener. The handler is created lazily on an internal HandlerThread
 * unless setLoadLooper supplied one. onDetachedFromWindow resets the renderer, drops pending loads
 * and quits the internal thread.
 */
package com.bytedance.em.lib.hanzirender.views

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.bytedance.em.lib.hanzirender.internal.GuidLineConfig
import com.bytedance.em.lib.hanzirender.internal.HanziStrokeRenderer
import com.bytedance.em.lib.hanzirender.internal.StrokeCallback
import com.bytedance.em.lib.hanzirender.internal.StrokeStyleConfig
import com.bytedance.em.lib.hanzirender.internal.TouchStrokeRecognizer
import com.bytedance.platform.godzilla.thread.HandlerThreadFactory
import com.bytedance.platform.godzilla.thread.ThreadConfig
import java.lang.ref.WeakReference

class HanziRenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    @JvmField
    val renderer = HanziStrokeRenderer()
    private val touchHandler = TouchStrokeRecognizer(renderer)
    private var loadMode = 1

    companion object {
        /**
         * Uses the platform thread factory when ThreadConfig.Settings2 is enabled, otherwise a
         * plain HandlerThread; the thread is returned unstarted.
         */
        @JvmStatic
        fun newHandlerThread(name: String): HandlerThread =
                if (ThreadConfig.Settings2.isEnabled())
                    HandlerThreadFactory.createHandlerThread(name, 0, ThreadConfig.Settings2.config)
                else
                    HandlerThread(name)

    }

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var ioThread: HandlerThread? = null
    private var ioHandler: RenderHandler? = null
    @JvmField
    var loadListener: ((success: Boolean) -> Unit)? = null
    private var editable = false
    init {
        // invalidate may only run on the main looper, so calls arriving from another thread, such
        // as the load thread, use postInvalidate instead.
        renderer.setInvalidateCallback {
            if (Looper.myLooper() == Looper.getMainLooper())
               invalidate()
            else {
                postInvalidate()
            }
        }
        // Touch input is recognized by default until setEditable(false).
        editable = true
    }

    override fun onDetachedFromWindow() {
        renderer.reset()
        ioHandler?.removeMessages(1000)
        // The looper is quit only when it belongs to the internal thread, so a looper passed to
        // setLoadLooper keeps running and its handler stays set.
        val ownLooper = ioThread?.looper
        if (ownLooper != null && ioHandler?.getLooper() == ownLooper) {
            ioHandler?.getLooper()?.quitSafely()
            ioHandler = null
        }
        ioThread?.quitSafely()
        ioThread = null
        super.onDetachedFromWindow()
    }

    /**
     * Synchronized so concurrent first loads create only one internal thread; after a detach, the
     * next load starts a fresh thread.
     */
    @Synchronized
    private fun getIoHandler(): RenderHandler {
        if (ioHandler == null) {
            Log.w("HanziRender", "Please set your load Looper by invoke setLoadLooper method!")
            ioThread = newHandlerThread("hanzi-render-io-thread")
            ioThread!!.start()
            ioHandler = RenderHandler(ioThread!!.looper, this)
        }
        return ioHandler!!
    }

    /**
     * Rejects the main looper so that loads cannot block the UI; replaces any existing handler.
     */
    fun setLoadLooper(looper: Looper) {
        if (looper == Looper.getMainLooper()) {
            throw IllegalArgumentException("Can not use main looper for load!")
        }
        ioHandler = RenderHandler(looper, this)
    }

    /**
     * Cached size is used by drawing and by touch handling.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    override fun onDraw(canvas: Canvas) {
        renderer.drawStrokes(canvas!!, viewWidth, viewHeight)
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (editable) {
            // Passes the shorter side as the square size, e.g. a 300x400 view gives 300.
            return touchHandler.onTouchEvent(event, viewHeight.coerceAtMost(viewWidth))
        }
        return super.onTouchEvent(event)
    }

    fun loadHanzi(hanzi: String) {
        val handler = getIoHandler()
        // Dropping any pending load means only the newest text is loaded; mode 0 calls
        // loadCharacterWithContext.
        handler.removeMessages(1000)
        val message = handler.obtainMessage(1000, hanzi)
        message.arg1 = 0
        handler.sendMessage(message)
        // require throws IllegalArgumentException when called off the main thread.
        require(Looper.getMainLooper() == Looper.myLooper()) { "Must load in main Thread!" }
    }

    fun loadRaw(rawStr: String) {
        val handler = getIoHandler()
        handler.removeMessages(1000)
        val message = handler.obtainMessage(1000, rawStr)
        // Mode 3 calls loadWord without a context.
        message.arg1 = 3
        handler.sendMessage(message)

    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun setWriteAnimationListener(listener: StrokeCallback) {
        renderer.setCallback(listener)
    }

    fun setGuidLineConfig(config: GuidLineConfig) {
        renderer.applyConfig(config)
    }

    fun getCurrentStep() = renderer.getCompletedStrokes()

    fun replayStep() {
        // Posted so the animation starts on the UI thread; it uses the completed-stroke count read
        // at run time.
        post { renderer.animateStroke(getCurrentStep(), true) }
    }

    fun getStrokeLength() = renderer.getStrokeCount()

    fun setStrokeStyle(styleConfig: StrokeStyleConfig) {
        renderer.style = styleConfig
    }

    fun setStrokeAnimateTime(time: Long) {
        renderer.setAnimationDuration(time)
    }

    fun setLoadListener(listener: (success: Boolean) -> Unit) {
        loadListener = listener
    }


    private class RenderHandler(looper: Looper, view: HanziRenderView) : Handler(looper) {
        /**
         * Held weakly so that queued loads do not keep a detached view alive; messages are ignored
         * once it is collected.
         */
        private val viewRef = WeakReference(view)
        override fun handleMessage(msg: Message) {
            val view = viewRef.get() ?: return
            if (msg.what == 1000) {
                val text = msg.obj as String
                // Stays true when arg1 matches no known mode.
                var result = true
                // arg1 selects the load mode
                when (msg.arg1) {
                    0 -> result = view.renderer.loadCharacterWithContext(text, view.context)
                    1 -> result = view.renderer.loadWordWithContext(text, view.context)
                    2 -> result = view.renderer.loadCharacter(text)
                    3 -> result = view.renderer.loadWord(text)
                }
                view.post(LoadResultRunnable(view, result))
            }
        }

        /**
         * Holds the view strongly only until the posted run completes.
         */
        private class LoadResultRunnable(val view: HanziRenderView, val result: Boolean) : Runnable {
            override fun run() {
                view.loadListener?.invoke(result)
            }
        }
    }
}
