/*
 * Plain data holders for two request messages; each field carries an RPC field tag, and Gson uses
 * the Java field name as the JSON key unless a SerializedName overrides it.
 */
package com.welsato.h.comm_req.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*
 * Request
 * */
public final class PB_CommReq {

    public static final class LoadReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long objId;
    }

    public static final class ScanReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Gson reads and writes this field as scan_type, while cursor and limit keep their Java
         * names as keys.
         */
        @SerializedName("scan_type")
        @RpcFieldTag(a = 1)
        public int scanType;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 3)
        public int limit;
    }
}
