/*
 * Defines the request and response messages for a set of RPC calls as static nested classes, named
 * in pairs: a Req class that a caller fills in and a Resp class that comes back. Each direct
 * member carries a PB_Base envelope at tag 255, BaseReq on requests and BaseResp on responses,
 * beside its own payload fields. Payload fields are numbered through the a value of @RpcFieldTag,
 * and list fields also set b = REPEATED. The classes hold only public mutable fields and no logic,
 * so they share no state and need no call order; a new instance starts with null references, zero
 * numbers and false flags. Payload types come from Model_Bmw and envelopes from PB_Base.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Has no fields or methods of its own and serves only as a namespace, so names like
 * PB_Bmw.SaveCrowdPackReq stay apart from the Model_Bmw payload types; because the nested classes
 * are static they hold no reference to an outer instance and serialize even though PB_Bmw itself
 * does not implement Serializable.
 */
public final class PB_Bmw {
  public static final class FlushKaniCacheResp implements Serializable {
    /**
     * Pinned at 0L, as in the other classes here, so Java serialization does not compute an ID
     * from the class shape; adding or removing a field then keeps older streams readable instead
     * of raising InvalidClassException, provided the stream was written with the same pinned
     * value.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Sends two independent string lists, so an application whose ID is an int elsewhere in this
   * file, as the int appId or the List<Integer> appIds in GetGlobalConfigReq, must be turned into
   * its string form before it goes in here.
   */
  public static final class FlushKaniCacheReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * A fresh instance holds null here rather than an empty list, and nothing in this class turns
     * one into the other, so callers that mean "none" should choose between the two on purpose.
     */
    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> appIds;

    @RpcFieldTag(a = 2,b = RpcFieldTag.Tag.REPEATED)
    public List<String> users;

    /**
     * Being neither transient nor static, this string is written by Java serialization and picked
     * up by Gson's default field selection together with the other fields.
     */
    @RpcFieldTag(a = 3)
    public String secret;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Carries nothing beyond the envelope, so any status detail for the callback has to be read from
   * BaseResp.
   */
  public static final class KaniCallbackResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * With no payload field of its own, this request cannot express anything at the Java level
   * beyond what BaseReq holds.
   */
  public static final class KaniCallbackReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Pairs the returned trace entries with a SearchInfo at tag 2; the same list-plus-SearchInfo
   * layout recurs in many list replies below, so code that reads SearchInfo can handle them in one
   * way.
   */
  public static final class SearchActivityTraceResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ActivityTrace> activityTraces;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Filters travel as one ActivityTraceSearchOpt object instead of flat fields, and nothing here
   * supplies a default, so an unset searchOpt stays null.
   */
  public static final class SearchActivityTraceReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * This field is spelled searchOpt, as in a few other requests, while most later requests use
     * searchOption; Gson keys follow the Java names unless a naming policy rewrites them, so the
     * two spellings differ in JSON.
     */
    @RpcFieldTag(a = 1)
    public Model_Bmw.ActivityTraceSearchOpt searchOpt;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns a single link as a plain String, with no parsing or checking of its form in this
   * class.
   */
  public static final class GetDataBoardLinkResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String link;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Mixes primitives and references: appId, userId, type, startTime, endTime and materialId read 0
   * when never set, so an explicit 0 looks the same as an omitted value, while paramMap and
   * metaKey stay null until assigned.
   */
  public static final class GetDataBoardLinkReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int appId;

    /**
     * userId is a long here, whereas GetActivityConfigReq and DebugReportEventReq carry userId as
     * a String, so the same user may need converting between the two forms.
     */
    @RpcFieldTag(a = 2)
    public long userId;

    @RpcFieldTag(a = 3)
    public int type;

    /**
     * startTime and endTime are plain longs with no unit or ordering enforced here; a request with
     * startTime greater than endTime is built without complaint.
     */
    @RpcFieldTag(a = 4)
    public long startTime;

    @RpcFieldTag(a = 5)
    public long endTime;

    /**
     * Free-form string pairs; because this is a Map, putting the same key twice keeps only the
     * last value.
     */
    @RpcFieldTag(a = 6)
    public Map<String, String> paramMap;

    /**
     * Tags run 21 then 20 and skip 7 to 19, so declaration order does not follow the numbers; when
     * moving or adding fields, leave each existing a value unchanged, since the numbers rather
     * than positions set fields apart.
     */
    @RpcFieldTag(a = 21)
    public long materialId;

