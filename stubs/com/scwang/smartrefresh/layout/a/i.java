// Stand-in for SmartRefreshLayout 1's refresh layout as its listeners see it (com.scwang.smartrefresh,
// not served).
package com.scwang.smartrefresh.layout.a;

public interface i {
}
