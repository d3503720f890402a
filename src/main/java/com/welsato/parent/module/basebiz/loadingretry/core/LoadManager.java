/*
 * Puts a content view inside a LoadLayout container and switches that container between the
 * content and the status views held by a LoadRetry.Builder. One constructor wraps a given view
 * directly; the other resolves a target through ContentHelper, and replaceContentView then puts
 * the LoadLayout into the content's old parent slot. showLoading, showEntry and showContent all
 * end in addStatusView, which replaces the container's children with the requested view unless
 * that status class is already shown. The builder's status list is shared state: addLoadStatus and
 * removeLoadStatus edit it in place, and unregister clears each entry's view reference.
 */
package com.welsato.parent.module.basebiz.loadingretry.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welsato.parent.module.basebiz.loadingretry.OnReloadListener;
import com.welsato.parent.module.basebiz.loadingretry.loadstatus.LoadStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public class LoadManager {

    /**
     * Each method that calls PatchProxy.isSupport runs its own body only when that returns false;
     * otherwise PatchProxy.accessDispatch handles the call instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the content inside contentParent, set only from ContentHelper so replaceContentView
     * can put the LoadLayout back in the same slot.
     */
    private int childIndex;
    private Context context;
    /**
     * The show methods test this for null: it is the container itself when a view is wrapped
     * directly, or the content's original parent when a target is resolved, and null makes every
     * show call do nothing.
     */
    private ViewGroup contentParent;
    /**
     * Set once replaceContentView has wrapped the content, so a second call cannot nest another
     * LoadLayout.
     */
    private boolean isInit = false;
    private LoadLayout mLoadLayout;
    private LoadRetry.Builder mBuilder;
    /**
     * Cleared by showContent when showLoadingPageOnce is true. Example: showLoading, showContent,
     * showLoading shows the loading view only the first time, until showEntry sets this again.
     */
    private boolean canShowLoadingPage = true;
    private boolean showLoadingPageOnce = true;
    /**
     * Status class currently in the container, with ContentStatus.class marking the content
     * itself; it starts null, so the first addStatusView call always swaps.
     */
    private Class lastLoadStatus = null;
    private OnReloadListener onReloadListener;
    private View oldContent;

    /**
     * Wraps oldContent in a new LoadLayout without touching its current parent, so the caller must
     * attach getLoadLayout() itself; childIndex and isInit stay unset. A null view leaves no
     * container, and the show methods then do nothing.
     */
    public LoadManager(View oldContent, LoadRetry.Builder builder, OnReloadListener onReloadListener, boolean initOnly) {
        this.mBuilder = builder;
        this.onReloadListener = onReloadListener;
        if (oldContent == null) {
            return;
        }
        this.mLoadLayout = new LoadLayout(oldContent.getContext());
        this.mLoadLayout.addView(oldContent);
        this.contentParent = this.mLoadLayout;
        this.oldContent = oldContent;
        this.context = oldContent.getContext();
    }

    /**
     * Resolves target and swaps the LoadLayout into its place at once; a null target leaves every
     * view field null.
     */
    public LoadManager(Object target, LoadRetry.Builder builder, OnReloadListener onReloadListener) {
        this.mBuilder = builder;
        this.onReloadListener = onReloadListener;
        if (target == null) {
            return;
        }
        this.load(target);
    }

    public void setShowLoadingPageOnce(boolean showLoadingPageOnce) {
        this.showLoadingPageOnce = showLoadingPageOnce;
    }

    private void load(Object target) {
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 3570, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, 3570, new Class[]{Object.class}, Void.TYPE);
        } else {
            // ContentStatus supplies the parent, the content, its context and its index, all of
            // which replaceContentView relies on.
            ContentStatus contentStatus = ContentHelper.getContentStatus(target);
            this.contentParent = contentStatus.getContentParent();
            this.oldContent = contentStatus.getOldContent();
            this.context = contentStatus.getContext();
            this.childIndex = contentStatus.getChildIndex();
            this.replaceContentView();
        }
    }

    /**
     * Shows the builder's single loading status. Its view is built with a null listener, so
     * tapping it never reloads, and a layout id of 0 yields no view, leaving the screen unchanged.
     */
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3571, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3571, new Class[0], Void.TYPE);
        } else if (this.contentParent == null) {
        } else if (!this.canShowLoadingPage) {
        } else {
            LoadStatus loadingStatus = this.mBuilder.loadStatus;
            View statusView = loadingStatus.getStatusView(this.context, null);
            if (statusView != null) {
                this.addStatusView(statusView, loadingStatus.getClass());
            }
        }
    }

    /**
     * Same as the two-argument form with an empty message.
     */
    public void showEntry(Class statusClass) {
        if (PatchProxy.isSupport(new Object[]{statusClass}, this, changeQuickRedirect, false, 3572, new Class[]{Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statusClass}, this, changeQuickRedirect, false, 3572, new Class[]{Class.class}, Void.TYPE);
        } else {
            this.showEntry(statusClass, "");
        }
    }

    public void showEntry(Class statusClass, String msg) {
        if (PatchProxy.isSupport(new Object[]{statusClass, msg}, this, changeQuickRedirect, false, 3573, new Class[]{Class.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statusClass, msg}, this, changeQuickRedirect, false, 3573, new Class[]{Class.class, String.class}, Void.TYPE);
        } else {
            if (this.contentParent == null) {
                return;
            }
            if (statusClass == null) {
                return;
            }
            // Re-enabling here lets showLoading work again after a showContent that turned it off.
            this.canShowLoadingPage = true;
            List statusList = this.mBuilder.loadStatusList;
            if (statusList != null && statusList.size() > 0) {
                Iterator iter = statusList.iterator();
                while (true) {
                    LoadStatus status;
                    // Matches on the exact runtime class, so a subclass of statusClass is not
                    // selected. The loop keeps going after a match and returns only when the list
                    // runs out; a second entry of the same class is inflated but not attached,
                    // because lastLoadStatus already equals statusClass.
                    do {
                        if (!iter.hasNext()) {
                            return;
                        }
                        status = (LoadStatus) iter.next();
                    } while (status.getClass() != statusClass);
                    // A fresh view is inflated on every call, even when this status is already on
                    // screen and addStatusView keeps the old one.
                    View statusView = status.getStatusView(this.context, this.onReloadListener);
                    // showMsg runs after getStatusView has pointed mContentViewRef at the newly
                    // built view.
                    status.showMsg(msg);
                    this.addStatusView(statusView, statusClass);
                }
            }
        }
    }

    /**
     * Puts the original content back under the ContentStatus.class marker.
     */
    public void showContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3574, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3574, new Class[0], Void.TYPE);
        } else if (this.contentParent == null) {
        } else {
            if (this.showLoadingPageOnce) {
                this.canShowLoadingPage = false;
            }
            this.addStatusView(this.oldContent, ContentStatus.class);

        }
    }

    private void replaceContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3575, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3575, new Class[0], Void.TYPE);
            return;
        }
        if (this.isInit) {
            return;
        }
        if (this.contentParent == null) {
            return;
        }
        // The content must leave its parent first, since Android refuses to add a view that
        // already has one. The LoadLayout then takes its index and layout params, and the content
        // goes inside with the same params.
        contentParent.removeView(oldContent);
        mLoadLayout = new LoadLayout(this.context);
        ViewGroup.LayoutParams layoutParams = this.oldContent.getLayoutParams();
        this.contentParent.addView(this.mLoadLayout, this.childIndex, layoutParams);
        mLoadLayout.addView(oldContent, layoutParams);
        this.isInit = true;
    }

    /**
     * Does nothing when statusClass equals lastLoadStatus; otherwise it clears the container,
     * which also detaches the content, and adds view at MATCH_PARENT size. Example:
     * showEntry(Error) twice keeps the first error view, then showContent swaps back because
     * ContentStatus.class differs.
     */
    private void addStatusView(View view, Class statusClass) {
        if (PatchProxy.isSupport(new Object[]{view, statusClass}, this, changeQuickRedirect, false, 3576, new Class[]{View.class, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, statusClass}, this, changeQuickRedirect, false, 3576, new Class[]{View.class, Class.class}, Void.TYPE);
        } else {
            if (statusClass != this.lastLoadStatus) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.mLoadLayout.removeAllViews();
                this.mLoadLayout.addView(view, layoutParams);
                this.lastLoadStatus = statusClass;
            }
        }
    }

    public void addLoadStatus(LoadStatus status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 3577, new Class[]{LoadStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 3577, new Class[]{LoadStatus.class}, Void.TYPE);
        } else {
            // Appends to the builder's own list, so the change is seen by anything else sharing
            // that builder; duplicates are accepted.
            this.mBuilder.loadStatusList.add(status);
        }
    }

    public void removeLoadStatus(Class statusClass) {
        if (PatchProxy.isSupport(new Object[]{statusClass}, this, changeQuickRedirect, false, 3578, new Class[]{Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statusClass}, this, changeQuickRedirect, false, 3578, new Class[]{Class.class}, Void.TYPE);
        } else {
            List statusList = this.mBuilder.loadStatusList;
            if (statusList != null && statusList.size() > 0) {
                Iterator iter = statusList.iterator();
                // Removes only the first entry of the exact class, and returning straight after
                // list.remove means the iterator is never advanced over the changed list.
                while (iter.hasNext()) {
                    LoadStatus statu = (LoadStatus) iter.next();
                    if (statu.getClass() == statusClass) {
                        statusList.remove(statu);
                        return;
                    }
                }

            }
        }
    }

    public View getLoadLayout() {
        return this.mLoadLayout;
    }

    public void unregister() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3579, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3579, new Class[0], Void.TYPE);
        } else {
            // Drops the context and listener and clears each status's weak view reference; the
            // container stays in the view tree and the builder's list keeps its entries.
            this.context = null;
            this.onReloadListener = null;
            List statusList = this.mBuilder.loadStatusList;
            if (statusList != null && statusList.size() > 0) {
                Iterator iter = statusList.iterator();

                while (iter.hasNext()) {
                    LoadStatus status = (LoadStatus) iter.next();
                    status.removeView();
                }

            }
        }
    }
}