    @RpcFieldTag(a = 20)
    public String metaKey;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Another envelope-only reply; a caller that needs an outcome beyond transport success looks at
   * BaseResp, as nothing else is returned.
   */
  public static final class DeleteTimeTravelConfigResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Deletes by one String id rather than a list, unlike the batch deletes further down, so
   * removing several configs takes several calls.
   */
  public static final class DeleteTimeTravelConfigReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns the whole TimeTravelConfig, the same type SaveTimeTravelConfigReq sends, so a fetched
   * config can be edited and posted back without conversion.
   */
  public static final class GetTimeTravelConfigDetailResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.TimeTravelConfig config;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetTimeTravelConfigDetailReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * The list comes with a SearchInfo at tag 2, giving the caller the search metadata next to the
   * configs in one reply.
   */
  public static final class ListTimeTravelConfigResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.TimeTravelConfig> configList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * All filtering sits inside TimeTravelConfigSearchOption; this request adds no flat fields of
   * its own.
   */
  public static final class ListTimeTravelConfigReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.TimeTravelConfigSearchOption searchOpt;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Unlike SaveRewardEntityResp or SaveCrowdPackResp, this reply has no field for an identifier of
   * the saved config.
   */
  public static final class SaveTimeTravelConfigResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Sends the full config object at tag 1; there is no separate id field, so anything that
   * identifies the config has to sit inside TimeTravelConfig.
   */
  public static final class SaveTimeTravelConfigReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.TimeTravelConfig config;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns Model_Bmw.ActivityBasic entries rather than full Activity objects, plus SearchInfo, so
   * this reply holds the lighter type that SaveActivityBasicReq also uses.
   */
  public static final class ListShareIdTemplateUsedActivityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ActivityBasic> activityList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Filters go through ShareIdTemplateActivitySearchOption, a type separate from
   * ShareIdTemplateSearchOption used by ListShareIdTemplateReq.
   */
  public static final class ListShareIdTemplateUsedActivityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ShareIdTemplateActivitySearchOption searchOpt;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Despite the Detail name this pair is list-shaped: a repeated ShareIdTemplateDetailInfo list
   * and a SearchInfo, driven by a search option rather than a single id.
   */
  public static final class DetailShareIdTemplateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ShareIdTemplateDetailInfo> detailInfoList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class DetailShareIdTemplateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ShareIdTemplateDetailSearchOption searchOpt;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns the same ShareIdTemplateInfo type that SaveShareIdTemplateReq sends, under the field
   * name templateInfo instead of shareIdTemplateInfo.
   */
  public static final class GetShareIdTemplateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ShareIdTemplateInfo templateInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Looks up one template by its String templateId, the same key SaveShareIdTemplateResp returns
   * and DeleteShareIdTemplateReq takes in list form.
   */
  public static final class GetShareIdTemplateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String templateId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns the templateId as a String, giving the caller a key it can pass to
   * GetShareIdTemplateReq.
   */
  public static final class SaveShareIdTemplateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String templateId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * The payload field name shareIdTemplateInfo differs from the templateInfo name used in
   * GetShareIdTemplateResp, so JSON built for one cannot be copied into the other unchanged.
   */
  public static final class SaveShareIdTemplateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ShareIdTemplateInfo shareIdTemplateInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Batch delete with no failed-id list in the reply, unlike DeleteCrowdPackResp, so partial
   * failures are not itemised here.
   */
  public static final class DeleteShareIdTemplateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Takes several template ids at once as a repeated list; an empty or null list is passed on as
   * it is, with no check in this class.
   */
  public static final class DeleteShareIdTemplateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> templateIds;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns ShareIdTemplateInfo objects together with SearchInfo, matching the single-item type of
   * GetShareIdTemplateResp.
   */
  public static final class ListShareIdTemplateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ShareIdTemplateInfo> shareIdTemplateInfoList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListShareIdTemplateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ShareIdTemplateSearchOption searchOpt;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Only the envelope comes back for an event report, so the caller sees no event id or count.
   */
  public static final class ReportEventResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Sends a single TiangongEvent; DebugReportEventReq carries the same event type at tag 1 plus
   * explicit identity fields that this request does not have.
   */
  public static final class ReportEventReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.TiangongEvent event;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns a plain list of Model_Bmw.Resource with no SearchInfo, so this reply carries no search
   * metadata.
   */
  public static final class ListResourceResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.Resource> resourceList;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Tags are declared out of order, resourceMetaKeys at 2 and customVars at 1;
   * DebugListResourceReq uses the opposite numbering, metaKeys at 1 and mockVals at 2, so the two
   * requests cannot share a field layout.
   */
  public static final class ListResourceReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 2,b = RpcFieldTag.Tag.REPEATED)
    public List<String> resourceMetaKeys;

