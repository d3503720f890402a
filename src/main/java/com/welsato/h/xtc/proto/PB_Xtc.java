/*
 * Declares the data shapes exchanged by a group of request and response calls, each a Serializable
 * holder with public fields and no behavior, grouped as static nested classes of one final class.
 * Each request ends with a PB_Base.BaseReq and each response with a PB_Base.BaseResp, both under
 * the annotation value 255 and the Gson key BaseReq or BaseResp. Payload fields use tag values
 * counted up from 1 within each class. Some holders nest others: ScanSearchListResp lists
 * ImageSearchSnapshot entries, and GetUserInfoResp holds XtcUserInfo entries and an
 * UnlockTimesSetting. Four enums at the end convert between int codes and named constants, and
 * each one consults a hotfix PatchProxy hook before returning its stored code.
 */
package com.welsato.h.xtc.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.comm_req.proto.PB_CommReq;
import com.welsato.h.model_image_search.proto.Model_ImageSearch;
import com.welsato.search.sdk.i.proto.Pb_SEARCH_SDK;

import java.io.Serializable;
import java.util.List;

/**
 * Has no members of its own apart from the nested types, and being final it cannot be subclassed.
 */
public final class PB_Xtc {

    /**
     * Primitive fields that are never assigned keep Java defaults, so a request built without
     * setting cursor or limit holds 0 in both.
     */
    public final static class ScanSearchListReq implements Serializable {
        /**
         * Every holder fixes this at 0. Java serialization compares it on read, so changing it
         * here makes instances serialized earlier fail with InvalidClassException.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int scanType;

        @RpcFieldTag(a = 2)
        public long cursor;

        @RpcFieldTag(a = 3)
        public int subject;

        @RpcFieldTag(a = 4)
        public int limit;

        /**
         * duid is a long in several requests, but its tag value differs between classes: 5 here, 3
         * in ReplyAskReq and DeleteSearchRecordReq, and 2 in SetUnlockTimesReq and
         * PLoadSearchDetailReq.
         */
        @RpcFieldTag(a = 5)
        public long duid;

        /**
         * SerializedName makes Gson read and write this field under the key BaseReq whatever the
         * Java name or any naming policy. Every request below repeats the same key and the value
         * 255.
         */
        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * newCursor has the same long type as the request's cursor. searchSnapshots is a reference, so
     * it stays null rather than empty when nothing assigns it.
     */
    public final static class ScanSearchListResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean hasMore;

        @RpcFieldTag(a = 2)
        public long newCursor;

        /**
         * List-typed fields carry RpcFieldTag.Tag.REPEATED next to their tag value, and scalar and
         * object fields leave it out.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchSnapshot> searchSnapshots;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * subject is held twice, as the int subject and as the String subjectStr, each under its own
     * tag. Nothing in this class keeps the two consistent.
     */
    public final static class ImageSearchSnapshot implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public String coverImage;

        @RpcFieldTag(a = 3)
        public int subject;

        @RpcFieldTag(a = 4)
        public long creatorId;

        @RpcFieldTag(a = 5)
        public int answerCnt;

        @RpcFieldTag(a = 6)
        public String subjectStr;

        @RpcFieldTag(a = 7)
        public long createTime;

        @RpcFieldTag(a = 8)
        public int searchStatus;

        @RpcFieldTag(a = 9)
        public boolean hasVideo;

        @RpcFieldTag(a = 10)
        public boolean allCorrect;

        @RpcFieldTag(a = 11)
        public boolean hasPointVideo;
    }

    /**
     * Asks for one record by searchId alone. PLoadSearchDetailReq has the same searchId under tag
     * 1 and adds a duid under tag 2.
     */
    public final static class LoadSearchDetailReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class LoadSearchDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * This ImageSearchResult comes from Pb_SEARCH_SDK, while PLoadSearchDetailResp uses
         * Model_ImageSearch.ImageSearchResult. The two share a simple name but are different
         * types, so one cannot be assigned to the other.
         */
        @RpcFieldTag(a = 1)
        public Pb_SEARCH_SDK.ImageSearchResult result;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Holds the same three ids, under the same tag values 1 to 3, as QuestionIdentity, but as flat
     * fields rather than a nested QuestionIdentity.
     */
    public final static class AskForHelpReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long searchItemId;

