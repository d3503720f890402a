/*
 * Defines the request and response payloads of an organization service as nested Serializable
 * classes with public fields and no behaviour of their own. Each field's RpcFieldTag gives its
 * wire field number in a, and b = REPEATED marks list fields. Every Req class carries a BaseReq at
 * tag 255 and every Resp class a BaseResp at tag 255, both with a SerializedName JSON key. The
 * paged queries send offset and count and receive a total plus a list. The one enum,
 * FormTeacherOption, converts ints to constants and back, with UNRECOGNIZED as a constant that has
 * no usable number.
 */
package com.welsato.h.organization.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_organization.proto.Model_Organization;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The outer class holds no fields or methods and only groups the nested types. A new message is
 * added as another nested static final class that follows the same tag conventions.
 */
public final class PB_Organization {
    public static final class TeacherRegisterByLarkResp implements Serializable {

        /**
         * Tag 255 is the slot every class in this file uses for its shared base header. New fields
         * should take lower numbers so they don't collide with it.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Fixing serialVersionUID at 0L stops Java serialization from deriving one from the class
         * shape. Adding or removing a field therefore does not by itself make earlier serialized
         * instances fail the version check.
         */
        private static final long serialVersionUID = 0L;
    }


    public static final class TeacherRegisterByLarkReq implements Serializable {

