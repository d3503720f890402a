// Stand-in for the impression SDK (com.bytedance.article.common.impression): the item whose
// showing a view reports; it is told each time it becomes visible or hidden.
package com.bytedance.article.common.impression;

public interface a_2 {
    void onVisibilityChanged(boolean visible);
}
