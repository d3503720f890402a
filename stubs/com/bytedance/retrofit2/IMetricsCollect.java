// Stand-in for the network library's call timing hook (com.bytedance.retrofit2.IMetricsCollect): a
// call that records its timings fills them in on doCollect. The stand-in calls record none.
package com.bytedance.retrofit2;

public interface IMetricsCollect {
    void doCollect();
}
