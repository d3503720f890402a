/*
 * Declares the payload pair for submitting a sample. SubmitSampleReq carries an image held as a
 * String, along with its type, its size, a new-user flag, a biz id, a scene and a free string map.
 * SubmitSampleResp carries only a base response.
 */
package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.imagesearch.comm_base.proto.PB_Search_Base;

import java.io.Serializable;
import java.util.Map;

public final class Pb_SEARCH_SDK_EVALUATION {

  public static final class SubmitSampleResp implements Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Search_Base.BaseResp baseResp;
  }

  public static final class SubmitSampleReq implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public String requestGlobalId;
    @RpcFieldTag(a = 2)
    public int imageType;
    @RpcFieldTag(a = 3)
    public String image;
    @RpcFieldTag(a = 4)
    public int imageSize;
    @RpcFieldTag(a = 5)
    public boolean isNewUser;
    @RpcFieldTag(a = 6)
    public int bizId;
    @RpcFieldTag(a = 7)
    public int scene;
    @RpcFieldTag(a = 8)
    public Map<String, String> extra;
    /**
     * The base request and the base response both use tag 255, which sits apart from the 1 to 8
     * range used by the sample fields.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Search_Base.BaseReq baseReq;
  }
}
