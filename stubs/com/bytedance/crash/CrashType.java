// Stand-in for the crash SDK's crash kinds (com.bytedance.crash, not served).
package com.bytedance.crash;

public enum CrashType {
    ALL, JAVA, NATIVE, ANR
}
