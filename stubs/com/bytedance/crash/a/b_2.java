// Stand-in for the crash SDK's log collector (com.bytedance.crash.a): which of the logger's files
// a report would attach; nothing is attached here.
package com.bytedance.crash.a;

public final class b_2 {
}