        /**
         * There is no SerializedName here, so Gson uses the Java field name authCode as the JSON
         * key. Only the base header fields get an explicit key.
         */
        @RpcFieldTag(a = 1)
        public String authCode;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class BatchSubmitTutorStudentResp implements Serializable {

        /**
         * A Map field carries only a field number, without REPEATED, unlike the List fields in
         * this file. It has no initializer, so it stays null until deserialization or the caller
         * fills it.
         */
        @RpcFieldTag(a = 1)
        public Map<String, String> errorMap;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class BatchSubmitTutorStudentReq implements Serializable {

        /**
         * orgId and classId are primitive longs, so an unset value arrives as 0 and cannot be told
         * apart from an explicit 0 on this side.
         */
        @RpcFieldTag(a = 1)
        public long orgId;


        @RpcFieldTag(a = 2)
        public long classId;


        /**
         * The students list has no initializer and is null until set. Code that iterates it must
         * allow for null as well as for an empty list.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Organization.TutorServiceCreateInfo> students;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryAnswerRegistryResp implements Serializable {

        /**
         * The registerIds elements are boxed Longs, so unboxing an element that is null would
         * throw NullPointerException.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> registerIds;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryAnswerRegistryReq implements Serializable {

        @RpcFieldTag(a = 1)
        public long userId;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryAnswerCountRecordResp implements Serializable {

        /**
         * total and records are separate fields. Nothing in this class ties total to
         * records.size().
         */
        @RpcFieldTag(a = 1)
        public int total;


        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Organization.AnswerCountRecord> records;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryAnswerCountRecordReq implements Serializable {

        @RpcFieldTag(a = 1)
        public int offset;


        @RpcFieldTag(a = 2)
        public int count;


        @RpcFieldTag(a = 3)
        public long registerId;


        /**
         * recordType is a bare int, and no set of allowed values is defined in this file.
         */
        @RpcFieldTag(a = 4)
        public int recordType;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class SubmitAnswerStudentResp implements Serializable {

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class SubmitAnswerStudentReq implements Serializable {

        @RpcFieldTag(a = 1)
        public long registerId;


        @RpcFieldTag(a = 2)
        public Model_Organization.AnswerServiceInfo info;


        /**
         * isCreate is a primitive boolean that defaults to false. A request built without setting
         * it is sent with false.
         */
        @RpcFieldTag(a = 3)
        public boolean isCreate;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class SubmitTutorStudentResp implements Serializable {

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class SubmitTutorStudentReq implements Serializable {

        @RpcFieldTag(a = 1)
        public long registerId;


        @RpcFieldTag(a = 2)
        public Model_Organization.TutorServiceInfo info;


        /**
         * classes is a repeated list at tag 3 alongside the single info object at tag 2. The flag
         * moves to tag 4 here, whereas the answer variant uses tag 3 for isCreate.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Organization.OrgClass> classes;


        @RpcFieldTag(a = 4)
        public boolean isCreate;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryAnswerStudentResp implements Serializable {

        @RpcFieldTag(a = 1)
        public int total;


        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Organization.OrgAnswerStudent> students;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryAnswerStudentReq implements Serializable {

        @RpcFieldTag(a = 1)
        public int offset;


        @RpcFieldTag(a = 2)
        public int count;


        @RpcFieldTag(a = 3)
        public long orgId;


        /**
         * parentName is a String with no default and is null when unset, unlike the numeric
         * fields, which fall back to 0.
         */
        @RpcFieldTag(a = 4)
        public String parentName;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryTutorStudentResp implements Serializable {

        @RpcFieldTag(a = 1)
        public int total;


        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Organization.OrgTutorStudent> students;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryTutorStudentReq implements Serializable {

        @RpcFieldTag(a = 1)
        public int offset;


        @RpcFieldTag(a = 2)
        public int count;


        @RpcFieldTag(a = 3)
        public long orgId;


        @RpcFieldTag(a = 4)
        public String parentName;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class GetOrgOperatorResp implements Serializable {

        @RpcFieldTag(a = 1)
        public Model_Organization.OrgOperator operator;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class GetOrgOperatorReq implements Serializable {

        @RpcFieldTag(a = 1)
        public long uid;


        /**
         * withOrgInfo defaults to false when the caller does not set it.
         */
        @RpcFieldTag(a = 2)
        public boolean withOrgInfo;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class DeleteOrgOperatorResp implements Serializable {

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class DeleteOrgOperatorReq implements Serializable {

        @RpcFieldTag(a = 1)
        public long uid;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class SubmitOrgOperatorResp implements Serializable {

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class SubmitOrgOperatorReq implements Serializable {

        @RpcFieldTag(a = 1)
        public Model_Organization.OrgOperator operator;


        @RpcFieldTag(a = 2)
        public boolean isCreate;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryOrgOperatorResp implements Serializable {

        @RpcFieldTag(a = 1)
        public int total;


        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Organization.OrgOperator> operators;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryOrgOperatorReq implements Serializable {

        @RpcFieldTag(a = 1)
        public int offset;


        @RpcFieldTag(a = 2)
        public int count;


        @RpcFieldTag(a = 3)
        public boolean withOrgInfo;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class GetTeacherPhoneResp implements Serializable {

        @RpcFieldTag(a = 1)
        public String phone;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class GetTeacherPhoneReq implements Serializable {

        @RpcFieldTag(a = 1)
        public long registerId;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class SubmitOrgClassResp implements Serializable {

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class SubmitOrgClassReq implements Serializable {

        @RpcFieldTag(a = 1)
        public Model_Organization.OrgClass classInfo;


        @RpcFieldTag(a = 2)
        public boolean isCreate;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryOrgClassResp implements Serializable {

        @RpcFieldTag(a = 1)
        public int total;


        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Organization.OrgClass> classes;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryOrgClassReq implements Serializable {

        @RpcFieldTag(a = 1)
        public int offset;


        @RpcFieldTag(a = 2)
        public int count;


        @RpcFieldTag(a = 3)
        public long orgId;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class SubmitOrgStudentResp implements Serializable {

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class SubmitOrgStudentReq implements Serializable {

        @RpcFieldTag(a = 1)
        public Model_Organization.OrgStudent student;


        @RpcFieldTag(a = 2)
        public boolean isCreate;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryOrgStudentResp implements Serializable {

        @RpcFieldTag(a = 1)
        public int total;


        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Organization.OrgStudent> students;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryOrgStudentReq implements Serializable {

        @RpcFieldTag(a = 1)
        public int offset;


        @RpcFieldTag(a = 2)
        public int count;


        @RpcFieldTag(a = 3)
        public long orgId;


        @RpcFieldTag(a = 4)
        public long classId;


        @RpcFieldTag(a = 5)
        public int status;


        @RpcFieldTag(a = 6)
        public int activeStatus;


        @RpcFieldTag(a = 7)
        public String parentName;


        /**
         * sn and studentName are independent optional String filters. Each is null unless set.
         */
        @RpcFieldTag(a = 8)
        public String sn;


        @RpcFieldTag(a = 9)
        public String studentName;


        /**
         * formTeacherUserIds is a repeated list of boxed Longs at tag 10. It follows the scalar
         * filters at tags 1 to 9.
         */
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> formTeacherUserIds;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class TeacherRegisterResp implements Serializable {

        @RpcFieldTag(a = 1)
        public Model_Organization.Organization organization;


        @RpcFieldTag(a = 2)
        public Model_Organization.OrgTeacher teacher;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class TeacherRegisterReq implements Serializable {

        @RpcFieldTag(a = 1)
        public long registerId;


        @RpcFieldTag(a = 2)
        public boolean isLogin;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class SubmitOrgTeacherResp implements Serializable {

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class SubmitOrgTeacherReq implements Serializable {

        @RpcFieldTag(a = 1)
        public Model_Organization.OrgTeacher teacher;


        @RpcFieldTag(a = 2)
        public boolean isCreate;


        @RpcFieldTag(a = 3)
        public boolean needSendSms;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class MLoadOrgMemberResp implements Serializable {

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Organization.LiteOrgMember> members;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class MLoadOrgMemberReq implements Serializable {

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> userIds;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class LoadOrgTeacherResp implements Serializable {

        @RpcFieldTag(a = 1)
        public Model_Organization.OrgTeacher teacher;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class LoadOrgTeacherReq implements Serializable {

        @RpcFieldTag(a = 1)
        public long teacherUserId;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryOrgTeacherResp implements Serializable {

        @RpcFieldTag(a = 1)
        public int total;


        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Organization.OrgTeacher> teachers;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }


    public static final class QueryOrgTeacherReq implements Serializable {

        @RpcFieldTag(a = 1)
        public int offset;


        @RpcFieldTag(a = 2)
        public int count;


        @RpcFieldTag(a = 3)
        public long orgId;


        @RpcFieldTag(a = 4)
        public long classId;


        @RpcFieldTag(a = 5)
        public int status;


        @RpcFieldTag(a = 6)
        public int activeStatus;


        /**
         * name and phone are nullable String filters, while the int filters next to them fall back
         * to 0 when left unset.
         */
        @RpcFieldTag(a = 7)
        public String name;


        @RpcFieldTag(a = 8)
        public String phone;


        @RpcFieldTag(a = 9)
        public int mainSubject;


        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjects;


        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> grades;


        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> duties;


        @RpcFieldTag(a = 13)
        public int contractType;


        /**
         * Declaration order does not follow tag order: tuitionTypes at 15 comes before
         * formTeacherOption at 14. Fields are identified by tag number, so moving lines is
         * harmless, but each number must stay unique within the class.
         */
        @RpcFieldTag(a = 15, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> tuitionTypes;


        /**
         * formTeacherOption travels as a plain int. FormTeacherOption.findByValue maps 0, 1 and 2
         * to constants and returns null for any other value.
         */
        @RpcFieldTag(a = 14)
        public int formTeacherOption;


        /**
         * needOriginNickName takes tag 16, the highest number below the shared 255 slot in this
         * class.
         */
        @RpcFieldTag(a = 16)
        public boolean needOriginNickName;


        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Maps the ints 0, 1 and 2 to named constants and keeps UNRECOGNIZED as a fourth constant.
     * UNRECOGNIZED stores -1, but getValue refuses to return it.
     */
    public static enum FormTeacherOption {

        /**
         * With SerializedName, Gson writes and reads each of these constants as the strings "0",
         * "1" and "2" rather than by constant name.
         */
        @SerializedName("0")
        FormTeacherOption_NotUsed(0),

        @SerializedName("1")
        FormTeacherOption_True(1),

        @SerializedName("2")
        FormTeacherOption_False(2),

        /**
         * UNRECOGNIZED has no SerializedName, so Gson would use its constant name. findByValue
         * never returns it, so it only appears when code refers to it directly.
         */
        UNRECOGNIZED(-1);

        /**
         * This field is not assigned in the code shown. It is read only as the redirect argument
         * passed to PatchProxy.proxy in getValue.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // getValue first asks PatchProxy.proxy, passing an empty argument array, this, the
            // redirect field, false and the number 6154. Only when that result reports no support
            // does the enum's own logic run.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6154);
            // When the proxy result is supported, its result is cast to Integer and unboxed. A
            // result that is not an Integer would throw ClassCastException, and a null result
            // would throw NullPointerException.
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                // UNRECOGNIZED holds -1 but never exposes it. Calling getValue on it throws, so
                // callers must check for that constant before asking for a number.
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Checks the input in order: 0 gives NotUsed, 1 gives True, and any value other than 2
         * gives null. Tracing i = 2: it fails the first two tests, the i != 2 test is false, and
         * FormTeacherOption_False is returned. For i = -1 the result is null, not UNRECOGNIZED, so
         * callers must null-check the result.
         */
        public static FormTeacherOption findByValue(int i) {
            if (i == 0) {
                return FormTeacherOption_NotUsed;
            }
            if (i == 1) {
                return FormTeacherOption_True;
            }
            if (i != 2) {
                return null;
            }
            return FormTeacherOption_False;
        }

        /**
         * Each constant stores its int once at class initialization. value is final and is only
         * read back through getValue.
         */
        private FormTeacherOption(int i) {
            this.value = i;
        }
    }
}
