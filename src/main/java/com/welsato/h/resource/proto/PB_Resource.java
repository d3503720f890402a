/*
 * Messages that resolve stored media. MGetImgUrlReq sends a batch of image uris with optional
 * resize, extension and quality settings. MGetImgUrlResp answers with a string map keyed by uri
 * and by handled uri. MGetVideoModelReq sends video ids, and its response maps vid keys to model
 * strings. Each option type pairs its value with an active boolean; unset primitive ints read as
 * 0, so the value alone cannot show whether the option was chosen.
 */
package com.welsato.h.resource.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Resource {
  // TODO: 目前图片裁切不支持 basic/public/base 里的图
  public static final class MGetImgUrlReq implements Serializable {
     /**
      * uris is a list, so one call can resolve many images. The response is a map rather than a
      * list, so results are looked up by key, not matched by position.
      */
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<String> uris;

    // 裁切后的宽高. 如果只有Quality 也支持. 可用于头像
    @RpcFieldTag(a = 2)
    public WithWidthHeightOpt widthHeightOpt;

    // 结果图片后缀. 可选. 不设置就用原图或者默认后缀
    @RpcFieldTag(a = 3)
    public WithExtensionOpt extensionOpt;

    // 图片质量. 可选. 范围[30-100]. 百分比
    @RpcFieldTag(a = 4)
    public WithQualityOpt qualityOpt;
  }

  public static final class MGetImgUrlResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    //
    // 以 uri 为 key 请求URL
    // 以 handled_uri 为 key 请求 handled(裁切后的) URL
    @RpcFieldTag(a = 1)
    public Map<String, String> urlMaps;
  }

  public static final class MGetVideoModelReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<String> vids;
  }

  public static final class MGetVideoModelResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    //
    // 以 vid 为 key 请求 模型数据
    @RpcFieldTag(a = 1)
    public Map<String, String> videoModelMaps;
  }

  public static final class WithWidthHeightOpt implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public boolean active;

    // 不传默认为原始图片        宽度
    @RpcFieldTag(a = 2)
    public int width;

    // 不传默认为原始图片        高度
    @RpcFieldTag(a = 3)
    public int height;
  }

  public static final class WithQualityOpt implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public boolean active;

    // 硬编码: 小中大等
    // 范围[30-100]                      质量
    @RpcFieldTag(a = 2)
    public int quality;
  }

  /**
   * A newly built WithExtensionOpt has ext set to null and active set to false. active is the
   * field that marks the option as in use.
   */
  public static final class WithExtensionOpt implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public boolean active;

    // 不用带点, 比如设定后缀为 "jpg", 另一方实现时不必特意处理步骤是否多个点.              期望结果文件后缀
    @RpcFieldTag(a = 2)
    public String ext;
  }
}
