package com.android.ttcjpaysdk.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.welsato.android.h.parent.R

/**
 * The title bar of the MVP screens: a back image on the left and a title; a click on either is
 * handed to the OnClickListener with the view clicked.
 */
class LabelTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    interface OnClickListener {
        fun onClickListener(rootView: View?)
    }

    private val leftImageView: ImageView

    init {
        View.inflate(context, R.layout.cj_pay_view_label_text_layout, this)
        leftImageView = findViewById(R.id.cj_pay_label_left_image)
    }

    fun getLeftImageView(): ImageView = leftImageView

    fun setOnClickListener(listener: OnClickListener?) {
        leftImageView.setOnClickListener { listener?.onClickListener(it) }
    }
}
