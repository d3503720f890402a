/*
 * Shows one photo's correction results in a CorrectionResultGroupView, built from a search page
 * and photo URI passed as fragment arguments. newInstance packs the values into a Bundle, initData
 * unpacks them into fields, and initViews binds the view, sets its highlight offsets and loads the
 * image. A one-shot layout listener records the view's window position once it is laid out. The
 * view is reset when the fragment's view is destroyed, and refreshCorrection asks it to show its
 * first display item.
 */
package com.welsato.parent.module.homeworkdetail.watch.main

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchPage
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.homeworkdetail.common.correction.CorrectionResultGroupView
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment

import kotlinx.android.synthetic.main.homeworkdetail_watch_fragment.*

internal class WatchHomeworkFragment : BaseParentFragment() {
    // Both lateinit fields are set only in initData; reading them before that throws.
    private lateinit var imageSearchPage: ImageSearchPage
    private lateinit var photoUri: String
    private var index: Int = 0
    private var correctComplete: Boolean = true
    private var fromSample: Boolean = false

    companion object {
        fun newInstance(
            imageSearchPage: ImageSearchPage,
            photoUri: String,
            isCorrectComplete: Boolean,
            index: Int,
            isFromSample: Boolean
        ): WatchHomeworkFragment {
            // These keys must match the ones initData reads back.
            val fragment = WatchHomeworkFragment()
            val bundle = Bundle()
            bundle.putSerializable("extra_image_search_page", imageSearchPage)
            bundle.putString("extra_photo_path", photoUri)
            bundle.putBoolean("extra_is_correct_complete", isCorrectComplete)
            bundle.putInt("extra_index", index)
            bundle.putBoolean("extra_is_from_sample", isFromSample)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QuestionCardContainerFragment.removeOldFragment(childFragmentManager, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_watch_fragment
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            // The cast throws if the page argument is missing, so the fragment must come from
            // newInstance; a missing photo path becomes an empty string.
            imageSearchPage = it.getSerializable("extra_image_search_page") as ImageSearchPage
            photoUri = it.getString("extra_photo_path") ?: ""
            index = it.getInt("extra_index")
            correctComplete = it.getBoolean("extra_is_correct_complete")
            fromSample = it.getBoolean("extra_is_from_sample")
        }
        (activity as? BaseParentActivity)?.let {
            setNextHandler(it)
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        correction_result_view.bind(
            null, imageSearchPage, childFragmentManager, this,
            this, { it.display }, { isAdded }, null, null, 0
        )
        correction_result_view
            .viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val location = IntArray(2)
                    correction_result_view?.let { resultView ->
                        resultView.getLocationInWindow(location)
                        resultView.adjustHighlightPositionOffsetHeight = location[1]
                        // Removing the listener makes it run for the first layout pass only, so
                        // the offset keeps the window top found then.
                        resultView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        activity?.let {
            // The baseline is 28% of the app screen height, truncated: a 2000 px screen gives 560.
            correction_result_view
                .adjustHighlightPositionBaseLine = (UIUtils.getAppScreenHeight(it) * 0.28).toInt()
        }

        correction_result_view
            .setImageUri(photoUri)
    }

    override fun onDestroyView() {
        correction_result_view.reset()
        super.onDestroyView()
    }

    fun refreshCorrection() {
        correction_result_view
            .showFirstDisplayItem()
    }
}
