package com.android.ttcjpaysdk.base.ui.dialog

import android.app.Activity
import com.android.ttcjpaysdk.view.CommonDialog

/**
 * The counter's dialog, built by CJPayDialogBuilder: title, message and a confirm button, or a
 * left/right pair.
 */
class CJPayDialog(activity: Activity, style: Int) : CommonDialog(activity, style)