        @RpcFieldTag(a = 3)
        public long searchCorrectId;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class AskForHelpResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * agree is a primitive boolean, so a reply built without setting it holds false, not an absent
     * value.
     */
    public final static class ReplyAskReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean agree;

        @RpcFieldTag(a = 2)
        public long searchId;

        @RpcFieldTag(a = 3)
        public long duid;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class ReplyAskResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * times is an int sent next to a list of QuestionIdentity entries. This class does not tie the
     * count to the list's size, and the list stays null when unassigned.
     */
    public final static class ConsumeTimesReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int times;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<QuestionIdentity> questions;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class ConsumeTimesResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * remains is a primitive int and reads 0 whenever it was never set.
         */
        @RpcFieldTag(a = 1)
        public int remains;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries only the base envelope and has no payload fields of its own.
     */
    public final static class MyPageReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class MyPageResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int allowedTimes;

        @RpcFieldTag(a = 2)
        public long searchCount;

        /**
         * newAcceptedAsk also appears in GetNewMessageResp, under tag 3 here and tag 1 there, so
         * the tag value cannot be copied across classes.
         */
        @RpcFieldTag(a = 3)
        public boolean newAcceptedAsk;

        @RpcFieldTag(a = 4)
        public int searchTimes;

        @RpcFieldTag(a = 5)
        public boolean popped;

        @RpcFieldTag(a = 6)
        public boolean everBound;

        @RpcFieldTag(a = 7)
        public String contentLimitDesc;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public final static class SearchDetailCountReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long fromTime;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Four separate long counters. Nothing here requires that correctCount, incorrectCount and
     * selfCheck add up to totalCount.
     */
    public final static class SearchDetailCountResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long totalCount;

        @RpcFieldTag(a = 2)
        public long correctCount;

        @RpcFieldTag(a = 3)
        public long incorrectCount;

        @RpcFieldTag(a = 4)
        public long selfCheck;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * times and duid are primitives, so an unset value holds 0 instead of being left out.
     */
    public final static class SetUnlockTimesReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int times;

        @RpcFieldTag(a = 2)
        public long duid;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class SetUnlockTimesResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Holds both a single searchId under tag 1 and a List<Long> searchIds under tag 2, and either
     * or both may be filled. The list elements are boxed Long, so the list can hold null entries.
     */
    public final static class DeleteSearchRecordReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> searchIds;

