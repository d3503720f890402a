/*
 * Declares the request and response messages for a set of assignment RPCs, plus two small enums
 * that turn integer codes into constants. Each message is a final public-field holder with no
 * logic. An RpcFieldTag on every field gives its tag number, and REPEATED marks list fields. Gson
 * SerializedName gives fixed JSON keys to the base fields and a few others. Every response class
 * has a PB_Base.BaseResp at tag 255, and most request classes have a PB_Base.BaseReq at the same
 * tag. Callers fill the fields and hand the object on. The only shared state is the static
 * changeQuickRedirect on each enum.
 */
package com.welsato.h.assigment.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_assignment.proto.Model_Assignment;
import com.welsato.h.model_evaluation.proto.Model_Evaluation;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace: it holds no fields and no methods of its own. Everything the RPC
 * layer reads lives in the static nested types, so the outer class is never needed as an instance.
 */
public final class PB_Assignment {

    public static final class SubmitAssignmentCalendarFromLampResp implements Serializable {
        /**
         * Java serialization compares this declared UID and does not compute one from the field
         * list. Adding a field therefore keeps older streams readable, while a change to this
         * value breaks them. Every message class below repeats the same constant.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Tag 255 and the JSON key "BaseResp" are used for the base response in every response
         * class here, so shared handling can find it in the same place. The other fields have no
         * SerializedName, so under Gson's default naming their JSON keys are the Java field names
         * exactly as spelled.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * As a primitive long, this reads 0 when never set, so "no id" and an id of 0 cannot be
         * told apart at the Java level.
         */
        @RpcFieldTag(a = 1)
        public long calendarInstanceId;

    }

    /**
     * The calendar payload here is a title, a description, a first start/end pair, an optional
     * repeat rule, an optional inform setting and a period. The two PB_Calendar_V2 objects stay
     * null unless the caller assigns them.
     */
    public static final class SubmitAssignmentCalendarFromLampReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public String title;

        @RpcFieldTag(a = 2)
        public String description;

        /**
         * Nothing in this class checks that firstStartTime is before firstEndTime. A pair such as
         * 200 and 150 is stored exactly as given.
         */
        @RpcFieldTag(a = 3)
        public long firstStartTime;

        @RpcFieldTag(a = 4)
        public long firstEndTime;

        @RpcFieldTag(a = 5)
        public PB_Calendar_V2.UserEventRedo redoSetting;

        @RpcFieldTag(a = 6)
        public PB_Calendar_V2.UserEventInform inform;

