/*
 * A PressImageView that stores a breathing flag through setBreathing. On each detach from the
 * window it runs the normal detach first and then reports itself to DetachRecorder.
 */
package com.bytedance.uikit.imageview

import android.content.Context
import android.util.AttributeSet

import com.welsato.parent.module.basebiz.runtime.hooks.DetachRecorder

import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.TargetClass

class BreathImageView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : PressImageView(context, attrs, defStyleAttr) {

    private var breathing = false

    fun setBreathing(breathing: Boolean) {
        this.breathing = breathing
    }

    /**
     * Carries the same Lancet markers as the detach hook in GuildView.
     */
    @Insert(mayCreateSuper = true,value = "onDetachedFromWindow")
    @TargetClass(scope = Scope.LEAF,value = "android.widget.ImageView")
    fun hookOnDetachedFromWindow(){
        super.onDetachedFromWindow()
        DetachRecorder.recordDetach(this)
    }

    /**
     * Routing through the hook makes PressImageView's detach run before the record is made.
     */
    override fun onDetachedFromWindow() {
        hookOnDetachedFromWindow()
    }

}
