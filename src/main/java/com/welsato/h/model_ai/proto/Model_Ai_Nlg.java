/*
 * Carries a single text-and-type pair, with Gson mapping the fields to the capitalised JSON keys
 * "Text" and "Type".
 */
package com.welsato.h.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Ai_Nlg {
    public static final class NlgInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("Text")
        @RpcFieldTag(a = 1)
        public String text;
        @SerializedName("Type")
        @RpcFieldTag(a = 2)
        public String type;
    }
}
