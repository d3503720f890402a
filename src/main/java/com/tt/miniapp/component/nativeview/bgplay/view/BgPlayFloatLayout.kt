/*
 * Lets a floating window be dragged by touch. attachWindow supplies the WindowManager and the
 * layout params of the window holding this view. dispatchTouchEvent then moves that window by the
 * finger's offset from where it went down, and still passes each event on to the children.
 */
package com.tt.miniapp.component.nativeview.bgplay.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout

class BgPlayFloatLayout : FrameLayout {

    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null

    private var touchDownRawX: Float = 0f
    private var touchDownRawY: Float = 0f
    private var windowStartX: Int = 0
    private var windowStartY: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attr: AttributeSet?
    ) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    /**
     * Must be called before touches arrive; until then dispatchTouchEvent returns false and the
     * children receive nothing.
     */
    fun attachWindow(windowManager: WindowManager, layoutParams: WindowManager.LayoutParams){
        this.windowManager = windowManager
        this.layoutParams = layoutParams
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?:return false
        if (windowManager ==null || layoutParams == null){
            return false
        }
        when(ev.action){
            // Records both the raw screen pointer position and the window's position at
            // touch-down, so each move is measured from this fixed origin.
            MotionEvent.ACTION_DOWN ->{
                touchDownRawX = ev.rawX
                touchDownRawY = ev.rawY
                windowStartX = layoutParams!!.x
                windowStartY = layoutParams!!.y
            }
            MotionEvent.ACTION_MOVE ->{
                val moveX = ev.rawX
                val moveY = ev.rawY
                val offsetX = (moveX - touchDownRawX).toInt()
                val offsetY = (moveY - touchDownRawY).toInt()
                // The horizontal offset is subtracted and the vertical one added. With
                // windowStartX 100 and the finger 30 px to the right, x becomes 70; with y 50 and
                // the finger 30 px down, y becomes 80.
                layoutParams!!.x = windowStartX - offsetX
                layoutParams!!.y = windowStartY + offsetY
                windowManager?.updateViewLayout(this, layoutParams)
            }
            // ACTION_UP is not handled; a cancel re-reads the window's current position as the
            // start.
            MotionEvent.ACTION_CANCEL ->{
                windowStartX = layoutParams!!.x
                windowStartY = layoutParams!!.y
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
