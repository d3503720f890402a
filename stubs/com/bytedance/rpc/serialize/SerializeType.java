// Stand-in for the rpc client's body formats. The stand-in client writes and reads every body
// as JSON through Gson.
package com.bytedance.rpc.serialize;

public enum SerializeType {
    PB
}
