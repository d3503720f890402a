// Stand-in for SmartRefreshLayout 1's refresh layout as its multi-purpose listener sees it (com.scwang.smartrefresh, not served).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
