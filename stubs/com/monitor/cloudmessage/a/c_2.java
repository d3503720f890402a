// Stand-in for the cloud-message monitor's log-file provider interface (com.monitor.cloudmessage.a):
// a() tells whether files are ready, a(start, end, params) lists them.
package com.monitor.cloudmessage.a;

import com.monitor.cloudmessage.b.b_2;

import org.json.JSONObject;

import java.util.List;

public interface c_2 {
    b_2 a();

    List<String> a(long startTime, long endTime, JSONObject params);
}
