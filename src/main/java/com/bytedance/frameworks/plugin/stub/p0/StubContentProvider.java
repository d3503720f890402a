/*
 * Adds no members, so all behavior is inherited from StubProviderBase under this distinct class
 * name.
 */
package com.bytedance.frameworks.plugin.stub.p0;

import com.bytedance.frameworks.plugin.stub.StubProviderBase;

public class StubContentProvider extends StubProviderBase {

}
