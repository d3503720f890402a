// Stand-in for the frameworks' MVP base (com.bytedance.frameworks.app.fragment, not served): a fragment with a presenter.
package com.bytedance.frameworks.app.fragment;

import androidx.fragment.app.Fragment;

import com.bytedance.frameworks.base.mvp.MvpPresenter;

public abstract class AbsMvpFragment<P extends MvpPresenter> extends Fragment {
}
