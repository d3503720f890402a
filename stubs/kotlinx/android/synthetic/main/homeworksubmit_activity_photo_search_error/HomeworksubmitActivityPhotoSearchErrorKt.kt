// Stand-in for the view accessors that Kotlin Android Extensions made from layout homeworksubmit_activity_photo_search_error
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("HomeworksubmitActivityPhotoSearchErrorKt")

package kotlinx.android.synthetic.main.homeworksubmit_activity_photo_search_error

import com.welsato.android.h.parent.R

val android.app.Activity.fb_confirm: android.widget.TextView
    get() = findViewById(R.id.fb_confirm)
