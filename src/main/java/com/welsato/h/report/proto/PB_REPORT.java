/*
 * Report messages for two kinds of target. PostUgcReportReq names a content item by itemId, and
 * PostCommentReportReq names a comment by commentId. Both carry a popup option id and a free-text
 * reason. Their two responses share one shape: an int result code and a message beside BaseResp.
 */
package com.welsato.h.report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_REPORT {
  public static final class PostUgcReportReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    // 举报对象id
    @RpcFieldTag(a = 1)
    public long itemId;

    // 弹窗选项list中对应id
    @RpcFieldTag(a = 2)
    public int optionType;

    // 举报原因
    @RpcFieldTag(a = 3)
    public String reason;
  }

  // 用户评论举报
  public static final class PostCommentReportReq implements Serializable {
     /**
      * commentType is a boolean, so this request can tell apart only two kinds of comment. A third
      * kind would need a new field rather than a new value.
      */
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    // 举报对象id
    @RpcFieldTag(a = 1)
    public long commentId;

    // 弹窗选项list中对应id
    @RpcFieldTag(a = 2)
    public int optionType;

    // 举报原因
    @RpcFieldTag(a = 3)
    public String reason;

    // 评论类型：true卡片 false朗读
    @RpcFieldTag(a = 4)
    public boolean commentType;
  }

  public static final class PostCommentReportResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    // 处理结果Result 0成功 1失败
    @RpcFieldTag(a = 1)
    public int result;

    // 结果信息
    @RpcFieldTag(a = 2)
    public String message;
  }

  /**
   * Same field layout and RpcFieldTag numbers as PostCommentReportResp, so code that reads result
   * and message can handle both responses alike.
   */
  public static final class PostUgcReportResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    // 处理结果Result 0成功 1失败
    @RpcFieldTag(a = 1)
    public int result;

    // 结果信息
    @RpcFieldTag(a = 2)
    public String message;
  }
}
