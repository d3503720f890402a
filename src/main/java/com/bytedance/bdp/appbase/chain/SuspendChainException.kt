package com.bytedance.bdp.appbase.chain

/**
 * Thrown by [PuppetValue.throwSuspend]: the step that throws it waits for the value, and the flow
 * goes on from the next step once the value is resumed.
 */
class SuspendChainException(val puppetValue: PuppetValue<*>) : NotThrowException("Suspended")
