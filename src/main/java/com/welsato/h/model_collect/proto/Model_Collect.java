/*
 * Declares DataField, a serializable holder of one field's display label, name, value and value
 * description, sent over RPC and through Gson JSON.
 */
package com.welsato.h.model_collect.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Collect {

  public static final class DataField implements Serializable {
    /**
     * A fixed UID means adding or removing fields leaves the serial version checked by Java
     * serialization unchanged.
     */
    private static final long serialVersionUID = 0L;

    // 字段名称
    @RpcFieldTag(a = 1)
    public String display;

    // 字段名
    @RpcFieldTag(a = 2)
    public String name;

    // 字段值
    @RpcFieldTag(a = 3)
    public String value;

    // 字段值描述，用于解释字段值的业务含义
    @RpcFieldTag(a = 4)
    @SerializedName("value_desc")
    public String valueDesc;
  }
}
