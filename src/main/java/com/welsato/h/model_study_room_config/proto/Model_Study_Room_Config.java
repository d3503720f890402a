/*
 * Plain data holders for a teacher client's configuration: TeacherClientConfig nests one object
 * per area (homework, study room, incentive, salary, ticket and special course), and several of
 * those nest further holders such as StudyRoomTimeConfig, SubjectCorrectTimeConfig, SelectOption
 * and AutoExecuteTimeoutConfig. Each nested class is final and Serializable with serialVersionUID
 * 0. Each has only public fields and an empty constructor, so callers fill and read the fields
 * directly. Every public field carries an @RpcFieldTag number that is unique within its class and
 * counts up from 1. The form with b = REPEATED appears on exactly the List fields.
 */
package com.welsato.h.model_study_room_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;

import java.io.Serializable;
import java.util.List;

public final class Model_Study_Room_Config {

    public static final class SelectOption implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long optEnum;
        @RpcFieldTag(a = 2)
        public String optDesc;
        public SelectOption(){
        }
    }

    public static final class StudyRoomTimeConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String studyRoomStartTime;
        @RpcFieldTag(a = 2)
        public String studyRoomEndTime;
        public StudyRoomTimeConfig(){
        }
    }

    public static final class StudyRoomConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public StudyRoomTimeConfig studyRoomTimeConfig;
        public StudyRoomConfig(){
        }
    }

    public static final class SubjectCorrectTimeConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int subject;
        @RpcFieldTag(a = 2)
        public long correctTimeMsec;
        public SubjectCorrectTimeConfig(){
        }
    }

    public static final class HomeworkConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SubjectCorrectTimeConfig> subjectCorrectTimeConfig;
        @RpcFieldTag(a = 2)
        public long defaultCorrectTimeMsec;
        public HomeworkConfig(){
        }
    }

    public static final class TuitionIncentiveConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean showEntrance;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<SelectOption> categories;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<SelectOption> subcategories;
        public TuitionIncentiveConfig(){
        }
    }

    public static final class TuitionSalaryConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean showSalary;
        public TuitionSalaryConfig(){
        }
    }

    public static final class AutoExecuteTimeoutConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long answerAutoFinishTimeout;
        @RpcFieldTag(a = 2)
        public long superviseAutoFinishTimeout;
        @RpcFieldTag(a = 3)
        public long answerAutoCommentTimeout;
        @RpcFieldTag(a = 4)
        public long superviseAutoCommentTimeout;
        public AutoExecuteTimeoutConfig(){
        }
    }

    public static final class TicketConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public AutoExecuteTimeoutConfig autoExecuteTimeoutConfig;
        public TicketConfig(){
        }
    }

    public static final class SpecialCourseConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean needPrivateChat;
        @RpcFieldTag(a = 2)
        public long onStageOpen;
        public SpecialCourseConfig(){
        }
    }

    public static final class TeacherClientConfig implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Tags 1 to 6 follow the field order, and each points to one nested holder that may be
         * null when not set.
         */
        @RpcFieldTag(a = 1)
        public HomeworkConfig homeworkConfig;
        @RpcFieldTag(a = 2)
        public StudyRoomConfig studyRoomConfig;
        @RpcFieldTag(a = 3)
        public TuitionIncentiveConfig incentiveConfig;
        @RpcFieldTag(a = 4)
        public TuitionSalaryConfig salaryConfig;
        @RpcFieldTag(a = 5)
        public TicketConfig ticketConfig;
        @RpcFieldTag(a = 6)
        public SpecialCourseConfig specialCourseConfig;
        public TeacherClientConfig(){
        }
    }

}
