/*
 * Declares request and response payloads as public static nested classes that hold only public
 * fields, with no methods or checks of their own. A caller fills a Req object's fields and reads a
 * Resp object's fields, so an unset field simply holds Java's default: 0 for numbers, false for
 * booleans and null for strings, lists, maps and model objects. Each payload field carries an
 * RpcFieldTag annotation, and list fields also carry RpcFieldTag.Tag.REPEATED while map fields do
 * not. Most classes hold a PB_Base.BaseReq or PB_Base.BaseResp that Gson maps to the JSON keys
 * BaseReq and BaseResp through SerializedName. Nested payload types come from the imported Model_*
 * classes.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_organization.proto.Model_Organization;
import com.welsato.h.model_study_room.proto.Model_Study_Room;
import com.welsato.h.model_study_room_config.proto.Model_Study_Room_Config;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course;
import com.welsato.h.model_tuition_salary.proto.Model_Tuition_Salary;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields, constructors or methods of its own, only nested types, so it serves as the
 * namespace that qualifies names such as PB_STUDY_ROOM.TutorReq; it is not itself Serializable,
 * which the static nested classes do not need.
 */
public final class PB_STUDY_ROOM {
   /**
    * Response pairing the base response with assignmentInfos; with no constructor or initializer,
    * the map stays null until a caller or a deserializer sets it.
    */
   public static final class LoadAssignmentInfoResp implements Serializable {

      /**
       * A fixed serialVersionUID of 0L means Java serialization checks no class shape: a stream
       * written before a field was added still reads, with the new field left at its default and
       * any field no longer declared dropped. The same constant recurs in the other nested
       * classes.
       */
      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Keyed by Long, unlike the String-keyed maps further down; Gson parses the JSON object key
       * text back into a Long, so a key that is not numeric fails to read.
       */
      @RpcFieldTag(a = 1)
      public Map<Long,Model_Study_Room.AssignmentInfo> assignmentInfos;
   }


   /**
    * Request holding one day value and a student id list; nothing here rejects an empty or null
    * list, so that case reaches whatever consumes the request.
    */
   public static final class LoadAssignmentInfoReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * The field name gives no unit; the requests below mix day, date, dateSec and dateMsec, so
       * confirm the unit before copying a value from one of them into another.
       */
      @RpcFieldTag(a = 1)
      public long day;
      /**
       * List<Long> holds boxed values, so Java lets a null element be added even though every
       * other element is a number.
       */
      @RpcFieldTag(a = 2,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> studentIds;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response holding a TuitionCourse object and, beside it in its own field, a long
    * extendedEndTimeSec.
    */
   public static final class ExtendTuitionCourseResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Object reference, null when the response carries no course.
       */
      @RpcFieldTag(a = 1)
      public Model_Tuition_Course.TuitionCourse course;
      /**
       * Named in seconds; an unset value reads 0, which the class cannot tell apart from an
       * explicit 0.
       */
      @RpcFieldTag(a = 2)
      public long extendedEndTimeSec;
   }


