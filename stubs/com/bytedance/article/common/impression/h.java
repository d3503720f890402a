// Stand-in for the impression SDK (com.bytedance.article.common.impression): told when a view
// that reports impressions is shown (true) or hidden (false).
package com.bytedance.article.common.impression;

public interface h {
    void a(boolean visible);
}
