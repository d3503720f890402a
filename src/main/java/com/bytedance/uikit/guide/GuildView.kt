/*
 * An image view that, on detaching from the window, runs the normal ImageView detach and then
 * reports itself to DetachRecorder.
 */
package com.bytedance.uikit.guide

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.welsato.parent.module.basebiz.runtime.hooks.DetachRecorder

import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.TargetClass

class GuildView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null): AppCompatImageView(context, attrs){

    /**
     * Carries Lancet Insert and TargetClass annotations naming ImageView.onDetachedFromWindow. The
     * override below also calls it directly, so super runs before the record.
     */
    @Insert(mayCreateSuper = true,value = "onDetachedFromWindow")
    @TargetClass(scope = Scope.LEAF,value = "android.widget.ImageView")
    fun hookOnDetachedFromWindow(){
        super.onDetachedFromWindow()
        DetachRecorder.recordDetach(this)
    }

    override fun onDetachedFromWindow() {
        hookOnDetachedFromWindow()
    }
}
