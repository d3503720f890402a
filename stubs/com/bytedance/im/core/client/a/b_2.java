// Stand-in for the IM SDK's request callback (com.bytedance.im.core.client.a.b_2): told the result
// of a request, or its error.
package com.bytedance.im.core.client.a;

import com.bytedance.im.core.model.q;

public interface b_2<T> {
    void a(T result);

    void a(q error);
}
