/*
 * Declares no members, so every behavior comes unchanged from StubActivityBase.
 */
package com.bytedance.frameworks.plugin.stub.p0;

import com.bytedance.frameworks.plugin.stub.StubActivityBase;

public class StubSingleTaskActivity1 extends StubActivityBase {
}
