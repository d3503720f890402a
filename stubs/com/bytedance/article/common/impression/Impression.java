// Stand-in for the impression SDK (com.bytedance.article.common.impression): an item bound to a
// view that reports impressions; its listener is told each time the item is shown or hidden.
// Built with Builder: the listener, then the part of the view that must show.
package com.bytedance.article.common.impression;

public class Impression implements a_2 {
    private final h listener;
    private final float visibleRatio;

    private Impression(h listener, float visibleRatio) {
        this.listener = listener;
        this.visibleRatio = visibleRatio;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (listener != null) listener.a(visible);
    }

    public static final class Builder {
        private h listener;
        private float ratio = 0.5f;

        public Builder a(h listener) { this.listener = listener; return this; }

        public Builder a(float ratio) { this.ratio = ratio; return this; }

        public Impression build() { return new Impression(listener, ratio); }
    }
}
