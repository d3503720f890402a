package com.welsato.parent.module.homeworkcorrection.correction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.welsato.android.h.parent.R

/** Tells that the search found no question in the photo; its button closes it. */
class NoResultDialog(context: Context) : AppCompatDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.homeworkcorrection_dialog_no_result)
        findViewById<View>(R.id.tv_no_result_confirm)?.setOnClickListener { dismiss() }
    }
}
