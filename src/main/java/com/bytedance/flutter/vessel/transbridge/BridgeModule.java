package com.bytedance.flutter.vessel.transbridge;

import com.bytedance.transbridgefluimpl.models.BridgeMethods;

/**
 * Base of the vessel's bridge modules; each {@code @SubMethod} is a bridge method.
 */
public abstract class BridgeModule extends BridgeMethods.ComposeMethod {
}
