/*
 * Message types for study statistics event feeds (highlight and home page), homework encouragement
 * and a share bonus, plus three int-backed enums for event status, output resource type and event
 * module. Requests carry PB_Base.BaseReq and responses PB_Base.BaseResp under tag 255, with
 * payload tags from 1 and some extra fields at 101 and above. Event responses hold StudyStatEvent
 * items, each with its time, a list of StudyStatEventOutput values and a list of child
 * StudyStatEvent items. The enums convert between constants and ints through findByValue and
 * getValue, and getValue consults PatchProxy before using the stored number.
 */
package com.welsato.h.study_stat.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Final holder with no state of its own; nested types are named as PB_StudyStat.X and may be used
 * before they are declared, as HomeworkEncourageMetadataResp does with EncourageRecord and
 * EncourageEntity.
 */
public final class PB_StudyStat {
    
    public final static class StudyStatAssignmentText implements Serializable{
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String taskName;
        
        @RpcFieldTag(a = 2)
        public String timeStr;
    }
    
    public final static class StudyStatMedalInfo implements Serializable{
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String name;
        
        @RpcFieldTag(a = 2)
        public Model_Common.Image icon;
    }
    
    
    
    /**
     * Holds one output with a separate field for each kind of value (text, image, audio, video,
     * medal, oral exercise, assignment text) beside the int resourceType. Nothing in this class
     * ties resourceType to which value field is filled, and unset object and String fields are
     * null.
     */
    public final static class StudyStatEventOutput implements Serializable{
        private static final long serialVersionUID = 0;
        
        /**
         * A plain int, so any number arrives unchanged; converted with
         * StudyStatEventOutputResourceType.findByValue, values outside 0 to 4 and 101 to 103 come
         * back null, not UNRECOGNIZED.
         */
        @RpcFieldTag(a = 1)
        public int resourceType;
        
        @RpcFieldTag(a = 2)
        public String textVal;
        @RpcFieldTag(a = 3)
        public Model_Common.Image imgVal;
        @RpcFieldTag(a = 4)
        public Model_Common.Audio audioVal;
        @RpcFieldTag(a = 5)
        public Model_Common.Video videoVal;
        
        @RpcFieldTag(a = 6)
        public StudyStatMedalInfo medalVal;
        
        @RpcFieldTag(a = 7)
        public String oralExerciseVal;
        @RpcFieldTag(a = 8)
        public StudyStatAssignmentText assignmentText;

        /**
         * Tags jump from 8 to 101 for the detail-page flag and schema, leaving 9 to 100 unused in
         * this message.
         */
        @RpcFieldTag(a = 101)
        public boolean hasDetailPage;
        
        @RpcFieldTag(a = 102)
        public String schema;
    }

    
    public final static class StudyStatEventTime implements Serializable{
        private static final long serialVersionUID = 0;
        /**
         * A plain int; StudyStatEventStatus defines 0, 1 and 2, and its findByValue returns null
         * for any other value, such as 3.
         */
        @RpcFieldTag(a = 1)
        public int eventStatus;
    
        @RpcFieldTag(a = 2)
        public long startTime;
    
        @RpcFieldTag(a = 3)
        public long endTime;
    }
    
    public final static class HighlightInfo implements Serializable{
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String value;
    }
    
    /**
     * Refers to itself through subEvent, so events form a tree whose depth the type does not
     * limit; code walking it recursively must handle each child list being null as well as empty.
     */
    public final static class StudyStatEvent implements Serializable{
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String titleTpl;
    
        /**
         * A map field with no REPEATED tag, unlike the list fields below.
         */
        @RpcFieldTag(a = 2)
        public Map<String, HighlightInfo> titleHighlight;
        @RpcFieldTag(a = 3)
        public StudyStatEventTime eventTime;
    
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<StudyStatEventOutput> outputs;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<StudyStatEvent> subEvent;
        
        /**
         * A plain int; EventModule covers 0 to 13, and its findByValue returns null outside that
         * range, for example for 14.
         */
        @RpcFieldTag(a = 6)
        public int module;
        
    }
    

    
    public final static class StudyStatHighlightEventsResp implements Serializable{
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int learningDate;
    
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<StudyStatEvent> events;
    
        @RpcFieldTag(a = 3)
        public Model_User.UserInfo userInfo;

        /**
         * Uses tag 101, apart from the payload tags 1 to 3, the same way StudyStatEventOutput
         * places its extra fields.
         */
        @RpcFieldTag(a = 101)
        public boolean isNew;
        
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    
    }
    
    public final static class StudyStatHighlightEventsReq implements Serializable{
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int dateDiff;
    
        /**
         * Both keys are primitives, so an unset dateDiff or deviceUserId goes out as 0.
         */
        @RpcFieldTag(a = 2)
        public long deviceUserId;
    
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }
    
    
    
