/*
 * Request and response for turning URIs into private URLs: uriList goes out as a repeated field
 * with the header, and urlMap comes back keyed by URI. Nothing here checks that every sent URI got
 * a key, so Map.get returns null for a missing one.
 */
package com.welsato.h.uri_converter.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_URI_CONVERTER {

  public static final class UriToPrivateUrlReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * uri 列表
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<String> uriList;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  public static final class UriToPrivateUrlResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * uri_url 映射, key 是 uri, value 是 url
     */
    @RpcFieldTag(a = 1)
    public Map<String, String> urlMap;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }
}
