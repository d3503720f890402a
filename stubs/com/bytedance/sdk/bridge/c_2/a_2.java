// Stand-in for the JS bridge SDK's monitor interface (com.bytedance.sdk.bridge).
package com.bytedance.sdk.bridge.c_2;

public interface a_2 {
}
