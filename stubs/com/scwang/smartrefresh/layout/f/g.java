// Stand-in for SmartRefreshLayout 1's refresh listener with empty callbacks (com.scwang.smartrefresh,
// not served): a(layout) is told when a pull starts a refresh.
package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.a.i;

public class g {
    public void a(i refreshLayout) {
    }
}
