/*
 * Data holders for the page-reading flow. SubmitReadingReq sends an image reference, and
 * SubmitReadingResp returns a long readingId of the same kind that GetReadingPageReq takes to
 * fetch a MODEL_READING.ReadingPage. ScanReadingBooksReq and ScanReadingPagesReq list books and
 * pages in batches driven by a cursor and a limit. Each of their responses returns hasMore,
 * newCursor and the batch. Only the BaseReq and BaseResp fields carry @SerializedName, so the JSON
 * keys of all other fields depend on the Gson naming in effect.
 */
package com.welsato.h.reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_reading.proto.MODEL_READING;

import java.io.Serializable;
import java.util.List;

/**
 * IDL
 */
public final class PB_READING {
  public static final class SubmitReadingResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    // 批改ID
    @RpcFieldTag(a = 1)
    public long readingId;
  }

  public static final class ScanReadingPagesResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean hasMore;

    @RpcFieldTag(a = 2)
    public long newCursor;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<MODEL_READING.ReadingPage> pages;
  }

  public static final class SubmitReadingReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    // 原图id
    @RpcFieldTag(a = 1)
    public String imageUri;
  }

  public static final class ScanReadingBooksReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    /**
     * cursor and limit pair with ScanReadingBooksResp. In that response, hasMore tells whether
     * another batch exists, and newCursor is the long to send back as cursor to get it.
     */
    @RpcFieldTag(a = 1)
    public long cursor;

    @RpcFieldTag(a = 2)
    public int limit;
  }

  public static final class ScanReadingBooksResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean hasMore;

    @RpcFieldTag(a = 2)
    public long newCursor;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<MODEL_READING.ReadingBook> books;
  }

  public static final class GetReadingPageResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public MODEL_READING.ReadingPage page;

    /**
     * hasResult is an int, not a boolean, and its codes are not defined here. Check them against
     * the server before reading the field as a yes/no flag.
     */
    @RpcFieldTag(a = 2)
    public int hasResult;
  }

  public static final class GetReadingPageReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    // 批改id
    @RpcFieldTag(a = 1)
    public long readingId;
  }

  public static final class ScanReadingPagesReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    /**
     * bookId limits the scan to one book. cursor and limit then page through that book's pages the
     * same way ScanReadingBooksReq pages through books.
     */
    @RpcFieldTag(a = 1)
    public long bookId;

    @RpcFieldTag(a = 2)
    public long cursor;

    @RpcFieldTag(a = 3)
    public int limit;
  }
}