    /**
     * Uses the same StudyStatEvent list type as the highlight response, with a status title at tag
     * 1 and a schema string at tag 3.
     */
    public final static class StudyStatHomePageEventsResp implements Serializable{
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String baseStatusTitle;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<StudyStatEvent> events;
        
        @RpcFieldTag(a = 3)
        public String highlightSubPageSchema;
    
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    
    }
    
    public final static class StudyStatHomePageEventsReq implements Serializable{
        private static final long serialVersionUID = 0;

        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Bundles the current EncourageRecord, a list of EncourageEntity items and three int counters.
     * todayNoEncourageYet is a field of its own and is not computed from todayEncouragedTimes in
     * this class, so the two can disagree.
     */
    public final static class HomeworkEncourageMetadataResp implements Serializable{
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public EncourageRecord encourageRecord;
    
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<EncourageEntity> encourageEntities;
    
        @RpcFieldTag(a = 3)
        public int chanceNum;

        @RpcFieldTag(a = 4)
        public int defaultEncouragePoint;

        @RpcFieldTag(a = 5)
        public int todayEncouragedTimes;

        @RpcFieldTag(a = 6)
        public boolean todayNoEncourageYet;
    
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Shared by three messages: listed in HomeworkEncourageMetadataResp, nested in EncourageRecord
     * and sent in EncourageReq, so a change to its fields or tags reaches all three.
     */
    public final static class EncourageEntity implements Serializable{
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int encourageType;
    
        @RpcFieldTag(a = 2)
        public String encourageText;
    }
    
    /**
     * encouraged is its own boolean; when unset, encouragedPoint is 0 and encourageEntity null, so
     * a 0 point alone does not show whether encouraged is true.
     */
    public final static class EncourageRecord implements Serializable{
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean encouraged;

        @RpcFieldTag(a = 2)
        public int encouragedPoint;

        @RpcFieldTag(a = 3)
        public String encouragedPerson;

        @RpcFieldTag(a = 4)
        public EncourageEntity encourageEntity;
    }
    
    public final static class HomeworkEncourageMetadataReq implements Serializable{
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long homeworkId;
    
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }
    
    public final static class EncourageResp implements Serializable{
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int encouragedPoint;
    
        @RpcFieldTag(a = 2)
        public String encourageText;
        
        @RpcFieldTag(a = 3)
        public boolean firstEncourage;
    
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }
    
    public final static class EncourageReq implements Serializable{
        private static final long serialVersionUID = 0;
        /**
         * homeworkId keeps tag 1 here, as in HomeworkEncourageMetadataReq, so both requests key
         * the same homework the same way.
         */
        @RpcFieldTag(a = 1)
        public long homeworkId;
    
        @RpcFieldTag(a = 2)
        public int homeworkType;
    
        @RpcFieldTag(a = 3)
        public EncourageEntity encourageEntity;
        
        
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }
    
    
    
    public static enum StudyStatEventStatus {
        @SerializedName("0")
    StudyStatEventStatus_Default(0),
        @SerializedName("1")
    StudyStatEventStatus_End(1),
        @SerializedName("2")
    StudyStatEventStatus_InProgress(2),
    UNRECOGNIZED(-1);
        
        /**
         * Stored per constant by the constructor; UNRECOGNIZED stores -1, but getValue throws for
         * it instead of returning that number unless the proxy result is supported.
         */
        private final int value;
    
        private StudyStatEventStatus(int value) {
        this.value = value;
        }
    
        /**
         * Public, static and not final, so all constants share one field; getValue passes it to
         * PatchProxy.proxy on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /**
         * Calls PatchProxy.proxy first with an empty argument array, this constant,
         * changeQuickRedirect, false and a fixed int. When the result reports isSupported, its
         * result is unboxed and returned, skipping the UNRECOGNIZED check. Otherwise UNRECOGNIZED
         * throws IllegalArgumentException and any other constant returns its number; for example,
         * StudyStatEventStatus_End gives 1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7307);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    
        /**
         * Maps 0, 1 and 2 to their constants and any other int, including -1, to null, never to
         * UNRECOGNIZED, so callers must null-check. With no supported proxy result,
         * findByValue(2).getValue() is 2.
         */
        public static StudyStatEventStatus findByValue(int value) {
            switch (value) {
                case 0: {
                    return StudyStatEventStatus_Default;
                }
                case 1: {
                    return StudyStatEventStatus_End;
                }
                case 2: {
                    return StudyStatEventStatus_InProgress;
                }
                default:
                    return null;
            }
        }
    }
    
    
    /**
     * Numbers are not contiguous: 0 to 4, then 101 to 103, and each constant's Gson name is that
     * number as a string.
     */
    public static enum StudyStatEventOutputResourceType {
        @SerializedName("0")
    StudyStatEventOutputResourceType_Invalid(0),
        @SerializedName("1")
    StudyStatEventOutputResourceType_Text(1),
        @SerializedName("2")
    StudyStatEventOutputResourceType_Img(2),
        @SerializedName("3")
    StudyStatEventOutputResourceType_Audio(3),
        @SerializedName("4")
    StudyStatEventOutputResourceType_Video(4),
        @SerializedName("101")
    StudyStatEventOutputResourceType_Medal(101),
        @SerializedName("102")
    StudyStatEventOutputResourceType_OralExercise(102),
        @SerializedName("103")
    StudyStatEventOutputResourceType_AssignmentText(103),
    UNRECOGNIZED(-1);
        
