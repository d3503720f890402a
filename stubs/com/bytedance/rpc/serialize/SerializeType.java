// Stand-in for the rpc client's body formats, each with its content type. The stand-in client
// writes and reads every body of a typed service as JSON through Gson, a form-marked one (FORM)
// too; RpcCalls sends a raw body under the content type of its format.
package com.bytedance.rpc.serialize;

public enum SerializeType {
    PB("application/x-protobuf"),
    FORM("application/x-www-form-urlencoded"),
    JSON("application/json; charset=utf-8"),
    THRIFT("application/x-thrift");

    private final String contentType;

    SerializeType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
