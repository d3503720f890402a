/*
 * Runs the publish content editor: text effects from ContentViewModel are written into the input,
 * and each text change is reported back to it as trimmed text. Focus changes go to
 * PublishViewModel as SetEditing, and each touch-down marks the track view model as edited. All
 * three view models come from activityViewModels, so they are shared with the host activity and
 * any sibling fragment rather than owned by this fragment.
 */
package com.welsato.parent.plugin.publish.content

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.welsato.android.h.parent.R
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.parent.plugin.publish.main.PublishContract
import com.welsato.parent.plugin.publish.main.PublishViewModel
import com.welsato.parent.plugin.publish.track.PublishTrackViewModel
import kotlinx.android.synthetic.main.publish_content_fragment.*
import kotlinx.coroutines.flow.collect

class ContentFragment : BaseFragment() {

    private val mainViewModelDelegate by activityViewModels<PublishViewModel>()
    private val mainViewModel: PublishViewModel
        get() = mainViewModelDelegate

    private val trackViewModelDelegate by activityViewModels<PublishTrackViewModel>()
    private val trackViewModel: PublishTrackViewModel
        get() = trackViewModelDelegate

    override fun getLayoutId(): Int = R.layout.publish_content_fragment

    private val viewModelDelegate by activityViewModels<ContentViewModel>()
    private val viewModel: ContentViewModel
        get() = viewModelDelegate

    override fun initViews(view: View) {
        initViewModel()
        initListener()
    }

    private fun initViewModel() {
        // Collection runs only while the view lifecycle is at least STARTED, so effects are
        // applied only to a live view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is ContentState.ContentEffect.SetTextEffect -> {
                        // setText fires afterTextChanged below, which sends the text back trimmed,
                        // so an effect of "  hi " ends with a state of "hi".
                        et_content_input.setText(effect.text)
                    }
                }
            }
        }
    }

    private fun initListener() {
        et_content_input.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                mainViewModel.sendEvent(PublishContract.PublishEvent.SetEditing(hasFocus))
            }

        et_content_input.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                trackViewModel.markEdited()
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles it as
            // usual.
            return@setOnTouchListener false;
        }

        et_content_input.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The counter uses the trimmed length, so " ab " shows 2/2000 and surrounding
                    // whitespace is not counted.
                    val len = et_content_input.text?.trim()?.length ?: 0
                    tv_content_count.text =
                        "${len}/2000"
                    viewModel.sendEvent(ContentState.ContentEvent.ContentTextChanged(s?.trim().toString()))
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
