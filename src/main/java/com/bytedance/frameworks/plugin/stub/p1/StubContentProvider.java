/*
 * Shares the simple name of the p0 provider, and only the package differs; its body adds nothing
 * to StubProviderBase.
 */
package com.bytedance.frameworks.plugin.stub.p1;

import com.bytedance.frameworks.plugin.stub.StubProviderBase;

public class StubContentProvider extends StubProviderBase {

}