    /**
     * customVars is one opaque String rather than a map, so any key-value structure inside it is
     * encoded and decoded by the caller.
     */
    @RpcFieldTag(a = 1)
    public String customVars;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * The envelope is declared before the payload here; declaration order has no effect, as the a
   * values alone set fields apart.
   */
  public static final class GetBackupMaterialResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    /**
     * The material comes back as a raw JSON string that this class neither parses nor validates;
     * callers decode it themselves.
     */
    @RpcFieldTag(a = 1)
    public String jsonStr;
  }

  /**
   * Keyed by metaKey, the same String key that SaveBackupMaterialReq uses when storing.
   */
  public static final class GetBackupMaterialReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public String metaKey;
  }

  /**
   * Returns materialCdnUrl as a String and no separate id, so the URL is the only handle the reply
   * gives.
   */
  public static final class SaveBackupMaterialResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public String materialCdnUrl;
  }

  /**
   * Sends metaKey and jsonStr together; jsonStr has the same name and String type as
   * GetBackupMaterialResp.jsonStr, so one can be assigned to the other directly.
   */
  public static final class SaveBackupMaterialReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public String metaKey;

    @RpcFieldTag(a = 2)
    public String jsonStr;
  }

  public static final class SaveResourceEditorsResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * type is an int code with no constants in this class, so its meaning is set elsewhere; a new
   * instance holds 0.
   */
  public static final class SaveResourceEditorsReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int type;

    @RpcFieldTag(a = 2)
    public String relatedId;

    /**
     * Replaces or supplies editors as a list of strings tied to relatedId; duplicate names in the
     * list are not removed here.
     */
    @RpcFieldTag(a = 3,b = RpcFieldTag.Tag.REPEATED)
    public List<String> editors;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Both keys and values are strings; since a Map cannot repeat a key, an id listed twice in the
   * request can still map to at most one entry here.
   */
  public static final class GetProductRelationIdsResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Map<String, String> idRelationMap;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Sends ids as a repeated string list; with ["7","7"] the reply map can still hold only one "7"
   * key.
   */
  public static final class GetProductRelationIdsReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns generated text in code as one String, with no file split or metadata.
   */
  public static final class GolangGenerateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public String code;
  }

  /**
   * activityId is a long here but a String in GetActivityConfigReq, DebugParticipateReq and
   * ListActivityVersionReq, so callers switching between these requests must convert it.
   */
  public static final class GolangGenerateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public int appId;

    @RpcFieldTag(a = 2)
    public long activityId;

    @RpcFieldTag(a = 3)
    public String packageName;
  }

  public static final class ResourcePublishWithoutReviewResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Names a ticket by String ticketId only; there is no reason or reviewer field, in contrast to
   * ResourcePublishStartReviewReq.
   */
  public static final class ResourcePublishWithoutReviewReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public String ticketId;
  }

  /**
   * Keys are boxed Integers, so configMap.get(12) finds key 12 while configMap.get("12") returns
   * null, because a String never equals an Integer.
   */
  public static final class GetGlobalConfigResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public Map<Integer, Model_Bmw.GlobalConfig> configMap;
  }

  /**
   * appIds here is List<Integer>, unlike the List<String> appIds in FlushKaniCacheReq; the same
   * field name carries two element types across this file.
   */
  public static final class GetGlobalConfigReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> appIds;
  }

  public static final class SaveGlobalConfigResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Saves several GlobalConfig objects in one call and gets only the envelope back, so no
   * per-config result is itemised.
   */
  public static final class SaveGlobalConfigReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.GlobalConfig> configs;
  }

  /**
   * Component configs come back as a string-to-string map and the flow config as one string, so
   * any structure inside them is parsed by the caller.
   */
  public static final class GetActivityConfigResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ActivityBasic activity;

    /**
     * Keyed by String; a Map holds one value per key, so two components under the same key cannot
     * both appear.
     */
    @RpcFieldTag(a = 2)
    public Map<String, String> compConfigs;

    @RpcFieldTag(a = 3)
    public String flowConfig;
  }

  /**
   * Identity is split over four strings plus the int appId; only appId can be non-null on a fresh
   * instance, as it reads 0, while the strings start null.
   */
  public static final class GetActivityConfigReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public int appId;

    @RpcFieldTag(a = 2)
    public String activityId;

    @RpcFieldTag(a = 3)
    public String userId;

    @RpcFieldTag(a = 4)
    public String odinId;

    @RpcFieldTag(a = 5)
    public String deviceId;
  }

  /**
   * Three separate int counters; being primitives they read 0 when absent, so a reply with all
   * three at 0 looks the same as one that set none.
   */
  public static final class UploadRewardCardFileResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int succeedNum;

    @RpcFieldTag(a = 2)
    public int failedNum;

    @RpcFieldTag(a = 3)
    public int existedNum;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Passes the upload as a URL string, not file bytes, together with an entityId that says which
   * entity the cards belong to.
   */
  public static final class UploadRewardCardFileReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String fileUrl;

    @RpcFieldTag(a = 2)
    public String entityId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class DeleteRewardCardResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Batch delete by id list; the reply is envelope-only, so no list of ids that failed is
   * returned.
   */
  public static final class DeleteRewardCardReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns RewardCard objects with SearchInfo, following the list-plus-metadata layout of the
   * other list replies.
   */
  public static final class ListRewardCardResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.RewardCard> rewardCardList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * The field is named searchOption here, as in most list requests from this point on.
   */
  public static final class ListRewardCardReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.RewardCardSearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class UpdateRewardDeliveryStatusResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * One deliveryStatus applies to the whole ids list, so updating records to different statuses
   * takes one request per status value.
   */
  public static final class UpdateRewardDeliveryStatusReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    /**
     * An int status code with no constants here; 0 is what a caller gets by forgetting to set it.
     */
    @RpcFieldTag(a = 2)
    public int deliveryStatus;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns ActivityRewardRecord items plus SearchInfo; the record type differs from RewardCard,
   * so the two list replies are not interchangeable.
   */
  public static final class ListActivityRewardRecordResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ActivityRewardRecord> rewardRecordList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListActivityRewardRecordReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.RewardRecordSearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class AdjustRewardInventoryReviewResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Carries the same InventoryOp as AdjustRewardEntityInventoryReq plus description and assignee
   * strings; ResourcePublishStartReviewReq uses a description and assignee pair at the same tags 2
   * and 3.
   */
  public static final class AdjustRewardInventoryReviewReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.InventoryOp inventoryOp;

    @RpcFieldTag(a = 2)
    public String description;

    @RpcFieldTag(a = 3)
    public String assignee;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class AdjustRewardEntityInventoryResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Sends just the InventoryOp with no description or assignee, in contrast to the review variant
   * above.
   */
  public static final class AdjustRewardEntityInventoryReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.InventoryOp inventoryOp;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns one RewardEntity, the same type SaveRewardEntityReq sends, so a fetched entity can be
   * edited and saved back.
   */
  public static final class GetRewardEntityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.RewardEntity rewardEntity;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Single-id lookup; the id is the String that SaveRewardEntityResp returns.
   */
  public static final class GetRewardEntityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * The list is named rewardEntityList but its elements are Model_Bmw.RewardPack, not the
   * RewardEntity type that GetRewardEntityResp and SaveRewardEntityReq use, so code treating list
   * items as RewardEntity will not compile.
   */
  public static final class ListRewardEntityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.RewardPack> rewardEntityList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Filters through RewardEntitySearchOption; the caller supplies all criteria inside that object.
   */
  public static final class ListRewardEntityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.RewardEntitySearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class DeleteRewardEntityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Deletes one entity per call by String id, whereas reward cards are deleted as a list in
   * DeleteRewardCardReq.
   */
  public static final class DeleteRewardEntityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns the saved entity's id as a String, which can then key GetRewardEntityReq or
   * DeleteRewardEntityReq.
   */
  public static final class SaveRewardEntityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class SaveRewardEntityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.RewardEntity rewardEntity;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns one RewardMeta, matching the type saved through SaveRewardMetaReq.
   */
  public static final class GetRewardMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.RewardMeta rewardMeta;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * The key is named metaId rather than id, a spelling also used by DeleteRewardMetaReq and
   * SaveRewardMetaResp.
   */
  public static final class GetRewardMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String metaId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns RewardMeta items with SearchInfo, the list form of GetRewardMetaResp.
   */
  public static final class ListRewardMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.RewardMeta> rewardMetaList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListRewardMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.RewardMetaSearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class DeleteRewardMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Single delete keyed by metaId; the envelope-only reply gives no count of removed items.
   */
  public static final class DeleteRewardMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String metaId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns metaId, so a new meta gets its key from this reply.
   */
  public static final class SaveRewardMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String metaId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class SaveRewardMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.RewardMeta rewardMeta;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Envelope-only reply for removing one flow meta.
   */
  public static final class DeleteActivityFlowMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class DeleteActivityFlowMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns flow metas under the field name flowMetas, with SearchInfo at tag 2.
   */
  public static final class ListActivityFlowMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ActivityFlowMeta> flowMetas;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListActivityFlowMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ActivityFlowMetaSearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns one ActivityFlowMeta, the same type SaveActivityFlowMetaReq sends.
   */
  public static final class GetActivityFlowMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ActivityFlowMeta flowMeta;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetActivityFlowMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns the key under the name flowMetaId, while the Get and Delete requests take it as id.
   */
  public static final class SaveActivityFlowMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String flowMetaId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * boeFlowMetaId is a separate String beside the flowMeta object; nothing in this class relates
   * it to any id held inside flowMeta.
   */
  public static final class SaveActivityFlowMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ActivityFlowMeta flowMeta;

    @RpcFieldTag(a = 2)
    public String boeFlowMetaId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class DeleteReviewersResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Shares tags 1 to 4 with UpdateReviewersReq and AddReviewersReq but lacks their metaName and
   * appName at 5 and 6.
   */
  public static final class DeleteReviewersReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ReviewerInfo> reviewers;

    /**
     * appId and ticketType are ints and read 0 when unset, so a reviewer change that omits them
     * still carries a 0 for each.
     */
    @RpcFieldTag(a = 2)
    public int appId;

    @RpcFieldTag(a = 3)
    public int ticketType;

    @RpcFieldTag(a = 4)
    public String metaKey;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class UpdateReviewersResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Field layout matches AddReviewersReq tag for tag, so the same reviewer list and scope can be
   * built once and sent through either call.
   */
  public static final class UpdateReviewersReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * A list of ReviewerInfo; duplicates are kept as given, since a List does not remove them.
     */
    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ReviewerInfo> reviewers;

    @RpcFieldTag(a = 2)
    public int appId;

    @RpcFieldTag(a = 3)
    public int ticketType;

    @RpcFieldTag(a = 4)
    public String metaKey;

    @RpcFieldTag(a = 5)
    public String metaName;

    @RpcFieldTag(a = 6)
    public String appName;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class AddReviewersResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Identical to UpdateReviewersReq at the Java level: a reviewer list, appId, ticketType,
   * metaKey, metaName and appName at tags 1 to 6.
   */
  public static final class AddReviewersReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ReviewerInfo> reviewers;

    @RpcFieldTag(a = 2)
    public int appId;

    @RpcFieldTag(a = 3)
    public int ticketType;

    @RpcFieldTag(a = 4)
    public String metaKey;

    @RpcFieldTag(a = 5)
    public String metaName;

    @RpcFieldTag(a = 6)
    public String appName;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns ReviewersRecord entries plus SearchInfo, a type separate from ReviewerInfo in
   * ListReviewersResp.
   */
  public static final class ListReviewersRecordResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ReviewersRecord> records;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Criteria sit inside ReviewersRecordSearchOption; no flat filter fields exist here.
   */
  public static final class ListReviewersRecordReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ReviewersRecordSearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns ReviewerInfo items with no SearchInfo, so this reply carries no search metadata.
   */
  public static final class ListReviewersResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ReviewerInfo> reviewers;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Scopes the lookup by ticketType and metaKey only; there is no appId field, unlike the add,
   * update and delete reviewer requests.
   */
  public static final class ListReviewersReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int ticketType;

    @RpcFieldTag(a = 2)
    public String metaKey;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class DeleteActivityCompMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Component metas are keyed by metaKey String, not by an id field.
   */
  public static final class DeleteActivityCompMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String metaKey;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns one ActivityCompMeta under the short name meta.
   */
  public static final class GetActivityCompMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ActivityCompMeta meta;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetActivityCompMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String metaKey;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns ActivityCompMeta items under metaList, with SearchInfo beside them.
   */
  public static final class ListActivityCompMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ActivityCompMeta> metaList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListActivityCompMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ActivityCompMetaSearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Envelope-only, so the save returns no key; callers already hold metaKey inside the object they
   * sent.
   */
  public static final class SaveActivityCompMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Shape matches SaveResourceMetaReq: the meta object at tag 1 and usedPropertyIds as a repeated
   * list at tag 2.
   */
  public static final class SaveActivityCompMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ActivityCompMeta activityCompMeta;

    @RpcFieldTag(a = 2,b = RpcFieldTag.Tag.REPEATED)
    public List<String> usedPropertyIds;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns PortraitMeta items with no SearchInfo; the request supplies no filter, so no search
   * criteria reach this reply.
   */
  public static final class ListPortraitMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.PortraitMeta> metaList;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Envelope-only request: the list call takes no filter or paging input.
   */
  public static final class ListPortraitMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Envelope-only, so no explanation text comes back in a field of its own; any outcome detail is
   * in BaseResp.
   */
  public static final class ExplainHSQLResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Passes the query text as one String under hiveSql; this class does not inspect or escape it.
   */
  public static final class ExplainHSQLReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String hiveSql;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Outputs are keyed by String in a map, so one output is held per key, and debugInfo sits
   * separately at tag 2.
   */
  public static final class DebugParticipateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Map<String, Model_Bmw.ActivityCompOutput> compOutputs;

    @RpcFieldTag(a = 2)
    public Model_Bmw.ActivityDebugInfo debugInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Tags 1 to 4 and 10 are used, leaving 5 to 9 unassigned; compOpts at 10 pairs with compOutputs
   * in the reply, both keyed by String.
   */
  public static final class DebugParticipateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String activityId;

    @RpcFieldTag(a = 2)
    public Model_Bmw.ActivityRequestComm reqComm;

    /**
     * A primitive boolean, so a new request holds false here until a caller sets it to true.
     */
    @RpcFieldTag(a = 3)
    public boolean dryRun;

    @RpcFieldTag(a = 4)
    public String customVars;

    @RpcFieldTag(a = 10)
    public Map<String, Model_Bmw.ActivityCompOpt> compOpts;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns full Model_Bmw.Activity objects, not ActivityBasic, plus SearchInfo.
   */
  public static final class DebugListActivityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.Activity> activityList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Uses its own DebugListActivitySearchOption instead of ActivitySearchOption from
   * ListActivityReq.
   */
  public static final class DebugListActivityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.DebugListActivitySearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class DebugReportEventResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Compared with GetActivityConfigReq, the identity fields sit at tags 2 to 5 in another order,
   * odinId before userId, and the device field is named did rather than deviceId.
   */
  public static final class DebugReportEventReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.TiangongEvent event;

    @RpcFieldTag(a = 2)
    public int appId;

    @RpcFieldTag(a = 3)
    public String odinId;

    @RpcFieldTag(a = 4)
    public String userId;

    @RpcFieldTag(a = 5)
    public String did;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Same list type as ListResourceResp, so code handling Model_Bmw.Resource items can serve both
   * replies.
   */
  public static final class DebugListResourceResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.Resource> resourceList;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * mockVals is one opaque String at tag 2, while the non-debug ListResourceReq puts its string,
   * customVars, at tag 1.
   */
  public static final class DebugListResourceReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> resourceMetaKeys;

    @RpcFieldTag(a = 2)
    public String mockVals;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class DeleteResourceMetaTemplateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Removes several templates at once by id list and gets only the envelope back.
   */
  public static final class DeleteResourceMetaTemplateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns ResourceMetaTemplate items under templateList with SearchInfo.
   */
  public static final class ListResourceMetaTemplateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ResourceMetaTemplate> templateList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListResourceMetaTemplateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ResourceMetaTemplateSearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns one template under the field name template, the same type SaveResourceMetaTemplateReq
   * sends.
   */
  public static final class GetResourceMetaTemplateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ResourceMetaTemplate template;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetResourceMetaTemplateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns the template's id as a String, usable with the Get and Delete template requests.
   */
  public static final class SaveResourceMetaTemplateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class SaveResourceMetaTemplateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ResourceMetaTemplate template;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Envelope-only reply to an init call.
   */
  public static final class InitApplicationResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Spelled appID, as in ListABProductReq, while most requests here use appId; Gson keys follow
   * these spellings unless a naming policy rewrites them.
   */
  public static final class InitApplicationReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int appID;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns Application items with no SearchInfo, the same shape as ListApplicationResp.
   */
  public static final class FuzzyQueryApplicationResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.Application> applications;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Takes only a keyword string; a null keyword stays null, as nothing here defaults it.
   */
  public static final class FuzzyQueryApplicationReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String keyword;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class ListApplicationResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.Application> applications;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Adds onlyMine beside keyword; being a primitive boolean it is false on a new instance.
   */
  public static final class ListApplicationReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String keyword;

    @RpcFieldTag(a = 2)
    public boolean onlyMine;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class ResourcePublishCancelResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Identifies the publish ticket by String ticketId, the same key used by the other publish
   * requests.
   */
  public static final class ResourcePublishCancelReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String ticketId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * bpmTicketId is a String separate from the request's ticketId, so the reply hands back a second
   * identifier.
   */
  public static final class ResourcePublishStartReviewResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String bpmTicketId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Sends ticketId with description and assignee, the same field pair and tags 2 and 3 as
   * AdjustRewardInventoryReviewReq.
   */
  public static final class ResourcePublishStartReviewReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String ticketId;

    @RpcFieldTag(a = 2)
    public String description;

    @RpcFieldTag(a = 3)
    public String assignee;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class SavePublishingConfigResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Five independent booleans follow ticketId; each reads false on a new instance, so a caller
   * sets to true only the flags it wants on.
   */
  public static final class SavePublishingConfigReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String ticketId;

    @RpcFieldTag(a = 2)
    public boolean skipValidateTime;

    @RpcFieldTag(a = 3)
    public boolean skipCrowdSelect;

    @RpcFieldTag(a = 4)
    public boolean skipPortrait;

    @RpcFieldTag(a = 5)
    public boolean skipFrequency;

    @RpcFieldTag(a = 6)
    public boolean skipBoolExp;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns whitelistId, which the request can also supply at tag 2, so the reply states which
   * whitelist was used.
   */
  public static final class ResourcePublishStartTestResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String whitelistId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * name and idList sit at tags 3 and 5 here but at 2 and 3 in SaveWhitelistReq; whitelistType is
   * 4 in both, so the two layouts cannot be copied over by tag.
   */
  public static final class ResourcePublishStartTestReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String ticketId;

    @RpcFieldTag(a = 2)
    public String whitelistId;

    @RpcFieldTag(a = 3)
    public String name;

    @RpcFieldTag(a = 4)
    public int whitelistType;

    @RpcFieldTag(a = 5,b = RpcFieldTag.Tag.REPEATED)
    public List<String> idList;

    /**
     * expireTime travels as a String and timeZone as a separate int at tag 9; nothing here parses
     * or combines the two.
     */
    @RpcFieldTag(a = 6)
    public String expireTime;

    @RpcFieldTag(a = 9)
    public int timeZone;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns WhiteList items, spelled with a capital L, plus SearchInfo.
   */
  public static final class ListWhitelistResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.WhiteList> whitelists;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Filters through WhitelistSearchOption, whose name uses a lowercase l unlike the WhiteList
   * element type.
   */
  public static final class ListWhitelistReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.WhitelistSearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns the whitelist id as a String, which may differ from a blank id sent in the request.
   */
  public static final class SaveWhitelistResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Carries an optional id at tag 1 next to the content; whitelistType is an int and reads 0 if
   * left unset.
   */
  public static final class SaveWhitelistReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3,b = RpcFieldTag.Tag.REPEATED)
    public List<String> idList;

    @RpcFieldTag(a = 4)
    public int whitelistType;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns a TicketPack, the same type CreateTicketResp returns, so both replies can be handled
   * by one code path.
   */
  public static final class GetTicketInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.TicketPack ticketPack;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetTicketInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String ticketId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class CreateTicketResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.TicketPack ticketPack;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * ticketType and publishType are int codes without constants here, and resourceIds is the list
   * of resources the ticket covers.
   */
  public static final class CreateTicketReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int ticketType;

    @RpcFieldTag(a = 2)
    public int publishType;

    @RpcFieldTag(a = 3,b = RpcFieldTag.Tag.REPEATED)
    public List<String> resourceIds;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Envelope-only reply to a permission request.
   */
  public static final class ApplyAppPermissionResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Carries no app id or permission field; everything the call needs must fit in BaseReq.
   */
  public static final class ApplyAppPermissionReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * code and message at tags 1 and 2 sit beside BaseResp, so this reply carries two status
   * channels; code reads 0 when unset.
   */
  public static final class BpmCallbackV2Resp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int code;

    @RpcFieldTag(a = 2)
    public String message;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Envelope-only request; any callback payload has no field of its own in this class.
   */
  public static final class BpmCallbackV2Req implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Field layout matches BpmCallbackV2Resp exactly, so the two replies differ only by class.
   */
  public static final class BpmCallbackResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int code;

    @RpcFieldTag(a = 2)
    public String message;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class BpmCallbackReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class DeletePropertyResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Removes one property per call by String id.
   */
  public static final class DeletePropertyReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns one Property, the element type also used by the list, update and save requests.
   */
  public static final class GetPropertyResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.Property property;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetPropertyReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns Property items under properties, with SearchInfo at tag 2.
   */
  public static final class ListPropertyResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.Property> properties;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListPropertyReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.PropertySearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Envelope-only, so a batch update reports no per-property result.
   */
  public static final class UpdatePropertiesResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Sends a list of Property objects; duplicates are kept as given, since a List does not remove
   * them.
   */
  public static final class UpdatePropertiesReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.Property> properties;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns a Property list, the same type and field name as the request, so the reply can replace
   * the sent list directly.
   */
  public static final class SavePropertiesWithCompareKeysResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.Property> properties;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class SavePropertiesWithCompareKeysReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.Property> properties;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns the saved property's id, usable with GetPropertyReq and DeletePropertyReq.
   */
  public static final class SavePropertyResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class SavePropertyReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.Property property;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Envelope-only reply to a single strategy delete.
   */
  public static final class DeleteExpressionStrategyResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class DeleteExpressionStrategyReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns one ExpressionStrategy, the same type SaveExpressionStrategyReq sends.
   */
  public static final class GetExpressionStrategyResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ExpressionStrategy expressionStrategy;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetExpressionStrategyReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns strategies under expressionStrategies plus SearchInfo.
   */
  public static final class ListExpressionStrategyResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ExpressionStrategy> expressionStrategies;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListExpressionStrategyReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ExpressionStrategySearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns the strategy id as a String, the key the Get and Delete strategy requests take.
   */
  public static final class SaveExpressionStrategyResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class SaveExpressionStrategyReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ExpressionStrategy expressionStrategy;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns the auth value as one String and nothing else, with no expiry field.
   */
  public static final class GetUploadAuthResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String auth;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Envelope-only request: nothing here says what is to be uploaded.
   */
  public static final class GetUploadAuthReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Sending ids ["1","2","3"] and getting failedIDS ["2"] leaves the caller to work out that "1"
   * and "3" are the ones not listed, as the reply has no success list.
   */
  public static final class DeleteCrowdPackResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class DeleteCrowdPackReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns CrowdPack items with SearchInfo at tag 2.
   */
  public static final class ListCrowdPackResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.CrowdPack> crowdPackList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListCrowdPackReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.CrowdPackSearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns one CrowdPack, the same type SaveCrowdPackReq sends.
   */
  public static final class GetCrowdPackResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.CrowdPack crowdPack;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetCrowdPackReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * One of two save replies here that carry version data: this one as an int version beside id,
   * SaveActivityBasicResp as a String versionId.
   */
  public static final class SaveCrowdPackResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    /**
     * A primitive int, so a reply that omits it reads 0 rather than null.
     */
    @RpcFieldTag(a = 2)
    public int version;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class SaveCrowdPackReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.CrowdPack crowdPack;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns ABFlightVersion items with no SearchInfo.
   */
  public static final class ListABFlightVersionResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ABFlightVersion> versionList;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Keyed by flightID, spelled with capital ID; ListABFlightReq takes a productToken and
   * ListABProductReq an appID.
   */
  public static final class ListABFlightVersionReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String flightID;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns ABFlight items with no SearchInfo.
   */
  public static final class ListABFlightResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ABFlight> flightList;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListABFlightReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String productToken;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns ABProduct items with no SearchInfo.
   */
  public static final class ListABProductResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ABProduct> productList;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListABProductReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int appID;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class SortResourceMaterialResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * A list of lists: each IdGroup wraps one repeated id list, giving every inner list its own
   * message with its own tag 1.
   */
  public static final class SortResourceMaterialReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<IdGroup> groups;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    /**
     * Unlike the top-level classes it has no envelope at tag 255, and in this file it appears only
     * inside SortResourceMaterialReq.groups.
     */
    public static final class IdGroup implements Serializable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<String> ids;
    }
  }

  /**
   * failedIDS lists the ids the batch did not apply; an empty list and a null field are distinct
   * states on the Java side.
   */
  public static final class UpdateResourceMaterialPriorityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Sends ids as one ordered List with no per-id priority number; a List keeps the order in which
   * the caller added them.
   */
  public static final class UpdateResourceMaterialPriorityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Same failedIDS reply shape as the online, offline and priority replies, so one handler can
   * read all four.
   */
  public static final class DeleteResourceMaterialResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class DeleteResourceMaterialReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Batch offline reply listing failed ids, like OnlineResourceMaterialResp.
   */
  public static final class OfflineResourceMaterialResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Takes ids as a repeated list; the same layout serves the online, delete and priority requests.
   */
  public static final class OfflineResourceMaterialReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns failedIDS for the online batch, in the same shape as the offline reply.
   */
  public static final class OnlineResourceMaterialResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class OnlineResourceMaterialReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns a ResourceMaterial, while the version calls return ResourceMaterialPack, so current
   * and versioned views use different types.
   */
  public static final class GetResourceMaterialResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ResourceMaterial resourceMaterial;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetResourceMaterialReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Envelope-only, so the rollback does not echo the version or material it applied.
   */
  public static final class RollbackResourceMaterialResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Targets a versionId rather than a material id, the same key form that
   * GetResourceMaterialVersionDetailReq takes.
   */
  public static final class RollbackResourceMaterialReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String versionId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns versions as ResourceMaterialPack items, the type the version-detail replies also use.
   */
  public static final class ListResourceMaterialVersionResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ResourceMaterialPack> materialVersionList;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * materialId is a String here but a long in GetDataBoardLinkReq, so the same material id needs
   * converting between these requests.
   */
  public static final class ListResourceMaterialVersionReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String materialId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns several packs in one list; nothing in this class states that their order matches
   * versionIds in the request.
   */
  public static final class GetMultiResourceMaterialVersionDetailResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ResourceMaterialPack> resourceMaterials;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * The batch form of GetResourceMaterialVersionDetailReq: several versionIds in one repeated
   * list.
   */
  public static final class GetMultiResourceMaterialVersionDetailReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> versionIds;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns one pack under resourceMaterial, the same name GetResourceMaterialResp uses for a
   * different type.
   */
  public static final class GetResourceMaterialVersionDetailResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ResourceMaterialPack resourceMaterial;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetResourceMaterialVersionDetailReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String versionId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Carries two lists, materialList at tag 1 and materialPackList at tag 3; nothing here ties
   * index i of one to index i of the other.
   */
  public static final class ListResourceMaterialResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ResourceMaterial> materialList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 3,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ResourceMaterialPack> materialPackList;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * All criteria sit inside ResourceMaterialSearchOption.
   */
  public static final class ListResourceMaterialReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ResourceMaterialSearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns a list of id strings for the batch save; the class does not state that they line up by
   * index with materialList in the request.
   */
  public static final class SaveResourceMaterialResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Saves several ResourceMaterial objects at once, the same element type ListResourceMaterialResp
   * returns in materialList.
   */
  public static final class SaveResourceMaterialReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ResourceMaterial> materialList;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns one id string for the saved meta.
   */
  public static final class SaveResourceMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * usedPropertyIds is a repeated string list at tag 2, laid out as in SaveActivityCompMetaReq.
   */
  public static final class SaveResourceMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ResourceMeta resourceMeta;

    @RpcFieldTag(a = 2,b = RpcFieldTag.Tag.REPEATED)
    public List<String> usedPropertyIds;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns ResourceMetaPack items, while SaveResourceMetaReq sends a ResourceMeta, so list and
   * save use different types.
   */
  public static final class ListResourceMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ResourceMetaPack> resourceMetaList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListResourceMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ResourceMetaSearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns both a ResourceMeta and a ResourceMetaPack, so the caller can read either form; either
   * may be null when the other is filled.
   */
  public static final class GetResourceMetaResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ResourceMeta resourceMeta;

    @RpcFieldTag(a = 2)
    public Model_Bmw.ResourceMetaPack resourceMetaPack;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Looks up by String id, the key SaveResourceMetaResp returns.
   */
  public static final class GetResourceMetaReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Reports failed ids for the activity batch delete, in the same shape as the resource material
   * replies.
   */
  public static final class DeleteActivityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Takes a list of activity ids; an empty list is passed on unchanged, with no check here.
   */
  public static final class DeleteActivityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Envelope-only reply to an activity rollback.
   */
  public static final class RollbackActivityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Takes a versionId, the String that SaveActivityBasicResp returns beside the activity id.
   */
  public static final class RollbackActivityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String versionId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Versions come back as full Model_Bmw.Activity objects, the same type as current activities,
   * with no SearchInfo.
   */
  public static final class ListActivityVersionResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.Activity> activityVersionList;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class ListActivityVersionReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String activityId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns one Activity for a given version, the same type GetActivityDetailResp returns for the
   * current state.
   */
  public static final class GetActivityVersionDetailResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.Activity activity;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetActivityVersionDetailReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String versionId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns failedIDS for the offline batch, mirrored by OnlineActivityResp.
   */
  public static final class OfflineActivityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Takes ids as a repeated list, the same layout as OnlineActivityReq and DeleteActivityReq.
   */
  public static final class OfflineActivityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  public static final class OnlineActivityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> failedIDS;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class OnlineActivityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns both the activity id and a versionId, the second of which can be passed to
   * RollbackActivityReq or GetActivityVersionDetailReq.
   */
  public static final class SaveActivityBasicResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 2)
    public String versionId;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Sends the basic record, its flow and a reward list, plus children as a list of ActivityBasic;
   * the request gives the children no flow or reward lists of their own.
   */
  public static final class SaveActivityBasicReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ActivityBasic activityBasic;

    @RpcFieldTag(a = 2)
    public Model_Bmw.ActivityFlow flow;

    @RpcFieldTag(a = 3,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ActivityReward> rewards;

    @RpcFieldTag(a = 4,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.ActivityBasic> children;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns full Activity objects with SearchInfo, unlike ListShareIdTemplateUsedActivityResp,
   * which returns ActivityBasic.
   */
  public static final class ListActivityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw.Activity> activityList;

    @RpcFieldTag(a = 2)
    public Model_Bmw.SearchInfo searchInfo;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Filters through ActivitySearchOption; the debug list uses a separate option type.
   */
  public static final class ListActivityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.ActivitySearchOption searchOption;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Returns one Activity, the same type the version and list replies carry.
   */
  public static final class GetActivityDetailResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Bmw.Activity activity;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Looks up by String id, the key SaveActivityBasicResp returns in its id field.
   */
  public static final class GetActivityDetailReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String id;

    @RpcFieldTag(a = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;
  }
}
