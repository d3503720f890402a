// Stand-in for the impression SDK (com.bytedance.article.common.impression): a view that reports
// impressions: it binds its item, and is resumed, paused and reset by its list.
package com.bytedance.article.common.impression;

public interface f {
    void a(a_2 impression);

    void a();

    void b();

    void c();
}
