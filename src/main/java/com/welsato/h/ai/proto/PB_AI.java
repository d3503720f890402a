/*
 * Holds the request and response messages for dictionary checks, word lookups, dialogue-state sync
 * and question calls, plus two int-coded enums. Each message is a Serializable holder of public
 * fields with no logic. The RpcFieldTag annotation gives each field its tag number and marks lists
 * as repeated. Gson's @SerializedName fixes the JSON key where present. Enum-like message fields
 * are plain ints, so callers turn them into constants with findByValue and back with getValue.
 */
package com.welsato.h.ai.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_ai.proto.Model_Ai;
import com.welsato.h.model_dict.proto.Model_Dict;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace: it has no fields or methods of its own, and the nested types share no
 * state.
 */
public final class PB_AI {

  public enum UpdateType {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    DICT(1),
    @SerializedName("2")
    WORD(2),
    UNRECOGNIZED(-1),
    ;

    public final int getValue() {
        // When the patch call reports isSupported, its boxed result is returned at once. That
        // skips the UNRECOGNIZED check below as well.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3433);
        if (result.isSupported) {
          return (Integer) result.result;
        }
        // UNRECOGNIZED stores -1, but this throw means getValue never hands that -1 back.
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
      return value;
    }

    /**
     * Maps a number back to a constant: findByValue(2) gives WORD, while 3 or -1 give null, never
     * UNRECOGNIZED. Callers must therefore handle null.
     */
    public static UpdateType findByValue(int value) {
      switch (value) {
        case 0: return NONE;
        case 1: return DICT;
        case 2: return WORD;
        default: return null;
      }
    }

    UpdateType(int value) {
        this.value = value;
    }

    private final int value;

    /**
     * Static hook passed to PatchProxy.proxy by getValue. It is one field for the whole enum type,
     * not one per constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * dictVersion and dbVersion are primitive longs, so an unset version reads as 0 and cannot be
   * told apart from an explicit 0.
   */
  public static final class CheckDictReq implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public long dictVersion;
    @RpcFieldTag(
        a = 2
    )
    public long dbVersion;
    /* 0 英文 1 中文 */
    @RpcFieldTag(
        a = 3
    )
    public int dictType;
    /**
     * Object-typed, so unlike the numeric fields above it is null until assigned.
     */
    @RpcFieldTag(
        a = 4
    )
    public WordInfo checkWord;
    /**
     * Tag 255 holds the shared base block in every Req and Resp class of this document. In this
     * file the request key is "BaseReq".
     */
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * updateType is a raw int for UpdateType.findByValue. Its Java default, 0, decodes to NONE.
   */
  public static final class CheckDictResp implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public int updateType;
    @RpcFieldTag(
        a = 2
    )
    public long dictVersion;
    @RpcFieldTag(
        a = 3
    )
    public String url;
    @RpcFieldTag(
        a = 4
    )
    public String md5;
    @RpcFieldTag(
        a = 5
    )
    public WordInfo patch;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Values line up with CheckDictReq.dictType, which is an int. A request that never sets it
   * therefore carries 0 and decodes to ENGLISH.
   */
  public enum DictType {
    @SerializedName("0")
    ENGLISH(0),
    @SerializedName("1")
    CHINESE(1),
    UNRECOGNIZED(-1),
    ;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3431);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(1) gives CHINESE, and any number other than 0 or 1 gives null.
     */
    public static DictType findByValue(int value) {
      switch (value) {
        case 0: return ENGLISH;
        case 1: return CHINESE;
        default: return null;
      }
    }

    DictType(int value) {
      this.value = value;
    }

    private final int value;

    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * Used both as CheckDictReq.checkWord and as CheckDictResp.patch. It holds one repeated list per
   * language, under tags 1 and 2.
   */
  public static final class WordInfo implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1, b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("EnglishWords")
    public List<Model_Dict.EnglishWordInfo> englishWords;
    @RpcFieldTag(
        a = 2, b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("ChineseWords")
    public List<Model_Dict.ChineseWordInfo> chineseWords;
  }

  /**
   * Offers a single word at tag 2 next to a repeated words list at tag 3. The response likewise
   * has one englishWord beside the englishWords and chineseWord lists.
   */
  public static final class QueryWordReq implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public String domain;
    @RpcFieldTag(
        a = 2
    )
    public String word;
    @RpcFieldTag(
        a = 3, b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> words;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class QueryWordResp implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1, b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("ChineseWord")
    public List<Model_Dict.ChineseWordInfo> chineseWord;
    @RpcFieldTag(
        a = 2
    )
    @SerializedName("EnglishWord")
    public Model_Dict.EnglishWordInfo englishWord;
    @RpcFieldTag(
        a = 3, b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("EnglishWords")
    public List<Model_Dict.EnglishWordInfo> englishWords;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * index is a primitive int and dialogId a primitive long, so both send 0 when never set.
   */
  public static final class SyncAIStateReq implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public String domain;
    @RpcFieldTag(
        a = 2
    )
    public String intention;
    @RpcFieldTag(
        a = 3
    )
    public long dialogId;
    @RpcFieldTag(
        a = 4
    )
    public int index;
    @RpcFieldTag(
        a = 5
    )
    public String content;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * nlg and nlgFirst use the same names, types and tags, 3 and 4, as in AskAIResp.
   */
  public static final class SyncAIStateResp implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public String domain;
    @RpcFieldTag(
        a = 2
    )
    public long dialogId;
    @RpcFieldTag(
        a = 3
    )
    public String nlg;
    @RpcFieldTag(
        a = 4
    )
    public boolean nlgFirst;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Uses tags 1 through 16 plus 255. slot is a String-to-String map, and the device, user and app
   * ids are longs that default to 0.
   */
  public static final class AskAIReq implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public String domain;
    @RpcFieldTag(
        a = 2
    )
    public String intention;
    @RpcFieldTag(
        a = 3
    )
    public long dialogId;
    @RpcFieldTag(
        a = 4
    )
    public String asrStr;
    @RpcFieldTag(
        a = 5
    )
    public Map<String, String> slot;
    @RpcFieldTag(
        a = 6
    )
    public String asrPinyin;
    @RpcFieldTag(
        a = 7
    )
    public String versionName;
    @RpcFieldTag(
        a = 8
    )
    public long deviceId;
    @RpcFieldTag(
        a = 9
    )
    public String deviceUniqCode;
    @RpcFieldTag(
        a = 10
    )
    public long deviceUserId;
    @RpcFieldTag(
        a = 11
    )
    public long userId;
    @RpcFieldTag(
        a = 12
    )
    public long appId;
    @RpcFieldTag(
        a = 13
    )
    public String ssVersionName;
    @RpcFieldTag(
        a = 14
    )
    public String systemVersion;
    @RpcFieldTag(
        a = 15
    )
    public String channel;
    @RpcFieldTag(
        a = 16
    )
    public String env;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * cmd is a nested Model_Ai.Command object. nlgType is a free String rather than an int enum
   * code.
   */
  public static final class AskAIResp implements Serializable{
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        a = 1
    )
    public long dialogId;
    @RpcFieldTag(
        a = 2
    )
    public Model_Ai.Command cmd;
    @RpcFieldTag(
        a = 3
    )
    public String nlg;
    @RpcFieldTag(
        a = 4
    )
    public boolean nlgFirst;
    @RpcFieldTag(
        a = 5
    )
    public boolean endSession;
    @RpcFieldTag(
        a = 6
    )
    public String nlgType;
    @RpcFieldTag(
        a = 255
    )
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }
}
