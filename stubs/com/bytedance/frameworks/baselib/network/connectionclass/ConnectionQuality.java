// Stand-in for the network library's bandwidth classes (ConnectionQuality); only UNKNOWN is given here.
package com.bytedance.frameworks.baselib.network.connectionclass;

public enum ConnectionQuality {
    UNKNOWN
}
