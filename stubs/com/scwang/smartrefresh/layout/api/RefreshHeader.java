// Stand-in for SmartRefreshLayout 1's refresh header (com.scwang.smartrefresh, not served): the view shown above the content while it is pulled.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
