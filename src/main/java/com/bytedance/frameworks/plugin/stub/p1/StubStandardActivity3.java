/*
 * Has no code of its own, so it mirrors StubActivityBase exactly.
 */
package com.bytedance.frameworks.plugin.stub.p1;

import com.bytedance.frameworks.plugin.stub.StubActivityBase;

public class StubStandardActivity3 extends StubActivityBase {
}
