/*
 * Empty body, so its behavior is exactly StubActivityBase's under a p1 class name.
 */
package com.bytedance.frameworks.plugin.stub.p1;

import com.bytedance.frameworks.plugin.stub.StubActivityBase;

public class StubSingleTopActivity1 extends StubActivityBase {
}