   /**
    * Request carrying one course id and the base request.
    */
   public static final class ExtendTuitionCourseReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * Spelled with an uppercase ID, unlike the Id suffix on most ids here; it has no
       * SerializedName, so Gson keys it by the Java field name and renaming it changes the JSON
       * key.
       */
      @RpcFieldTag(a = 1)
      public long courseID;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response wrapping a single TuitionStatistics object under the field statistic.
    */
   public static final class GetServiceStatisticsByDateResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Null when the response carries no statistics object.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.TuitionStatistics statistic;
   }


   /**
    * Request selecting statistics by one long millisecond date.
    */
   public static final class GetServiceStatisticsByDateReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * Msec marks milliseconds, so a span that another field states as 60 seconds must be sent
       * here as 60000; passing a dateSec value unchanged would be off by a factor of 1000.
       */
      @RpcFieldTag(a = 1)
      public long dateMsec;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response holding two String fields beside the base response; both stay null when the response
    * leaves them unset.
    */
   public static final class TuitionUploadAuthResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 鉴权ak [required] [empty]
       */
      @RpcFieldTag(a = 1)
      public String ak;
      /**
       * 权限 [required] [empty]
       */
      @RpcFieldTag(a = 2)
      public String auth;
   }


   /**
    * Request selecting by an int bizType, which reads 0 when a caller leaves it unset.
    */
   public static final class TuitionUploadAuthReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 业务类型
       */
      @RpcFieldTag(a = 1)
      public int bizType;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Second-version signing response that returns a list of UriSignMap entries, where
    * SignImageWithOptionResp returns a String-to-String map instead.
    */
   public static final class SignImageWithOptionRespV2 implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Nothing in this class ties the length or order of this list to the signParams list sent in
       * SignImageWithOptionReqV2.
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.UriSignMap> signMap;
   }


   /**
    * First-version signing response holding its result as a map with String keys and String
    * values.
    */
   public static final class SignImageWithOptionResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Being a map, it holds at most one entry per key, so two equal strings sent in the uris
       * list of SignImageWithOptionReq could map to a single entry here.
       */
      @RpcFieldTag(a = 1)
      public Map<String,String> urls;
   }


   /**
    * Second-version signing request that sends a list of ImageXSignParam objects in place of the
    * uris, option and validityMin fields of SignImageWithOptionReq.
    */
   public static final class SignImageWithOptionReqV2 implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * List of Model_Common.ImageXSignParam; a null list and an empty list are both possible and
       * are not told apart here.
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Common.ImageXSignParam> signParams;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * First-version signing request: a list of uri strings, one shared ImageXOption and a long
    * validityMin; as a primitive, validityMin cannot be null and reads 0 when unset.
    */
   public static final class SignImageWithOptionReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 图片路径列表
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<String> uris;
      /**
       * 图片配置，允许为空
       */
      @RpcFieldTag(a = 2)
      public Model_Common.ImageXOption option;
      /**
       * 有效时长，可为空
       */
      @RpcFieldTag(a = 3)
      public long validityMin;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Page of StudentBasicTuitionInfo entries plus a long total; with total 45, a request offset of
    * 40 and 5 entries returned, offset plus size equals total, so no further page remains.
    */
   public static final class MGetStudentBasicTuitionInfoResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * List of Model_Study_Room.StudentBasicTuitionInfo, null when the response carries none.
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.StudentBasicTuitionInfo> tuitionInfoList;
      /**
       * 对应条件的总人数
       */
      @RpcFieldTag(a = 2)
      public long total;
   }


   /**
    * Paging request with long offset and limit plus an int serviceStudentScene; offset 0 with
    * limit 20 names the first 20 entries, and offset 20 with limit 20 names the next 20.
    */
   public static final class MGetStudentBasicTuitionInfoReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 偏移量
       */
      @RpcFieldTag(a = 1)
      public long offset;
      /**
       * 数量限制
       */
      @RpcFieldTag(a = 2)
      public long limit;
      /**
       * 服务中学生场景
       */
      @RpcFieldTag(a = 3)
      public int serviceStudentScene;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Page of TeacherHourlyStat entries with a long total of matching rows.
    */
   public static final class ListTeacherHourlyStatResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * List of Model_Tuition_Salary.TeacherHourlyStat; its size can be below count on the last
       * page.
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Tuition_Salary.TeacherHourlyStat> teacherHourlyStatList;
      /**
       * 符合要求的总条数
       */
      @RpcFieldTag(a = 2)
      public long total;
   }


   /**
    * Paging request with a TimeRange plus long offset and count; this class calls the page size
    * count where MGetStudentBasicTuitionInfoReq calls it limit.
    */
   public static final class ListTeacherHourlyStatReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * TimeRange reference left null unless set; nothing in this class supplies a default range.
       */
      @RpcFieldTag(a = 1)
      public Model_Tuition_Salary.TimeRange timeRange;
      /**
       * 跳过条数
       */
      @RpcFieldTag(a = 2)
      public long offset;
      /**
       * 返回条数
       */
      @RpcFieldTag(a = 3)
      public long count;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Salary response holding a page of SalaryDetail entries, a long total and two aggregate
    * objects, SalaryAggregation and WorkloadAggregation.
    */
   public static final class ListSalaryDetailResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * List of Model_Tuition_Salary.SalaryDetail for the requested page.
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Tuition_Salary.SalaryDetail> salaryDetailList;
      /**
       * 符合要求的总条数
       */
      @RpcFieldTag(a = 2)
      public long total;
      /**
       * Aggregate object, null when the response leaves it out.
       */
      @RpcFieldTag(a = 3)
      public Model_Tuition_Salary.SalaryAggregation salaryAggregation;
      /**
       * Linked to needWorkloadAggregation in ListSalaryDetailReq only by name; no code here sets
       * or checks one from the other.
       */
      @RpcFieldTag(a = 4)
      public Model_Tuition_Salary.WorkloadAggregation workloadAggregation;
   }


   /**
    * Salary request filtering by TimeRange, salaryTypes and salaryIds, with offset and count
    * paging and a boolean needWorkloadAggregation that reads false unless set.
    */
   public static final class ListSalaryDetailReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 查询的时间范围,指的是发放时间
       */
      @RpcFieldTag(a = 1)
      public Model_Tuition_Salary.TimeRange timeRange;
      /**
       * Boxed Integer list; an empty list and a null list are distinct Java values, and nothing
       * here maps one onto the other.
       */
      @RpcFieldTag(a = 2,b = RpcFieldTag.Tag.REPEATED)
      public List<Integer> salaryTypes;
      /**
       * 跳过条数
       */
      @RpcFieldTag(a = 3)
      public long offset;
      /**
       * 返回条数
       */
      @RpcFieldTag(a = 4)
      public long count;
      /**
       * 是否需要课时聚合
       */
      @RpcFieldTag(a = 5)
      public boolean needWorkloadAggregation;
      /**
       * List<Long> of salary ids, a second filter alongside salaryTypes.
       */
      @RpcFieldTag(a = 6,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> salaryIds;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class ParentCommentReportResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request sending a long reportId with a ReportComment object; comment stays null unless set.
    */
   public static final class ParentCommentReportReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 学习报告ID
       */
      @RpcFieldTag(a = 1)
      public long reportId;
      /**
       * 家长评语
       */
      @RpcFieldTag(a = 2)
      public Model_Study_Room.ReportComment comment;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response wrapping one TeacherClientConfig, the only field in this file typed from
    * Model_Study_Room_Config.
    */
   public static final class GetTeacherClientConfigResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Config object, null when the response leaves it out.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room_Config.TeacherClientConfig teacherClientConfig;
   }


   /**
    * Request with no field besides the base request.
    */
   public static final class GetTeacherClientConfigReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response wrapping one ConsultantInfo object.
    */
   public static final class GetConsultantByStudentResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Null when the response carries no consultant object.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.ConsultantInfo consultant;
   }


   /**
    * Request naming one student by id.
    */
   public static final class GetConsultantByStudentReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * Primitive long, so an unset id is sent as 0 rather than left out.
       */
      @RpcFieldTag(a = 1)
      public long studentId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class CancelRestResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Same shape as ApplyRestReq: one long studyRoomId and the base request.
    */
   public static final class CancelRestReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 学习空间id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a long calledNums beside the base response.
    */
   public static final class CallSuperviseTeacherResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 请求成功后，当前工单呼叫了多少次
       */
      @RpcFieldTag(a = 1)
      public long calledNums;
   }


   /**
    * Request sending a long superviseTicketId; GetStudyRoomDetailResp returns a long field of the
    * same name.
    */
   public static final class CallSuperviseTeacherReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 巡课老师工单id
       */
      @RpcFieldTag(a = 1)
      public long superviseTicketId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class ApplyRestResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Same shape as CancelRestReq: one long studyRoomId and the base request.
    */
   public static final class ApplyRestReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 学习空间id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response wrapping one StudentTuitionServiceInfo object.
    */
   public static final class GetStudentTuitionServiceInfoResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Null when the response carries no service info.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.StudentTuitionServiceInfo info;
   }


   /**
    * Request naming a device by a long deviceUid and a long day.
    */
   public static final class GetStudentTuitionServiceInfoReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * Long deviceUid; GetH5EntranceReq declares a field of the same name and type.
       */
      @RpcFieldTag(a = 1)
      public long deviceUid;
      /**
       * Long day, the same field name and type as in LoadAssignmentInfoReq.
       */
      @RpcFieldTag(a = 2)
      public long day;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class EmitMetricsResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Metrics request carrying a name, a double value, a String-to-String tags map and an int
    * metricsType; being a double, a fractional reading such as 0.25 keeps its fraction, and an
    * unset metricsType reads 0.
    */
   public static final class EmitMetricsReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 指标名称
       */
      @RpcFieldTag(a = 1)
      public String metricsName;
      /**
       * 指标值
       */
      @RpcFieldTag(a = 2)
      public double value;
      /**
       * 指标的标签
       */
      @RpcFieldTag(a = 3)
      public Map<String,String> tags;
      /**
       * 指标的类型
       */
      @RpcFieldTag(a = 4)
      public int metricsType;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class SubmitFeedbackResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Feedback request mixing an int feedbackType and studentAppId, long roomId and
    * happenedTimeMsec, a student id list and two strings; every numeric field reads 0 and every
    * string null when unset.
    */
   public static final class SubmitFeedbackReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 反馈类型
       */
      @RpcFieldTag(a = 1)
      public int feedbackType;
      /**
       * 房间id
       */
      @RpcFieldTag(a = 2)
      public long roomId;
      /**
       * 学生id列表
       */
      @RpcFieldTag(a = 3,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> studentIds;
      /**
       * 学生端app_id
       */
      @RpcFieldTag(a = 4)
      public int studentAppId;
      /**
       * 反馈内容
       */
      @RpcFieldTag(a = 5)
      public String description;
      /**
       * 老师姓名
       */
      @RpcFieldTag(a = 6)
      public String teacherName;
      /**
       * 发生时间msec
       */
      @RpcFieldTag(a = 7)
      public long happenedTimeMsec;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response wrapping one TuitionTeacher object.
    */
   public static final class GetTeacherInfoResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Null when the response carries no teacher object.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.TuitionTeacher info;
   }


   /**
    * Request with no field besides the base request.
    */
   public static final class GetTeacherInfoReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response that declares statistic ahead of baseResp, the reverse of most responses here; the
    * RpcFieldTag on each field stays attached to that field whatever the declaration order.
    */
   public static final class GetClassHomeworkStatisticResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * ClassHomeworkStatistic object, null when the response carries none.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.ClassHomeworkStatistic statistic;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request selecting homework statistics by long classId, orgId and dateSec.
    */
   public static final class GetClassHomeworkStatisticReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 班课ID
       */
      @RpcFieldTag(a = 1)
      public long classId;
      /**
       * 组织ID
       */
      @RpcFieldTag(a = 2)
      public long orgId;
      /**
       * 日期（查询日期）
       */
      @RpcFieldTag(a = 3)
      public long dateSec;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class RemoveTutorRoomUserResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request naming one tutorRoomId and a list of students; targetStudentId is singular in name
    * but a List<Long>, so it can hold any number of ids.
    */
   public static final class RemoveTutorRoomUserReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 练习空间ID
       */
      @RpcFieldTag(a = 1)
      public long tutorRoomId;
      /**
       * 被踢的人的id列表
       */
      @RpcFieldTag(a = 2,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> targetStudentId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response with eleven payload fields: four booleans, five strings, a long campaignId and an
    * int grayVal; every boolean reads false and every string null until something sets it.
    */
   public static final class GetH5EntranceResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 是否展示入口
       */
      @RpcFieldTag(a = 1)
      public boolean showEntrance;
      /**
       * String without a javadoc; it reads null when absent, while the boolean showEntrance beside
       * it reads false.
       */
      @RpcFieldTag(a = 2)
      public String entrance;
      /**
       * 入口名称
       */
      @RpcFieldTag(a = 3)
      public String label;
      /**
       * 是否购买
       */
      @RpcFieldTag(a = 4)
      public boolean purchased;
      /**
       * 商品code
       */
      @RpcFieldTag(a = 5)
      public String spuCode;
      /**
       * campaign的ID
       */
      @RpcFieldTag(a = 6)
      public long campaignId;
      /**
       * 入口的展示类型
       */
      @RpcFieldTag(a = 7)
      public String viewType;
      /**
       * 灰度值
       */
      @RpcFieldTag(a = 8)
      public int grayVal;
      /**
       * 是否在服务期内
       */
      @RpcFieldTag(a = 9)
      public boolean inServiceTime;
      /**
       * 家长端版本是否满足要求
       */
      @RpcFieldTag(a = 10)
      public boolean parentVersionMet;
      /**
       * 模板ID
       */
      @RpcFieldTag(a = 11)
      public String tmplId;
   }


   /**
    * Request naming a device by one long deviceUid.
    */
   public static final class GetH5EntranceReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 设备ID
       */
      @RpcFieldTag(a = 1)
      public long deviceUid;
      /**
       * @brief 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a list of HomeworkOccupation records.
    */
   public static final class ListHomeworkOccupationResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 查询结果
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.HomeworkOccupation> records;
   }


   /**
    * Request sending a list of homework ids; nothing here removes duplicate ids.
    */
   public static final class ListHomeworkOccupationReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 作业ID列表
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> homeworkIds;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response holding a page of TuitionRecord entries, one TuitionData statistics object and a
    * long total.
    */
   public static final class ListTuitionRecordResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 课堂纪录
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.TuitionRecord> records;
      /**
       * 一些统计数据
       */
      @RpcFieldTag(a = 2)
      public Model_Study_Room.TuitionData statistics;
      /**
       * 总数
       */
      @RpcFieldTag(a = 3)
      public long total;
   }


   /**
    * Request with long date, userId, limit and offset; limit is declared before offset, the
    * opposite of MGetStudentBasicTuitionInfoReq.
    */
   public static final class ListTuitionRecordReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 当前日期[required] [number]
       */
      @RpcFieldTag(a = 1)
      public long date;
      /**
       * 学生ID [number]
       */
      @RpcFieldTag(a = 2)
      public long userId;
      /**
       * 限制数量
       */
      @RpcFieldTag(a = 3)
      public long limit;
      /**
       * 偏移量
       */
      @RpcFieldTag(a = 4)
      public long offset;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class ClearTuitionPlanResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request naming one plan by a long planId, the same type AddTuitionPlanResp returns for
    * planId.
    */
   public static final class ClearTuitionPlanReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 辅导计划 ID [required] [number]
       */
      @RpcFieldTag(a = 1)
      public long planId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a list of TuitionPlan entries.
    */
   public static final class ListTuitionPlanResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 辅导计划 [array]
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.TuitionPlan> plans;
   }


   /**
    * Request selecting plans by one long date.
    */
   public static final class ListTuitionPlanReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 查询辅导计划的当前日期[number]
       */
      @RpcFieldTag(a = 1)
      public long date;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning the long planId next to the base response.
    */
   public static final class AddTuitionPlanResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Reads 0 when the response never set it, so a 0 here carries no plan.
       */
      @RpcFieldTag(a = 1)
      public long planId;
   }


   /**
    * Request with long studentId and teacherId and an int subject; an unset subject reads 0.
    */
   public static final class AddTuitionPlanReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 学生账号 ID [required] [number]
       */
      @RpcFieldTag(a = 1)
      public long studentId;
      /**
       * 老师账号 ID [required] [number]
       */
      @RpcFieldTag(a = 2)
      public long teacherId;
      /**
       * 补课科目 [required] [number]
       */
      @RpcFieldTag(a = 3)
      public int subject;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response holding a list of ClassDetail plus a String-keyed TuitionData map; the list lives in
    * a Java field named class_ because class is a reserved word, and SerializedName maps it to the
    * JSON key class.
    */
   public static final class MGetClassDetailResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 明细
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      @SerializedName("class")
      public List<Model_Study_Room.ClassDetail> class_;
      /**
       * Keys are Strings while MGetClassDetailReq sends classIds as List<Long>; if these keys are
       * those ids, look one up by its decimal string, e.g. 42L as "42", because
       * get(Long.valueOf(42)) on this map returns null.
       */
      @RpcFieldTag(a = 3)
      public Map<String,Model_Study_Room.TuitionData> tuitionData;
   }


   /**
    * Request sending a list of long class ids.
    */
   public static final class MGetClassDetailReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 班课id列表
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> classIds;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class ModifyHomeworkSubjectResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request with a long homeworkId and an int subject, each reading 0 when unset.
    */
   public static final class ModifyHomeworkSubjectReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 作业ID
       */
      @RpcFieldTag(a = 1)
      public long homeworkId;
      /**
       * 科目
       */
      @RpcFieldTag(a = 2)
      public int subject;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class ModifyTuitionStatusResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request with a long homeworkId and an int tuitionStatus; an unset status is sent as 0.
    */
   public static final class ModifyTuitionStatusReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 作业ID
       */
      @RpcFieldTag(a = 1)
      public long homeworkId;
      /**
       * 辅导状态
       */
      @RpcFieldTag(a = 2)
      public int tuitionStatus;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a list of ClassHomeworkDetail, the same type LoadClassHomeworkResp returns
    * singly.
    */
   public static final class MGetClassHomeworkResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 作业详情
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.ClassHomeworkDetail> homeworks;
   }


   /**
    * Request with a list of homework ids and one long ticketId shared by all of them.
    */
   public static final class MGetClassHomeworkReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 作业ID列表
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> homeworkIds;
      /**
       * 工单ID
       */
      @RpcFieldTag(a = 2)
      public long ticketId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a single ClassHomeworkDetail, null when absent.
    */
   public static final class LoadClassHomeworkResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 作业
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.ClassHomeworkDetail homework;
   }


   /**
    * Request naming one homework by id with long operatorId and ticketId, each reading 0 when
    * unset.
    */
   public static final class LoadClassHomeworkReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 作业ID
       */
      @RpcFieldTag(a = 1)
      public long homeworkId;
      /**
       * 操作者ID
       */
      @RpcFieldTag(a = 2)
      public long operatorId;
      /**
       * 工单ID
       */
      @RpcFieldTag(a = 3)
      public long ticketId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class SkipHomeworkTuitionResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request whose only payload field is a long homeworkId.
    */
   public static final class SkipHomeworkTuitionReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 作业id[number]
       */
      @RpcFieldTag(a = 2)
      public long homeworkId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class RequestHomeworkTuitionResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request with a long homeworkId and the boolean hasExtendedCourseTimea, which reads false when
    * a caller leaves it unset.
    */
   public static final class RequestHomeworkTuitionReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 作业ID[number]
       */
      @RpcFieldTag(a = 1)
      public long homeworkId;
      /**
       * 是否已延长课时[boolean]
       */
      @RpcFieldTag(a = 2)
      public boolean hasExtendedCourseTimea;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning one HomeworkFlowElement object.
    */
   public static final class LoadHomeworkFlowElementResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 环节详情
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.HomeworkFlowElement element;
   }


   /**
    * Request naming one homework by a long id.
    */
   public static final class LoadHomeworkFlowElementReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 作业ID
       */
      @RpcFieldTag(a = 1)
      public long homeworkId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response holding a single HomeworkFlow object with a long total, not a list of flows.
    */
   public static final class ListHomeworkFlowByDateResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 课程流程 [required]
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.HomeworkFlow flow;
      /**
       * 总作业数 [number]
       */
      @RpcFieldTag(a = 2)
      public long total;
   }


   /**
    * Request with long dateSec, offset and count and a boolean listAll that reads false unless
    * set.
    */
   public static final class ListHomeworkFlowByDateReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 日期[required] [number]
       */
      @RpcFieldTag(a = 1)
      public long dateSec;
      /**
       * Offset without a javadoc; with offset 10 and count 10 it names the second block of ten
       * entries, and offset 0 names the first.
       */
      @RpcFieldTag(a = 2)
      public long offset;
      /**
       * 查询数量
       */
      @RpcFieldTag(a = 3)
      public long count;
      /**
       * 是否列出全部作业[boolean]
       */
      @RpcFieldTag(a = 4)
      public boolean listAll;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a list of ClassHomework, the same element type ListOnDayClassHomeworkResp
    * returns.
    */
   public static final class MGetClassHomeworkSnapshotResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 作业快照
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.ClassHomework> homeworks;
   }


   /**
    * Request sending a list of homework ids.
    */
   public static final class MGetClassHomeworkSnapshotReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 作业ID列表
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> homeworkIds;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a page of ClassHomework with a long total.
    */
   public static final class ListOnDayClassHomeworkResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * List of Model_Study_Room.ClassHomework for the requested page.
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.ClassHomework> homeworks;
      /**
       * 总数
       */
      @RpcFieldTag(a = 2)
      public long total;
   }


   /**
    * Request combining classId, orgId and dateSec with offset and count paging and three list
    * filters: subject, studentIds and homeworkStatus.
    */
   public static final class ListOnDayClassHomeworkReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * Long classId without a javadoc; reads 0 when unset.
       */
      @RpcFieldTag(a = 1)
      public long classId;
      /**
       * 偏移量
       */
      @RpcFieldTag(a = 2)
      public long offset;
      /**
       * 每页数量
       */
      @RpcFieldTag(a = 3)
      public long count;
      /**
       * 辅导科目筛选
       */
      @RpcFieldTag(a = 4,b = RpcFieldTag.Tag.REPEATED)
      public List<Integer> subject;
      /**
       * 机构ID
       */
      @RpcFieldTag(a = 5)
      public long orgId;
      /**
       * 学生筛选
       */
      @RpcFieldTag(a = 6,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> studentIds;
      /**
       * 批改状态筛选
       */
      @RpcFieldTag(a = 7,b = RpcFieldTag.Tag.REPEATED)
      public List<Integer> homeworkStatus;
      /**
       * 日期
       */
      @RpcFieldTag(a = 8)
      public long dateSec;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning AccountRecord entries and an int total, where several other responses here
    * use a long total; an int caps the count at 2,147,483,647.
    */
   public static final class ScanAccountRecordResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 分页返回
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.AccountRecord> accountRecords;
      /**
       * 总个数
       */
      @RpcFieldTag(a = 2)
      public int total;
   }


   /**
    * Request with int offset and count, a long teacherId and long startTime and endTime; the time
    * fields carry no unit in their names.
    */
   public static final class ScanAccountRecordReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * offset
       * [required]
       */
      @RpcFieldTag(a = 1)
      public int offset;
      /**
       * count
       * [left]
       */
      @RpcFieldTag(a = 2)
      public int count;
      /**
       * teacherId 老师id
       */
      @RpcFieldTag(a = 3)
      public long teacherId;
      /**
       * startTime 开始时间
       * [left]
       */
      @RpcFieldTag(a = 4)
      public long startTime;
      /**
       * endTime， 结束时间
       * [left]
       */
      @RpcFieldTag(a = 5)
      public long endTime;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning two long amounts, currencyAmount and dailyAmount, beside the base
    * response.
    */
   public static final class QueryBalanceResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * currency_amount 账号余额
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long currencyAmount;
      /**
       * daily_amount 每日到账数量
       * [required]
       */
      @RpcFieldTag(a = 2)
      public long dailyAmount;
   }


   /**
    * Request naming one teacher by a long teacherId.
    */
   public static final class QueryBalanceReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * teacherId 老师id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long teacherId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning TutorRewardRecord entries with an int total.
    */
   public static final class ListTutorRewardRecordResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * records 记录
       * [left,array]
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.TutorRewardRecord> records;
      /**
       * total_count 总量
       * [required] [number]
       */
      @RpcFieldTag(a = 2)
      public int total;
   }


   /**
    * Request with a long teacherUid and classId, long starTimeMsec and endTimeMsec, and int offset
    * and count; a ten-minute span is 600000 between the two Msec fields.
    */
   public static final class ListTutorRewardRecordReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * teacherId
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long teacherUid;
      /**
       * class_id 班课id
       * [left]
       */
      @RpcFieldTag(a = 2)
      public long classId;
      /**
       * start_time_msec开始时间
       * [ms]
       */
      @RpcFieldTag(a = 3)
      public long starTimeMsec;
      /**
       * end_time_msec结束时间
       * [left]
       */
      @RpcFieldTag(a = 4)
      public long endTimeMsec;
      /**
       * offset 从0开始
       * [required]
       */
      @RpcFieldTag(a = 5)
      public int offset;
      /**
       * count
       * [required]
       */
      @RpcFieldTag(a = 6)
      public int count;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning AnswerRewardRecord entries with an int total.
    */
   public static final class ListAnswerRewardRecordResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * records 记录
       * [left,array]
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.AnswerRewardRecord> records;
      /**
       * total_count 总量
       * [number]
       */
      @RpcFieldTag(a = 2)
      public int total;
   }


   /**
    * Request shaped like ListTutorRewardRecordReq except that a String studentSn takes the place
    * of the long classId.
    */
   public static final class ListAnswerRewardRecordReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * teacherId
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long teacherUid;
      /**
       * student_sn 学号
       * [required]
       */
      @RpcFieldTag(a = 2)
      public String studentSn;
      /**
       * start_time_msec开始时间
       * [ms]
       */
      @RpcFieldTag(a = 3)
      public long starTimeMsec;
      /**
       * end_time_msec结束时间
       * [left]
       */
      @RpcFieldTag(a = 4)
      public long endTimeMsec;
      /**
       * offset 从0开始
       * [number]
       */
      @RpcFieldTag(a = 5)
      public int offset;
      /**
       * count
       * [required]
       */
      @RpcFieldTag(a = 6)
      public int count;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning one TutorRewardRecord, the element type of ListTutorRewardRecordResp.
    */
   public static final class GetTutorRewardRecordResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * record 记录
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.TutorRewardRecord record;
   }


   /**
    * Request naming one record by long teacherUid and recordId.
    */
   public static final class GetTutorRewardRecordReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * teacher_uid
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long teacherUid;
      /**
       * record_id 记录Id
       * [required]
       */
      @RpcFieldTag(a = 2)
      public long recordId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning one AnswerRewardRecord, the element type of ListAnswerRewardRecordResp.
    */
   public static final class GetAnswerRewardRecordResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * record 记录
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.AnswerRewardRecord record;
   }


   /**
    * Request with the same two long fields as GetTutorRewardRecordReq.
    */
   public static final class GetAnswerRewardRecordReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * teacher_uid
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long teacherUid;
      /**
       * record_id 记录Id
       * [required]
       */
      @RpcFieldTag(a = 2)
      public long recordId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning CommonRewardRecord entries with an int total.
    */
   public static final class ListCommonRewardRecordResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * records 记录
       * [array]
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.CommonRewardRecord> records;
      /**
       * total_count 总量
       * [required] [number]
       */
      @RpcFieldTag(a = 2)
      public int total;
   }


   /**
    * Request with a long teacherUid and int offset and count, and no time range, unlike the other
    * reward list requests.
    */
   public static final class ListCommonRewardRecordReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * teacherId
       */
      @RpcFieldTag(a = 1)
      public long teacherUid;
      /**
       * offset 从0开始
       * [required]
       */
      @RpcFieldTag(a = 2)
      public int offset;
      /**
       * count
       * [required]
       */
      @RpcFieldTag(a = 3)
      public int count;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a long remainingTimes beside the base response.
    */
   public static final class AskingAnswerStudentInfoResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 剩余提问次数
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long remainingTimes;
   }


   /**
    * Request naming one tutorRoomId.
    */
   public static final class AskingAnswerStudentInfoReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * tutor_room_id 补辅导问答Id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long tutorRoomId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a list of AskingAnswerStudent entries.
    */
   public static final class AskingAnswerStudentsResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * students 待解答问题列表
       * [left,array]
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.AskingAnswerStudent> students;
   }


   /**
    * Request naming one organisation by a long orgId.
    */
   public static final class AskingAnswerStudentsReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * orgId 机构id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long orgId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response echoing the two long fields of AckAnswerReq, tutorRoomId and tutorRoomSeq, and
    * adding remainingTimes.
    */
   public static final class AckAnswerResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * tutor_room_id 补辅导问答Id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long tutorRoomId;
      /**
       * tutor_room_seq补辅导序号
       * [required]
       */
      @RpcFieldTag(a = 2)
      public long tutorRoomSeq;
      /**
       * remaining_times 剩余次数
       * [required]
       */
      @RpcFieldTag(a = 3)
      public long remainingTimes;
   }


   /**
    * Request with a long tutorRoomId and tutorRoomSeq.
    */
   public static final class AckAnswerReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * tutor_room_id 补辅导问答Id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long tutorRoomId;
      /**
       * tutor_room_seq补辅导序号
       * [required]
       */
      @RpcFieldTag(a = 2)
      public long tutorRoomSeq;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response with the same three field names and types as TutorResp: long tutorRoomId, long
    * tutorRoomReuseTimes and a String token.
    */
   public static final class DoAnswerResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * tutor_room_id 补辅导问答Id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long tutorRoomId;
      /**
       * 辅导重用次数
       * [required]
       */
      @RpcFieldTag(a = 2)
      public long tutorRoomReuseTimes;
      /**
       * String without a javadoc; null when the response leaves it out.
       */
      @RpcFieldTag(a = 3)
      public String token;
   }


   /**
    * Request naming one student by a long stuId.
    */
   public static final class DoAnswerReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * tutor_stu_id 学生id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long stuId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a long remainingTimes, the same field AskingAnswerStudentInfoResp returns.
    */
   public static final class TryAskingAnswerResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 剩余问答次数
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long remainingTimes;
   }


   /**
    * Request with no field besides the base request.
    */
   public static final class TryAskingAnswerReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning StudentCourseRecord entries with an int total.
    */
   public static final class ScanStudentCourseRecordResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 课程记录
       * [array]
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.StudentCourseRecord> studentCourseRecords;
      /**
       * 总数量
       */
      @RpcFieldTag(a = 2)
      public int total;
   }


   /**
    * Search request with int offset and count, two String filters, long classId and orgId, and
    * long startTime and endTime; String filters read null and long filters 0 when unset.
    */
   public static final class ScanStudentCourseRecordReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * offset 偏移量
       * [required]
       */
      @RpcFieldTag(a = 1)
      public int offset;
      /**
       * count 数量
       * [left]
       */
      @RpcFieldTag(a = 2)
      public int count;
      /**
       * sn 学号
       * [left]
       */
      @RpcFieldTag(a = 3)
      public String sn;
      /**
       * nick_name 学生姓名
       * [left]
       */
      @RpcFieldTag(a = 4)
      public String nickName;
      /**
       * class_id 班课id
       * [left]
       */
      @RpcFieldTag(a = 5)
      public long classId;
      /**
       * org_id 机构id
       * [left]
       */
      @RpcFieldTag(a = 6)
      public long orgId;
      /**
       * start_time开始时间
       * [left]
       */
      @RpcFieldTag(a = 7)
      public long startTime;
      /**
       * endTime结束时间
       * [left]
       */
      @RpcFieldTag(a = 8)
      public long endTime;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning TeacherCourseRecord entries with an int total.
    */
   public static final class ScanTeacherCourseRecordResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 课程记录
       * [array]
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.TeacherCourseRecord> teacherCourseRecords;
      /**
       * 总数量
       */
      @RpcFieldTag(a = 2)
      public int total;
   }


   /**
    * Search request shaped like ScanStudentCourseRecordReq, with a String phone in the third
    * position and the same nickName, classId, orgId and time fields.
    */
   public static final class ScanTeacherCourseRecordReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * offset 偏移量
       * [required]
       */
      @RpcFieldTag(a = 1)
      public int offset;
      /**
       * count 数量
       * [left]
       */
      @RpcFieldTag(a = 2)
      public int count;
      /**
       * phone 老师手机号
       * [left]
       */
      @RpcFieldTag(a = 3)
      public String phone;
      /**
       * nick_name 老师姓名
       * [left]
       */
      @RpcFieldTag(a = 4)
      public String nickName;
      /**
       * class_id 班课id
       * [left]
       */
      @RpcFieldTag(a = 5)
      public long classId;
      /**
       * org_id 机构id
       * [left]
       */
      @RpcFieldTag(a = 6)
      public long orgId;
      /**
       * start_time开始时间
       * [left]
       */
      @RpcFieldTag(a = 7)
      public long startTime;
      /**
       * endTime结束时间
       * [left]
       */
      @RpcFieldTag(a = 8)
      public long endTime;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response that pages with a boolean hasMore and a long newOffset instead of relying on the
    * total alone; hasMore reads false when the response never set it, so an unset response looks
    * like a last page.
    */
   public static final class ScanTutorReportV2Resp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * report列表
       * [array]
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.TutorReportSnapShot> reports;
      /**
       * 是否还有
       * [required] [boolean]
       */
      @RpcFieldTag(a = 2)
      public boolean hasMore;
      /**
       * report条目下一个offset
       */
      @RpcFieldTag(a = 3)
      public long newOffset;
      /**
       * 返回的条目数
       */
      @RpcFieldTag(a = 4)
      public int total;
   }


   /**
    * Response returning a list of TutorReport with an int total.
    */
   public static final class ScanTutorReportResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 报告
       * [array]
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.TutorReport> tutorReport;
      /**
       * 总条数
       */
      @RpcFieldTag(a = 2)
      public int total;
   }


   /**
    * Request with int offset and count, long userId and day, and two booleans, withRecalled and
    * withDraft, that read false unless a caller sets them.
    */
   public static final class ScanTutorReportReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * offset 偏移量
       * [required]
       */
      @RpcFieldTag(a = 1)
      public int offset;
      /**
       * count 数量
       * [required]
       */
      @RpcFieldTag(a = 2)
      public int count;
      /**
       * user_id 学生id
       * [left]
       */
      @RpcFieldTag(a = 3)
      public long userId;
      /**
       * day 日期
       * [left]
       */
      @RpcFieldTag(a = 4)
      public long day;
      /**
       * 是否包含已撤回的报告
       */
      @RpcFieldTag(a = 5)
      public boolean withRecalled;
      /**
       * 是否包含草稿
       */
      @RpcFieldTag(a = 6)
      public boolean withDraft;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response wrapping one SupervisionTemplateDimensionConfig.
    */
   public static final class GetSupervisionTemplateDimensionsResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Null when the response carries no supervision config.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.SupervisionTemplateDimensionConfig supervision;
   }


   /**
    * Request with no field besides the base request.
    */
   public static final class GetSupervisionTemplateDimensionsReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response that declares answering ahead of baseResp, the reverse of most responses here.
    */
   public static final class GetAnsweringTemplateDimensionsResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * AnsweringTemplateDimensionConfig object, null when absent.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.AnsweringTemplateDimensionConfig answering;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request selecting by an int subject, unlike GetSupervisionTemplateDimensionsReq which sends
    * nothing but the base request.
    */
   public static final class GetAnsweringTemplateDimensionsReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * Int subject; reads 0 when unset.
       */
      @RpcFieldTag(a = 1)
      public int subject;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response wrapping one ReportTemplate object.
    */
   public static final class GetTutorReportTemplateResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Null when the response carries no template.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.ReportTemplate reportTemplate;
   }


   /**
    * Request carrying two criteria objects, one answering and one supervision; either can be left
    * null.
    */
   public static final class GetTutorReportTemplateReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * AnsweringTemplateCriteria, null unless a caller sets it.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.AnsweringTemplateCriteria answering;
      /**
       * SupervisionTemplateCriteria, null unless a caller sets it.
       */
      @RpcFieldTag(a = 2)
      public Model_Study_Room.SupervisionTemplateCriteria supervision;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class RecallTutorReportV2Resp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request naming one report by a long reportId.
    */
   public static final class RecallTutorReportV2Req implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * tutor_report_id 报告id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long reportId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning one TutorReportV2 under the field tutorReport.
    */
   public static final class LoadOnDayTutorReportV2Resp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * TutorReportV2 object, null when absent.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.TutorReportV2 tutorReport;
   }


   /**
    * Request naming one student by a long studentId.
    */
   public static final class LoadOnDayTutorReportV2Req implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * student_id 学生id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long studentId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class SendTutorReportResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request with a long reportId and the base request.
    */
   public static final class SendTutorReportReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * tutor_report_id 报告id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long reportId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 2)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a SubjectMergedReportV2 under a field named tutorReport.
    */
   public static final class LoadSubjectMergedReportV2Resp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Typed SubjectMergedReportV2 despite its tutorReport name.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.SubjectMergedReportV2 tutorReport;
   }


   /**
    * Response returning one TutorReportV2 under the field tutorReportV2.
    */
   public static final class LoadTutorReportV2Resp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Null when the response carries no report.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.TutorReportV2 tutorReportV2;
   }


   /**
    * Request naming one report by id.
    */
   public static final class LoadTutorReportV2Req implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * Long reportId without a javadoc; reads 0 when unset.
       */
      @RpcFieldTag(a = 1)
      public long reportId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response holding both report shapes side by side with an int version selector; by the field's
    * own comment, version 2 means reading tutorReportV2, while an unset version reads 0 and
    * matches neither 1 nor 2.
    */
   public static final class LoadTutorReportResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * report版本，
       * 1时前端使用TutorReport
       * 2时前端使用TutorReportV2
       * [required]
       */
      @RpcFieldTag(a = 3)
      public int version;
      /**
       * Older TutorReport shape, the one the version comment pairs with the value 1.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.TutorReport tutorReport;
      /**
       * TutorReportV2 shape, the one the version comment pairs with the value 2.
       */
      @RpcFieldTag(a = 2)
      public Model_Study_Room.TutorReportV2 tutorReportV2;
   }


   /**
    * Request naming one report by a long reportId.
    */
   public static final class LoadTutorReportReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 报告id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long reportId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning the long reportId beside the base response.
    */
   public static final class SubmitTutorReportV2Resp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 报告id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long reportId;
   }


   /**
    * Request carrying one TutorReportV2 and no create-or-update flag, unlike SubmitTutorReportReq.
    */
   public static final class SubmitTutorReportV2Req implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 报告
       * [required]
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.TutorReportV2 report;
      /**
       * Base request without the javadoc that the other baseReq fields carry.
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning the long reportId beside the base response.
    */
   public static final class SubmitTutorReportResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 报告id
       */
      @RpcFieldTag(a = 1)
      public long reportId;
   }


   /**
    * Request carrying one TutorReport and a boolean isCreate; since the boolean reads false when
    * unset, a request built without setting it is sent as an update, per the field's comment.
    */
   public static final class SubmitTutorReportReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 报告
       * [required]
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.TutorReport report;
      /**
       * 是否是创建，否则为更新
       */
      @RpcFieldTag(a = 2)
      public boolean isCreate;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a list of MessageTemplate entries.
    */
   public static final class GetMessageTemplateResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * MessageTemplate is also the type of SendMessageReq.messageTemplate and
       * PushPopupReq.messageTemplate, so an entry from here fits those fields.
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.MessageTemplate> messageTemplateList;
   }


   /**
    * Request naming one class by a long classId.
    */
   public static final class GetMessageTemplateReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * Long classId without a javadoc; reads 0 when unset.
       */
      @RpcFieldTag(a = 1)
      public long classId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning StudyRoomMessage entries with a long totalCount.
    */
   public static final class FetchMessageResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * List of Model_Study_Room.StudyRoomMessage, the same type SendMessageResp and PushPopupResp
       * return singly.
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.StudyRoomMessage> messages;
      /**
       * 计算出来总数
       */
      @RpcFieldTag(a = 2)
      public long totalCount;
   }


   /**
    * Request that pages by a long cursor and an int count rather than an offset, alongside
    * classId, uid and an int appId.
    */
   public static final class FetchMessageReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 班课id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long classId;
      /**
       * 自己的uid
       * [required]
       */
      @RpcFieldTag(a = 2)
      public long uid;
      /**
       * 翻页游标
       * [required]
       */
      @RpcFieldTag(a = 3)
      public long cursor;
      /**
       * count 数量
       * [required]
       */
      @RpcFieldTag(a = 4)
      public int count;
      /**
       * app_id
       */
      @RpcFieldTag(a = 5)
      public int appId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning the single StudyRoomMessage.
    */
   public static final class SendMessageResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * message
       * [required]
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.StudyRoomMessage message;
   }


   /**
    * Request with an int targetAppId, a list of target uids, a long classId and one
    * MessageTemplate.
    */
   public static final class SendMessageReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * target_app_id 目标app_id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public int targetAppId;
      /**
       * target_uids  目标人群uid
       * [array]
       */
      @RpcFieldTag(a = 2,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> targetUids;
      /**
       * Long classId without a javadoc; reads 0 when unset.
       */
      @RpcFieldTag(a = 3)
      public long classId;
      /**
       * MessageTemplate object, null unless a caller sets it.
       */
      @RpcFieldTag(a = 4)
      public Model_Study_Room.MessageTemplate messageTemplate;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response that declares message ahead of baseResp, the reverse of SendMessageResp.
    */
   public static final class PushPopupResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * StudyRoomMessage object, null when absent.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.StudyRoomMessage message;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request with the same targetAppId, targetUids, classId and messageTemplate fields as
    * SendMessageReq, plus a String tts declared first.
    */
   public static final class PushPopupReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * tts [left] 弹窗的语音提示语
       */
      @RpcFieldTag(a = 1)
      public String tts;
      /**
       * target_app_id 目标app_id
       * [required]
       */
      @RpcFieldTag(a = 2)
      public int targetAppId;
      /**
       * target_uids  目标人群uid
       * [array]
       */
      @RpcFieldTag(a = 3,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> targetUids;
      /**
       * Long classId without a javadoc; reads 0 when unset.
       */
      @RpcFieldTag(a = 4)
      public long classId;
      /**
       * MessageTemplate object, null unless a caller sets it.
       */
      @RpcFieldTag(a = 5)
      public Model_Study_Room.MessageTemplate messageTemplate;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning one TutorReport, the older shape, where LoadOnDayTutorReportV2Resp returns
    * TutorReportV2.
    */
   public static final class LoadOnDayTutorReportResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * TutorReport object, null when absent.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.TutorReport report;
   }


   /**
    * Request naming one student by a long studentId.
    */
   public static final class LoadOnDayTutorReportReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * student_id 学生id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long studentId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a boolean ok that reads false when the response never set it.
    */
   public static final class UnlockTutorReportResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * ok [required] [boolean]
       */
      @RpcFieldTag(a = 1)
      public boolean ok;
   }


   /**
    * Request whose only payload field is a long studentId.
    */
   public static final class UnlockTutorReportReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * student_id 学生id
       * [required]
       */
      @RpcFieldTag(a = 2)
      public long studentId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a long currentUid and a LiteUserInfo, the same shape as
    * LockHomeworkCorrectionResp.
    */
   public static final class LockTutorReportResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * current_uid 正在编辑的teacher_uid
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long currentUid;
      /**
       * user_info 正在编辑的用户信息
       * [required]
       */
      @RpcFieldTag(a = 2)
      public Model_User.LiteUserInfo userInfo;
   }


   /**
    * Request naming one student by a long studentId.
    */
   public static final class LockTutorReportReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * student_id 学生id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long studentId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a boolean result; an unset result reads false, the same value the field
    * comment gives for failure.
    */
   public static final class StudyRoomSendBackHomeworkResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * false failure
       * true successful
       */
      @RpcFieldTag(a = 1)
      public boolean result;
   }


   /**
    * Request declaring mode ahead of homeworkId, with a String message, two int status fields, a
    * boolean ifCreateTicket and a long ticketId; ifCreateTicket reads false unless set.
    */
   public static final class StudyRoomSendBackHomeworkReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * mode 打回模式
       * [required]
       */
      @RpcFieldTag(a = 2)
      public int mode;
      /**
       * 辅导作业ID
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long homeworkId;
      /**
       * message 程序生成或者留言
       * [required]
       */
      @RpcFieldTag(a = 3)
      public String message;
      /**
       * tutor_correct_status 离开前的批改状态
       * [required]
       */
      @RpcFieldTag(a = 4)
      public int tutorCorrectStatus;
      /**
       * if_create_ticket 是否开工单
       * [required] [boolean]
       */
      @RpcFieldTag(a = 5)
      public boolean ifCreateTicket;
      /**
       * supervise correct status
       * [left]
       */
      @RpcFieldTag(a = 6)
      public int correctStatus;
      /**
       * ticket id
       * [left]
       */
      @RpcFieldTag(a = 7)
      public long ticketId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a boolean ok that reads false when unset.
    */
   public static final class UnlockHomeworkCorrectionResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * ok [required] [boolean]
       */
      @RpcFieldTag(a = 1)
      public boolean ok;
   }


   /**
    * Request naming one homework by a long homeworkId.
    */
   public static final class UnlockHomeworkCorrectionReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * homework_id 辅导中此轮作业的id
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long homeworkId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a long currentUid and a LiteUserInfo, the same shape as
    * LockTutorReportResp.
    */
   public static final class LockHomeworkCorrectionResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * current_uid 正在编辑作业详情的teacher_uid
       * [required]
       */
      @RpcFieldTag(a = 1)
      public long currentUid;
      /**
       * user_info 正在编辑作业详情的用户信息
       * [required]
       */
      @RpcFieldTag(a = 2)
      public Model_User.LiteUserInfo userInfo;
   }


   /**
    * Request naming one homework by a long homeworkId.
    */
   public static final class LockHomeworkCorrectionReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * homework_id 辅导中此轮作业的id
       * [required] [number]
       */
      @RpcFieldTag(a = 1)
      public long homeworkId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class MarkHomeworkReadResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request whose homeworkId field is singular in name but a List<Long> of ids.
    */
   public static final class MarkHomeworkReadReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * homework_id 作业id列表
       * [required]
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> homeworkId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response with two String-keyed maps of boxed values; get on a missing key returns null, and
    * unboxing that into a primitive long or boolean throws NullPointerException, so
    * getOrDefault(key, 0L) or getOrDefault(key, false) avoids it.
    */
   public static final class MGetStudentHomeworkResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 未读数
       * [required]
       */
      @RpcFieldTag(a = 1)
      public Map<String,Long> unreadCount;
      /**
       * 作业是否已读
       * [required]
       */
      @RpcFieldTag(a = 2)
      public Map<String,Boolean> homeworkRead;
   }


   /**
    * Request with a list of student uids and one long date shared by all of them.
    */
   public static final class MGetStudentHomeworkReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 学生uid列表
       * [required]
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> studentUid;
      /**
       * 日期
       * [required]
       */
      @RpcFieldTag(a = 2)
      public long date;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a String picture and a long createTime.
    */
   public static final class GetPictureInTutorResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * String without a javadoc; null when the response carries no picture.
       */
      @RpcFieldTag(a = 1)
      public String picture;
      /**
       * Long createTime without a unit in its name; reads 0 when unset.
       */
      @RpcFieldTag(a = 2)
      public long createTime;
   }


   /**
    * Request naming a study room and a user by two long ids.
    */
   public static final class GetPictureInTutorReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 学习空间id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * @brief user_id
       */
      @RpcFieldTag(a = 2)
      public long uid;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class UploadTeacherDemandedPictureResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request with a long studyRoomId, a String picture and a long teacherUid.
    */
   public static final class UploadTeacherDemandedPictureReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 学习空间id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * @brief 照片地址
       */
      @RpcFieldTag(a = 2)
      public String picture;
      /**
       * @brief 老师uid
       */
      @RpcFieldTag(a = 3)
      public long teacherUid;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning one TutorRoomInfo, the same type GetTutorRoomInfoResp and
    * GetStudyRoomDetailResp return.
    */
   public static final class TutorPatchResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * TutorRoomInfo object, null when absent.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.TutorRoomInfo tutorRoom;
   }


   /**
    * Request naming a study room, a tutor room and a long tutorRoomReuseTimes, with an int status,
    * a list of target uids and a String failureReason; an unset status reads 0 and an unset
    * failureReason null.
    */
   public static final class TutorPatchReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 学习空间id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * @brief 练习空间id
       */
      @RpcFieldTag(a = 2)
      public long tutorRoomId;
      /**
       * @brief 修改辅导的序号
       */
      @RpcFieldTag(a = 3)
      public long tutorRoomReuseTimes;
      /**
       * @brief 辅导状态
       */
      @RpcFieldTag(a = 4)
      public int status;
      /**
       * @brief 投屏的学生列表
       */
      @RpcFieldTag(a = 5,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> targetUid;
      /**
       * @brief 失败理由
       */
      @RpcFieldTag(a = 6)
      public String failureReason;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning one TutorRoomInfo.
    */
   public static final class GetTutorRoomInfoResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * TutorRoomInfo object, null when absent.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.TutorRoomInfo tutorRoom;
   }


   /**
    * Request with long studyRoomId, tutorRoomId and uid.
    */
   public static final class GetTutorRoomInfoReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 学习空间id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * @brief 练习空间id
       */
      @RpcFieldTag(a = 2)
      public long tutorRoomId;
      /**
       * @brief 用户id
       */
      @RpcFieldTag(a = 3)
      public long uid;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a long tutorRoomId, a long tutorRoomReuseTimes and a String token, the
    * pair of longs that TutorPatchReq and GetStudyRoomDetailReq take as input.
    */
   public static final class TutorResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * @brief 练习空间id
       */
      @RpcFieldTag(a = 1)
      public long tutorRoomId;
      /**
       * @brief 重用辅导次数
       */
      @RpcFieldTag(a = 2)
      public long tutorRoomReuseTimes;
      /**
       * @brief 权限信息token
       */
      @RpcFieldTag(a = 3)
      public String token;
   }


   /**
    * Request with long studyRoomId, uid, tutorRoomId and ticketId, a list of students and an int
    * tutorType; an unset tutorType reads 0.
    */
   public static final class TutorReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 学习空间id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * @brief 操作人
       */
      @RpcFieldTag(a = 2)
      public long uid;
      /**
       * @brief 辅导开始传入的辅导id
       */
      @RpcFieldTag(a = 3)
      public long tutorRoomId;
      /**
       * @brief 学生列表
       */
      @RpcFieldTag(a = 4,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> studentList;
      /**
       * @brief 辅导类型
       */
      @RpcFieldTag(a = 5)
      public int tutorType;
      /**
       * @brief 工单id
       */
      @RpcFieldTag(a = 6)
      public long ticketId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class OrderStudentResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request with long studyRoomId and uid and an int event that reads 0 when unset.
    */
   public static final class OrderStudentReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 教室id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * @brief uid学生
       */
      @RpcFieldTag(a = 2)
      public long uid;
      /**
       * @brief 排序事件
       */
      @RpcFieldTag(a = 3)
      public int event;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a list of StudentPicture entries.
    */
   public static final class GetStudentCameraPictureResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * List of Model_Study_Room.StudentPicture, null when the response carries none.
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.StudentPicture> pictures;
   }


   /**
    * Request naming a study room and a student by two long ids.
    */
   public static final class GetStudentCameraPictureReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 教室id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * @brief uid学生
       */
      @RpcFieldTag(a = 2)
      public long uid;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class UploadCameraPictureResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request declaring the two long ids, studyRoomId and teacherUid, ahead of the two String
    * camera fields; either string stays null unless set.
    */
   public static final class UploadCameraPictureReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 教室id
       */
      @RpcFieldTag(a = 3)
      public long studyRoomId;
      /**
       * @brief 老师uid
       */
      @RpcFieldTag(a = 4)
      public long teacherUid;
      /**
       * @brief 正面
       */
      @RpcFieldTag(a = 1)
      public String frontCamera;
      /**
       * @brief 顶部
       */
      @RpcFieldTag(a = 2)
      public String overheadCamera;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class CancelRaiseHandResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request with long studyRoomId and tutorRoomId and an int bizType that reads 0 when unset.
    */
   public static final class CancelRaiseHandReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 教室id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * @brief 辅导id
       */
      @RpcFieldTag(a = 2)
      public long tutorRoomId;
      /**
       * @brief 业务类型
       */
      @RpcFieldTag(a = 3)
      public int bizType;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class RaiseHandResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request with a long studyRoomId, an int subject and an int bizType; both ints read 0 when
    * unset.
    */
   public static final class RaiseHandReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 教室id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * @brief 科目
       */
      @RpcFieldTag(a = 2)
      public int subject;
      /**
       * @brief 业务类型
       */
      @RpcFieldTag(a = 3)
      public int bizType;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class LeaveStudyRoomResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request naming one study room by a long id.
    */
   public static final class LeaveStudyRoomReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 教室id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying the same three fields as JoinStudyRoomResp and adding studyRoomId, a
    * StudentInfo and a boolean superviseEnabled.
    */
   public static final class StudentJoinStudyRoomResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Boolean without a javadoc; reads false when unset.
       */
      @RpcFieldTag(a = 1)
      public boolean autoRaiseHand;
      /**
       * @brief 举手内容
       */
      @RpcFieldTag(a = 2)
      public Model_Study_Room.RaiseHandsStudent raiseHandInfo;
      /**
       * @brief 是否第一次进入该教室
       */
      @RpcFieldTag(a = 3)
      public boolean isFirstJoin;
      /**
       * Returned here because StudentJoinStudyRoomReq sends no study room id, unlike
       * JoinStudyRoomReq.
       */
      @RpcFieldTag(a = 4)
      public long studyRoomId;
      /**
       * StudentInfo object, the same type GetStudentInfoResp returns.
       */
      @RpcFieldTag(a = 5)
      public Model_Study_Room.StudentInfo student;
      /**
       * Boolean without a javadoc; reads false when unset.
       */
      @RpcFieldTag(a = 6)
      public boolean superviseEnabled;
   }


   /**
    * Request with no field besides the base request.
    */
   public static final class StudentJoinStudyRoomReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a boolean autoRaiseHand, a RaiseHandsStudent and a boolean isFirstJoin.
    */
   public static final class JoinStudyRoomResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * Boolean without a javadoc; reads false when unset.
       */
      @RpcFieldTag(a = 1)
      public boolean autoRaiseHand;
      /**
       * @brief 举手内容
       */
      @RpcFieldTag(a = 2)
      public Model_Study_Room.RaiseHandsStudent raiseHandInfo;
      /**
       * @brief 是否第一次进入该教室
       */
      @RpcFieldTag(a = 3)
      public boolean isFirstJoin;
   }


   /**
    * Request naming one study room by a long studyRoomId.
    */
   public static final class JoinStudyRoomReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * @brief 教室id
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning a list of TuitionStudent entries.
    */
   public static final class MGetTuitionStudentResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 学生列表
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.TuitionStudent> students;
   }


   /**
    * Request with a list of user ids and a boolean needDetail that reads false unless set.
    */
   public static final class MGetTuitionStudentReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * userids列表
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> userIds;
      /**
       * need_detail 是否需要细节
       */
      @RpcFieldTag(a = 2)
      public boolean needDetail;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response declaring a student list with two int counts, total and filteredTotal, which can
    * differ when filters drop students; e.g. total 30 and filteredTotal 12.
    */
   public static final class ListFollowTuitionStudentResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 学生列表
       */
      @RpcFieldTag(a = 2,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.TuitionStudent> students;
      /**
       * 总数
       */
      @RpcFieldTag(a = 1)
      public int total;
      /**
       * 过滤后的总数
       */
      @RpcFieldTag(a = 3)
      public int filteredTotal;
   }


   /**
    * Request holding both a single int status and a list of statuses, plus int offset and count, a
    * list of teacher ids and a boolean needDetail; an unset status reads 0.
    */
   public static final class ListFollowTuitionStudentReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 偏移量
       */
      @RpcFieldTag(a = 1)
      public int offset;
      /**
       * 数量
       */
      @RpcFieldTag(a = 2)
      public int count;
      /**
       * 状态
       */
      @RpcFieldTag(a = 3)
      public int status;
      /**
       * need_detail 是否需要细节
       */
      @RpcFieldTag(a = 4)
      public boolean needDetail;
      /**
       * 老师id
       */
      @RpcFieldTag(a = 5,b = RpcFieldTag.Tag.REPEATED)
      public List<Long> teacherIds;
      /**
       * 状态
       */
      @RpcFieldTag(a = 6,b = RpcFieldTag.Tag.REPEATED)
      public List<Integer> statuses;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response combining a StudyRoomDetail, a TutorRoomInfo, a String-keyed TuitionData map and
    * supervise fields; superviseRoomId and superviseTicketId are primitive longs, so where their
    * comments allow an empty value they read 0.
    */
   public static final class GetStudyRoomDetailResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * StudyRoomDetail object, null when absent.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.StudyRoomDetail studyRoom;
      /**
       * TutorRoomInfo, the same type TutorPatchResp and GetTutorRoomInfoResp return.
       */
      @RpcFieldTag(a = 2)
      public Model_Study_Room.TutorRoomInfo tutorRoom;
      /**
       * String-keyed like the map in MGetClassDetailResp, so a numeric key has to be looked up as
       * its decimal string.
       */
      @RpcFieldTag(a = 3)
      public Map<String,Model_Study_Room.TuitionData> tuitionData;
      /**
       * 督学老师在空间内的状态
       */
      @RpcFieldTag(a = 5)
      public int superviseStatus;
      /**
       * 督学老师信息(可空)，若为空，则此时督学老师不在空间内
       */
      @RpcFieldTag(a = 4)
      public Model_Study_Room.StudyRoomUser superviseTeacher;
      /**
       * 督学房间id(可空)
       */
      @RpcFieldTag(a = 7)
      public long superviseRoomId;
      /**
       * 督学工单id(可空)
       */
      @RpcFieldTag(a = 6)
      public long superviseTicketId;
   }


   /**
    * Request with long studyRoomId, tutorRoomId, tutorRoomReuseTimes and classId and an int
    * orgType; an unset orgType reads 0.
    */
   public static final class GetStudyRoomDetailReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 教室 ID
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * 辅导房间id
       */
      @RpcFieldTag(a = 2)
      public long tutorRoomId;
      /**
       * 辅导房间重用次数
       */
      @RpcFieldTag(a = 3)
      public long tutorRoomReuseTimes;
      /**
       * 班课ID
       */
      @RpcFieldTag(a = 4)
      public long classId;
      /**
       * 班课类型
       */
      @RpcFieldTag(a = 5)
      public int orgType;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class CloseStudyRoomResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request naming one study room by a long studyRoomId.
    */
   public static final class CloseStudyRoomReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 教室 ID
       */
      @RpcFieldTag(a = 1)
      public long studyRoomId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning one StudyRoomBasic, the element type of GetStudyRoomResp.rooms.
    */
   public static final class CreateStudyRoomResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 教室详情
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.StudyRoomBasic studyRoom;
   }


   /**
    * Request with a long classId and a String name; name stays null unless set.
    */
   public static final class CreateStudyRoomReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 班课 ID
       */
      @RpcFieldTag(a = 1)
      public long classId;
      /**
       * 教室名称
       */
      @RpcFieldTag(a = 2)
      public String name;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Paged response with a boolean hasMore that SerializedName maps to has_more, a long offset, a
    * list of StudyRoomBasic and two long Msec fields; hasMore reads false when unset.
    */
   public static final class GetStudyRoomResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 是否有更多数据
       */
      @RpcFieldTag(a = 1)
      @SerializedName("has_more")
      public boolean hasMore;
      /**
       * 下次的偏移量
       */
      @RpcFieldTag(a = 2)
      public long offset;
      /**
       * 教室列表
       */
      @RpcFieldTag(a = 3,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.StudyRoomBasic> rooms;
      /**
       * 今日开放课程开始时间msec
       */
      @RpcFieldTag(a = 4)
      public long todayOpenStartMsec;
      /**
       * 今日开放课程结束时间msec
       */
      @RpcFieldTag(a = 5)
      public long todayOpenEndMsec;
   }


   /**
    * Request with long offset, count and classId.
    */
   public static final class GetStudyRoomReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 偏移量
       */
      @RpcFieldTag(a = 1)
      public long offset;
      /**
       * 拉取数量
       */
      @RpcFieldTag(a = 2)
      public long count;
      /**
       * 班课 ID
       */
      @RpcFieldTag(a = 3)
      public long classId;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response with a list of organizations, a list of OrgClass and two String-keyed maps of
    * OrgTeacher and OrgStudent objects; a numeric key must be looked up by its decimal string.
    */
   public static final class GetOrgClassResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 班课列表
       */
      @RpcFieldTag(a = 2,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Organization.OrgClass> classes;
      /**
       * 老师信息
       */
      @RpcFieldTag(a = 3)
      public Map<String,Model_Organization.OrgTeacher> teachers;
      /**
       * 学生信息
       */
      @RpcFieldTag(a = 4)
      public Map<String,Model_Organization.OrgStudent> students;
      /**
       * 机构信息
       */
      @RpcFieldTag(a = 1,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Organization.Organization> organizations;
   }


   /**
    * Request selecting by an int userType that reads 0 when unset.
    */
   public static final class GetOrgClassReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 角色
       */
      @RpcFieldTag(a = 1)
      public int userType;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Paged response shaped like GetStudyRoomResp, with has_more through SerializedName and a long
    * offset, but holding a list of Model_Study_Room.Class.
    */
   public static final class GetClassResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * 是否有更多数据
       */
      @RpcFieldTag(a = 1)
      @SerializedName("has_more")
      public boolean hasMore;
      /**
       * 下次的偏移量
       */
      @RpcFieldTag(a = 2)
      public long offset;
      /**
       * 班课列表
       */
      @RpcFieldTag(a = 3,b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Study_Room.Class> classes;
   }


   /**
    * Request with long offset and count and no classId, unlike GetStudyRoomReq.
    */
   public static final class GetClassReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 偏移量
       */
      @RpcFieldTag(a = 1)
      public long offset;
      /**
       * 拉取数量
       */
      @RpcFieldTag(a = 2)
      public long count;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response carrying only the base response.
    */
   public static final class NotifyParentResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }


   /**
    * Request with one int type that reads 0 when unset.
    */
   public static final class NotifyParentReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 通知类型
       */
      @RpcFieldTag(a = 1)
      public int type;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


   /**
    * Response returning one StudentInfo, the same type StudentJoinStudyRoomResp carries in
    * student.
    */
   public static final class GetStudentInfoResp implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础返回
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      /**
       * StudentInfo object, null when absent.
       */
      @RpcFieldTag(a = 1)
      public Model_Study_Room.StudentInfo info;
   }


   /**
    * Request with no field besides the base request.
    */
   public static final class GetStudentInfoReq implements Serializable {

      private static final long serialVersionUID = 0L;
      /**
       * 基础请求
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
   }


}
