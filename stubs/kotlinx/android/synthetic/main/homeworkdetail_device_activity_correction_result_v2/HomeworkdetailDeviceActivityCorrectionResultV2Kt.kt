// Stand-in for the view accessors that Kotlin Android Extensions made from layout homeworkdetail_device_activity_correction_result_v2
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("HomeworkdetailDeviceActivityCorrectionResultV2Kt")

package kotlinx.android.synthetic.main.homeworkdetail_device_activity_correction_result_v2

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.ui.widget.NoScrollViewPager
import com.welsato.parent.module.basebiz.widget.CustomTabLayout
import com.welsato.parent.module.commonui.button.FlatButton
import com.ss.android.common.ui.view.SSViewPager
import com.welsato.android.h.parent.R

/**
 * Every read repeats the findViewById lookup, unlike Kotlin Android Extensions, which caches each
 * view per activity after the first lookup, so code that reads these properties often pays for
 * that lookup each time.
 */
val Activity.ll_root: RelativeLayout
    get() = findViewById(R.id.ll_root)

val Activity.ll_toolbar: LinearLayout
    get() = findViewById(R.id.ll_toolbar)

val Activity.ll_homework_toolbar: LinearLayout
    get() = findViewById(R.id.ll_homework_toolbar)

val Activity.sdv_child_avatar: SimpleDraweeView
    get() = findViewById(R.id.sdv_child_avatar)

val Activity.tv_toolbar_sub_title: TextView
    get() = findViewById(R.id.tv_toolbar_sub_title)

val Activity.tv_sample: TextView
    get() = findViewById(R.id.tv_sample)

val Activity.iv_toolbar_share: ImageView
    get() = findViewById(R.id.iv_toolbar_share)

val Activity.vp_correction: SSViewPager
    get() = findViewById(R.id.vp_correction)

val Activity.switch_page: LinearLayout
    get() = findViewById(R.id.switch_page)

val Activity.ll_ans_setting: LinearLayout
    get() = findViewById(R.id.ll_ans_setting)

val Activity.tv_ans_more: TextView
    get() = findViewById(R.id.tv_ans_more)

val Activity.button_page: RelativeLayout
    get() = findViewById(R.id.button_page)

val Activity.cl_button_container: ConstraintLayout
    get() = findViewById(R.id.cl_button_container)

val Activity.cl_homework_button: ConstraintLayout
    get() = findViewById(R.id.cl_homework_button)

val Activity.fl_energy_button: LinearLayout
    get() = findViewById(R.id.fl_energy_button)

val Activity.tv_energy_button: TextView
    get() = findViewById(R.id.tv_energy_button)

val Activity.fb_send_result: FlatButton
    get() = findViewById(R.id.fb_send_result)

val Activity.homeworkdetail_device_audio_draw_toolbar: FrameLayout
    get() = findViewById(R.id.homeworkdetail_device_audio_draw_toolbar)

val Activity.option_switch: NoScrollViewPager
    get() = findViewById(R.id.option_switch)

val Activity.correction_edit_tablayout: CustomTabLayout
    get() = findViewById(R.id.correction_edit_tablayout)

val Activity.fl_blur_mask: FrameLayout
    get() = findViewById(R.id.fl_blur_mask)
