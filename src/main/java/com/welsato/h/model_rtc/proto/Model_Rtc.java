/*
 * Defines the call data model: enums for user kind, call direction, camera, call type, call
 * outcomes, and room and call status, plus Serializable data classes whose fields carry
 * RpcFieldTag numbers. Each enum turns a constant into an int through getValue and an int back
 * into a constant through findByValue, and Gson writes each constant as the string form of its
 * int. The data classes nest: a call record or call info holds RtcCallUser objects, call info also
 * holds live-switch and resolution parts, and emoji lists hold counted emojis. Status, type and
 * result fields are kept as plain ints rather than enum references.
 */
package com.welsato.h.model_rtc.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only a container: every member is a nested static type, and the only static state is each enum's
 * redirect field.
 */
public final class Model_Rtc {
   /**
    * Four coded user kinds plus UNRECOGNIZED, which has no number of its own that callers can
    * read.
    */
   public static enum RtcUserType {
      /**
       * Gson writes this constant as the string "0" rather than its name; the same holds for each
       * annotated constant in this file.
       */
      @SerializedName("0")
      RtcUserType_NOT_USED(0),
      @SerializedName("1")
      RtcUser(1),
      @SerializedName("2")
      RtcDeviceUser(2),
      @SerializedName("3")
      RtcHeroUser(3),
      /**
       * Has no SerializedName, so Gson uses the name UNRECOGNIZED, and findByValue never returns
       * it.
       */
      UNRECOGNIZED(-1);

      /**
       * Passed to PatchProxy.proxy on every getValue call; being static, one value serves all
       * constants of this enum, and the same holds for the matching field in each enum below.
       */
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         // PatchProxy is asked first: when its result is marked supported, the payload is cast to
         // Integer and returned instead of the stored code, so the code below runs only when it is
         // not.
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5443);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Reverse of getValue by an explicit switch. Any code without a case, including -1, yields
       * null, so callers must check for null rather than expect UNRECOGNIZED. Example:
       * findByValue(2) returns RtcDeviceUser, while findByValue(4) returns null.
       */
      public static Model_Rtc.RtcUserType findByValue(int value) {
         switch(value) {
         case 0:
            return RtcUserType_NOT_USED;
         case 1:
            return RtcUser;
         case 2:
            return RtcDeviceUser;
         case 3:
            return RtcHeroUser;
         default:
            return null;
         }
      }

