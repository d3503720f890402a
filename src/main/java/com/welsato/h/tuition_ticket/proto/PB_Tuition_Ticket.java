/*
 * Defines the message shapes for a tuition-ticket RPC service as plain data holders with no
 * behavior of their own. Each nested class is a final, Serializable request or response whose
 * public fields a caller fills and a serializer reads, and nothing validates or defaults them
 * beyond Java's zero values. Every field carries an RpcFieldTag number, and list fields also carry
 * REPEATED. Each class reserves number 255 for the shared PB_Base envelope, which Gson writes
 * under the capitalized key BaseReq or BaseResp. Field types come from the imported model classes,
 * so these classes only compose them into call payloads.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_study_room.proto.Model_Study_Room;
import com.welsato.h.model_tuition_comment.proto.Model_Tuition_Comment;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room;
import com.welsato.h.model_tuition_supervise_ticket.proto.Model_Tuition_Supervise_Ticket;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace with no fields or methods of its own, so code names the nested types as
 * PB_Tuition_Ticket.LoadTicketReq and so on. Each nested class is static, so it can be created
 * without an outer instance.
 */
public final class PB_Tuition_Ticket {
   /**
    * Identifies a room and a ticket by long ids. Both read as 0 until set, and nothing here
    * rejects 0, so a caller must set both before sending.
    */
   public static final class AuthStudentSuperviseRoomReq implements Serializable {
      /**
       * Fixing the UID at 0 means Java serialization keeps accepting streams across compatible
       * changes such as added fields, which read as 0, false or null from older streams; every
       * class in this file uses the same fixed value.
       */
      private static final long serialVersionUID = 0L;
      /**
       * Within each class the a numbers start at 1 and run without gaps, with 255 kept apart for
       * the envelope; keep them unique per class, so a new field takes the next free number.
       */
      @RpcFieldTag(
         a = 1
      )
      public long roomId;
      @RpcFieldTag(
         a = 2
      )
      public long ticketId;
      /**
       * SerializedName changes only the Gson key, so JSON carries this as "BaseReq" while the Java
       * field stays baseReq and the tag stays 255. For example, with roomId 5 and ticketId 9 set,
       * Gson by default writes the keys roomId, ticketId and BaseReq, and omits BaseReq entirely
       * when the field is null.
       */
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Returns a token beside the room. Gson builds these classes through their implicit no-argument
    * constructor, so any key missing from the JSON leaves token or room null, and readers need a
    * null check before use.
    */
   public static final class AuthStudentSuperviseRoomResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String token;
      /**
       * GetOrCreateSuperviseRoomResp carries the same two types with the tags swapped, room at 1
       * and token at 2, so the two classes do not line up tag for tag.
       */
      @RpcFieldTag(
         a = 2
      )
      public Model_Tuition_Room.TuitionRoom room;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Carries both party ids plus reason data. reasonId, reasonType and status are primitives, so
    * an unset value cannot be told apart from an explicit 0, while reasonMsg alone can be null.
    */
   public static final class BlockTeacherReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long teacherId;
      @RpcFieldTag(
         a = 2
      )
      public long studentId;
      @RpcFieldTag(
         a = 3
      )
      public long reasonId;
      @RpcFieldTag(
         a = 4
      )
      public int reasonType;
      @RpcFieldTag(
         a = 5
      )
      public String reasonMsg;
      @RpcFieldTag(
         a = 6
      )
      public int status;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Holds only the envelope, so success or failure travels solely through baseResp. The same
    * one-field shape repeats for every response here that returns no data of its own.
    */
   public static final class BlockTeacherResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Names one ticket by id. LockRejectTicketReq, LockTicketReq and PickTicketReq have exactly
    * this shape, a ticketId at 1 and the envelope at 255, and differ only by class.
    */
   public static final class CancelTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long ticketId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class CancelTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Adds an int failCode and a timeout flag to the ticket id. Both are primitives, so a caller
    * that sets neither sends failCode 0 and isTimeoutAutoFinish false.
    */
   public static final class FinishTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long ticketId;
      @RpcFieldTag(
         a = 2
      )
      public int failCode;
      @RpcFieldTag(
         a = 3
      )
      public boolean isTimeoutAutoFinish;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class FinishTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Fetches by alarmId. Its response returns the same AlarmMarkResult type that
    * SubmitAlarmMarkReq sends at tag 2, so the read and write sides share one model type.
    */
   public static final class GetAlarmMarkReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long alarmId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class GetAlarmMarkResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Model_Study_Room.AlarmMarkResult markResult;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Carries no fields besides the envelope, so an instance with only baseReq set is complete.
    */
   public static final class GetFollowStudentAlarmListReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Splits SuperviseAlarm items across three lists at tags 1 to 3, plus a separate showCount.
    * showCount is its own long and is not computed from the list sizes, so lists of 2, 1 and 0
    * items may arrive with any showCount.
    */
   public static final class GetFollowStudentAlarmListResp implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Every List field in this file carries REPEATED and every non-list field lacks it,
       * including the Map in GetSuperviseTicketAlarmListResp.
       */
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Ticket.SuperviseAlarm> batchAlarms;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Ticket.SuperviseAlarm> urgentAlarms;
      @RpcFieldTag(
         a = 3,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Ticket.SuperviseAlarm> normalAlarms;
      @RpcFieldTag(
         a = 4
      )
      public long showCount;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Looks up by a referId paired with a referType. referType is a bare int with no enum behind it
    * here, so any int compiles.
    */
   public static final class GetLatestTicketByReferIdReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long referId;
      @RpcFieldTag(
         a = 2
      )
      public int referType;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Returns the same TuitionTicketDetail type as LoadTicketResp, but under the name ticketInfo
    * instead of ticket. The JSON keys therefore differ even though both sit at tag 1.
    */
   public static final class GetLatestTicketByReferIdResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Model_Tuition_Ticket.TuitionTicketDetail ticketInfo;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   public static final class GetOperationNoticeReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long noticeId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * reason is a bare int that reads 0 when absent, while nickName and message stay null when
    * their keys are missing.
    */
   public static final class GetOperationNoticeResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String nickName;
      @RpcFieldTag(
         a = 2
      )
      public int reason;
      @RpcFieldTag(
         a = 3
      )
      public Model_Study_Room.NoticeMessage message;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Envelope-only request. Its response, like AuthStudentSuperviseRoomResp, returns a TuitionRoom
    * and a token string.
    */
   public static final class GetOrCreateSuperviseRoomReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class GetOrCreateSuperviseRoomResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Model_Tuition_Room.TuitionRoom room;
      @RpcFieldTag(
         a = 2
      )
      public String token;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * The subjects are boxed Integers, so the list may hold null elements, and unboxing one into an
    * int throws NullPointerException; add only non-null values.
    */
   public static final class GetRaiseHandSubjectInfoReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> subjects;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Nothing here ties the order or count of infos to the subjects sent, so code should not assume
    * infos at index i answers subjects at index i.
    */
   public static final class GetRaiseHandSubjectInfoResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Ticket.RaiseHandSubjectInfo> infos;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Takes a single int subject, unlike GetRaiseHandSubjectInfoReq, which takes a list, so several
    * subjects need one call each.
    */
   public static final class GetRaiseHandWaitInfoReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int subject;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Both wait values are longs that read as 0 when their keys are absent, so a caller cannot tell
    * an absent value from a reported 0.
    */
   public static final class GetRaiseHandWaitInfoResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long expectedWaitTimeSec;
      @RpcFieldTag(
         a = 2
      )
      public long hiddenWaitTimeSec;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   public static final class GetSuperviseTicketAlarmListReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Matches GetFollowStudentAlarmListResp at tags 1 to 4 with the same names and types, and adds
    * handsDownCountMap at 5. Code that reads the three alarm lists and showCount can therefore
    * treat both responses alike.
    */
   public static final class GetSuperviseTicketAlarmListResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Ticket.SuperviseAlarm> batchAlarms;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Ticket.SuperviseAlarm> urgentAlarms;
      @RpcFieldTag(
         a = 3,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Ticket.SuperviseAlarm> normalAlarms;
      @RpcFieldTag(
         a = 4
      )
      public long showCount;
      /**
       * Gson parses the JSON object's string keys into Long, so "42" becomes 42L, and a
       * non-numeric key makes parsing fail. Look entries up with get(42L), because get(42) boxes
       * to an Integer that never equals a Long key and returns null.
       */
      @RpcFieldTag(
         a = 5
      )
      public Map<Long, Integer> handsDownCountMap;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * One list of OperationReferId shares a single abnormalType and four boolean notify flags, so
    * referIds that need different flags take separate requests.
    */
   public static final class HandleAlarmByNotifyReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Ticket.OperationReferId> referIds;
      /**
       * The flags are not contiguous in tag order: they sit at 2, 3, 5 and 6 with abnormalType at
       * 4 between them, so a further field takes tag 7.
       */
      @RpcFieldTag(
         a = 2
      )
      public boolean isNotifyParent;
      @RpcFieldTag(
         a = 3
      )
      public boolean isNotifyClassTeacher;
      @RpcFieldTag(
         a = 4
      )
      public int abnormalType;
      @RpcFieldTag(
         a = 5
      )
      public boolean isNotifyStudent;
      @RpcFieldTag(
         a = 6
      )
      public boolean isNotifyConsultant;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class HandleAlarmByNotifyResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Pages with long offset and limit and filters by one studentId and two int status lists. The
    * lists stay null until set, and Gson omits null fields by default but writes an empty list as
    * [].
    */
   public static final class ListActiveSuperviseTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long offset;
      @RpcFieldTag(
         a = 2
      )
      public long limit;
      @RpcFieldTag(
         a = 3
      )
      public long studentId;
      @RpcFieldTag(
         a = 4,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> userStatuses;
      @RpcFieldTag(
         a = 5,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> assignmentStatuses;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * total is a separate long from the tickets list, so the page size is tickets.size() while
    * total is whatever count the response carries; a page of 10 may arrive with total 37.
    */
   public static final class ListActiveSuperviseTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Supervise_Ticket.SuperviseTicket> tickets;
      @RpcFieldTag(
         a = 2
      )
      public long total;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Takes a TimeRange object, which stays null if unset, and an id spelled studentUID rather than
    * studentId. Under Gson's default naming the JSON key follows that exact spelling.
    */
   public static final class ListSupervisionTicketPlaybacksReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Model_Tuition_Ticket.TimeRange timeRange;
      @RpcFieldTag(
         a = 2
      )
      public long studentUID;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class ListSupervisionTicketPlaybacksResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Study_Room.TuitionRecord> playbacks;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   public static final class ListTicketCommentLabelsReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int scene;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Returns two label lists of the same CommentLabel type, so the only thing here marking a label
    * as satisfied or unsatisfied is which list holds it.
    */
   public static final class ListTicketCommentLabelsResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Comment.CommentLabel> satisfiedLabels;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Comment.CommentLabel> unsatisfiedLabels;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * The widest query in the file: list filters at tags 1 to 8, paging at 9 and 10, and more
    * filters through 16. Each list is null by default. The id lists hold Long and the code lists
    * hold Integer, so adding an int literal to a List<Long> fails to compile without a long
    * literal such as 5L.
    */
   public static final class ListTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> status;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> type;
      @RpcFieldTag(
         a = 3,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> origin;
      @RpcFieldTag(
         a = 4,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> ticketId;
      @RpcFieldTag(
         a = 5,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> studentId;
      @RpcFieldTag(
         a = 6,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> teacherId;
      @RpcFieldTag(
         a = 7,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> appId;
      @RpcFieldTag(
         a = 8,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> subject;
      /**
       * Here offset and limit sit after the filters, at 9 and 10, while
       * ListActiveSuperviseTicketReq and MGetStudentTimeoutTicketReq put them at 1 and 2. Code
       * that copies paging between requests must map by name, not by tag.
       */
      @RpcFieldTag(
         a = 9
      )
      public long offset;
      @RpcFieldTag(
         a = 10
      )
      public long limit;
      @RpcFieldTag(
         a = 11,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> commentConclusion;
      /**
       * Gson writes primitive fields whatever their value, so an unset dateMsec goes out as 0
       * rather than being omitted.
       */
      @RpcFieldTag(
         a = 12
      )
      public long dateMsec;
      @RpcFieldTag(
         a = 13,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> teacherCommentStatus;
      /**
       * sortOption is a reference and stays null, and so is left out of Gson output by default,
       * until a caller sets it.
       */
      @RpcFieldTag(
         a = 14
      )
      public Model_Tuition_Ticket.SortOption sortOption;
      /**
       * Uses the same TimeRange type as ListSupervisionTicketPlaybacksReq.timeRange, so one built
       * range can be reused for either.
       */
      @RpcFieldTag(
         a = 15
      )
      public Model_Tuition_Ticket.TimeRange pickupTimeRange;
      /**
       * The same flag sits at tag 2 on LoadTicketReq, and both default to false.
       */
      @RpcFieldTag(
         a = 16
      )
      public boolean needCorrectInfo;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Returns TicketSnapshot items, the type that SubmitTicketResp and ReassignTicketResp each
    * return singly, with total as a separate long.
    */
   public static final class ListTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Ticket.TicketSnapshot> tickets;
      @RpcFieldTag(
         a = 2
      )
      public long total;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Keyed by tutorRoomId, not by ticketId. TuitionTicketCommentReq uses the same key with the
    * TicketComment it carries, and this request's response returns that same type.
    */
   public static final class LoadParentTuitionTicketCommentReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long tutorRoomId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * comment stays null when its key is absent, while blockedTeacherStatus reads 0.
    */
   public static final class LoadParentTuitionTicketCommentResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Model_Tuition_Comment.TicketComment comment;
      @RpcFieldTag(
         a = 2
      )
      public int blockedTeacherStatus;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   public static final class LoadTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long ticketId;
      @RpcFieldTag(
         a = 2
      )
      public boolean needCorrectInfo;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   /**
    * The detail arrives as ticket here, but as ticketInfo in GetLatestTicketByReferIdResp.
    */
   public static final class LoadTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Model_Tuition_Ticket.TuitionTicketDetail ticket;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   public static final class LockRejectTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long ticketId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class LockRejectTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   public static final class LockTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long ticketId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class LockTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Pages with offset and limit at tags 1 and 2 plus an int scene. Its response returns
    * TicketTimeoutInfo items together with a separate total.
    */
   public static final class MGetStudentTimeoutTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long offset;
      @RpcFieldTag(
         a = 2
      )
      public long limit;
      @RpcFieldTag(
         a = 3
      )
      public int serviceStudentScene;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class MGetStudentTimeoutTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Ticket.TicketTimeoutInfo> ticketInfoList;
      @RpcFieldTag(
         a = 2
      )
      public long total;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Batch form taking alarm ids as boxed Longs. Nothing here guarantees that alarmReasons in the
    * response has one entry per id or keeps their order.
    */
   public static final class MGetSuperviseTicketAlarmReasonReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> alarmIds;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class MGetSuperviseTicketAlarmReasonResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Study_Room.TuitionCourseAlarmWithReason> alarmReasons;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Names a ticket, a teacher and a subject. subject is an int, as in SubmitTicketReq and
    * ReassignTicketReq, so values pass between them without conversion.
    */
   public static final class ModifyTicketSubjectReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long ticketId;
      @RpcFieldTag(
         a = 2
      )
      public long teacherId;
      @RpcFieldTag(
         a = 3
      )
      public int subject;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class ModifyTicketSubjectResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   public static final class PickTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long ticketId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class PickTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Repeats SubmitTicketReq's ticket fields but puts originTicketId first, so the shared fields
    * carry different tags: ticketType is 2 here and 1 there, and tuitionContent is 8 here and 9
    * there. SubmitTicketReq's dispatchType and dispatchWaitTimeSec have no counterpart here.
    */
   public static final class ReassignTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long originTicketId;
      @RpcFieldTag(
         a = 2
      )
      public int ticketType;
      @RpcFieldTag(
         a = 3
      )
      public int ticketOrigin;
      @RpcFieldTag(
         a = 4
      )
      public long studentId;
      @RpcFieldTag(
         a = 5
      )
      public long preTeacherId;
      @RpcFieldTag(
         a = 6
      )
      public int subject;
      @RpcFieldTag(
         a = 7
      )
      public String remark;
      @RpcFieldTag(
         a = 8
      )
      public String tuitionContent;
      @RpcFieldTag(
         a = 9
      )
      public int tuitionMode;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class ReassignTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Model_Tuition_Ticket.TicketSnapshot ticket;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Records one operationType and one operationResultId against a list of OperationReferId. The
    * response's operationIds list is not tied in length to referIds by anything here.
    */
   public static final class RecordSuperviseOperationReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Tuition_Ticket.OperationReferId> referIds;
      @RpcFieldTag(
         a = 2
      )
      public long operationResultId;
      @RpcFieldTag(
         a = 3
      )
      public int operationType;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class RecordSuperviseOperationResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> operationIds;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * ticketRejectReason is a primitive that reads 0 when unset, while rejectRemark is the only
    * business field here that can be null.
    */
   public static final class RejectTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long ticketId;
      @RpcFieldTag(
         a = 2
      )
      public int ticketRejectReason;
      @RpcFieldTag(
         a = 3
      )
      public String rejectRemark;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class RejectTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * A single int switch value. As a primitive it cannot be absent, so a request sent without
    * setting it carries 0.
    */
   public static final class SaveTicketSwitchReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int ticketSwitch;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class SaveTicketSwitchResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Pairs a long userId with an int tutorTag; both go out as 0 if unset.
    */
   public static final class SaveTutorTagReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long userId;
      @RpcFieldTag(
         a = 2
      )
      public int tutorTag;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class SaveTutorTagResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Generic message request keyed by an int bizType, a bizId and a targetId, with free-text
    * content. The ticket-specific message request further down adds a student, a consultant and an
    * urgency flag instead.
    */
   public static final class SendLarkMessageReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int bizType;
      @RpcFieldTag(
         a = 2
      )
      public long bizId;
      @RpcFieldTag(
         a = 3
      )
      public long targetId;
      @RpcFieldTag(
         a = 4
      )
      public String content;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class SendLarkMessageResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Sends the same AlarmMarkResult type that GetAlarmMarkResp returns. markResult stays null
    * unless set, in which case Gson drops its key by default.
    */
   public static final class SubmitAlarmMarkReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long alarmId;
      @RpcFieldTag(
         a = 2
      )
      public Model_Study_Room.AlarmMarkResult markResult;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class SubmitAlarmMarkResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * An operationId plus three int codes for channel, reason and target type. All four are
    * primitives, so none can be null, and each unset one is sent as 0.
    */
   public static final class SubmitOperationNoticeReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long operationId;
      @RpcFieldTag(
         a = 2
      )
      public int channel;
      @RpcFieldTag(
         a = 3
      )
      public int reason;
      @RpcFieldTag(
         a = 4
      )
      public int targetType;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class SubmitOperationNoticeResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * The fullest creation request. Apart from baseReq, only remark and tuitionContent can be null;
    * every other field is a primitive that reads 0 when unset.
    */
   public static final class SubmitTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int ticketType;
      @RpcFieldTag(
         a = 2
      )
      public int ticketOrigin;
      @RpcFieldTag(
         a = 3
      )
      public long studentId;
      @RpcFieldTag(
         a = 4
      )
      public long preTeacherId;
      @RpcFieldTag(
         a = 5
      )
      public int subject;
      @RpcFieldTag(
         a = 6
      )
      public String remark;
      @RpcFieldTag(
         a = 7
      )
      public int dispatchType;
      /**
       * A long, the same width as the wait-time fields in GetRaiseHandWaitInfoResp, so values copy
       * across without narrowing.
       */
      @RpcFieldTag(
         a = 8
      )
      public long dispatchWaitTimeSec;
      @RpcFieldTag(
         a = 9
      )
      public String tuitionContent;
      @RpcFieldTag(
         a = 10
      )
      public int tuitionMode;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class SubmitTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Model_Tuition_Ticket.TicketSnapshot ticket;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Mirrors TeacherPauseTicketReq's first two tags, ticketId at 1 and teacherId at 2, without the
    * pause reason and remark.
    */
   public static final class TeacherCancelPauseTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long ticketId;
      @RpcFieldTag(
         a = 2
      )
      public long teacherId;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class TeacherCancelPauseTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Uses Model_Tuition_Ticket.TuitionTicketComment, a different type from the
    * Model_Tuition_Comment.TicketComment carried by TuitionTicketCommentReq and
    * LoadParentTuitionTicketCommentResp, so the two comment paths cannot share one object.
    */
   public static final class TeacherCommentTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long ticketId;
      @RpcFieldTag(
         a = 2
      )
      public Model_Tuition_Ticket.TuitionTicketComment comment;
      /**
       * Sits at tag 3 right after the ticket id and its payload, the same place
       * isTimeoutAutoFinish takes in FinishTicketReq, and likewise defaults to false.
       */
      @RpcFieldTag(
         a = 3
      )
      public boolean isTimeoutAutoComment;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class TeacherCommentTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * References the source ticket as fromTicketId and any number of homework ids as boxed Longs.
    * An empty or null homeworkIds list is representable, and nothing here rejects either.
    */
   public static final class TeacherComplaintTuitionTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long fromTicketId;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> homeworkIds;
      @RpcFieldTag(
         a = 3
      )
      public int complaintReason;
      @RpcFieldTag(
         a = 4
      )
      public String complaintRemark;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class TeacherComplaintTuitionTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * pauseReason is an int code that reads 0 when unset, and pauseRemark is free text that can be
    * null.
    */
   public static final class TeacherPauseTicketReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long ticketId;
      @RpcFieldTag(
         a = 2
      )
      public long teacherId;
      @RpcFieldTag(
         a = 3
      )
      public int pauseReason;
      @RpcFieldTag(
         a = 4
      )
      public String pauseRemark;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class TeacherPauseTicketResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Ties a message to a ticket, a student and a consultant by long ids. needUrgent defaults to
    * false, so only an explicit true marks the message urgent.
    */
   public static final class TicketSendLarkMessageReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long ticketId;
      @RpcFieldTag(
         a = 2
      )
      public long studentId;
      @RpcFieldTag(
         a = 3
      )
      public long consultantId;
      @RpcFieldTag(
         a = 4
      )
      public boolean needUrgent;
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

   public static final class TicketSendLarkMessageResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Writes a TicketComment keyed by tutorRoomId, the same key LoadParentTuitionTicketCommentReq
    * reads with. The comment stays null unless set.
    */
   public static final class TuitionTicketCommentReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long tutorRoomId;
      @RpcFieldTag(
         a = 2
      )
      public Model_Tuition_Comment.TicketComment comment;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }

   public static final class TuitionTicketCommentResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }
}
