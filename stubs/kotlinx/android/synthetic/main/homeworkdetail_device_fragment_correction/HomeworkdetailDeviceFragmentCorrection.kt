// Stand-in for the view accessors that Kotlin Android Extensions made from layout homeworkdetail_device_fragment_correction
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("HomeworkdetailDeviceFragmentCorrectionKt")

package kotlinx.android.synthetic.main.homeworkdetail_device_fragment_correction

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.em.drawingboard.DrawingBoard
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.device.correction.CorrectionResultGroupView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.ImageStickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView

/**
 * requireView here throws IllegalStateException when the fragment has no view, where Kotlin
 * Android Extensions returns null, and no view is cached between reads.
 */
val Fragment.audio_message: RecyclerView
    get() = requireView().findViewById(R.id.audio_message)

val Fragment.correction_result_view: CorrectionResultGroupView
    get() = requireView().findViewById(R.id.correction_result_view)

val Fragment.draw_board: DrawingBoard
    get() = requireView().findViewById(R.id.draw_board)

val Fragment.fl_image_container: FrameLayout
    get() = requireView().findViewById(R.id.fl_image_container)

val Fragment.image_sticker_panel_view: ImageStickerPanelView
    get() = requireView().findViewById(R.id.image_sticker_panel_view)

val Fragment.sdv_homework_bg: SimpleDraweeView
    get() = requireView().findViewById(R.id.sdv_homework_bg)

val Fragment.text_sticker_panel_view: TextStickerPanelView
    get() = requireView().findViewById(R.id.text_sticker_panel_view)
