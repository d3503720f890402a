/*
 * Request and response messages for a service that serves banner ads, startup popups and version
 * checks, takes banner click and exposure reports, and returns mock errors. Every class whose name
 * ends in Req carries a PB_Base.BaseReq that Gson names "BaseReq", and every class ending in Resp
 * carries a PB_Base.BaseResp named "BaseResp". Most requests have a matching response class;
 * BaseErrorMockByFieldReq has none in this file. Banner content comes back as lists of
 * Model_Ops.BannerAd, plus other card types in GetBannerAdsResp. BannerType converts between its
 * constants and ints the same way as the other generated enums.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.bmw.proto.Model_Bmw;
import com.taldatec.user.comm_base.proto.PB_Base;
import com.taldatec.user.model_ehp_biz.proto.Model_EHP_Biz;
import com.taldatec.user.model_ops.proto.Model_Ops;
import com.taldatec.user.model_popup.proto.Model_Popup;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Ops {
  /**
   * Carries only an int errorCode besides BaseReq; its response holds nothing but BaseResp.
   */
  public static final class BaseErrorMockReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int errorCode;
    /**
     * Explicit Gson name, so JSON uses "BaseReq" instead of the camel-case field name.
     */
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class BaseErrorMockResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Unlike BaseErrorMockReq, this request spells out each part of the error (code, type, title,
   * message, buttons and more) as separate fields rather than a single code.
   */
  public static final class BaseErrorMockByFieldReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int code;
    @RpcFieldTag(a = 2)
    public int type;
    @RpcFieldTag(a = 3)
    public String title;
    @RpcFieldTag(a = 4)
    @SerializedName("e_message")
    public String eMessage;
    @RpcFieldTag(a = 5)
    public String nlp;
    @RpcFieldTag(a = 6)
    public String schema;
    @RpcFieldTag(a = 7)
    @SerializedName("confirm_button")
    public String confirmButton;
    @RpcFieldTag(a = 8)
    @SerializedName("cancel_button")
    public String cancelButton;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class CheckVersionReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class CheckVersionResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int code;
    @RpcFieldTag(a = 2)
    public String message;
    @RpcFieldTag(a = 3)
    public String lastestVersion;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * customVars is one String, while resourceMetaKeys is a repeated list of keys.
   */
  public static final class GetBannerAdsReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String customVars;
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> resourceMetaKeys;
    @RpcFieldTag(a = 3)
    public boolean enableTiangong;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns five separate lists of different card types instead of one mixed list, so a consumer
   * reads each kind from its own field.
   */
  public static final class GetBannerAdsResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ops.BannerAd> bannerAds;
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_EHP_Biz.NotificationCard> notificationCards;
    @RpcFieldTag(
        a = 3,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_EHP_Biz.LiveBannerCard> liveBannerCards;
    @RpcFieldTag(
        a = 4,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw.Resource> resourceList;
    @RpcFieldTag(
        a = 5,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_EHP_Biz.NewbieGuidanceCard> newbieGuidanceCards;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
    /**
     * A plain int declared after baseResp; if it holds 0 to 4, BannerType.findByValue turns it
     * into a constant, and any other value gives null.
     */
    @RpcFieldTag(a = 20)
    public int type;
  }

  public static final class GetH5BannerAdsReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Stored as an int rather than a BannerType, so nothing here limits it to the enum's numbers.
     */
    @RpcFieldTag(a = 1)
    public int bannerType;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class GetH5BannerAdsResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ops.BannerAd> bannerAds;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetWordBannerAdsReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class GetWordBannerAdsResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ops.BannerAd> bannerAds;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Reports one banner click; the material is given both as a long and as a String.
   */
  public static final class ReportBannerClickReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long bannerId;
    @RpcFieldTag(a = 2)
    public long imageId;
    @RpcFieldTag(a = 3)
    public long materialId;
    /**
     * String form of the material id, sent beside the numeric materialId.
     */
    @RpcFieldTag(a = 4)
    public String materialIdStr;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class ReportBannerClickResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * When a new object is built, gradeId and board start at 0 until they are set.
   */
  public static final class InStartupReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int gradeId;
    @RpcFieldTag(a = 102)
    public int board;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Same fields as SnapTutorStartupResp: one popup plus a banner list.
   */
  public static final class InStartupResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Popup.ClientPopupInfo popupInfo;
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ops.BannerAd> bannerAds;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class SnapTutorStartupReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class SnapTutorStartupResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Popup.ClientPopupInfo popupInfo;
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ops.BannerAd> bannerAds;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Batches several banner exposures into one call, while a click report names a single banner.
   */
  public static final class ReportBannerExposureReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<ReportBannerExposureInfo> banners;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class ReportBannerExposureResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Holds the same three numeric ids as ReportBannerClickReq but no materialIdStr.
   */
  public static final class ReportBannerExposureInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long bannerId;
    @RpcFieldTag(a = 2)
    public long imageId;
    @RpcFieldTag(a = 3)
    public long materialId;
  }

  public static final class GetAnswerBannerReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long answerId;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns a single BannerAd, not a list like the other banner responses; it is null when it has
   * not been set.
   */
  public static final class GetAnswerBannerResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Ops.BannerAd bannerAd;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetCourseBannerReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class GetCourseBannerResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ops.BannerAd> bannerAds;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetLiveBannerReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Adds two Strings, topTitle and wechatLink, to the usual banner list.
   */
  public static final class GetLiveBannerResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ops.BannerAd> bannerAds;
    @RpcFieldTag(a = 2)
    public String topTitle;
    @RpcFieldTag(a = 3)
    public String wechatLink;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Gson reads and writes the numbered constants as the strings "0" to "4"; findByValue matches on
   * these numbers, not on the constant names.
   */
  public enum BannerType {
    @SerializedName("0")
    BannerType_NOT_USED(0),
    @SerializedName("1")
    BannerType_BANNER_ADS(1),
    @SerializedName("2")
    Banner_NOTIFICATION_CARDS(2),
    @SerializedName("3")
    Banner_LIVE_BANNER_CARDS(3),
    @SerializedName("4")
    Banner_NEWBIE_GUIDANCE_CARDS(4),
    UNRECOGNIZED(-1);

    private final int value;

    BannerType(int value) {
      this.value = value;
    }

    /**
     * UNRECOGNIZED throws here, so getValue never returns -1.
     */
    public final int getValue() {
      if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * For example, 3 gives Banner_LIVE_BANNER_CARDS, while 5 or -1 gives null; UNRECOGNIZED is
     * never returned, so callers must handle null.
     */
    public static BannerType findByValue(int value) {
      switch (value) {
        case 0:
          return BannerType_NOT_USED;
        case 1:
          return BannerType_BANNER_ADS;
        case 2:
          return Banner_NOTIFICATION_CARDS;
        case 3:
          return Banner_LIVE_BANNER_CARDS;
        case 4:
          return Banner_NEWBIE_GUIDANCE_CARDS;
        default:
          return null;
      }
    }
  }
}