        private final int value;
    
        private StudyStatEventOutputResourceType(int value) {
        this.value = value;
        }
    
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /**
         * Same flow as StudyStatEventStatus.getValue, with its own fixed int passed to
         * PatchProxy.proxy; for example, StudyStatEventOutputResourceType_Medal returns 101 when
         * the proxy result is not supported.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7305);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    
        /**
         * Any number not listed, such as 5 or 100, falls to the default branch and returns null,
         * so the gap between 4 and 101 never yields a constant.
         */
        public static StudyStatEventOutputResourceType findByValue(int value) {
            switch (value) {
                case 0: {
                    return StudyStatEventOutputResourceType_Invalid;
                }
                case 1: {
                    return StudyStatEventOutputResourceType_Text;
                }
                case 2: {
                    return StudyStatEventOutputResourceType_Img;
                }
                case 3: {
                    return StudyStatEventOutputResourceType_Audio;
                }
                case 4: {
                    return StudyStatEventOutputResourceType_Video;
                }
                case 101: {
                    return StudyStatEventOutputResourceType_Medal;
                }
                case 102: {
                    return StudyStatEventOutputResourceType_OralExercise;
                }
                case 103: {
                    return StudyStatEventOutputResourceType_AssignmentText;
                }
                default:
                    return null;
            }
        }
    }
    
    
    /**
     * Numbers run without gaps from 0 to 13, each written by Gson as its number in string form.
     */
    public static enum EventModule {
        @SerializedName("0")
    EventModule_Invalid(0),
        @SerializedName("1")
    EventModule_EyeLight(1),
        @SerializedName("2")
    EventModule_SelfLearning(2),
        @SerializedName("3")
    EventModule_AssignmentPlan(3),
        @SerializedName("4")
    EventModule_Homework(4),
        @SerializedName("5")
    EventModule_Content(5),
        @SerializedName("6")
    EventModule_Knowledge(6),
        @SerializedName("7")
    EventModule_Encyclopedia(7),
        @SerializedName("8")
    EventModule_ArtClass(8),
        @SerializedName("9")
    EventModule_Calligraphy(9),
        @SerializedName("10")
    EventModule_BookClass(10),
        @SerializedName("11")
    EventModule_LanguageDictation(11),
        @SerializedName("12")
    EventModule_EnglishDictation(12),
        @SerializedName("13")
    EventModule_OralExercise(13),
    UNRECOGNIZED(-1);
        
        private final int value;
    
        private EventModule(int value) {
        this.value = value;
        }
    
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /**
         * Same flow as the other getValue methods in this file: a supported proxy result wins,
         * then UNRECOGNIZED throws; for example, EventModule_Homework returns 4.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7301);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    
        /**
         * Each int from 0 to 13 maps to one constant; anything else, negative or above 13, returns
         * null rather than UNRECOGNIZED.
         */
        public static EventModule findByValue(int value) {
            switch (value) {
                case 0: {
                    return EventModule_Invalid;
                }
                case 1: {
                    return EventModule_EyeLight;
                }
                case 2: {
                    return EventModule_SelfLearning;
                }
                case 3: {
                    return EventModule_AssignmentPlan;
                }
                case 4: {
                    return EventModule_Homework;
                }
                case 5: {
                    return EventModule_Content;
                }
                case 6: {
                    return EventModule_Knowledge;
                }
                case 7: {
                    return EventModule_Encyclopedia;
                }
                case 8: {
                    return EventModule_ArtClass;
                }
                case 9: {
                    return EventModule_Calligraphy;
                }
                case 10: {
                    return EventModule_BookClass;
                }
                case 11: {
                    return EventModule_LanguageDictation;
                }
                case 12: {
                    return EventModule_EnglishDictation;
                }
                case 13: {
                    return EventModule_OralExercise;
                }
                default:
                    return null;
            }
        }
    }

    /**
     * Both share-bonus messages carry only their base field, so the request sends no data of its
     * own and the outcome is read from BaseResp alone.
     */
    public final static class ShareBonusReq implements Serializable{
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public final static class ShareBonusResp implements Serializable{
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }
}
