/*
 * Declares the message shapes for a set of student-management calls, covering account agreements,
 * student devices, management relations, invitations and QR-code pairing, plus the int-coded enums
 * that go with them. Each message is a Serializable holder with public fields and no logic. Every
 * request type ends with a PB_Base.BaseReq and every response type with a PB_Base.BaseResp, each
 * under JSON key BaseReq or BaseResp and annotation number 255. StudentManageInfo and
 * ManageRelationInfo are shared records nested inside the student-listing responses. The enums
 * hold the only methods: getValue maps a constant to its fixed int, findByValue maps an int back,
 * and UNRECOGNIZED is the one constant neither method will produce a number for.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.auth.proto.PB_Auth;
import com.taldatec.user.comm_base.proto.PB_Base;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: it has no members of its own, and every message and enum is a public
 * static nested type reached as PB_Stu_Manage.X, as the enums' findByValue return types spell out.
 */
public final class PB_Stu_Manage {
   /**
    * The only response here whose payload is a list of boxed Integers, so an element may be null,
    * and unboxing one into an int would throw NullPointerException.
    */
   public static final class IsNeedSignAccountAgreementResp implements Serializable {
      /**
       * Every class in this file fixes its UID at 0, so Java serialization never rejects a stream
       * for a UID mismatch after fields change; added fields then read as defaults, and keeping
       * old data readable is left to the maintainer.
       */
      private static final long serialVersionUID = 0L;
      /**
       * No initializer is given, so a freshly constructed instance holds null here rather than an
       * empty list; readers should check for null before iterating.
       */
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> needSignAgreements;
      /**
       * The explicit SerializedName makes Gson use the key BaseResp, while fields without the
       * annotation keep their Java names under Gson's default naming, so the header is the one
       * capitalised key in this message.
       */
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Carries the agreement numbers to be checked; it has the same shape as
    * SignAccountAgreementReq, agreements at 1 and header at 255.
    */
   public static final class IsNeedSignAccountAgreementReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> agreements;
      /**
       * All requests share this header slot at 255, well clear of the numbers 1 to 4 that their
       * own fields use, so a new field can take the next small number without colliding with it.
       */
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Has no result field, so the outcome of signing can only be read from baseResp.
    */
   public static final class SignAccountAgreementResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Same layout as IsNeedSignAccountAgreementReq, so a List<Integer> built for one fits the other
    * unchanged.
    */
   public static final class SignAccountAgreementReq implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Left null unless the caller assigns a list; an empty list and a null one are distinct
       * states for a reader of this field.
       */
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Integer> agreements;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Header-only reply; like the other header-only responses here, it conveys nothing beyond what
    * baseResp holds.
    */
   public static final class UpdateStudentDeviceInfoResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Identifies the device by its string code alone, unlike RemoveStudentDeviceReq, which also
    * offers numeric deviceID, studentID and appID fields.
    */
   public static final class UpdateStudentDeviceInfoReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String deviceUniqCode;
      /**
       * A String numbered 2; both string fields here stay null when unset, because Java gives no
       * default text.
       */
      @RpcFieldTag(
         a = 2
      )
      public String name;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   public static final class RemoveStudentDeviceResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Offers several identifiers for one device: a string code, a numeric deviceID, a studentID and
    * an appID. The numeric ones default to 0 when not set, so 0 cannot be told apart from absent
    * by reading the field.
    */
   public static final class RemoveStudentDeviceReq implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Declared first but numbered 4, after the fields numbered 1 to 3 below; each field keeps
       * its own number whatever order the declarations are in, so reordering them must not
       * renumber anything.
       */
      @RpcFieldTag(
         a = 4
      )
      public int appID;
      @RpcFieldTag(
         a = 1
      )
      public String deviceUniqCode;
      @RpcFieldTag(
         a = 2
      )
      public long deviceID;
      @RpcFieldTag(
         a = 3
      )
      public long studentID;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   public static final class UpdateManageInfoResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Links a studentID to a daliPassportID, both longs defaulting to 0, together with an int
    * relationName.
    */
   public static final class UpdateManageInfoReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long studentID;
      @RpcFieldTag(
         a = 2
      )
      public long daliPassportID;
      /**
       * relationName is a plain int here and in the scan and invite requests, not text; no enum
       * type constrains which numbers are sent.
       */
      @RpcFieldTag(
         a = 3
      )
      public int relationName;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   public static final class MigrateStudentResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Both ids are primitive longs, so an unset newMasterDaliPassportID is sent as 0 rather than
    * omitted or null.
    */
   public static final class MigrateStudentReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long studentID;
      @RpcFieldTag(
         a = 2
      )
      public long newMasterDaliPassportID;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   public static final class CreateStudentResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Sends a whole Model_User.UserInfo record at number 1; a request built without it carries null
    * there.
    */
   public static final class CreateStudentReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Model_User.UserInfo userInfo;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   public static final class RemoveManagedStudentResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Names the student only by studentID; leaving it unset sends 0.
    */
   public static final class RemoveManagedStudentReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long studentID;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   /**
    * result is a plain int, so any number the server returns is kept as is; converting it through
    * an enum's findByValue yields null for numbers that enum lacks.
    */
   public static final class ProcessManageStudentApplyResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int result;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * approved is a primitive boolean, so a request built without setting it sends false;
    * applicationID likewise defaults to 0.
    */
   public static final class ProcessManageStudentApplyReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long applicationID;
      @RpcFieldTag(
         a = 2
      )
      public boolean approved;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Same result-plus-header shape as ProcessManageStudentApplyResp; the int is not validated
    * here.
    */
   public static final class ScanManageStudentQRCodeResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int result;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Pairs a String token with an int relationName; the token field has the same name and type as
    * those in the QR status request and the QR fetch response.
    */
   public static final class ScanManageStudentQRCodeReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String token;
      @RpcFieldTag(
         a = 2
      )
      public int relationName;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   /**
    * status is a raw int; read through ManageStudentQRCodeStatus.findByValue, 0 gives
    * QRCODE_STATUS_NOT_SCANNED, 5 gives QRCODE_STATUS_WAIT_APPROVAL and 6 gives null.
    */
   public static final class CheckManageStudentQRCodeStatusResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int status;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Carries only a token String besides the header; a null token is sent as such, since nothing
    * here checks it.
    */
   public static final class CheckManageStudentQRCodeStatusReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String token;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Returns three Strings: token, declared first but numbered 3, then qrCodeInBase64 at 1 and
    * qrCodeContent at 2.
    */
   public static final class GetManageStudentQRCodeResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 3
      )
      public String token;
      @RpcFieldTag(
         a = 1
      )
      public String qrCodeInBase64;
      @RpcFieldTag(
         a = 2
      )
      public String qrCodeContent;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Header-only request; the matching response carries the token and both QR strings.
    */
   public static final class GetManageStudentQRCodeReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Holds an int result and a long daliStudentID, the latter defaulting to 0 when the reply omits
    * it.
    */
   public static final class HandleManageInvitationResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int result;
      /**
       * The explicit name gives this field the capitalised key DaliStudentID under Gson, unlike
       * the lowercase Java names used for result and the other plain fields.
       */
      @SerializedName("DaliStudentID")
      @RpcFieldTag(
         a = 2
      )
      public long daliStudentID;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Answers an invitation by its long invitationID, with an int reply and a boolean flag that
    * defaults to false.
    */
   public static final class HandleManageInvitationReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long invitationID;
      /**
       * If reply is read through InvitationReply.findByValue, 1 gives INVITATION_REPLY_ACCEPT, 2
       * gives INVITATION_REPLY_REJECT and 3 gives null; the field itself accepts any int.
       */
      @RpcFieldTag(
         a = 2
      )
      public int reply;
      @RpcFieldTag(
         a = 3
      )
      public boolean inviteeIsNewUser;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Nests a PB_Auth.InviteInfo record, null if absent, alongside a boolean hasNewUserInviteInfo
    * that defaults to false.
    */
   public static final class GetManageInvitationResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public PB_Auth.InviteInfo inviteInfo;
      @RpcFieldTag(
         a = 2
      )
      public boolean hasNewUserInviteInfo;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   public static final class GetManageInvitationReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Returns an int result together with a long mobileID; both primitives read 0 when unset.
    */
   public static final class SendManageInvitationResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int result;
      @RpcFieldTag(
         a = 2
      )
      public long mobileID;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   /**
    * The mobile number travels as a String, so it keeps whatever formatting the caller gives it;
    * studentID and relationName default to 0.
    */
   public static final class SendManageInvitationReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String mobile;
      @RpcFieldTag(
         a = 2
      )
      public long studentID;
      @RpcFieldTag(
         a = 3
      )
      public int relationName;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Returns one StudentManageInfo, whereas GetStudentManageInfoResp returns a list of the same
    * record.
    */
   public static final class StuGetStudentManageInfoResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public StudentManageInfo manageInfo;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   public static final class StuGetStudentManageInfoReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Wraps a list of StudentManageInfo records; the list is null unless filled, and an empty list
    * is a separate case.
    */
   public static final class GetStudentManageInfoResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<StudentManageInfo> students;
      @SerializedName("BaseResp")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseResp baseResp;
   }

   public static final class GetStudentManageInfoReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @SerializedName("BaseReq")
      @RpcFieldTag(
         a = 255
      )
      public PB_Base.BaseReq baseReq;
   }

   /**
    * Nested record shared by both manage-info responses; it has no BaseReq or BaseResp header and
    * uses numbers 1 to 7 for its own fields.
    */
   public static final class StudentManageInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long studentID;
      @RpcFieldTag(
         a = 2
      )
      public Model_User.UserInfo userInfo;
      /**
       * Two separate device lists of the same Model_User.UserDevice type, at 3 and 4; a reader
       * wanting every device must walk both lists.
       */
      @RpcFieldTag(
         a = 3,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_User.UserDevice> deviceInfos;
      @RpcFieldTag(
         a = 4,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_User.UserDevice> thirdPartyDeviceInfos;
      /**
       * Each entry repeats studentID, so entries can be matched back to this record's studentID.
       */
      @RpcFieldTag(
         a = 5,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<ManageRelationInfo> relationInfos;
      @RpcFieldTag(
         a = 6
      )
      public String studentToken;
      @RpcFieldTag(
         a = 7
      )
      public Model_User.QingbeiAccountInfo qingbeiAccountInfo;
   }

   /**
    * One management link between a student and a passport id; its relationType and relationName
    * are raw ints.
    */
   public static final class ManageRelationInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * The Java field is named iD, but the SerializedName makes Gson read and write it under the
       * key ID.
       */
      @SerializedName("ID")
      @RpcFieldTag(
         a = 1
      )
      public long iD;
      @RpcFieldTag(
         a = 2
      )
      public long studentID;
      @RpcFieldTag(
         a = 3
      )
      public long daliPassportID;
      /**
       * Read through ManageRelationType.findByValue, 2 gives MANAGE_RELATION_MASTER, 5 gives
       * MANAGE_RELATION_INVITED and 6 gives null.
       */
      @RpcFieldTag(
         a = 4
      )
      public int relationType;
      @RpcFieldTag(
         a = 5
      )
      public int relationName;
      /**
       * Stored exactly as received; nothing in this class masks or unmasks the value.
       */
      @RpcFieldTag(
         a = 6
      )
      public String maskedInvitedMobile;
      /**
       * A full Model_User.UserInfo nested in each relation entry; null when the sender leaves it
       * out.
       */
      @RpcFieldTag(
         a = 7
      )
      public Model_User.UserInfo parentInfo;
   }

   /**
    * Enum of two numbered constants plus UNRECOGNIZED; the enums that follow repeat the same
    * layout and methods.
    */
   public static enum DaliAccountAgreement {
      /**
       * The numeric SerializedName makes Gson write and read this constant as the string "0"
       * rather than by its Java name.
       */
      @SerializedName("0")
      DaliAccountAgreement_Unused(0),
      @SerializedName("1")
      DaliAccountAgreement_PassportAccount(1),
      /**
       * Has no SerializedName, so Gson uses the name UNRECOGNIZED; its -1 is stored but never
       * handed out by getValue.
       */
      UNRECOGNIZED(-1);

      private final int value;
      /**
       * A public mutable static whose only use here is as an argument to PatchProxy.proxy in
       * getValue.
       */
      public static ChangeQuickRedirect changeQuickRedirect;

      private DaliAccountAgreement(int value) {
         this.value = value;
      }

      /**
       * Asks PatchProxy first and returns its boxed Integer when isSupported is set; otherwise it
       * throws for UNRECOGNIZED and returns the stored number for every other constant.
       */
      public final int getValue() {
         // When the proxy reports isSupported, its result replaces the normal answer, even for
         // UNRECOGNIZED, and the cast assumes an Integer was supplied.
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3362);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this == UNRECOGNIZED) {
            // Callers must screen out UNRECOGNIZED before asking for a number, since this call
            // throws instead of returning -1.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Inverse of getValue for the known numbers: 0 gives DaliAccountAgreement_Unused and 1 gives
       * DaliAccountAgreement_PassportAccount. Any other int, including -1, returns null rather
       * than UNRECOGNIZED, so callers must check for null.
       */
      public static PB_Stu_Manage.DaliAccountAgreement findByValue(int value) {
         if (value != 0) {
            return value != 1 ? null : DaliAccountAgreement_PassportAccount;
         } else {
            return DaliAccountAgreement_Unused;
         }
      }
   }

   /**
    * Three numbered states, 0 to 2, plus UNRECOGNIZED; its getValue and findByValue follow the
    * same rules as in DaliAccountAgreement.
    */
   public static enum DaliAccountAgreementStatus {
      @SerializedName("0")
      DaliAccountAgreementStatus_Unused(0),
      @SerializedName("1")
      DaliAccountAgreementStatus_Agree(1),
      @SerializedName("2")
      DaliAccountAgreementStatus_Reject(2),
      UNRECOGNIZED(-1);

      private final int value;
      public static ChangeQuickRedirect changeQuickRedirect;

      private DaliAccountAgreementStatus(int value) {
         this.value = value;
      }

      /**
       * Returns the stored number unless the proxy supplies one; UNRECOGNIZED still throws
       * IllegalArgumentException.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3365);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Nested tests map 0, 1 and 2 to Unused, Agree and Reject; for example 3 or -1 falls through
       * every test and returns null.
       */
      public static PB_Stu_Manage.DaliAccountAgreementStatus findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               return value != 2 ? null : DaliAccountAgreementStatus_Reject;
            } else {
               return DaliAccountAgreementStatus_Agree;
            }
         } else {
            return DaliAccountAgreementStatus_Unused;
         }
      }
   }

   /**
    * The numbers are not contiguous: 0 to 3, then 99 for INVITE_FAIL, so 4 to 98 match no
    * constant.
    */
   public static enum InviteResult {
      @SerializedName("0")
      INVITE_RESULT_NOT_USED(0),
      @SerializedName("1")
      INVITE_SUCC(1),
      @SerializedName("2")
      ALREADY_INVITED(2),
      @SerializedName("3")
      ALREADY_MANAGED(3),
      @SerializedName("99")
      INVITE_FAIL(99),
      UNRECOGNIZED(-1);

      private final int value;
      public static ChangeQuickRedirect changeQuickRedirect;

      private InviteResult(int value) {
         this.value = value;
      }

      /**
       * A supported proxy result wins first; otherwise UNRECOGNIZED throws and every other
       * constant returns its stored number, so INVITE_FAIL yields 99.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3375);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Checks 0, 1, 2 and 3 in turn, then 99; for example 99 returns INVITE_FAIL, while 4 passes
       * every test and returns null.
       */
      public static PB_Stu_Manage.InviteResult findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               if (value != 2) {
                  if (value != 3) {
                     return value != 99 ? null : INVITE_FAIL;
                  } else {
                     return ALREADY_MANAGED;
                  }
               } else {
                  return ALREADY_INVITED;
               }
            } else {
               return INVITE_SUCC;
            }
         } else {
            return INVITE_RESULT_NOT_USED;
         }
      }
   }

   /**
    * Six numbered kinds of relation, 0 to 5 with no gaps, plus UNRECOGNIZED.
    */
   public static enum ManageRelationType {
      @SerializedName("0")
      MANAGE_RELATION_NOT_USED(0),
      @SerializedName("1")
      MANAGE_RELATION_NORMAL(1),
      @SerializedName("2")
      MANAGE_RELATION_MASTER(2),
      @SerializedName("3")
      MANAGE_RELATION_INVITING(3),
      @SerializedName("4")
      MANAGE_RELATION_APPLYING(4),
      @SerializedName("5")
      MANAGE_RELATION_INVITED(5),
      UNRECOGNIZED(-1);

      private final int value;
      public static ChangeQuickRedirect changeQuickRedirect;

      private ManageRelationType(int value) {
         this.value = value;
      }

      /**
       * Same dispatch as the other getValue methods: a supported proxy result, else an exception
       * for UNRECOGNIZED, else the constructor's number.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3377);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Walks 0 through 5 in order; 5 returns MANAGE_RELATION_INVITED and 6 or any negative number
       * returns null.
       */
      public static PB_Stu_Manage.ManageRelationType findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               if (value != 2) {
                  if (value != 3) {
                     if (value != 4) {
                        return value != 5 ? null : MANAGE_RELATION_INVITED;
                     } else {
                        return MANAGE_RELATION_APPLYING;
                     }
                  } else {
                     return MANAGE_RELATION_INVITING;
                  }
               } else {
                  return MANAGE_RELATION_MASTER;
               }
            } else {
               return MANAGE_RELATION_NORMAL;
            }
         } else {
            return MANAGE_RELATION_NOT_USED;
         }
      }
   }

   /**
    * Numbers 0 to 2 plus UNRECOGNIZED; 0 is the NOT_USED value, which is also what an unset int
    * reply field holds.
    */
   public static enum InvitationReply {
      @SerializedName("0")
      INVITATION_REPLY_NOT_USED(0),
      @SerializedName("1")
      INVITATION_REPLY_ACCEPT(1),
      @SerializedName("2")
      INVITATION_REPLY_REJECT(2),
      UNRECOGNIZED(-1);

      private final int value;
      public static ChangeQuickRedirect changeQuickRedirect;

      private InvitationReply(int value) {
         this.value = value;
      }

      /**
       * A supported proxy result overrides the stored number; otherwise UNRECOGNIZED throws and
       * the other three return 0, 1 or 2.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3371);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * 1 returns INVITATION_REPLY_ACCEPT, 2 returns INVITATION_REPLY_REJECT, 0 returns
       * INVITATION_REPLY_NOT_USED, and any other value returns null.
       */
      public static PB_Stu_Manage.InvitationReply findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               return value != 2 ? null : INVITATION_REPLY_REJECT;
            } else {
               return INVITATION_REPLY_ACCEPT;
            }
         } else {
            return INVITATION_REPLY_NOT_USED;
         }
      }
   }

   /**
    * Numbers 0 to 5, then 99 for the failure constant; 6 to 98 map to nothing.
    */
   public static enum HandleManageStudentResult {
      @SerializedName("0")
      HANDLE_MANAGE_STUDENT_NOT_USED(0),
      @SerializedName("1")
      HANDLE_MANAGE_STUDENT_SUCC(1),
      @SerializedName("2")
      HANDLE_MANAGE_STUDENT_EXCEED_LIMIT(2),
      @SerializedName("3")
      HANDLE_MANAGE_STUDENT_ALREAD_MANAGED(3),
      @SerializedName("4")
      HANDLE_MANAGE_STUDENT_WAIT_APPROVAL(4),
      @SerializedName("5")
      HANDLE_MANAGE_STUDENT_TOEKN_EXPIRED(5),
      @SerializedName("99")
      HANDLE_MANAGE_STUDENT_FAIL(99),
      UNRECOGNIZED(-1);

      private final int value;
      public static ChangeQuickRedirect changeQuickRedirect;

      private HandleManageStudentResult(int value) {
         this.value = value;
      }

      /**
       * Returns the proxy's Integer when it is supported, throws for UNRECOGNIZED, and otherwise
       * returns the stored number, so HANDLE_MANAGE_STUDENT_FAIL gives 99.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3368);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Tests 0 to 5 in turn and then 99; for example 5 returns
       * HANDLE_MANAGE_STUDENT_TOEKN_EXPIRED, 99 returns HANDLE_MANAGE_STUDENT_FAIL and 6 returns
       * null.
       */
      public static PB_Stu_Manage.HandleManageStudentResult findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               if (value != 2) {
                  if (value != 3) {
                     if (value != 4) {
                        if (value != 5) {
                           return value != 99 ? null : HANDLE_MANAGE_STUDENT_FAIL;
                        } else {
                           return HANDLE_MANAGE_STUDENT_TOEKN_EXPIRED;
                        }
                     } else {
                        return HANDLE_MANAGE_STUDENT_WAIT_APPROVAL;
                     }
                  } else {
                     return HANDLE_MANAGE_STUDENT_ALREAD_MANAGED;
                  }
               } else {
                  return HANDLE_MANAGE_STUDENT_EXCEED_LIMIT;
               }
            } else {
               return HANDLE_MANAGE_STUDENT_SUCC;
            }
         } else {
            return HANDLE_MANAGE_STUDENT_NOT_USED;
         }
      }
   }

   /**
    * Six states numbered 0 to 5 with no gaps; 0, the value an unset int status holds, maps to
    * QRCODE_STATUS_NOT_SCANNED.
    */
   public static enum ManageStudentQRCodeStatus {
      @SerializedName("0")
      QRCODE_STATUS_NOT_SCANNED(0),
      @SerializedName("1")
      QRCODE_STATUS_SUCCEED(1),
      @SerializedName("2")
      QRCODE_STATUS_FAILED(2),
      @SerializedName("3")
      QRCODE_STATUS_EXPIRED(3),
      @SerializedName("4")
      QRCODE_STATUS_ALREADY_MANAGED(4),
      @SerializedName("5")
      QRCODE_STATUS_WAIT_APPROVAL(5),
      UNRECOGNIZED(-1);

      private final int value;
      public static ChangeQuickRedirect changeQuickRedirect;

      private ManageStudentQRCodeStatus(int value) {
         this.value = value;
      }

      /**
       * A supported proxy result comes first; failing that, UNRECOGNIZED throws
       * IllegalArgumentException and the other constants return their own numbers.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3380);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Walks 0 to 5 in order; for example 3 returns QRCODE_STATUS_EXPIRED, and 6 or -1 returns
       * null rather than UNRECOGNIZED.
       */
      public static PB_Stu_Manage.ManageStudentQRCodeStatus findByValue(int value) {
         if (value != 0) {
            if (value != 1) {
               if (value != 2) {
                  if (value != 3) {
                     if (value != 4) {
                        return value != 5 ? null : QRCODE_STATUS_WAIT_APPROVAL;
                     } else {
                        return QRCODE_STATUS_ALREADY_MANAGED;
                     }
                  } else {
                     return QRCODE_STATUS_EXPIRED;
                  }
               } else {
                  return QRCODE_STATUS_FAILED;
               }
            } else {
               return QRCODE_STATUS_SUCCEED;
            }
         } else {
            return QRCODE_STATUS_NOT_SCANNED;
         }
      }
   }
}