      /**
       * Stores the code that getValue returns; the constructor is called only for the constants
       * listed above.
       */
      RtcUserType(int value) {
         this.value = value;
      }
   }

   /**
    * Call direction follows the same getValue and findByValue pattern as RtcUserType.
    */
   public static enum RtcCallDirection {
      @SerializedName("0")
      RtcCallDirection_NOT_USED(0),
      @SerializedName("1")
      InComingCall(1),
      @SerializedName("2")
      OutgoingCall(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5423);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Codes 0 to 2 map to constants; 3 or more, or any negative code, returns null.
       */
      public static Model_Rtc.RtcCallDirection findByValue(int value) {
         switch(value) {
         case 0:
            return RtcCallDirection_NOT_USED;
         case 1:
            return InComingCall;
         case 2:
            return OutgoingCall;
         default:
            return null;
         }
      }

      RtcCallDirection(int value) {
         this.value = value;
      }
   }

   public static enum RtcCamType {
      @SerializedName("0")
      RtcCamType_NOT_USED(0),
      @SerializedName("1")
      FrontCamera(1),
      @SerializedName("2")
      OverheadCamera(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5438);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Example: findByValue(2) gives OverheadCamera and findByValue(3) gives null.
       */
      public static Model_Rtc.RtcCamType findByValue(int value) {
         switch(value) {
         case 0:
            return RtcCamType_NOT_USED;
         case 1:
            return FrontCamera;
         case 2:
            return OverheadCamera;
         default:
            return null;
         }
      }

      RtcCamType(int value) {
         this.value = value;
      }
   }

   public static enum RtcCallType {
      @SerializedName("0")
      RtcCallType_NOT_USED(0),
      @SerializedName("1")
      AudioCall(1),
      @SerializedName("2")
      VideoCall(2),
      @SerializedName("3")
      PstnCall(3),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5434);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Example: findByValue(3) returns PstnCall and findByValue(-1) returns null, not
       * UNRECOGNIZED.
       */
      public static Model_Rtc.RtcCallType findByValue(int value) {
         switch(value) {
         case 0:
            return RtcCallType_NOT_USED;
         case 1:
            return AudioCall;
         case 2:
            return VideoCall;
         case 3:
            return PstnCall;
         default:
            return null;
         }
      }

      RtcCallType(int value) {
         this.value = value;
      }
   }

   /**
    * Two outcomes beside the zero placeholder; codes 3 and up decode to null.
    */
   public static enum RtcCallSimpleResult {
      @SerializedName("0")
      RtcCallSimpleResult_NOT_USERD(0),
      @SerializedName("1")
      Answered(1),
      @SerializedName("2")
      Missed(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5428);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public static Model_Rtc.RtcCallSimpleResult findByValue(int value) {
         switch(value) {
         case 0:
            return RtcCallSimpleResult_NOT_USERD;
         case 1:
            return Answered;
         case 2:
            return Missed;
         default:
            return null;
         }
      }

      RtcCallSimpleResult(int value) {
         this.value = value;
      }
   }

   /**
    * Codes are not contiguous: no constant uses 8 or 9, so the numbers jump from Timeout (7) to
    * TerminatedByServer (10).
    */
   public static enum RtcCallResult {
      @SerializedName("0")
      RtcCallResult_NOT_USED(0),
      @SerializedName("1")
      Refused(1),
      @SerializedName("2")
      Cancelled(2),
      @SerializedName("3")
      Hangup(3),
      @SerializedName("4")
      Unavailable(4),
      @SerializedName("5")
      Failed(5),
      @SerializedName("6")
      HangedUp(6),
      @SerializedName("7")
      Timeout(7),
      @SerializedName("10")
      TerminatedByServer(10),
      @SerializedName("11")
      PstnCallFail(11),
      @SerializedName("12")
      PstnCallUnavailable(12),
      @SerializedName("13")
      InFocusMode(13),
      @SerializedName("14")
      Busy(14),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5425);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * findByValue(9) falls to the default and returns null, although 10 to 14 are defined. A new
       * code needs both a constant and a case here, or it decodes to null.
       */
      public static Model_Rtc.RtcCallResult findByValue(int value) {
         switch(value) {
         case 0:
            return RtcCallResult_NOT_USED;
         case 1:
            return Refused;
         case 2:
            return Cancelled;
         case 3:
            return Hangup;
         case 4:
            return Unavailable;
         case 5:
            return Failed;
         case 6:
            return HangedUp;
         case 7:
            return Timeout;
         case 10:
            return TerminatedByServer;
         case 11:
            return PstnCallFail;
         case 12:
            return PstnCallUnavailable;
         case 13:
            return InFocusMode;
         case 14:
            return Busy;
         default:
            return null;
         }
      }

      RtcCallResult(int value) {
         this.value = value;
      }
   }

   /**
    * Tag numbers here run 1, 2, 3, 6, 9, 10, 11, 12, 13, so 4, 5, 7 and 8 are not used in this
    * class; a new field needs a number not already taken.
    */
   public static final class RtcCallRecord implements Serializable {
      /**
       * Fixed at 0, so Java serialization does not derive an identifier from the field layout, and
       * adding or removing fields keeps the same identifier. The same holds for each class below.
       */
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String roomId;
      /**
       * Held as a raw int. Decoding it through an enum's findByValue gives null for any code that
       * enum lacks, and the same holds for direction and result.
       */
      @RpcFieldTag(
         a = 2
      )
      public int callType;
      @RpcFieldTag(
         a = 3
      )
      public int direction;
      @RpcFieldTag(
         a = 6
      )
      public long startTime;
      @RpcFieldTag(
         a = 9
      )
      public long terminatedTime;
      /**
       * Stored as its own field; nothing here computes it from startTime and terminatedTime, so
       * the three values can disagree.
       */
      @RpcFieldTag(
         a = 10
      )
      public long duration;
      @RpcFieldTag(
         a = 11
      )
      public int result;
      /**
       * Both parties are RtcCallUser references and stay null until assigned.
       */
      @RpcFieldTag(
         a = 12
      )
      public Model_Rtc.RtcCallUser user;
      @RpcFieldTag(
         a = 13
      )
      public Model_Rtc.RtcCallUser communicationUser;
   }

   /**
    * Tags run 1 to 8 and 11 to 17, leaving 9 and 10 unused. The class nests RtcCallUser for both
    * ends, RtcLiveSwitchOn and RtcCallInfoResolution, each null until assigned.
    */
   public static final class RtcCallInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String roomId;
      @RpcFieldTag(
         a = 2
      )
      public long startTime;
      @RpcFieldTag(
         a = 3
      )
      public Model_Rtc.RtcCallUser fromUser;
      @RpcFieldTag(
         a = 4
      )
      public Model_Rtc.RtcCallUser toUser;
      @RpcFieldTag(
         a = 5
      )
      public int callType;
      /**
       * isAnswer and answerTime are independent fields, and nothing here keeps them consistent.
       */
      @RpcFieldTag(
         a = 6
      )
      public boolean isAnswer;
      @RpcFieldTag(
         a = 7
      )
      public long answerTime;
      @RpcFieldTag(
         a = 8
      )
      public long stopTime;
      /**
       * Held as a raw int rather than an RtcRoomStatus, so any int can be stored, including codes
       * that findByValue maps to null.
       */
      @RpcFieldTag(
         a = 11
      )
      public int roomStatus;
      @RpcFieldTag(
         a = 12
      )
      public Model_Rtc.RtcLiveSwitchOn liveSwitchOn;
      @RpcFieldTag(
         a = 13
      )
      public String recordTaskId;
      /**
       * Java boolean fields start as false, so an object on which these flags are never set
       * reports them all off.
       */
      @RpcFieldTag(a = 14)
      public boolean isFirstCall;
      @RpcFieldTag(a = 15)
      public boolean supportSwitchType;
      @RpcFieldTag(a = 16)
      public boolean supportEmoji;
      @RpcFieldTag(a = 17)
      public Model_Rtc.RtcCallInfoResolution callInfoResolution;
   }

   /** The video resolutions that the called device supports, highest first. */
   public static final class RtcCallInfoResolution implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * A List of Integer, so it can hold null entries, and the field itself is null until set.
       */
      @RpcFieldTag(a = 1)
      public List<Integer> lampTopSupport;
   }

   /**
    * Three independent flags: one for each party's live support and one for live verification; all
    * start false.
    */
   public static final class RtcLiveSwitchOn implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public boolean fromUserSupportLive;
      @RpcFieldTag(
         a = 2
      )
      public boolean toUserSupportLive;
      @RpcFieldTag(
         a = 3
      )
      public boolean allowLiveVerification;
   }

   /**
    * Unlike the other enums, code 0 is a real state named Init rather than a NOT_USED placeholder.
    */
   public static enum RtcRoomStatus {
      @SerializedName("0")
      RtcRoomStatus_Init(0),
      @SerializedName("1")
      RtcRoomStatus_Calling(1),
      @SerializedName("2")
      RtcRoomStatus_Ringing(2),
      @SerializedName("3")
      RtcRoomStatus_Answer(3),
      @SerializedName("4")
      RtcRoomStatus_Terminated(4),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5441);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Codes 0 to 4 map to constants; 5, which RtcCallStatus uses for BeingCalled, returns null
       * here.
       */
      public static Model_Rtc.RtcRoomStatus findByValue(int value) {
         switch(value) {
         case 0:
            return RtcRoomStatus_Init;
         case 1:
            return RtcRoomStatus_Calling;
         case 2:
            return RtcRoomStatus_Ringing;
         case 3:
            return RtcRoomStatus_Answer;
         case 4:
            return RtcRoomStatus_Terminated;
         default:
            return null;
         }
      }

      RtcRoomStatus(int value) {
         this.value = value;
      }
   }

   /**
    * Identifies one party: userId and realUserId are separate longs, and deviceUniqCode, nickName
    * and icon are strings that stay null until assigned.
    */
   public static final class RtcCallUser implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Held as a raw int; decoding it through RtcUserType.findByValue gives null for codes
       * outside 0 to 3.
       */
      @RpcFieldTag(
         a = 1
      )
      public int userType;
      @RpcFieldTag(
         a = 2
      )
      public long userId;
      @RpcFieldTag(
         a = 3
      )
      public String deviceUniqCode;
      @RpcFieldTag(
         a = 4
      )
      public String nickName;
      @RpcFieldTag(
         a = 5
      )
      public String icon;
      @RpcFieldTag(
         a = 6
      )
      public int appId;
      @RpcFieldTag(
         a = 7
      )
      public long realUserId;
   }

   /**
    * Shares the codes 1 to 4 and the names Calling, Ringing, Answer and Terminated with
    * RtcRoomStatus, but adds BeingCalled as 5 and uses 0 as a placeholder. The two are distinct
    * types, so converting between them goes through getValue and findByValue.
    */
   public static enum RtcCallStatus {
      @SerializedName("0")
      CallStatus_NOT_USED(0),
      @SerializedName("1")
      Calling(1),
      @SerializedName("2")
      Ringing(2),
      @SerializedName("3")
      Answer(3),
      @SerializedName("4")
      Terminated(4),
      @SerializedName("5")
      BeingCalled(5),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5432);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public static Model_Rtc.RtcCallStatus findByValue(int value) {
         switch(value) {
         case 0:
            return CallStatus_NOT_USED;
         case 1:
            return Calling;
         case 2:
            return Ringing;
         case 3:
            return Answer;
         case 4:
            return Terminated;
         case 5:
            return BeingCalled;
         default:
            return null;
         }
      }

      RtcCallStatus(int value) {
         this.value = value;
      }
   }

   /**
    * Carries only a numeric id, with no enum or range check on it here.
    */
   public static final class RtcEmoji implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public int id;
   }

   /** One emoji of a like and how often it was sent since the last request. */
   public static final class SendRtcEmoji implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * emoji is a reference and may be null; cnt is a plain int with no bound enforced here.
       */
      @RpcFieldTag(a = 1)
      public RtcEmoji emoji;
      @RpcFieldTag(a = 2)
      public int cnt;
   }

   /**
    * Wraps the list for sending. The list may be null or empty, and nothing here merges entries
    * that repeat the same emoji.
    */
   public static final class SendRtcEmojiList implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public List<SendRtcEmoji> emojiList;
   }
}
