/*
 * Defines the request and response messages for several vision calls: card recognition, book
 * lists, tap reading, word OCR, word info and picture reading. It also defines four enums of
 * numeric codes. Each message is a Serializable holder of public fields with no behaviour.
 * RpcFieldTag gives each field a tag number and marks lists as repeated, and Gson's SerializedName
 * renames BaseReq, BaseResp and a few dictionary fields in JSON. Requests carry rotation, crop,
 * call type and result codes as raw ints rather than enum fields, so callers convert them with the
 * enums' getValue and findByValue.
 */
package com.welsato.h.vision.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_dict.proto.Model_Dict;
import com.welsato.h.model_vision.proto.Model_Vision;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Has no fields of its own; every type is nested and static, so each is referenced as
 * PB_Vision.Name.
 */
public final class PB_Vision {

  /**
   * Each constant's SerializedName makes Gson read and write it as its number string, so CROP_ROI
   * appears in JSON as "2". UNRECOGNIZED has no such annotation and keeps its constant name.
   */
  public enum Crop {
    @SerializedName("0")
    CROP_NONE(0),
    @SerializedName("1")
    CROP_BORDER(1),
    @SerializedName("2")
    CROP_ROI(2),
    UNRECOGNIZED(-1),

    ;

    /**
     * Passed to PatchProxy on every getValue call; when the proxy result reports isSupported, its
     * result is returned in place of the stored value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9251);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      // UNRECOGNIZED stores -1 but never yields it: asking for its number throws, so callers must
      // filter it out before writing a code into a request.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Maps a wire number back to a constant. Anything outside 0..2, including -1, returns null
     * rather than UNRECOGNIZED, so findByValue(5) must be null-checked.
     */
    public static Crop findByValue(int value) {
      switch (value) {
        case 0: return CROP_NONE;
        case 1: return CROP_BORDER;
        case 2: return CROP_ROI;
        default: return null;
      }
    }

    /**
     * Number given in each constant's constructor call; read only through getValue.
     */
    private final int value;

    Crop(int value) {
      this.value = value;
    }
  }

  /**
   * Rotation codes counted in quarter turns, not degrees: IR_270 travels as 3.
   */
  public enum ImageRotate {
    @SerializedName("0")
    IR_0(0),
    @SerializedName("1")
    IR_90(1),
    @SerializedName("2")
    IR_180(2),
    @SerializedName("3")
    IR_270(3),
    UNRECOGNIZED(-1),

    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9254);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Only 0..3 map to a constant; a degree value such as 90 returns null, not IR_90.
     */
    public static ImageRotate findByValue(int value) {
      switch (value) {
        case 0: return IR_0;
        case 1: return IR_90;
        case 2: return IR_180;
        case 3: return IR_270;
        default: return null;
      }
    }

    private final int value;

