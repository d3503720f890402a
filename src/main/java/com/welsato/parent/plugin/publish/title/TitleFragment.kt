/*
 * Shows the publish title input, displays its trimmed length out of 20 and keeps TitleViewModel in
 * step with it. Typed text goes out as TextChanged events, and text from the view model comes back
 * as SetTitleText effects. Both view models are scoped to the host activity, so other screens of
 * that activity share them. Touching the input also marks the title as edited in
 * PublishTrackViewModel.
 */
package com.welsato.parent.plugin.publish.title

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.welsato.android.h.parent.R
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.parent.plugin.publish.track.PublishTrackViewModel
import kotlinx.coroutines.flow.collect

class TitleFragment : BaseFragment() {
    /**
     * Uses the activity's ViewModelStore rather than the fragment's, so the instance outlives this
     * fragment's view.
     */
    private val viewModelDelegate by createViewModelLazy(
            viewModelClass = TitleViewModel::class,
            storeProducer = {requireActivity().viewModelStore}
    )

    private val trackViewModelDelegate by createViewModelLazy(
            viewModelClass = PublishTrackViewModel::class,
            storeProducer = {requireActivity().viewModelStore}
    )

    private val viewModel
        get() = viewModelDelegate

    private val trackViewModel
        get() = trackViewModelDelegate

    override fun getLayoutId(): Int = R.layout.publish_title_fragment

    override fun initViews(view: View) {
        initViewModel()
        initListeners()
    }

    private fun initViewModel() {
        // Collection pauses while the view lifecycle is below STARTED and ends when the view is
        // destroyed, so requireView() here runs only while a view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Setting the text fires afterTextChanged, which sends TextChanged back; that event
            // only updates state, so no new effect follows and nothing loops.
            viewModel.effect.collect {effect ->
                when (effect) {
                    is TitleContract.TitleEffect.SetTitleText -> requireView().findViewById<EditText>(R.id.et_title_input)
                            .setText(effect.text)
                }
            }
        }
    }

    private fun initListeners() {
        // Report to tracking when the user touches the title input
        requireView().findViewById<EditText>(R.id.et_title_input).setOnTouchListener{v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                trackViewModel.markEdited()
            }
            // Returning false leaves the touch unconsumed, so the EditText still takes focus and
            // places the cursor.
            return@setOnTouchListener false
        }

        requireView().findViewById<EditText>(R.id.et_title_input).addTextChangedListener(
            object :TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val editText = requireView().findViewById<EditText>(R.id.et_title_input)
                    // Counts trimmed characters, so "  ab " shows 2/20; the 20 is only displayed
                    // here, not enforced.
                    val count = editText.text.trim().length
                    val titleCountTextView = requireView().findViewById<TextView>(R.id.tv_title_count)
                    titleCountTextView.text = "${count}/20"

                    viewModel.sendEvent(TitleContract.TitleEvent.TextChanged((s?.trim()).toString()))
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
