// Stand-in for the rpc client's body formats. The stand-in client writes and reads every body
// as JSON through Gson, a form-marked one (FORM) too.
package com.bytedance.rpc.serialize;

public enum SerializeType {
    PB,
    FORM
}
