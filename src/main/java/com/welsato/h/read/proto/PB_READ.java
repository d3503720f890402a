/*
 * Data holders for the article read-aloud exchange. SubmitArticleReadReq sends book, chapter and
 * article ids and names, a total score and one SentenceReadInfo per sentence, and
 * SubmitArticleReadResp answers with a resource id and a grading status. GetArticleReadReq asks
 * for a stored reading by readId, and GetArticleReadResp returns names, score, sharing texts and
 * the same SentenceReadInfo list. Fields are mapped through Gson keys and RpcFieldTag numbers, and
 * BaseReq or BaseResp always sits at RpcFieldTag 255.
 */
package com.welsato.h.read.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

/**
 * IDL
 */
public final class PB_READ {
  public static final class SubmitArticleReadResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @SerializedName("resource_id")
    @RpcFieldTag(a = 2)
    public long resourceId;

    // 批改状态 0-批改完成，1-批改中
    @RpcFieldTag(a = 1)
    public int status;
  }

  public static final class GetArticleReadReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * readId selects the stored reading. GetArticleReadResp carries its own readId at the same
     * RpcFieldTag 1.
     */
    @SerializedName("read_id")
    @RpcFieldTag(a = 1)
    public long readId;
  }

  public static final class GetArticleReadResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    // 书籍名
    @SerializedName("book_name")
    @RpcFieldTag(a = 2)
    public String bookName;

    // 章节名
    @SerializedName("booktree_name")
    @RpcFieldTag(a = 3)
    public String booktreeName;

    // 课文名(小节)
    @SerializedName("article_name")
    @RpcFieldTag(a = 4)
    public String articleName;

    // 分享者nickname
    @SerializedName("share_user_nickname")
    @RpcFieldTag(a = 5)
    public String shareUserNickname;

    // 朗读的总分
    @SerializedName("total_score")
    @RpcFieldTag(a = 6)
    public int totalScore;

    // 分享标题
    @SerializedName("share_title")
    @RpcFieldTag(a = 7)
    public String shareTitle;

    // 分享文案
    @SerializedName("share_content")
    @RpcFieldTag(a = 8)
    public String shareContent;

    /**
     * Each entry holds one sentence's id, score, audio uri and text. SubmitArticleReadReq uses the
     * same SentenceReadInfo type, so any change to it alters both the upload and the read-back
     * message.
     */
    @SerializedName("sentence_info")
    @RpcFieldTag(a = 9, b= RpcFieldTag.Tag.REPEATED)
    public List<SentenceReadInfo> sentenceInfo;

    /**
     * readId is declared last but carries RpcFieldTag 1, so declaration order here does not follow
     * the tag numbers.
     */
    @SerializedName("read_id")
    @RpcFieldTag(a = 1)
    public long readId;
  }

  public static final class SubmitArticleReadReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    // 书籍ID
    @SerializedName("book_id")
    @RpcFieldTag(a = 1)
    public long bookId;

    // 书籍名
    @SerializedName("book_name")
    @RpcFieldTag(a = 2)
    public String bookName;

    // 章节ID
    @SerializedName("booktree_id")
    @RpcFieldTag(a = 3)
    public long booktreeId;

    // 章节名
    @SerializedName("booktree_name")
    @RpcFieldTag(a = 4)
    public String booktreeName;

    // 课文ID
    @SerializedName("article_id")
    @RpcFieldTag(a = 5)
    public long articleId;

    // 课文名
    @SerializedName("article_name")
    @RpcFieldTag(a = 6)
    public String articleName;

    /**
     * totalScore travels beside the per-sentence scores in sentenceInfo. Nothing in this class
     * computes it from them, so the sender fills both.
     */
    @SerializedName("total_score")
    @RpcFieldTag(a = 7)
    public int totalScore;

    @SerializedName("sentence_info")
    @RpcFieldTag(a = 8, b= RpcFieldTag.Tag.REPEATED)
    public List<SentenceReadInfo> sentenceInfo;
  }

  public static final class SentenceReadInfo implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("sentence_id")
    @RpcFieldTag(a = 1)
    public long sentenceId;

    @SerializedName("sentence_score")
    @RpcFieldTag(a = 2)
    public int sentenceScore;

    @SerializedName("read_audio_uri")
    @RpcFieldTag(a = 3)
    public String readAudioUri;

    @SerializedName("sentence_content")
    @RpcFieldTag(a = 4)
    public String sentenceContent;
  }
}
