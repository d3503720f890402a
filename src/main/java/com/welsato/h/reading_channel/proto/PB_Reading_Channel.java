/*
 * Request and response message types for the reading channel's Uncle Kai lessons and courses, the
 * daily book and recommended books, made only of public fields with no logic. The types come in
 * pairs. A request carries PB_Base.BaseReq under tag 255 plus its query keys. The matching
 * response carries PB_Base.BaseResp under tag 255 plus the returned lessons, courses or book data.
 * Payload fields use tags from 1 upward, and REPEATED marks list fields; ids are primitive longs,
 * so an unset id reads as 0, while unset object and list fields stay null.
 */
package com.welsato.h.reading_channel.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge;
import com.welsato.h.model_reading_channel.proto.Model_Reading_Channel;

import java.io.Serializable;
import java.util.List;

/**
 * Final holder with no members of its own; every message is a static nested class, so callers name
 * types as PB_Reading_Channel.GetDailyBookReq and so on.
 */
public final class PB_Reading_Channel {
    public static final class GetUncleKaiLessonDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Reading_Channel.UncleKaiLesson lesson;
    }

    public static final class GetUncleKaiLessonDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * A primitive long, so a request built without setting it sends 0 rather than null.
         */
        @RpcFieldTag(a = 1)
        public long lessonId;
    }

    public static final class ScanUncleKaiLessonResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * REPEATED marks the list field; lessons stays null until assigned, so readers need a null
         * check as well as an empty check.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Reading_Channel.UncleKaiLesson> lessons;
    }

    public static final class ScanUncleKaiLessonReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * This request and GetUncleKaiCourseReq both send a single courseId at tag 1; this pair
         * answers with a list of UncleKaiLesson, that pair with one UncleKaiComboCourse.
         */
        @RpcFieldTag(a = 1)
        public long courseId;
    }

    public static final class GetUncleKaiCourseResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Reading_Channel.UncleKaiComboCourse course;
    }

    public static final class GetUncleKaiCourseReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long courseId;
    }

    public static final class ScanUncleKaiCourseByKindResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * Elements are Model_Reading_Channel.UncleKaiComboCourse, the same type as
         * GetUncleKaiEntryResp.courses, whereas ScanUncleKaiCourseResp lists
         * Model_Book_Knowledge.ComboCourse instead.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Reading_Channel.UncleKaiComboCourse> courses;
    }

    public static final class ScanUncleKaiCourseByKindReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long kindId;
    }

    /**
     * Carries only BaseResp, so the outcome of a progress report is read from that field alone.
     */
    public static final class ReportUncleKaiLearnProgressResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class ReportUncleKaiLearnProgressReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * Tags here run courseId 1, lessonId 2, learnStatus 3; ReportUncleKaiLessonLearnStatusReq
         * carries the same three values plus kindId under different numbers, so the same value
         * sits under different tags in the two messages.
         */
        @RpcFieldTag(a = 1)
        public long courseId;
        @RpcFieldTag(a = 2)
        public long lessonId;
        @RpcFieldTag(a = 3)
        public int learnStatus;
    }

    public static final class GetUncleKaiEntryResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Reading_Channel.UncleKaiComboCourse> courses;
    }

    /**
     * Sends nothing but BaseReq, unlike the scan requests, which add a course or kind id.
     */
    public static final class GetUncleKaiEntryReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class ReportUncleKaiLessonLearnStatusResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class ReportUncleKaiLessonLearnStatusReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * Declaration order differs from tag order: kindId is 1, courseId 2, lessonId 3 and
         * learnStatus 4. Keep each number with its field when reordering or renaming.
         */
        @RpcFieldTag(a = 2)
        public long courseId;
        @RpcFieldTag(a = 1)
        public long kindId;
        @RpcFieldTag(a = 4)
        public int learnStatus;
        @RpcFieldTag(a = 3)
        public long lessonId;
    }

    public static final class ScanUncleKaiCourseResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * Unlike the other Uncle Kai course lists, elements here are
         * Model_Book_Knowledge.ComboCourse, the type both daily-book responses use for their
         * course field.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Book_Knowledge.ComboCourse> courses;
    }

    public static final class ScanUncleKaiCourseReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetDailyBookForLauncherResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * The only field GetDailyBookForLauncherResp adds over GetDailyBookResp; dailyBook 1,
         * title 2, subtitle 3 and course 4 keep the same tags and types in both, so code filling
         * one from the other can copy them field for field.
         */
        @RpcFieldTag(a = 5)
        public long contentUpdateTimestamp;
        @RpcFieldTag(a = 4)
        public Model_Book_Knowledge.ComboCourse course;
        @RpcFieldTag(a = 1)
        public Model_Reading_Channel.DailyBook dailyBook;
        @RpcFieldTag(a = 3)
        public String subtitle;
        @RpcFieldTag(a = 2)
        public String title;
    }

    public static final class GetDailyBookResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 4)
        public Model_Book_Knowledge.ComboCourse course;
        @RpcFieldTag(a = 1)
        public Model_Reading_Channel.DailyBook dailyBook;
        @RpcFieldTag(a = 3)
        public String subtitle;
        @RpcFieldTag(a = 2)
        public String title;
    }

    public static final class GetDailyBookReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class ScanReadingChannelRecommendBookResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * Named in the singular but REPEATED and typed as a list; title at tag 2 is one String for
         * the whole response, not one per course.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Book_Knowledge.ComboCourse> course;
        @RpcFieldTag(a = 2)
        public String title;
    }

    public static final class ScanReadingChannelRecommendBookReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

}
