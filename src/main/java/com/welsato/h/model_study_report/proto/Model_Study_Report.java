/*
 * Defines the data classes for study reports, which the RpcFieldTag annotations and Gson's
 * SerializedName annotations map to wire fields and JSON keys. StudyReport is the root: it holds
 * the report header and three detail objects, ReportDetail, DailyReportDetail and
 * ImprovementReportDetail. Those nest the smaller section classes below them, and AssignmentReport
 * is reused by both the daily and the improvement branches. The only logic is in the two enums,
 * which map between constants and ints. The report objects store those ints as plain int fields,
 * and all fields are public and mutable.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace, since every member is a static nested type, so nothing in this file
 * needs an instance of it.
 */
public final class Model_Study_Report {
   /**
    * Pairs a text with the words to highlight in it, and each SRHighlightWord carries its own
    * position.
    */
   public static final class HighlightText implements Serializable {
      /**
       * Every class here declares the same fixed UID rather than letting Java compute one, so
       * adding or removing fields never changes it, and Java serialization then matches fields by
       * name and type when reading older data.
       */
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String txt;
      /**
       * Marked REPEATED because it is a List; in this file every List field carries that marking
       * and no single-valued field does.
       */
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<SRHighlightWord> highlightWords;
   }

   public static final class SRHighlightWord implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String word;
      /**
       * Held as a long, so using it as an index into txt needs a narrowing cast to int.
       */
      @RpcFieldTag(
         a = 2
      )
      public long pos;
   }

   /**
    * Each constant's SerializedName is the string form of its number, so Gson writes
    * StudyReportType_Daily_Report as "2"; UNRECOGNIZED has no SerializedName, so Gson uses its
    * constant name instead.
    */
   public static enum StudyReportType {
      @SerializedName("0")
      StudyReportType_Unknown(0),
      @SerializedName("1")
      StudyReportType_Homework_Report(1),
      @SerializedName("2")
      StudyReportType_Daily_Report(2),
      @SerializedName("3")
      StudyReportType_Improvement_Report(3),
      @SerializedName("4")
      StudyReportType_Weekly_Improvement_Report(4),
      @SerializedName("5")
      StudyReportType_QINGBEI(5),
      /**
       * The sentinel for numbers outside 0 to 5: getValue throws for it, and findByValue(-1)
       * returns null rather than this constant, so no number ever maps back to it.
       */
      UNRECOGNIZED(-1);

      /**
       * Starts as null, and nothing in this file assigns it; getValue passes it to
       * PatchProxy.proxy.
       */
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Asks PatchProxy.proxy first, and when the result reports isSupported, returns its result
       * unboxed from Integer. Otherwise UNRECOGNIZED throws and every other constant returns its
       * stored number, e.g. StudyReportType_Weekly_Improvement_Report gives 4.
       */
      public final int getValue() {
         PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5581);
         if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Maps 0 to 5 onto their constants and returns null for anything else, including -1, so
       * callers must check for null. For every constant except UNRECOGNIZED,
       * findByValue(c.getValue()) returns c.
       */
      public static StudyReportType findByValue(int number) {
         switch(number) {
         case 0:
            return StudyReportType_Unknown;
         case 1:
            return StudyReportType_Homework_Report;
         case 2:
            return StudyReportType_Daily_Report;
         case 3:
            return StudyReportType_Improvement_Report;
         case 4:
            return StudyReportType_Weekly_Improvement_Report;
         case 5:
            return StudyReportType_QINGBEI;
         default:
            return null;
         }
      }

      StudyReportType(int value) {
         this.value = value;
      }
   }

   /**
    * Uses the same scheme as StudyReportType with numbers 0 to 6: each constant serializes to its
    * number as a string, and UNRECOGNIZED(-1) is never produced by findByValue.
    */
   public static enum ImprovementType {
      @SerializedName("0")
      IMPROVEMENT_TYPE_NOT_USED(0),
      @SerializedName("1")
      IMPROVEMENT_TYPE_TOTAL_DAY(1),
      @SerializedName("2")
      IMPROVEMENT_TYPE_TOTAL_SUBJECT(2),
      @SerializedName("3")
      IMPROVEMENT_TYPE_ON_SCHEDULE_TASK(3),
      @SerializedName("4")
      IMPROVEMENT_TYPE_PAUSE_NUMBER(4),
      @SerializedName("5")
      IMPROVEMENT_TYPE_COST_TIME(5),
      @SerializedName("6")
      IMPROVEMENT_TYPE_EARLY(6),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Behaves like StudyReportType.getValue, but passes its own number to PatchProxy.proxy; e.g.
       * IMPROVEMENT_TYPE_COST_TIME returns 5 and UNRECOGNIZED throws.
       */
      public final int getValue() {
         PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5578);
         if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Returns null for any number outside 0 to 6; findByValue(6) gives IMPROVEMENT_TYPE_EARLY
       * and findByValue(7) gives null.
       */
      public static ImprovementType findByValue(int number) {
         switch(number) {
         case 0:
            return IMPROVEMENT_TYPE_NOT_USED;
         case 1:
            return IMPROVEMENT_TYPE_TOTAL_DAY;
         case 2:
            return IMPROVEMENT_TYPE_TOTAL_SUBJECT;
         case 3:
            return IMPROVEMENT_TYPE_ON_SCHEDULE_TASK;
         case 4:
            return IMPROVEMENT_TYPE_PAUSE_NUMBER;
         case 5:
            return IMPROVEMENT_TYPE_COST_TIME;
         case 6:
            return IMPROVEMENT_TYPE_EARLY;
         default:
            return null;
         }
      }

      ImprovementType(int value) {
         this.value = value;
      }
   }

   /**
    * Mixes text fields, a long duration and a long submitType with an optional Image and Video
    * from Model_Common.
    */
   public static final class EffortMoment implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String subject;
      @RpcFieldTag(
         a = 2
      )
      public String type;
      @RpcFieldTag(
         a = 3
      )
      public long duration;
      @RpcFieldTag(
         a = 4
      )
      public String tag;
      @RpcFieldTag(
         a = 5
      )
      public long submitType;
      @RpcFieldTag(
         a = 6
      )
      public Model_Common.Image image;
      @RpcFieldTag(
         a = 7
      )
      public Model_Common.Video video;
      @RpcFieldTag(
         a = 8
      )
      public String comment;
   }

   /**
    * Field tags run from 1 to 13, but tag 13 is declared first, so declaration order does not
    * follow tag order here.
    */
   public static final class ReportDetail implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 13
      )
      public String childSpeak;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<String> keyword;
      /**
       * The counters and totals in this class are longs, and the lastWeek fields below use the
       * same long type as taskNum and finishingRate.
       */
      @RpcFieldTag(
         a = 2
      )
      public long homeworkDays;
      @RpcFieldTag(
         a = 3
      )
      public long taskNum;
      @RpcFieldTag(
         a = 4
      )
      public long homeworkTotalTime;
      /**
       * The two record lists hold HighlightText entries, so each line of text arrives with its own
       * highlighted words.
       */
      @RpcFieldTag(
         a = 5,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<HighlightText> startHomeworkRecord;
      @RpcFieldTag(
         a = 6,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<HighlightText> finishTaskRecord;
      @RpcFieldTag(
         a = 7,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<String> summary;
      @RpcFieldTag(
         a = 8
      )
      public String suggest;
      @RpcFieldTag(
         a = 9
      )
      public long finishingRate;
      @RpcFieldTag(
         a = 10
      )
      public long lastWeekTaskNums;
      @RpcFieldTag(
         a = 11
      )
      public long lastWeekFinishingRate;
      @RpcFieldTag(
         a = 12,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<EffortMoment> effortMomentList;
   }

   /**
    * Serves both as the whole-report total and as each per-subject entry in AssignmentReport, so
    * both share the same four fields.
    */
   public static final class AssignmentDetailReport implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String subject;
      @RpcFieldTag(
         a = 2
      )
      public long finishTime;
      @RpcFieldTag(
         a = 3
      )
      public long duration;
      @RpcFieldTag(
         a = 4
      )
      public long number;
   }

   /**
    * Reused by DailyReportDetail and by Improvement, so changing it affects both the daily and the
    * improvement report branches.
    */
   public static final class AssignmentReport implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String title;
      @RpcFieldTag(
         a = 2
      )
      public AssignmentDetailReport totalReport;
      @RpcFieldTag(
         a = 3,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<AssignmentDetailReport> subjectReports;
   }

   /**
    * Pairs a Model_Common.Video with its title, tag, description and commend text.
    */
   public static final class GrowthVideoReport implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String title;
      @RpcFieldTag(
         a = 2
      )
      public Model_Common.Video video;
      @RpcFieldTag(
         a = 3
      )
      public String tag;
      @RpcFieldTag(
         a = 4
      )
      public String description;
      @RpcFieldTag(
         a = 5
      )
      public String commend;
   }

   /**
    * Its counts are ints, unlike the long counters used in ReportDetail and
    * AssignmentDetailReport.
    */
   public static final class PageSearchRecordReport implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String title;
      @RpcFieldTag(
         a = 2
      )
      public int totalPageNum;
      @RpcFieldTag(
         a = 3
      )
      public int rightNum;
      @RpcFieldTag(
         a = 4
      )
      public int wrongNum;
      @RpcFieldTag(
         a = 5
      )
      public Model_Common.Image image;
   }

   /**
    * Holds best and average scores in three forms each (overall, word and sentence), and each best
    * text is paired with a Model_Common.Audio.
    */
   public static final class EnglishLearnReport implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String title;
      @RpcFieldTag(
         a = 2
      )
      public int readWordNum;
      @RpcFieldTag(
         a = 3
      )
      public int readSentenceNum;
      @RpcFieldTag(
         a = 4
      )
      public long bestScore;
      @RpcFieldTag(
         a = 5
      )
      public long bestWordScore;
      @RpcFieldTag(
         a = 6
      )
      public long bestSentenceScore;
      @RpcFieldTag(
         a = 7
      )
      public long avgScore;
      @RpcFieldTag(
         a = 8
      )
      public long avgWordScore;
      @RpcFieldTag(
         a = 9
      )
      public long avgSentenceScore;
      @RpcFieldTag(
         a = 10
      )
      public String bestWord;
      @RpcFieldTag(
         a = 11
      )
      public Model_Common.Audio bestWordAudio;
      @RpcFieldTag(
         a = 12
      )
      public String bestSentence;
      @RpcFieldTag(
         a = 13
      )
      public Model_Common.Audio bestSentenceAudio;
      @RpcFieldTag(
         a = 14
      )
      public String bestWordOrSentence;
      @RpcFieldTag(
         a = 15
      )
      public Model_Common.Audio bestWordOrSentenceAudio;
   }

   /**
    * The counts are separate fields, and nothing here ties chineseWordNum, englishWordNum or
    * poemNum to the size of the matching list.
    */
   public static final class DictionaryUsageReport implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String title;
      @RpcFieldTag(
         a = 2
      )
      public int chineseWordNum;
      @RpcFieldTag(
         a = 3
      )
      public int englishWordNum;
      @RpcFieldTag(
         a = 4
      )
      public int poemNum;
      @RpcFieldTag(
         a = 5,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<String> chineseWords;
      @RpcFieldTag(
         a = 6,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<String> englishWords;
      @RpcFieldTag(
         a = 7,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<String> poems;
   }

   /**
    * Pairs a title, description and dialog text with one Model_Common.Image.
    */
   public static final class EmptyArticle implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String title;
      @RpcFieldTag(
         a = 2
      )
      public String description;
      @RpcFieldTag(
         a = 3
      )
      public String dialog;
      @RpcFieldTag(
         a = 4
      )
      public Model_Common.Image image;
   }

   /**
    * Wraps a Model_Study_Guide.MathReportDetail with a title and an id, which links this type to
    * the study guide model.
    */
   public static final class MathReport implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String title;
      @RpcFieldTag(
         a = 2
      )
      public Model_Study_Guide.MathReportDetail details;
      @RpcFieldTag(
         a = 3
      )
      public long mathReportId;
   }

   /**
    * Has one field per daily section, tagged 1 to 7, each holding one of the section classes
    * above.
    */
   public static final class DailyReportDetail implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public GrowthVideoReport growthVideoReport;
      @RpcFieldTag(
         a = 2
      )
      public AssignmentReport assignmentReport;
      @RpcFieldTag(
         a = 3
      )
      public PageSearchRecordReport pageSearchRecordReport;
      @RpcFieldTag(
         a = 4
      )
      public EnglishLearnReport englishLearnReport;
      @RpcFieldTag(
         a = 5
      )
      public DictionaryUsageReport dictionaryUsageReport;
      @RpcFieldTag(
         a = 6
      )
      public EmptyArticle emptyArticle;
      @RpcFieldTag(
         a = 7
      )
      public MathReport mathReport;
   }

   /**
    * Stores improvementType as a plain int; ImprovementType.findByValue turns it into a constant
    * and yields null for numbers outside 0 to 6.
    */
   public static final class ImprovementMessage implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int improvementType;
      @RpcFieldTag(
         a = 2
      )
      public String improvementEncouragement;
      @RpcFieldTag(
         a = 3
      )
      public String improvementEncouragementTts;
   }

   /**
    * Tag 2 is declared before tag 1.
    */
   public static final class Improvement implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<ImprovementMessage> improvementMessage;
      @RpcFieldTag(
         a = 1
      )
      public AssignmentReport assignmentReport;
   }

   /**
    * Daily and weekly improvements share the same Improvement shape, each with its own
    * AssignmentReport and message list.
    */
   public static final class ImprovementReportDetail implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Improvement dailyImprovement;
      @RpcFieldTag(
         a = 2
      )
      public Improvement weeklyImprovement;
   }

   /**
    * The root object that ties the header fields to the three detail branches.
    */
   public static final class StudyReport implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long reportId;
      @RpcFieldTag(
         a = 2
      )
      public long userId;
      @RpcFieldTag(
         a = 3
      )
      public String userName;
      @RpcFieldTag(
         a = 4
      )
      public String grade;
      /**
       * Start, end and generation times are longs, kept beside the separate startDateStr and
       * endDateStr strings, which nothing here derives from them.
       */
      @RpcFieldTag(
         a = 5
      )
      public long startTime;
      @RpcFieldTag(
         a = 6
      )
      public long endTime;
      @RpcFieldTag(
         a = 7
      )
      public long generateTime;
      @RpcFieldTag(
         a = 8
      )
      public String startDateStr;
      @RpcFieldTag(
         a = 9
      )
      public String endDateStr;
      /**
       * Kept as an int; StudyReportType.findByValue maps it, e.g. 1 to
       * StudyReportType_Homework_Report, and returns null outside 0 to 5.
       */
      @RpcFieldTag(
         a = 10
      )
      public int reportType;
      @RpcFieldTag(
         a = 11
      )
      public ReportDetail reportDetail;
      /**
       * Defaults to false when never set.
       */
      @RpcFieldTag(
         a = 12
      )
      public boolean like;
      @RpcFieldTag(
         a = 13
      )
      public DailyReportDetail dailyReportDetail;
      @RpcFieldTag(
         a = 14
      )
      @SerializedName("ImprovementReportDetail")
      public ImprovementReportDetail improvementReportDetail;
   }
}