        @RpcFieldTag(a = 3)
        public long duid;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class DeleteSearchRecordResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Asks for several users at once through a list of String openIds. The list stays null when
     * unassigned.
     */
    public final static class GetUserInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> openIds;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * In declaration order the tag values run 3, 2, 1, 4, 5 rather than ascending. When moving
     * declarations, keep each value attached to its own field.
     */
    public final static class XtcUserInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 3)
        public String avatar;

        @RpcFieldTag(a = 2)
        public String openId;

        @RpcFieldTag(a = 1)
        public long userId;

        @RpcFieldTag(a = 4)
        public String userName;

        @RpcFieldTag(a = 5)
        public int unlockTimes;
    }

    /**
     * availableTimes is a boxed List<Integer>, while defaultTimes is a primitive int that holds 0
     * when unset. Nothing here checks that defaultTimes appears in the list.
     */
    public final static class UnlockTimesSetting implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> availableTimes;

        @RpcFieldTag(a = 2)
        public int defaultTimes;
    }

    /**
     * userInfo lists XtcUserInfo entries, each with its own openId and unlockTimes int. The field
     * named unlockTimes here is a single UnlockTimesSetting for the whole response.
     */
    public final static class GetUserInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<XtcUserInfo> userInfo;

        @RpcFieldTag(a = 2)
        public UnlockTimesSetting unlockTimes;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public final static class GetNewMessageReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * newMsgNum is an int and searchIds is a separate list. The class does not require the count
     * to equal the list's size.
     */
    public final static class GetNewMessageResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean newAcceptedAsk;

        @RpcFieldTag(a = 2)
        public int newMsgNum;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> searchIds;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public final static class PLoadSearchDetailReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long duid;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Same shape as LoadSearchDetailResp, but result holds the Model_ImageSearch variant of
     * ImageSearchResult.
     */
    public final static class PLoadSearchDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_ImageSearch.ImageSearchResult result;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * result is a plain String under tag 1 instead of a structured ImageSearchResult, so any
     * structure inside it is not modelled by this class.
     */
    public final static class PLoadSearchDetailV2Resp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String result;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public final static class ReportPopupReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class ReportPopupResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * accessStatus is a plain int. AccessStatus.findByValue turns 0 into PASS and 1 into
     * USAGE_LIMIT, and returns null for any other code.
     */
    public final static class AccessStatusInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int accessStatus;

        @RpcFieldTag(a = 2)
        public String msg;
    }

    /**
     * id is an int here, matching the int categoryId fields of ScanKnowledgeContentListReq,
     * SwitchContentReq and ReportContentReq, while KnowledgeContentInfo.id is a long.
     */
    public final static class KnowledgeCategoryInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int id;

        @RpcFieldTag(a = 2)
        public String name;

        @RpcFieldTag(a = 3)
        public String coverPath;

        @RpcFieldTag(a = 4)
        public String tagName;

        @RpcFieldTag(a = 5)
        public boolean isRecommend;
    }

    public final static class ScanKnowledgeCategoryListReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class ScanKnowledgeCategoryListResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<KnowledgeCategoryInfo> categoryList;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public final static class KnowledgeContentInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long id;

        @RpcFieldTag(a = 2)
        public String name;

        @RpcFieldTag(a = 3)
        public String path;
    }

    /**
     * Paging goes through a nested PB_CommReq.ScanReq rather than the flat cursor and limit used
     * by ScanSearchListReq, yet the response still returns flat newCursor and hasMore fields.
     */
    public final static class ScanKnowledgeContentListReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int categoryId;

        @RpcFieldTag(a = 2)
        public PB_CommReq.ScanReq scanReq;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Tag values here are contentList 1, newCursor 2, hasMore 3. ScanSearchListResp puts hasMore
     * at 1, so the same field names do not share tag values across the two.
     */
    public final static class ScanKnowledgeContentListResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<KnowledgeContentInfo> contentList;

        @RpcFieldTag(a = 2)
        public long newCursor;

        @RpcFieldTag(a = 3)
        public boolean hasMore;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * processType is an int code. ProcessType.getValue produces it from an enum constant, and
     * findByValue maps 0, 1 and 2 back to NEXT, PREV and CURR.
     */
    public final static class SwitchContentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int categoryId;

        @RpcFieldTag(a = 2)
        public long cursor;

        @RpcFieldTag(a = 3)
        public int processType;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * accessStatusInfo and contentInfo are object references and stay null when unassigned.
     * hasPrev and hasNext default to false.
     */
    public final static class SwitchContentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public AccessStatusInfo accessStatusInfo;

        @RpcFieldTag(a = 2)
        public KnowledgeContentInfo contentInfo;

        @RpcFieldTag(a = 3)
        public boolean hasPrev;

        @RpcFieldTag(a = 4)
        public boolean hasNext;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * contentId is a long like KnowledgeContentInfo.id, and categoryId is an int like
     * KnowledgeCategoryInfo.id. reportType is an int code that ReportType converts with getValue
     * and findByValue.
     */
    public final static class ReportContentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long contentId;

        @RpcFieldTag(a = 2)
        public int contentDuration;

        @RpcFieldTag(a = 3)
        public int categoryId;

        @RpcFieldTag(a = 4)
        public int reportType;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class ReportContentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * ConsumeTimesReq lists these entries. They use the same three long ids and the same tag
     * values as AskForHelpReq's flat fields.
     */
    public final static class QuestionIdentity implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long searchItemId;

        @RpcFieldTag(a = 3)
        public long searchCorrectId;
    }

    /**
     * Carries only the base envelope and has no payload fields.
     */
    public final static class RefreshTokenReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class RefreshTokenResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * code is a String reference and stays null when unassigned. NewTokenResp answers with an
     * openId String under the same tag value 1.
     */
    public final static class NewTokenReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String code;

        @SerializedName(value = "BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class NewTokenResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String openId;

        @SerializedName(value = "BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Each constant stores its int code in a final field. Through SerializedName, Gson writes
     * NEXT, PREV and CURR as the strings 0, 1 and 2, while UNRECOGNIZED has no annotation and is
     * written under its constant name.
     */
    public enum ProcessType {
        @SerializedName(value = "0")
        NEXT(0),
        @SerializedName(value = "1")
        PREV(1),
        @SerializedName(value = "2")
        CURR(2),
        /**
         * Stores -1, but getValue never returns it, and findByValue(-1) returns null rather than
         * this constant, so UNRECOGNIZED cannot make a round trip through the int code.
         */
        UNRECOGNIZED(-1),;
        /**
         * Public, static and non-final, so Java starts it at null and any code can replace it.
         * getValue passes its current value to PatchProxy.proxy on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        /**
         * Asks the hotfix hook first and falls back to the stored code only when proxy.isSupported
         * is false.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9269);
            if (proxy.isSupported) {
                // The hook's result is cast to Integer and unboxed, so it must be a non-null
                // Integer, otherwise this line throws ClassCastException or NullPointerException.
                return (Integer) proxy.result;
            }
            // Example: CURR.getValue() returns 2, while UNRECOGNIZED.getValue() skips this branch
            // and throws IllegalArgumentException.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests the codes one at a time instead of scanning values(). findByValue(1) returns PREV,
         * and both findByValue(7) and findByValue(-1) return null, so callers must handle null.
         */
        public static ProcessType findByValue(int i) {
            if (i == 0) {
                return NEXT;
            }
            if (i == 1) {
                return PREV;
            }
            if (i != 2) {
                return null;
            }
            return CURR;
        }

        ProcessType(int i) {
            this.value = i;
        }
    }

    /**
     * Follows the same pattern as ProcessType with two known codes, PASS as 0 and USAGE_LIMIT as
     * 1, and UNRECOGNIZED again holding -1.
     */
    public enum AccessStatus {
        @SerializedName(value = "0")
        PASS(0),
        @SerializedName(value = "1")
        USAGE_LIMIT(1),
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        /**
         * Consults the hook first with its own constant argument. Without a hook result,
         * USAGE_LIMIT.getValue() returns 1 and UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9266);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Any code other than 0 and 1, including -1, returns null at the i != 1 test before
         * USAGE_LIMIT is reached.
         */
        public static AccessStatus findByValue(int i) {
            if (i == 0) {
                return PASS;
            }
            if (i != 1) {
                return null;
            }
            return USAGE_LIMIT;
        }

        AccessStatus(int i) {
            this.value = i;
        }
    }

    /**
     * SWITCH is 0 and OTHER is 1. It converts to and from the int reportType of ReportContentReq
     * through getValue and findByValue.
     */
    public enum ReportType {
        @SerializedName(value = "0")
        SWITCH(0),
        @SerializedName(value = "1")
        OTHER(1),
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        /**
         * Same hook-first order as the other enums. SWITCH.getValue() returns 0 unless the hook
         * supplies a value.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9273);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(0) gives SWITCH, findByValue(1) gives OTHER, and every other int, including
         * -1, gives null.
         */
        public static ReportType findByValue(int i) {
            if (i == 0) {
                return SWITCH;
            }
            if (i != 1) {
                return null;
            }
            return OTHER;
        }

        ReportType(int i) {
            this.value = i;
        }
    }

    /**
     * Six known codes, 0 to 5, plus UNRECOGNIZED. Gson ignores the mixed-case constant names in
     * favor of the SerializedName strings 0 to 5, and only UNRECOGNIZED is written under its own
     * name.
     */
    public enum XtcQuestionStatus {
        @SerializedName(value = "0")
        Unset(0),
        @SerializedName(value = "1")
        HelpSent(1),
        @SerializedName(value = "2")
        HelpNotified(2),
        @SerializedName(value = "3")
        Decline(3),
        @SerializedName(value = "4")
        Accept(4),
        @SerializedName(value = "5")
        AcceptNotified(5),
        UNRECOGNIZED(-1),;
        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        /**
         * Returns the stored code unless the hook supplies one. Accept.getValue() returns 4, and
         * UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9276);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests 0 through 4 for equality, then treats 5 as the last accepted case. findByValue(4)
         * returns Accept, findByValue(5) returns AcceptNotified, and 6 or -1 return null.
         */
        public static XtcQuestionStatus findByValue(int i) {
            if (i == 0) {
                return Unset;
            }
            if (i == 1) {
                return HelpSent;
            }
            if (i == 2) {
                return HelpNotified;
            }
            if (i == 3) {
                return Decline;
            }
            if (i == 4) {
                return Accept;
            }
            if (i != 5) {
                return null;
            }
            return AcceptNotified;
        }

        XtcQuestionStatus(int i) {
            this.value = i;
        }
    }
}
