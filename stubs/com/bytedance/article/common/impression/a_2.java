// Stand-in for the impression SDK (com.bytedance.article.common.impression): the item whose
// showing a view reports; it is told each time it becomes visible or hidden.
package com.bytedance.article.common.impression;

public interface a_2 {
    void onVisibilityChanged(boolean visible);

    /** Builds an ImpressionConfig: the listener, then the part of the view that must show. */
    final class a_3 {
        private h listener;
        private float ratio = 0.5f;

        public a_3 a(h listener) { this.listener = listener; return this; }

        public a_3 a(float ratio) { this.ratio = ratio; return this; }

        public ImpressionConfig a() { return new ImpressionConfig(listener, ratio); }
    }
}
