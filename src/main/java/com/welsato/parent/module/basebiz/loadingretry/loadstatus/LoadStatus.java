/*
 * Base for one status page: a subclass names a layout through onCreateView, and getStatusView
 * inflates it, routes its clicks to an OnReloadListener and remembers it weakly in
 * mContentViewRef. enableReloadListener and showMsg are overridable hooks with default behaviour,
 * and removeView drops the remembered view.
 */
package com.welsato.parent.module.basebiz.loadingretry.loadstatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.welsato.parent.module.basebiz.loadingretry.OnReloadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public abstract class LoadStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so a status kept in a builder's list does not keep its last inflated view alive; it
     * holds null when no view was built.
     */
    public WeakReference<View> mContentViewRef;

    public View getStatusView(Context context, final OnReloadListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, listener}, this, changeQuickRedirect, false, 3581, new Class[]{Context.class, OnReloadListener.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, listener}, this, changeQuickRedirect, false, 3581, new Class[]{Context.class, OnReloadListener.class}, View.class);
        }
        int layout = this.onCreateView();
        View view = null;
        // A layout id of 0 means no view, so null is both returned and stored.
        if (layout != 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the caller sets the layout params when attaching it.
            view = inflater.inflate(layout, null);
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy
                            .isSupport(new Object[]{v}, this, patchRedirect, false, 3583,
                                    new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this,
                                patchRedirect, false, 3583, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    ClickAgent.onClick(v);

                    // Each click is reported to ClickAgent first; the reload runs only when a
                    // listener was passed and enableReloadListener returns true at click time.
                    if (listener != null && LoadStatus.this.enableReloadListener()) {
                        listener.onReload(v);
                    }
                }
            });
        }

        this.mContentViewRef = new WeakReference<View>(view);
        return view;
    }

    public abstract int onCreateView();

    /**
     * Clears only the reference; the view itself stays wherever it is attached.
     */
    public void removeView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3582, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3582, new Class[0], Void.TYPE);
        } else {
            if (this.mContentViewRef != null) {
                this.mContentViewRef.clear();
            }

        }
    }

    public boolean enableReloadListener() {
        return true;
    }

    public void showMsg(String msg) {
    }
}
