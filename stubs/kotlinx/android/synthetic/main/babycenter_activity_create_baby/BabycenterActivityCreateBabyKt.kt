// Stand-in for the view accessors that Kotlin Android Extensions made from layout babycenter_activity_create_baby
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BabycenterActivityCreateBabyKt")

package kotlinx.android.synthetic.main.babycenter_activity_create_baby

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.uikit.assemble.TitleValueLayout

val Activity.layout_avatar: View
    get() = findViewById(R.id.layout_avatar)

val Activity.iv_avatar: SimpleDraweeView
    get() = findViewById(R.id.iv_avatar)

val Activity.tv_avatar: TextView
    get() = findViewById(R.id.tv_avatar)

val Activity.layout_nickname: TitleValueLayout
    get() = findViewById(R.id.layout_nickname)

val Activity.layout_grade: TitleValueLayout
    get() = findViewById(R.id.layout_grade)

val Activity.layout_relationship: TitleValueLayout
    get() = findViewById(R.id.layout_relationship)

val Activity.layout_birthday: TitleValueLayout
    get() = findViewById(R.id.layout_birthday)

val Activity.layout_school: TitleValueLayout
    get() = findViewById(R.id.layout_school)

val Activity.rg_gender: RadioGroup
    get() = findViewById(R.id.rg_gender)

val Activity.btn_finish: View
    get() = findViewById(R.id.btn_finish)
