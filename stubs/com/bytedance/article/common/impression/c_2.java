// Stand-in for the impression SDK (com.bytedance.article.common.impression): follows whether its
// view is on screen (attached, visible, not empty, not paused) and tells the bound item each
// change.
package com.bytedance.article.common.impression;

import android.view.View;

public class c_2 {
    private final View view;
    private a_2 impression;
    private boolean attached;
    private boolean visible = true;
    private boolean hasSize;
    private boolean paused;
    private boolean shown;

    public c_2(View view) {
        this.view = view;
    }

    /** Size changed. */
    public void a(int w, int h, int oldw, int oldh) {
        hasSize = w > 0 && h > 0;
        update();
    }

    /** Attached to the window. */
    public void b() {
        attached = true;
        update();
    }

    /** Detached from the window. */
    public void c() {
        attached = false;
        update();
    }

    /** Temporary detach starts. */
    public void d() {
        c();
    }

    /** Temporary detach ends. */
    public void e() {
        b();
    }

    /** Visibility changed. */
    public void a(int visibility) {
        visible = visibility == View.VISIBLE;
        update();
    }

    /** Binds the item; a new item starts unshown. */
    public void a(a_2 impression) {
        if (this.impression != impression) {
            shown = false;
        }
        this.impression = impression;
        update();
    }

    /** Resumed by the list. */
    public void h() {
        paused = false;
        update();
    }

    /** Paused by the list. */
    public void i() {
        paused = true;
        update();
    }

    /** Reset: the item counts as unshown again. */
    public void j() {
        shown = false;
        update();
    }

    private void update() {
        boolean now = attached && visible && hasSize && !paused && view.getWindowVisibility() == View.VISIBLE;
        if (now != shown) {
            shown = now;
            if (impression != null) {
                impression.onVisibilityChanged(now);
            }
        }
    }
}
