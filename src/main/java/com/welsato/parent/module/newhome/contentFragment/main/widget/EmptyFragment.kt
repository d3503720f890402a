/*
 * Placeholder page that only inflates an empty layout and writes debug logs under the
 * EmptyFragment tag in onCreate, onResume and onPause.
 */
package com.welsato.parent.module.newhome.contentFragment.main.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger

/**
 * 仅加载空布局的占位Fragment
 */
class EmptyFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HLogger.tag("EmptyFragment").d("EmptyFragment onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.basebiz_layout_empty, container, false)
    }

    override fun onResume() {
        super.onResume()
        HLogger.tag("EmptyFragment").d("EmptyFragment onCreate")
    }

    override fun onPause() {
        super.onPause()
        HLogger.tag("EmptyFragment").d("EmptyFragment onCreate")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
