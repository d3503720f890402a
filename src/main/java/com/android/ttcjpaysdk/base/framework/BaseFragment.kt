package com.android.ttcjpaysdk.base.framework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment base of the SDK: inflates getLayoutId(), then runs initView, initData and onViewReady.
 * showAnimation and hideAnimation return -1 to let FragmentStack use the entry's own animation.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    open fun initView(contentView: View) {}

    open fun initData() {}

    open fun onViewReady(view: View?) {}

    open fun showAnimation(): Int = -1

    open fun hideAnimation(): Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(getLayoutId(), container, false)
        initView(contentView)
        initData()
        onViewReady(contentView)
        return contentView
    }
}
