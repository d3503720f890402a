// Stand-in for the impression SDK (com.bytedance.article.common.impression): what a view that
// reports impressions tells, and how much of it must show to count as shown. Built by a_2.a_3.
package com.bytedance.article.common.impression;

public class ImpressionConfig {
    final h listener;
    final float visibleRatio;

    ImpressionConfig(h listener, float visibleRatio) {
        this.listener = listener;
        this.visibleRatio = visibleRatio;
    }
}
