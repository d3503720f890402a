/*
 * Defines the two messages of a coin-balance call. The request carries only the shared base block
 * at tag 255. The response returns coins as a long at tag 1 beside its base block.
 */
package com.welsato.h.aladdin.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_ALADDIN {

  public static final class GetUserAladdinCoinResp implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public long coins;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetUserAladdinCoinReq implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }
}
