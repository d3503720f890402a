/*
 * Groups three serializable holders, for an API method, a request and a response, whose public
 * String fields each carry an RpcFieldTag number. Within each class the numbers are distinct and
 * run from 1 with no gap, seven for the method and the request and four for the response.
 */
package com.welsato.h.pb_annotation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_Annotation {
  @RpcKeep
  public static final class ByteApiMethod implements Serializable {
    /**
     * All three classes use a fixed serialVersionUID of 0, so Java serialization does not derive
     * one from the class shape.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        其一 = 5
    )
    public String baseurl;

    @RpcFieldTag(
        其一 = 7
    )
    public String delete;

    @RpcFieldTag(
        其一 = 1
    )
    public String get;

    @RpcFieldTag(
        其一 = 4
    )
    public String param;

    @RpcFieldTag(
        其一 = 2
    )
    public String post;

    @RpcFieldTag(
        其一 = 6
    )
    public String put;

    @RpcFieldTag(
        其一 = 3
    )
    public String serializer;
  }

  @RpcKeep
  public static final class ByteApiResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        其一 = 2
    )
    public String body;

    @RpcFieldTag(
        其一 = 1
    )
    public String header;

    /**
     * Gson reads and writes this field under the JSON name http_code instead of httpCode.
     */
    @RpcFieldTag(
        其一 = 3
    )
    @SerializedName("http_code")
    public String httpCode;

    @RpcFieldTag(
        其一 = 4
    )
    public String none;
  }

  @RpcKeep
  public static final class ByteApiRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        其一 = 5
    )
    public String body;

    @RpcFieldTag(
        其一 = 4
    )
    public String cookie;

    @RpcFieldTag(
        其一 = 3
    )
    public String header;

    @RpcFieldTag(
        其一 = 7
    )
    public String path;

    @RpcFieldTag(
        其一 = 2
    )
    public String query;

    /**
     * Gson maps this field to raw_body, while the other fields keep their Java names.
     */
    @RpcFieldTag(
        其一 = 1
    )
    @SerializedName("raw_body")
    public String rawBody;

    @RpcFieldTag(
        其一 = 6
    )
    public String vd;
  }
}
