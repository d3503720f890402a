// Stand-in for the view accessors that Kotlin Android Extensions made from layout dali_im_activity_rename_group_chat
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DaliImActivityRenameGroupChatKt")

package kotlinx.android.synthetic.main.dali_im_activity_rename_group_chat

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import com.welsato.android.h.parent.R

val Activity.et_group_name: EditText
    get() = findViewById(R.id.et_group_name)

val Activity.iv_clear: ImageView
    get() = findViewById(R.id.iv_clear)
