// Stand-in for the rpc client's request modifier that interceptors get before a call is sent:
// b(name, value) adds a request header.
package com.bytedance.rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public class l {
    final Map<String, String> headers = new LinkedHashMap<>();

    public void b(String name, String value) {
        headers.put(name, value);
    }
}
