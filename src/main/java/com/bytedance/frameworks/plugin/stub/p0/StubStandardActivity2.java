/*
 * Adds nothing, so any change in behavior belongs in StubActivityBase.
 */
package com.bytedance.frameworks.plugin.stub.p0;

import com.bytedance.frameworks.plugin.stub.StubActivityBase;

public class StubStandardActivity2 extends StubActivityBase {
}