        /**
         * The tags jump from 6 to 9, and 7 and 8 are unused in this class. The number in the
         * annotation identifies the field, so the gap has no effect on the other fields.
         */
        @RpcFieldTag(a = 9)
        public long period;
    }

    /**
     * Carries only the base response. Success or failure must be read from baseResp, because there
     * is no result field.
     */
    public static final class SaveThirdResourceResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class SaveThirdResourceReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * This is the only non-base field in the request classes with an explicit JSON name. Its
         * JSON key is "ResourceId" while the field is resourceId, so renaming the Java field
         * leaves the JSON key unchanged.
         */
        @RpcFieldTag(a = 1)
        @SerializedName("ResourceId")
        public long resourceId;

        /**
         * Both type codes are plain ints with no enum in this file to check them. Any int,
         * including negatives, is stored as given, and an unset value reads 0.
         */
        @RpcFieldTag(a = 2)
        public int thirdResourceType;

        @RpcFieldTag(a = 3)
        public int resourceNotificationType;

        @RpcFieldTag(a = 4)
        public long startTime;

        @RpcFieldTag(a = 5)
        public long endTime;

        /**
         * Duration is stored apart from startTime and endTime, and nothing here derives one from
         * the others. For example, start 100 and end 160 with duration 30 are all kept unchanged.
         */
        @RpcFieldTag(a = 6)
        public long duration;

        @RpcFieldTag(a = 7)
        public String title;
    }

    public static final class BindCalendar2AssignmentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Links one assignment plan, by its long id, to a Model_Assignment.AssignmentCalendar. The
     * calendar object is null unless assigned.
     */
    public static final class BindCalendar2AssignmentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long assignmentPlanId;

        @RpcFieldTag(a = 2)
        public Model_Assignment.AssignmentCalendar assignmentCalendar;
    }

    /**
     * The fields are declared in the order 1, 255, 2. Their numbering comes from the annotations,
     * not from their place in the class, so reordering the declarations does not renumber them.
     */
    public static final class GetDeviceVersionByDuidInAssignmentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String version;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * maxVersion is a second string next to version. Both are null when absent, so a reader
         * should check each one on its own.
         */
        @RpcFieldTag(a = 2)
        public String maxVersion;
    }

    public static final class GetDeviceVersionByDuidInAssignmentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long deviceUserId;
    }

    /**
     * Has two maps and a list, and nothing here keeps them consistent. A key can be in
     * isTaskInProcess but missing from relatedTaskStatus. Map.get then returns null, and unboxing
     * that null to boolean or int throws NullPointerException.
     */
    public static final class MGetRelatedTaskStatusResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 2)
        public Map<Long, Boolean> isTaskInProcess;

        @RpcFieldTag(a = 3)
        public Map<Long, Integer> relatedTaskStatus;

        /**
         * REPEATED marks this list as a repeated field. The field itself stays null, not empty,
         * until a list is assigned.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentTask> tasks;
    }

    public static final class MGetRelatedTaskStatusReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * A List can repeat an id, for example [5, 5, 7]. A Map keyed by those ids holds at most
         * one entry per key, so a reply keyed this way has at most two entries for that input.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> taskIds;

        @RpcFieldTag(a = 2)
        public long deviceUserId;
    }

    public static final class DeleteAssignmentTaskTemplateResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The user id here is spelled deviceUserID, with capital ID, while other classes use
     * deviceUserId. Under Gson's default naming the two spellings give different JSON keys.
     */
    public static final class DeleteAssignmentTaskTemplateReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long deviceUserID;

        /**
         * Several template ids can be given in one request. A null list and an empty list are
         * different values on the Java side.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> templateIds;
    }

    /**
     * Returns the TemplateGroup at tag 1, the same shape as AddAssignmentTaskTemplateResp, so one
     * reader can handle both replies.
     */
    public static final class UpdateAssignmentTaskTemplateResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Assignment.TemplateGroup templateGroup;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The add request has the same shape: deviceUserID at 1, TemplateGroup at 2 and base at 255.
     * baseReq is declared last but still carries tag 255.
     */
    public static final class UpdateAssignmentTaskTemplateReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long deviceUserID;

        @RpcFieldTag(a = 2)
        public Model_Assignment.TemplateGroup templateGroup;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class AddAssignmentTaskTemplateResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Assignment.TemplateGroup templateGroup;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class AddAssignmentTaskTemplateReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long deviceUserID;

        @RpcFieldTag(a = 2)
        public Model_Assignment.TemplateGroup templateGroup;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class NotifyFriendStartHomeworkResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * The reply is a single schema string, null when absent.
         */
        @RpcFieldTag(a = 1)
        public String schema;

    }

    /**
     * Sends the caller's nickname and a repeated list of friend device-user ids in one request.
     */
    public static final class NotifyFriendStartHomeworkReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public String userNickName;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> friendDeviceUserIds;
    }

    public static final class ScanRestFriendResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * JSON key "Friends" with a capital F, fixed by SerializedName, while the Java field is
         * lowercase.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Friends")
        public List<Model_User.LiteUserInfo> friends;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    /**
     * Carries nothing but the base request, so every input to this call comes from BaseReq.
     */
    public static final class ScanRestFriendReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class OperateAssignmentRoomCandidateResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Operates on one candidate. operation is a plain int and is not linked to an enum here.
     * AssignmentRoomCandidateOperation.findByValue can convert it, giving null for any value
     * outside 0 to 2.
     */
    public static final class OperateAssignmentRoomCandidateReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long candidateId;

        @RpcFieldTag(a = 2)
        public int operation;

        @RpcFieldTag(a = 3)
        public int roommateType;
    }

    public static final class ScanAssignmentRoomCandidateResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentRoomCandidate> candidates;

    }

    public static final class ScanAssignmentRoomCandidateReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * A long limit. Nothing here bounds it, so 0 or a negative value is stored as given.
         */
        @RpcFieldTag(a = 1)
        public long limit;

    }

    public static final class ScanAssignmentCarouselResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentCarousel> carousels;

    }

    public static final class ScanAssignmentCarouselReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long limit;
    }

    /**
     * Tags start at 4, and 1 to 3 are unused here. The two maps are keyed by the same String keys
     * used in the request's imageTosKey list.
     */
    public static final class CreateOCRAssignmentTaskResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentTask> tasks;

        /**
         * The String-to-Integer and String-to-Long maps are independent, so a key may appear in
         * one map and not the other.
         */
        @RpcFieldTag(a = 5)
        public Map<String, Integer> imageTosKeyPaperTypes;

        @RpcFieldTag(a = 6)
        public Map<String, Long> imageTosKeyTaskIds;

    }

    /**
     * imageTosKey lists the keys, and imageTosKeyWithTimestampSec pairs keys with long values. A
     * key can be in the list and missing from the map, in which case Map.get returns null.
     */
    public static final class CreateOCRAssignmentTaskReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * The tags begin at 3, and tags 1 and 2 are not used in this class.
         */
        @RpcFieldTag(a = 3)
        public int action;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> imageTosKey;

        @RpcFieldTag(a = 5)
        public long planId;

        @RpcFieldTag(a = 6)
        public Map<String, Long> imageTosKeyWithTimestampSec;
    }

    public static final class GreetingRoommateResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * greetingResult is an int code with no enum in this file. replyGreeting stays null when
         * no reply text is set.
         */
        @RpcFieldTag(a = 1)
        public int greetingResult;

        @RpcFieldTag(a = 2)
        public String replyGreeting;
    }

    public static final class GreetingRoommateReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * The roommate id, greeting text and int greetingType travel together. Nothing here checks
         * the text for null or empty.
         */
        @RpcFieldTag(a = 1)
        public long roommateId;

        @RpcFieldTag(a = 2)
        public String greeting;

        @RpcFieldTag(a = 3)
        public int greetingType;
    }

    public static final class DeleteAssignmentFromParentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    /**
     * Identifies the target by both userEventInstanceId and userEvenId, the second spelled as
     * shown. Since the JSON keys follow field names, changing the spelling changes the key.
     */
    public static final class DeleteAssignmentFromParentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long userEventInstanceId;

        @RpcFieldTag(a = 2)
        public long userEvenId;

        @RpcFieldTag(a = 3)
        public long belongDayTime;

        /**
         * deleteType and appId are plain ints with no enum here. An unset value reads 0.
         */
        @RpcFieldTag(a = 4)
        public int deleteType;

        @RpcFieldTag(a = 5)
        public int appId;

        @RpcFieldTag(a = 6)
        public long userId;

    }

    public static final class UpdateAssignmentFromParentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    /**
     * The same field names reuse different tags across classes. period is tag 4 here, tag 6 in
     * SubmitAssignmentFromParentReq and tag 9 in SubmitAssignmentCalendarFromLampReq. Changes must
     * follow each class's own numbers.
     */
    public static final class UpdateAssignmentFromParentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long firstStartTime;

        @RpcFieldTag(a = 2)
        public PB_Calendar_V2.UserEventRedo redoSetting;

        @RpcFieldTag(a = 3)
        public PB_Calendar_V2.UserEventInform inform;

        @RpcFieldTag(a = 4)
        public long period;

        /**
         * The event to update is given by userEventId at tag 5, after the schedule fields.
         */
        @RpcFieldTag(a = 5)
        public long userEventId;

    }

    public static final class SubmitAssignmentFromParentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Returns the new event id as a long, which reads 0 if the response leaves it unset.
         */
        @RpcFieldTag(a = 1)
        public long eventId;

    }

    /**
     * Matches the update request for tags 1 to 3, then adds userId and appId before period. Its
     * period is tag 6, not 4.
     */
    public static final class SubmitAssignmentFromParentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long firstStartTime;

        @RpcFieldTag(a = 2)
        public PB_Calendar_V2.UserEventRedo redoSetting;

        @RpcFieldTag(a = 3)
        public PB_Calendar_V2.UserEventInform inform;

        @RpcFieldTag(a = 4)
        public long userId;

        @RpcFieldTag(a = 5)
        public int appId;

        @RpcFieldTag(a = 6)
        public long period;

    }

    public static final class QueryAssignmentPreviewResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * The list field is named tasks but holds Model_Assignment.AssignmentPreview items, not
         * AssignmentTask.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentPreview> tasks;

    }

    public static final class QueryAssignmentPreviewReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * day is a long with no format check here. Both fields read 0 when unset.
         */
        @RpcFieldTag(a = 2)
        public long day;

    }

    public static final class QueryAssignmentRoommateResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Has the same element type and tag as JoinAssignmentRoomResp, so one parser can handle
         * both replies.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentRoommateInfo> assignmentRoommateInfos;

    }

    public static final class QueryAssignmentRoommateReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long roomId;

    }

    public static final class JoinAssignmentRoomResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentRoommateInfo> assignmentRoommateInfos;

    }

    public static final class JoinAssignmentRoomReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Room id as a long, the same as in QueryAssignmentRoomReq and QueryAssignmentRoommateReq.
         */
        @RpcFieldTag(a = 1)
        public long roomId;

    }

    public static final class QueryAssignmentRoomResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public Model_Assignment.AssignmentRoomInfo assignmentRoomInfo;

        /**
         * As a primitive boolean, isJoined reads false both when sent as false and when never set.
         */
        @RpcFieldTag(a = 2)
        public boolean isJoined;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentRoommateInfo> assignmentRoommateInfos;

        /**
         * A repeated list of greeting strings sent with the room info, null until assigned.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> greetingSentences;

    }

    public static final class QueryAssignmentRoomReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long roomId;

    }

    public static final class GetAssignmentStatisticsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public Model_Assignment.AssignmentStatistics statistics;

        /**
         * totalLike is a long. The other figures come inside the AssignmentStatistics object.
         */
        @RpcFieldTag(a = 2)
        public long totalLike;

    }

    public static final class GetAssignmentStatisticsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    public static final class GetAssignmentPlanTotalDayResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Three independent long counters. Each reads 0 when unset.
         */
        @RpcFieldTag(a = 1)
        public long totalDay;

        @RpcFieldTag(a = 2)
        public long totalTask;

        @RpcFieldTag(a = 3)
        public long totalLike;

    }

    public static final class GetAssignmentPlanTotalDayReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    public static final class AssignmentHomePageResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * A repeated list of Model_Assignment.AssignmentTask, empty or null when there is nothing
         * to show.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentTask> taskOfLastDay;

    }

    public static final class AssignmentHomePageReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    public static final class MarkParentAssignmentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    public static final class MarkParentAssignmentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * tasksWithState is tag 1 and taskModifiedTimeWhenGot is tag 10, with no tags between
         * them. Both are keyed by Long, and nothing forces the two key sets to match.
         */
        @RpcFieldTag(a = 1)
        public Map<Long, Integer> tasksWithState;

        @RpcFieldTag(a = 10)
        public Map<Long, Long> taskModifiedTimeWhenGot;

    }

    public static final class ScanParentAssignmentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * The tasks are wrapped in ParentAssignmentTasks, not set as a list directly. A reader
         * goes through tasksInfo.parentTasksByDay and must check each of the two for null.
         */
        @RpcFieldTag(a = 1)
        public ParentAssignmentTasks tasksInfo;

    }

    public static final class ScanParentAssignmentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long day;

        @RpcFieldTag(a = 2)
        public long deviceUserId;

    }

    /**
     * The wrapper used by ScanParentAssignmentResp. It has no base field, unlike the request and
     * response classes here.
     */
    public static final class ParentAssignmentTasks implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentTask> parentTasksByDay;

    }

    public static final class MarkParentAssignmentPatchResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    public static final class MarkParentAssignmentPatchReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Has the same two maps at tags 1 and 2 as MarkAssignmentPatchReq, plus
         * taskModifiedTimeWhenGot at tag 3. In MarkParentAssignmentReq the map with that same name
         * is tag 10.
         */
        @RpcFieldTag(a = 1)
        public Map<Long, Integer> planPatch;

        @RpcFieldTag(a = 2)
        public Map<Long, Integer> taskPatch;

        @RpcFieldTag(a = 3)
        public Map<Long, Long> taskModifiedTimeWhenGot;
    }

    public static final class MarkAssignmentPatchResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    public static final class MarkAssignmentPatchReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public Map<Long, Integer> planPatch;

        @RpcFieldTag(a = 2)
        public Map<Long, Integer> taskPatch;
    }

    public static final class ScanAssignmentPatchResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The repeated patch list is tag 1 and is declared before the base field, which is still
         * 255.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentPatch> patch;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    public static final class ScanAssignmentPatchReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * patchId, day and stateFilter are all optional at the Java level. An unset list is null,
         * and unset numbers read 0.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> patchId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 2)
        public long day;

        @RpcFieldTag(a = 3)
        public int stateFilter;

    }

    public static final class PatchAssignmentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    public static final class PatchAssignmentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Targets a list of student user ids together with classId and one AssignmentPatch. action
         * is a plain int with no enum in this file.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> studentUserId;

        @RpcFieldTag(a = 2)
        public Model_Assignment.AssignmentPatch patch;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 3)
        public long classId;

        @RpcFieldTag(a = 4)
        public int action;

    }

    public static final class EstimatePlanEndFinishResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * status is a bare int and diary may be null, so a reader must check both separately.
         */
        @RpcFieldTag(a = 1)
        public int status;

        @RpcFieldTag(a = 2)
        public Model_Assignment.Diary diary;

    }

    public static final class EstimatePlanEndFinishReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long planId;

        /**
         * planId and answerId are both longs that read 0 when unset.
         */
        @RpcFieldTag(a = 2)
        public long answerId;

    }

    public static final class GetUserDiaryResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public Model_Assignment.Diary diary;

    }

    public static final class GetUserDiaryReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Looks up one diary by a long id, and the reply holds one Model_Assignment.Diary.
         */
        @RpcFieldTag(a = 1)
        public long diaryId;

    }

    public static final class LoadUserDiariesResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.Diary> diaries;

    }

    /**
     * Has only the base request, and the reply is a repeated list of diaries.
     */
    public static final class LoadUserDiariesReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    public static final class LoadRecentNegativeLabelsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Evaluation.EvaluationLabel> evaluationLabels;

    }

    /**
     * This request has no BaseReq field, so it carries no tag-255 base data. It has only
     * dayTimeStamp and dayNums.
     */
    public static final class LoadRecentNegativeLabelsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long dayTimeStamp;

        @RpcFieldTag(a = 2)
        public long dayNums;

    }

    public static final class LoadRecentEvaluationsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Evaluation.EvaluationResult> evaluationResult;

    }

    public static final class LoadRecentEvaluationsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * LoadRecentEvaluationsReq has the same shape as LoadRecentNegativeLabelsReq, with
         * dayTimeStamp at 1 and dayNums at 2. The two classes differ only in their reply.
         */
        @RpcFieldTag(a = 1)
        public long dayTimeStamp;

        @RpcFieldTag(a = 2)
        public long dayNums;

    }

    public static final class LoadHabitInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.HabitInfo> habitInfo;

    }

    public static final class LoadHabitInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * There is no base field here either. The user is given by assignmentUserId at tag 2.
         */
        @RpcFieldTag(a = 1)
        public long dayTimeStamp;

        @RpcFieldTag(a = 2)
        public long assignmentUserId;

    }

    public static final class ConfirmEvaluationResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * The reply holds one EvaluationResult, null when absent.
         */
        @RpcFieldTag(a = 1)
        public Model_Evaluation.EvaluationResult evaluationResult;

    }

    public static final class ConfirmEvaluationReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The only field is tag 2. Tag 1 and the base field are both absent in this class.
         */
        @RpcFieldTag(a = 2)
        public long evalId;

    }

    public static final class SubmitEvaluationResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * repeatedEvaluation is a primitive boolean, so an unset value reads false.
         */
        @RpcFieldTag(a = 1)
        public boolean repeatedEvaluation;

    }

    public static final class SubmitEvaluationReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 2)
        public long stuUserId;

        @RpcFieldTag(a = 3)
        public long evaluationDaytime;

        /**
         * Tags start at 2 and there is no base field. Each item in the list is one
         * SingleEvaluationResult.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Evaluation.SingleEvaluationResult> results;

    }

    public static final class LoadEvaluationLabelsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Evaluation.EvaluationLabel> evaluationLabels;

        /**
         * Next to the label list, the reply carries one EvaluationResult and a schema string. Each
         * may be null on its own.
         */
        @RpcFieldTag(a = 2)
        public Model_Evaluation.EvaluationResult todayEvaluationResult;

        @RpcFieldTag(a = 3)
        public String suggestedEvaluationSchema;

    }

    public static final class LoadEvaluationLabelsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 2)
        public int listType;

        /**
         * offset and count are plain ints and nothing here checks their range. For example, offset
         * 20 and count 0, or a negative count, are stored unchanged.
         */
        @RpcFieldTag(a = 3)
        public int offset;

        @RpcFieldTag(a = 4)
        public int count;

        @RpcFieldTag(a = 5)
        public long stuUserId;

        @RpcFieldTag(a = 6)
        public long dayTimeStamp;

    }

    public static final class AssignmentEstimateResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public Model_Assignment.EstimateInfo estimateInfo;

    }

    public static final class AssignmentEstimateReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The tags used are 1, 2, 10, 255 and 11, with gaps between them. Field numbers here
         * cannot be read from declaration order.
         */
        @RpcFieldTag(a = 1)
        public int estimateType;

        @RpcFieldTag(a = 2)
        public long resourceId;

        @RpcFieldTag(a = 10)
        public int estimateTimes;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 11)
        public long answerId;

    }

    public static final class SendAssignmentInformResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    public static final class SendAssignmentInformReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long assignmentUserId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * informType is an int code with no enum in this file.
         */
        @RpcFieldTag(a = 2)
        public int informType;

    }

    public static final class LoadDailyAssignmentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Replies with a map from Long keys to DailyAssignment, so there is at most one entry per
         * key.
         */
        @RpcFieldTag(a = 1)
        public Map<Long, Model_Assignment.DailyAssignment> dailyAssignment;

    }

    public static final class LoadDailyAssignmentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long day;

        /**
         * Repeated ids as a List, which may contain duplicates, while the reply's map can hold
         * only one entry for each.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> assignmentUserId;

        @RpcFieldTag(a = 3)
        public boolean needHomeworkDetail;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * The name launcherUserTpe is spelled as shown, and the JSON key follows that spelling.
         */
        @RpcFieldTag(a = 4)
        public int launcherUserTpe;

    }

    public static final class AssignmentCounterResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public Model_Assignment.AssignmentCounter assignmentCounter;

        /**
         * point and status are plain ints. AssignmentPointStatus.findByValue maps 0 to 3 onto its
         * constants and returns null for any other value.
         */
        @RpcFieldTag(a = 2)
        public int point;

        @RpcFieldTag(a = 3)
        public int status;

    }

    public static final class AssignmentCounterReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long planId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    public static final class ScanAssignmentTaskTemplateResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Has four independent repeated lists. Two of them hold TemplateGroup, at tags 1 and 4, so
         * a reader must pick the list by tag and not by element type.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.TemplateGroup> templateGroup;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentSubmitTool> submitTools;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentTool> tools;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.TemplateGroup> customTemplateGroup;

    }

    public static final class ScanAssignmentTaskTemplateReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * subject and grade are int codes with no enum in this file, and deviceUserID is spelled
         * with capital ID.
         */
        @RpcFieldTag(a = 1)
        public int subject;

        @RpcFieldTag(a = 2)
        public int grade;

        @RpcFieldTag(a = 3)
        public long deviceUserID;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    public static final class ScanAssignmentTaskResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * The list field is named task in the singular but holds many AssignmentTask items.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentTask> task;

    }

    public static final class ScanAssignmentTaskReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long planId;

    }

    public static final class DeleteAssignmentTaskResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    public static final class DeleteAssignmentTaskReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long taskId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * action is an int. Both fields read 0 when unset.
         */
        @RpcFieldTag(a = 2)
        public int action;

    }

    public static final class SubmitAssignmentTaskResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Returns the task id as a long, 0 when unset.
         */
        @RpcFieldTag(a = 1)
        public long taskId;

    }

    public static final class SubmitAssignmentTaskReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Assignment.AssignmentTask task;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * isCreate is a primitive boolean, so leaving it unset is the same as sending false.
         */
        @RpcFieldTag(a = 2)
        public boolean isCreate;

        @RpcFieldTag(a = 3)
        public int action;

    }

    public static final class ScanAssignmentPlanResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Repeated AssignmentPlan items, at most one list per reply.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentPlan> plan;

    }

    public static final class ScanAssignmentPlanReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long day;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    public static final class DeleteAssignmentPlanResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    public static final class DeleteAssignmentPlanReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long planId;

        /**
         * action is an int with no enum in this file. planId and action both read 0 when unset.
         */
        @RpcFieldTag(a = 2)
        public int action;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    public static final class SubmitAssignmentPlanResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public long planId;

    }

    public static final class SubmitAssignmentPlanReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Assignment.AssignmentPlan plan;

        /**
         * isCreate and action are set apart from the plan object, the same pattern as
         * SubmitAssignmentTaskReq.
         */
        @RpcFieldTag(a = 2)
        public boolean isCreate;

        @RpcFieldTag(a = 3)
        public int action;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Maps integer codes to constants in both directions. getValue gives a constant's code, and
     * findByValue gives the constant for a code. Gson writes each constant under its
     * SerializedName string, "0" to "2". UNRECOGNIZED has no such name, so Gson uses the constant
     * name.
     */
    public enum AssignmentRoomCandidateOperation {
        @SerializedName("0")
        AssignmentRoomCandidateOperation_NotUsed(0),
        @SerializedName("1")
        AssignmentRoomCandidateOperation_InScope(1),
        @SerializedName("2")
        AssignmentRoomCandidateOperation_OutScope(2),
        /**
         * UNRECOGNIZED stores -1, but the plain path of getValue throws for it and findByValue
         * never returns it.
         */
        UNRECOGNIZED(-1);

        /**
         * A public static, non-final field shared by all constants of this enum. It is assigned
         * outside this code and passed on each getValue call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Asks PatchProxy first and uses its result only when isSupported is set. Otherwise it
         * runs the plain body, which returns the stored code or throws for UNRECOGNIZED.
         */
        public final int getValue() {
            // The call passes an empty argument array, this, changeQuickRedirect, false and a
            // fixed int. Its result decides whether the code below runs at all.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 3451);
            if (result.isSupported) {
                // The proxied result is cast to Integer and unboxed to int, so it must be a
                // non-null Integer.
                return (Integer) result.result;
            }
            // Asking UNRECOGNIZED for its code throws IllegalArgumentException instead of
            // returning its stored -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }


        /**
         * Checks 0, then 1, then 2. Any other int, including -1, gives null, so callers must
         * handle null and not expect UNRECOGNIZED. For example, findByValue(2) returns OutScope
         * and findByValue(3) returns null.
         */
        public static AssignmentRoomCandidateOperation findByValue(int i) {
            if (i == 0) {
                return AssignmentRoomCandidateOperation_NotUsed;
            }
            if (i == 1) {
                return AssignmentRoomCandidateOperation_InScope;
            }
            // Reached only for values other than 0 and 1, so everything except 2 gives null here.
            if (i != 2) {
                return null;
            }
            return AssignmentRoomCandidateOperation_OutScope;
        }

        /**
         * Each constant stores its code once, and value never changes afterwards.
         */
        private AssignmentRoomCandidateOperation(int i) {
            this.value = i;
        }
    }

    /**
     * Built the same way as AssignmentRoomCandidateOperation, with four coded constants from 0 to
     * 3 plus UNRECOGNIZED(-1).
     */
    public enum AssignmentPointStatus {
        @SerializedName("0")
        AssignmentPointStatus_Undefined(0),
        @SerializedName("1")
        AssignmentPointStatus_GotPoint(1),
        @SerializedName("2")
        AssignmentPointStatus_NotPoint(2),
        @SerializedName("3")
        AssignmentPointStatus_NotTeam(3),
        UNRECOGNIZED(-1);

        /**
         * This static is separate from the other enum's changeQuickRedirect, so assigning one does
         * not affect the other.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Checks PatchProxy first, then throws for UNRECOGNIZED, and otherwise returns value. A
         * supported proxied result must unbox to int.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 3449);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }


        /**
         * Tests 0, 1 and 2 in turn, then 3. For example, findByValue(3) gives NotTeam, while
         * findByValue(4) or findByValue(-1) gives null.
         */
        public static AssignmentPointStatus findByValue(int i) {
            if (i == 0) {
                return AssignmentPointStatus_Undefined;
            }
            if (i == 1) {
                return AssignmentPointStatus_GotPoint;
            }
            if (i == 2) {
                return AssignmentPointStatus_NotPoint;
            }
            // Any value other than 0 to 3 gives null here, never UNRECOGNIZED.
            if (i != 3) {
                return null;
            }
            return AssignmentPointStatus_NotTeam;
        }

        /**
         * Stores the code that getValue returns on its plain path.
         */
        private AssignmentPointStatus(int i) {
            this.value = i;
        }
    }
}
