/*
 * Plain data holders for quest messages: one record linking a resource, a program and a user, and
 * a per-user quest view that combines a program pack with calendar entries, texts, videos and
 * recommended days. They carry no logic, and each public field is numbered with RpcFieldTag for
 * the RPC layer.
 */
package com.welsato.h.model_quest.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_program.proto.Model_Program;

import java.io.Serializable;
import java.util.List;

public final class Model_Quest {

    public static final class QuestRecordInfo implements Serializable {
        /**
         * Fixed at 0 so that Java serialization of this holder does not depend on a class hash
         * computed from its fields.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long recordResourceId;

        @RpcFieldTag(a = 2)
        public long programId;

        @RpcFieldTag(a = 3)
        public long userId;

        @RpcFieldTag(a = 4)
        public long createTime;
    }

    public static final class UserQuest implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_Program.ProgramPackInfo quest;

        /**
         * List fields carry the REPEATED marker and have no initializer, so they stay null until
         * assigned.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_Calendar.UserCalendarInstance> calendars;

        @RpcFieldTag(a = 3)
        public boolean associated;

        @RpcFieldTag(a = 4)
        public long count;

        @RpcFieldTag(a = 5)
        public String description;

        @RpcFieldTag(a = 6)
        public Model_Common.Video videoInfo;

        @RpcFieldTag(a = 7)
        public String descriptionStu;

        @RpcFieldTag(a = 8)
        public Model_Common.Video videoInfoStu;

        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> recommendDay;
    }
}
