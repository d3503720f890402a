// Stand-in for the device-registration SDK's parameter levels (com.bytedance.bdinstall): how many
// of the common parameters to give.
package com.bytedance.bdinstall;

public enum Level {
    L0,
    L1
}
