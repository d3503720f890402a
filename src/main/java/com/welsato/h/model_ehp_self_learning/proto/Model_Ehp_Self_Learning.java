/*
 * Plain data holders for a tuition course's detail view. TuitionCourseDetailEhp is the root: it
 * gathers one course record, one teacher record, a list of work images, the child's record and a
 * list of lecture records, each of them a nested type declared here. None of the types has
 * behaviour, so values are set and read through public fields. Each nested type implements
 * Serializable with a fixed serialVersionUID of 0, so Java serialization compares against that
 * constant instead of a computed one.
 */
package com.welsato.h.model_ehp_self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Only groups the nested types and has no fields or methods of its own; the outer class itself is
 * not Serializable.
 */
public final class Model_Ehp_Self_Learning {

    public static final class TuitionChildInfo implements Serializable {

        /**
         * A boolean defaults to false, so an unset value and an explicit false cannot be told
         * apart.
         */
        @RpcFieldTag(a = 1)
        public boolean inRoom;
        @RpcFieldTag(a = 2)
        public Model_User.LiteUserInfo userInfo;
        private static final long serialVersionUID = 0L;
    }


    public static final class TuitionCourseTeacherInfo implements Serializable {

        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public String nickName;
        @RpcFieldTag(a = 3)
        public Model_Common.Image icon;
        @RpcFieldTag(a = 4)
        public String introduction;
        private static final long serialVersionUID = 0L;
    }


    public static final class TuitionDetailCourseInfo implements Serializable {

        @RpcFieldTag(a = 1)
        public long courseId;
        @RpcFieldTag(a = 2)
        public String courseName;
        @RpcFieldTag(a = 3)
        public String introduction;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjectList;
        @RpcFieldTag(a = 5)
        public boolean hasStarted;
        @RpcFieldTag(a = 6)
        public long currentStudentNum;
        @RpcFieldTag(a = 7)
        public long roomId;
        /**
         * Gson reads and writes this field under the capitalised key "CourseType", while the other
         * fields keep their Java names.
         */
        @RpcFieldTag(a = 8)
        @SerializedName("CourseType")
        public int courseType;
        @RpcFieldTag(a = 9)
        public long favorableRank;
        private static final long serialVersionUID = 0L;
    }


    public static final class TuitionLecturesInfo implements Serializable {

        @RpcFieldTag(a = 1)
        public long startTimeMsec;
        @RpcFieldTag(a = 2)
        public long endTimeMsec;
        @RpcFieldTag(a = 3)
        public boolean hasStarted;
        @RpcFieldTag(a = 4)
        public long lectureId;
        private static final long serialVersionUID = 0L;
    }


    public static final class TuitionCourseDetailEhp implements Serializable {

        @RpcFieldTag(a = 1)
        public TuitionDetailCourseInfo courseInfo;
        @RpcFieldTag(a = 2)
        public TuitionCourseTeacherInfo teacherInfo;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> studentWorks;
        @RpcFieldTag(a = 4)
        public TuitionChildInfo childInfo;
        /**
         * Ordered list of lecture records; it starts null, and nothing here sorts it by start
         * time.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<TuitionLecturesInfo> tuitionLecturesInfos;
        private static final long serialVersionUID = 0L;
    }
}
