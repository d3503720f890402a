// Stand-in for the view accessors that Kotlin Android Extensions made from layout tapread_dialog_guide
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("TapreadDialogGuideKt")

package kotlinx.android.synthetic.main.tapread_dialog_guide

import android.app.Dialog
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R

val Dialog.fb_next: TextView
    get() = findViewById(R.id.fb_next)

val Dialog.iv_guide: SimpleDraweeView
    get() = findViewById(R.id.iv_guide)
