// Stand-in for SmartRefreshLayout 1's refresh layout interface (com.scwang.smartrefresh, not
// served): what a page calls when its refresh or load-more ends.
package com.scwang.smartrefresh.layout.a;

public interface a_2 {
    /** Refresh finished. */
    a_2 a();

    /** Refresh finished, with its outcome. */
    a_2 a(boolean success);

    /** Load-more finished. */
    a_2 b();

    /** Load-more finished, with its outcome. */
    a_2 b(boolean success);

    /** Load-more finished and there is no more data. */
    a_2 c();
}
