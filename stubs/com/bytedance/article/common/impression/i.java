// Stand-in for the impression SDK (com.bytedance.article.common.impression): told each time a
// tracked view becomes visible or hidden.
package com.bytedance.article.common.impression;

public interface i {
    void a(boolean visible);
}
