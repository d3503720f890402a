// Stand-in for the frameworks' MVP base (com.bytedance.frameworks.app.activity, not served): a screen with a presenter.
package com.bytedance.frameworks.app.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.frameworks.base.mvp.MvpPresenter;

public abstract class AbsMvpActivity<P extends MvpPresenter> extends AppCompatActivity {
}
