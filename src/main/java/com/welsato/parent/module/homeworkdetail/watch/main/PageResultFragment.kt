/*
 * Displays one page of image-search correction results over the photo it was taken from.
 * newInstance packs the page, photo URI, flags and index into the fragment arguments, which
 * Android keeps across recreation. initData unpacks them before initViews binds the page to
 * correction_result_view. After the first layout, the view's window position and the screen height
 * set the highlight offsets. onDestroyView resets the view before the base teardown.
 */
package com.welsato.parent.module.homeworkdetail.watch.main

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import com.welsato.android.h.parent.R
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.track.ITrackHandler
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchPage
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment
import kotlinx.android.synthetic.main.homeworkdetail_watch_fragment.*

class PageResultFragment : BaseParentFragment() {
    // Set only in initData from the arguments. initViews reads it, so initData must run first with
    // arguments present.
    private lateinit var imageSearchPage: ImageSearchPage

    private lateinit var photoUri: String
    private var index: Int = 0
    private var correctComplete: Boolean = true
    private var isSample: Boolean = false

    companion object {
        fun newInstance(
            imageSearchPage: ImageSearchPage,
            photoUri: String,
            correctComplete: Boolean,
            index: Int,
            isSample: Boolean
        ): PageResultFragment {
            val fragment = PageResultFragment()
            val args = Bundle().apply {
                putSerializable("extra_image_search_page", imageSearchPage)
                putString("extra_photo_path", photoUri)
                putBoolean("extra_is_correct_complete", correctComplete)
                putInt("extra_index", index)
                putBoolean("extra_is_from_sample", isSample)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_watch_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, before initViews binds child content through the same
        // childFragmentManager.
        QuestionCardContainerFragment.removeOldFragment(childFragmentManager, this)
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            imageSearchPage = it.getSerializable("extra_image_search_page") as ImageSearchPage
            // A missing path becomes an empty string, which is passed to setImageUri unchanged.
            photoUri = it.getString("extra_photo_path") ?: ""
            index = it.getInt("extra_index")
            correctComplete = it.getBoolean("extra_is_correct_complete")
            isSample = it.getBoolean("extra_is_from_sample")
        }

        (activity as? BaseParentActivity)?.let { setNextHandler(it as ITrackHandler) }
    }

    override fun initViews(view: View) {
        super.initViews(view)

        correction_result_view.apply {
            // The first lambda maps each item to its display field. The second reports isAdded at
            // the moment it is called, and the remaining arguments are passed as null, null and 0.
            bind(null, imageSearchPage, childFragmentManager, this@PageResultFragment as ITrackHandler, this@PageResultFragment as LifecycleOwner,
                { item ->
                    item.display
                },
                { isAdded }, null, null, 0)
        }

        // This is a one-shot listener. On the first layout it stores the view's top Y in the
        // window (location[1]) and then removes itself, so later layouts do not overwrite the
        // offset. The null check covers a callback that arrives after the view is gone.
        correction_result_view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val location = IntArray(2)
                correction_result_view?.let { resultView ->
                    resultView.getLocationInWindow(location)
                    resultView.adjustHighlightPositionOffsetHeight = location[1]
                    resultView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        // The baseline is 28% of the app screen height, so 2000 px gives 560. It is skipped when
        // the fragment is detached.
        activity?.let { correction_result_view.adjustHighlightPositionBaseLine = (UIUtils.getAppScreenHeight(it) * 0.28).toInt() }

        correction_result_view.setImageUri(photoUri)
    }

    override fun onDestroyView() {
        // Reset happens before super.onDestroyView, while the synthetic view reference still
        // resolves.
        correction_result_view.reset()
        super.onDestroyView()
    }

    /**
     * 弹出题目卡片
     */
    fun showQuestionCardOnClickBottomBtn() {
        correction_result_view.showFirstDisplayItem()
    }

    private val photoDraweeView: PhotoDraweeView?
        get() {
            // This is nullable because the synthetic property yields null when the fragment has no
            // view.
            return correction_result_view?.photoDraweeView
        }
}
