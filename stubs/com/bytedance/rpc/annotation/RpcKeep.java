// Stand-in for the rpc client's keep marker on message classes.
package com.bytedance.rpc.annotation;

public @interface RpcKeep {
}
