// Stand-in for the impression SDK (com.bytedance.article.common.impression, the maker's, not
// served): the record of one impression that the SDK reads.
package com.bytedance.article.common.impression;

import org.json.JSONObject;

public interface d_2 {
    long a();

    long b();

    float c();

    int d();

    String e();

    JSONObject f();
}
