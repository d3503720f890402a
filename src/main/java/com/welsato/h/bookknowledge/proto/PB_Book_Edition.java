/*
 * Holds the request and response messages for two calls: one lists book editions and one fetches
 * knowledge details for a book id. Each message keeps the shared BaseReq or BaseResp at
 * RpcFieldTag 255 and its own payload at tag 1. SerializedName gives the JSON key Gson uses.
 */
package com.welsato.h.bookknowledge.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge;

import java.io.Serializable;
import java.util.List;

public final class PB_Book_Edition {
  public static final class GetKnowledgeInfosByBookIdResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseResp baseResp;

    /**
     * Marked REPEATED, so the tag-1 payload is a list of KnowledgeDetailInfo rather than a single
     * entry.
     */
    @SerializedName("knowledge_list")
    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Book_Knowledge.KnowledgeDetailInfo> knowledgeList;
  }

  public static final class GetKnowledgeInfosByBookIdReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseReq baseReq;

    @SerializedName("book_id")
    @RpcFieldTag(
        a = 1
    )
    public long bookId;
  }

  public static final class GetBookEditionListResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseResp baseResp;

    @SerializedName("book_infos")
    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Book_Knowledge.BookEditionInfo> bookInfos;
  }

  public static final class GetBookEditionListReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(
        a = 255
    )
    public PB_Base.BaseReq baseReq;

    /**
     * Carries no SerializedName, unlike every other field here, so Gson names it by its field
     * naming policy.
     */
    @RpcFieldTag(
        a = 1
    )
    public String bizType;
  }
}
