/*
 * Defines the request and response messages for program operations: counting references, paging
 * task records, loading a program's detail, associating a program, scheduling its calendar,
 * deleting an instance record and starting a task. Each message is a Serializable set of public
 * fields annotated with RpcFieldTag. Request classes carry baseReq, written by Gson as "BaseReq",
 * and response classes carry baseResp, written as "BaseResp". Unset primitive fields stay 0 or
 * false, and unset references stay null. The messages reuse model types from the calendar, program
 * and user packages, and hold no behaviour of their own.
 */
package com.welsato.h.program.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_program.proto.Model_Program;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Program {

    public static final class CountUserProgramRefReq implements Serializable {
        /**
         * serialVersionUID is 0 in every message here. Changing it breaks deserialization of
         * earlier Java-serialized instances.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * limitUser and programId are ints and longs with no null state, so an omitted value reads
         * as 0.
         */
        @RpcFieldTag(a = 2)
        public int limitUser;
        @RpcFieldTag(a = 1)
        public long programId;
    }

    public static final class CountUserProgramRefResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public int count;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.UserInfo> userInfos;
        /**
         * Here userRefMap maps Long to ProgramPackRef, while AssociateProgramResp has a userRefMap
         * of Long to Long. Code copying between the two must convert the values.
         */
        @RpcFieldTag(a = 1)
        public Map<Long, Model_Program.ProgramPackRef> userRefMap;
    }

    public static final class SearchUserProgramRecordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * The response reports hasMore and newCursor, but SearchUserProgramRecordReq takes page
         * and limit. A caller cannot pass newCursor back through this request as written.
         */
        @RpcFieldTag(a = 3)
        public boolean hasMore;
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Program.ProgramTaskRecord> records;
    }

    public static final class SearchUserProgramRecordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * limit, page and refId are longs. If a caller leaves them unset, all three go out as 0.
         */
        @RpcFieldTag(a = 3)
        public long limit;
        @RpcFieldTag(a = 2)
        public long page;
        @RpcFieldTag(a = 1)
        public long refId;
    }

    public static final class LoadUserProgramDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Program.ProgramPackInfo userProgram;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Program.ProgramTaskInstance> taskInstances;
    }

    public static final class LoadUserProgramDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 4)
        public long deviceUserId;
        /**
         * needTaskReq and participantQuery are object fields, so they stay null unless set. Any
         * code that reads them must allow for that.
         */
        @RpcFieldTag(a = 3)
        public Model_Program.NeedTaskReq needTaskReq;
        @RpcFieldTag(a = 2)
        public Model_Program.RegisterParticipantQuery participantQuery;
        @RpcFieldTag(a = 1)
        public long programId;
    }

    public static final class AssociateProgramResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long registerId;
        @RpcFieldTag(a = 2)
        public Map<Long, Long> userRefMap;
    }

    public static final class AssociateProgramReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Fields are declared in alphabetical order rather than in RpcFieldTag order. Each field
         * keeps its tag value wherever it is declared.
         */
        @RpcFieldTag(a = 7)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_Calendar.UserCalendarInstance> calendarInfos;
        @RpcFieldTag(a = 2)
        public long deviceUserId;
        @RpcFieldTag(a = 5)
        public long participantId;
        /**
         * Besides baseReq, this is the only field in the file with an explicit JSON name. Gson
         * therefore writes it as "ParticipantType", while every other field keeps its Java name,
         * such as "participantId".
         */
        @RpcFieldTag(a = 6)
        @SerializedName("ParticipantType")
        public int participantType;
        @RpcFieldTag(a = 1)
        public long programId;
        @RpcFieldTag(a = 4)
        public long registerId;
    }

    public static final class ScheduleProgramCalendarResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ScheduleProgramCalendarReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * This is the same list type as calendarInfos in AssociateProgramReq, but the field is
         * named calendarInfo here. Gson keys for the two fields differ.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_Calendar.UserCalendarInstance> calendarInfo;
        @RpcFieldTag(a = 1)
        public long refId;
    }

    public static final class DeleteProgramInstanceRecordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class DeleteProgramInstanceRecordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long instanceId;
        @RpcFieldTag(a = 2)
        public long recordId;
        /**
         * recordType is a bare int, and no enum in this file constrains its values.
         */
        @RpcFieldTag(a = 3)
        public int recordType;
    }

    public static final class StartRecordProgramTaskResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long taskInstanceId;
    }

    public static final class StartRecordProgramTaskReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * arrangeId and refId default to 0 if a caller does not set them.
         */
        @RpcFieldTag(a = 2)
        public long arrangeId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long refId;
    }
}
