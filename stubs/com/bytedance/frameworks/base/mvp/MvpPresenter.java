// Stand-in for the frameworks' MVP base (com.bytedance.frameworks.base.mvp, not served): a screen's presenter.
package com.bytedance.frameworks.base.mvp;

public interface MvpPresenter {
}
