// Stand-in for the Cronet engine's network-detect result (TTNetDetectInfo): no engine detects here.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

public class TTNetDetectInfo {
}