    ImageRotate(int value) {
      this.value = value;
    }
  }

  /**
   * Codes for the callType int of the two word requests. CT_AUTO is 0, the same as an int field
   * that was never set.
   */
  public enum OcrCallType {
    @SerializedName("0")
    CT_AUTO(0),
    @SerializedName("1")
    CT_EN_WORD(1),
    @SerializedName("2")
    CT_ZH_CHAR(2),
    @SerializedName("3")
    CT_ZH_WORD(3),
    UNRECOGNIZED(-1),

    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9257);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns null for anything outside 0..3, so a stray callType is not mapped to CT_AUTO.
     */
    public static OcrCallType findByValue(int value) {
      switch (value) {
        case 0: return CT_AUTO;
        case 1: return CT_EN_WORD;
        case 2: return CT_ZH_CHAR;
        case 3: return CT_ZH_WORD;
        default: return null;
      }
    }

    private final int value;

    OcrCallType(int value) {
      this.value = value;
    }
  }

  /**
   * Same pattern as the other enums, read through TakePicReadResp.takePicReadRespType. A field
   * left at its int default of 0 decodes to PR_ERROR.
   */
  public enum TakePicReadRespType {
    // 文字识别失败
    @SerializedName("0")
    PR_ERROR(0),
    // 识别到句子，正常的拍播回复
    @SerializedName("1")
    PR_NORMAL(1),
    // 未识别到句子，文字识别成功但没有检测到文字
    @SerializedName("2")
    PR_EMPTY(2),
    UNRECOGNIZED(-1),

    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9261);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static TakePicReadRespType findByValue(int value) {
      switch (value) {
        case 0: return PR_ERROR;
        case 1: return PR_NORMAL;
        case 2: return PR_EMPTY;
        default: return null;
      }
    }

    private final int value;

    TakePicReadRespType(int value) {
      this.value = value;
    }
  }

  // 卡片识别接口
  public static final class CardRecognizeResp implements
      Serializable {

    @RpcFieldTag(a = 1)
    public Model_Vision.Card card;

    /**
     * Tag 255 and the JSON key BaseResp are used in every response here; likewise 255 and BaseReq
     * in every request.
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 2)
    public boolean needFollow;

    /**
     * Fixed at 0 in every class here, so Java serialization keeps accepting streams written before
     * fields were added or removed.
     */
    private static final long serialVersionUID = 0;
  }

  // 卡片识别接口
  public static final class CardRecognizeReq implements
      Serializable {

    /**
     * Sent as a string, unlike TapReadReq, which sends a structured FingerPoint.
     */
    @RpcFieldTag(a = 5)
    public String points;

    /**
     * Plain int rather than ImageRotate, so no range check happens here; ImageRotate.findByValue
     * returns null for anything outside 0..3.
     */
    @RpcFieldTag(a = 3)
    public int rotate;

    /**
     * Plain int; Crop.findByValue returns null for anything outside 0..2.
     */
    @RpcFieldTag(a = 6)
    public int crop;

    @RpcFieldTag(a = 1)
    public String link;

    @RpcFieldTag(a = 4)
    public String imgB64;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    /**
     * Tags 7 and 8 here; TapReadReq puts globalRequestId and traceId under 8 and 9, so tag numbers
     * cannot be copied between messages.
     */
    @RpcFieldTag(a = 7)
    public String globalRequestId;

    @RpcFieldTag(a = 8)
    public String traceId;

    /**
     * Tag 2 here but tag 1 in ImageSource and TapReadReq, so these image fields cannot be moved
     * into ImageSource without changing the wire layout.
     */
    @RpcFieldTag(a = 2)
    public String imgUri;

    private static final long serialVersionUID = 0;
  }

  // 取书目列表
  public static final class GetTapReadBookListV2Resp implements
      Serializable {

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    /**
     * Groups books by a string key, with a separate count per group. The V1 response instead has
     * one flat list and a single long total.
     */
    @RpcFieldTag(a = 1)
    public Map<String,BookArray> books;

    private static final long serialVersionUID = 0;
  }

  // 取书目列表
  public static final class GetTapReadBookListV2Req implements
      Serializable {

    /**
     * Both book list requests use the same tags: bookType 1, offset 2, count 3.
     */
    @RpcFieldTag(a = 3)
    public int count;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 2)
    public int offset;

    @RpcFieldTag(a = 1)
    public int bookType;

    private static final long serialVersionUID = 0;
  }

  /**
   * Map value type for the V2 response. Its total is an int, while GetTapReadBookListResp.total is
   * a long.
   */
  public static final class BookArray implements
      Serializable {

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Vision.Book> bookList;

    @RpcFieldTag(a = 2)
    public int total;

    private static final long serialVersionUID = 0;
  }

  // 取书目列表
  public static final class GetTapReadBookListResp implements
      Serializable {

    @RpcFieldTag(a = 2)
    public long total;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Vision.Book> bookList;

    private static final long serialVersionUID = 0;
  }

  // 取书目列表
  public static final class GetTapReadBookListReq implements
      Serializable {

    @RpcFieldTag(a = 3)
    public int count;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 2)
    public int offset;

    @RpcFieldTag(a = 1)
    public int bookType;

    private static final long serialVersionUID = 0;
  }

  // 点读
  public static final class TapReadResp implements
      Serializable {

    /**
     * Tags run 1 to 10 without gaps, though fields are declared in another order.
     */
    @RpcFieldTag(a = 10)
    public int respType;

    @RpcFieldTag(a = 6)
    public Model_Vision.Paragraph paragraph;

    /**
     * Tag 9 here but 6 in TapReadReq. Likewise, type is 1 here and 3 in the request, because
     * numbering is per message.
     */
    @RpcFieldTag(a = 9)
    public int mode;

    @RpcFieldTag(a = 1)
    public int type;

    @RpcFieldTag(a = 4)
    public Model_Vision.Page page;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 3)
    public Model_Vision.Unit unit;

    @RpcFieldTag(a = 2)
    public Model_Vision.Book book;

    @RpcFieldTag(a = 7)
    public Model_Vision.Sentence sentence;

    @RpcFieldTag(a = 5)
    public Model_Vision.Article article;

    @RpcFieldTag(a = 8)
    public Model_Vision.BookTree parentTree;

    private static final long serialVersionUID = 0;
  }

  // 点读
  public static final class TapReadReq implements
      Serializable {

    /**
     * Structured finger position at tag 2, where CardRecognizeReq sends points as a string.
     */
    @RpcFieldTag(a = 2)
    public Model_Vision.FingerPoint point;

    @RpcFieldTag(a = 6)
    public int mode;

    @RpcFieldTag(a = 1)
    public String imgUri;

    @RpcFieldTag(a = 4)
    public int rotate;

    @RpcFieldTag(a = 9)
    public String traceId;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 8)
    public String globalRequestId;

    @RpcFieldTag(a = 3)
    public int type;

    /**
     * Crop code as a plain int at tag 7; decode it with Crop.findByValue and expect null outside
     * 0..2.
     */
    @RpcFieldTag(a = 7)
    public int crop;

    @RpcFieldTag(a = 5)
    public String imgB64;

    private static final long serialVersionUID = 0;
  }

  // 点读
  public static final class TapReadWordOcrResp implements
      Serializable {

    /**
     * Repeated numeric fields use boxed Integer and Double, since Java generics cannot hold
     * primitives.
     */
    @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> topWordOrders;

    @RpcFieldTag(a = 2)
    public int resultType;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Vision.IBox> itemBoxes;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> topCharOrders;

    @RpcFieldTag(a = 1)
    public String serviceVersion;

    @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Vision.TextIndex> wordIndexSequences;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<Double> itemConfidences;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<String> itemTexts;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Vision.TextIndex> charIndexSequences;

    private static final long serialVersionUID = 0;
  }

  // 点读
  public static final class TapReadWordOcrReq implements
      Serializable {

    /**
     * The two word requests share their tags: callType 1, image bytes 2, rotate 3, fingerPoint 4
     * and extraInfo 5.
     */
    @RpcFieldTag(a = 5)
    public String extraInfo;

    /**
     * Raw image bytes, where the other requests send imgB64 or imgUri strings.
     */
    @RpcFieldTag(a = 2)
    public byte[] imageDate;

    @RpcFieldTag(a = 4)
    public Model_Vision.IPoint fingerPoint;

    @RpcFieldTag(a = 3)
    public int rotate;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    /**
     * Plain int; OcrCallType.findByValue turns it into a constant and gives null outside 0..3.
     */
    @RpcFieldTag(a = 1)
    public int callType;

    private static final long serialVersionUID = 0;
  }

  // 点读
  public static final class TapReadWordInfoResp implements
      Serializable {

    /**
     * Dictionary results use tags 1 to 4 and recognition lists use 9 to 17; tags 5 to 8, 18 and 19
     * are unused.
     */
    @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
    public List<Double> itemConfidences;

    @RpcFieldTag(a = 16, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Vision.TextIndex> wordIndexSequences;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 10)
    public int resultType;

    @RpcFieldTag(a = 15, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> topCharOrders;

    /**
     * Gson key is ChineseWords. ChineseChars, EnglishWords and EnglishWord are capitalized too,
     * while the other fields keep their Java names.
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("ChineseWords")
    public List<Model_Dict.ChineseWordInfo> chineseWords;

    @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
    public List<String> itemTexts;

    @RpcFieldTag(a = 9)
    public String serviceVersion;

    @RpcFieldTag(a = 17, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> topWordOrders;

    /**
     * Holds ChineseWordInfo entries, the same type as chineseWords.
     */
    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("ChineseChars")
    public List<Model_Dict.ChineseWordInfo> chineseChars;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("EnglishWords")
    public List<Model_Dict.EnglishWordInfo> englishWords;

    @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Vision.IBox> itemBoxes;

    /**
     * Single entry at tag 2, next to the repeated englishWords at tag 3.
     */
    @RpcFieldTag(a = 2)
    @SerializedName("EnglishWord")
    public Model_Dict.EnglishWordInfo englishWord;

    /**
     * Tags 20 and 21 sit apart from the list tags.
     */
    @RpcFieldTag(a = 20)
    public int highlightCharIndex;

    @RpcFieldTag(a = 21)
    public int highlightWordIndex;

    @RpcFieldTag(a = 14, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Vision.TextIndex> charIndexSequences;

    private static final long serialVersionUID = 0;
  }

  // 点读
  public static final class TapReadWordInfoReq implements
      Serializable {

    @RpcFieldTag(a = 1)
    public int callType;

    @RpcFieldTag(a = 2)
    public byte[] imageData;

    @RpcFieldTag(a = 3)
    public int rotate;

    @RpcFieldTag(a = 4)
    public Model_Vision.IPoint fingerPoint;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 5)
    public String extraInfo;

    private static final long serialVersionUID = 0;
  }

  // 拍播
  // PR_XXX用于判断是否能够正常获取到句子
  public static final class TakePicReadResp implements
      Serializable {

    /**
     * Repeated tag 1. The raw int at tag 2 decodes through TakePicReadRespType.findByValue.
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<String> sentences;

    @RpcFieldTag(a = 2)
    public int takePicReadRespType;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    private static final long serialVersionUID = 0;
  }

  // 拍播
  public static final class TakePicReadReq implements
      Serializable {

    /**
     * The only request here that wraps its image fields in ImageSource instead of declaring them
     * inline.
     */
    @RpcFieldTag(a = 1)
    public ImageSource img;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    private static final long serialVersionUID = 0;
  }

  /**
   * Tags are imgUri 1, imgB64 2, rotate 3, crop 4; same-named fields in CardRecognizeReq and
   * TapReadReq use other numbers.
   */
  public static final class ImageSource implements
      Serializable {

    @RpcFieldTag(a = 2)
    public String imgB64;

    @RpcFieldTag(a = 3)
    public int rotate;

    @RpcFieldTag(a = 4)
    public int crop;

    @RpcFieldTag(a = 1)
    public String imgUri;

    private static final long serialVersionUID = 0;
  }
}
