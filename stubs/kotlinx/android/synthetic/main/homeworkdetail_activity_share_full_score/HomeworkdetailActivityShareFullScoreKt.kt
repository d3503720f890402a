// Stand-in for the view accessors that Kotlin Android Extensions made from layout homeworkdetail_activity_share_full_score
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("HomeworkdetailActivityShareFullScoreKt")

package kotlinx.android.synthetic.main.homeworkdetail_activity_share_full_score

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R

val Activity.tv_mark: TextView
    get() = findViewById(R.id.tv_mark)

val Activity.tv_nickname: TextView
    get() = findViewById(R.id.tv_nickname)

val Activity.iv_avatar: SimpleDraweeView
    get() = findViewById(R.id.iv_avatar)

val Activity.iv_homework: SimpleDraweeView
    get() = findViewById(R.id.iv_homework)

val Activity.iv_qr_code: ImageView
    get() = findViewById(R.id.iv_qr_code)

val Activity.cl_scroll_content: View
    get() = findViewById(R.id.cl_scroll_content)
