/*
 * Base activity that wraps its content in a lazily created SlideBackController's slide layout. All
 * three setContentView overrides pass the content through getSlideBack().wrapView, and the int
 * overload first inflates the layout and then takes the View path. Slideability queries and
 * toggles go to the controller. finish lets the platform finish first and then tells the
 * controller with finishSlide. Because the controller sees this Activity as a SlideBackActivity,
 * it marks itself translucent.
 */
package com.welsato.parent.module.basebiz.slide;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.ui.base.activity.BaseActivity;

public abstract class SlideBackActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SlideBack mSlideBack;

    @Override
    public void setContentView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11922).isSupported) {
            return;
        }
        super.setContentView(getSlideBack().wrapView(view));
    }

    @Override
    public void setContentView(int layoutResID) {
        if (PatchProxy.proxy(new Object[]{layoutResID}, this, changeQuickRedirect, false, 11919).isSupported) {
            return;
        }
        // Inflating with a null parent means the root's layout attributes are not applied; the
        // view is then routed through the View overload so it gets wrapped.
        View content = getLayoutInflater().inflate(layoutResID, null);
        setContentView(content);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (PatchProxy.proxy(new Object[]{view, params}, this, changeQuickRedirect, false, 11917).isSupported) {
            return;
        }
        super.setContentView(getSlideBack().wrapView(view), params);
    }

    public boolean isSlideable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11918);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else {
            return getSlideBack().isSlideable();
        }
    }

    public void setSlideable(boolean value) {
        if (PatchProxy.proxy(new Object[]{new Byte((value ? (byte) 1 : 0))}, this, changeQuickRedirect, false, 11920).isSupported) {
            return;
        }
        getSlideBack().setSlideEnabled(value);
    }

    /**
     * Created on first use, which is usually the first setContentView call; later calls return the
     * same controller.
     */
    public SlideBack getSlideBack() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11923);
        if (proxy.isSupported) {
            return (SlideBack) proxy.result;
        } else {
            if (mSlideBack == null) {
                mSlideBack = new SlideBackController(this);
            }
            return mSlideBack;
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11921).isSupported) {
            return;
        }
        // super.finish runs before finishSlide, so the slide layout's onFinish is called after the
        // finish request has been made.
        super.finish();
        getSlideBack().finishSlide();
    }
}
