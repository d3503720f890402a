/*
 * Defines the numeric vocabulary and the data holders for an inbox push payload. Dozens of enums
 * each pair a named kind or parameter key with a small int, and plain Serializable classes carry
 * public fields marked with RpcFieldTag. Every enum keeps its number in a final field set by its
 * constructor. Its getValue first asks PatchProxy, using the enum's static changeQuickRedirect,
 * and falls back to the stored number only when that answer is not supported. Its findByValue
 * turns an int back into a constant and returns null for any number it does not list. The
 * UNRECOGNIZED constant, numbered -1, is never produced by findByValue and makes getValue throw.
 * InboxPayload holds its kind, sub-kind and target as raw ints beside a nested Filter, a
 * PayloadBody, a string map and a byte array; nothing here checks those ints against the enums, so
 * the caller picks which enum to decode them with.
 */
package com.welsato.h.inbox_payload.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_study_room.proto.Model_Study_Room;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace: it is final and declares no fields or methods of its own, so code
 * names the nested types as PB_InboxPayload.InboxPayload, PB_InboxPayload.PayloadType and so on.
 */
public final class PB_InboxPayload {

   /**
    * Sub-kinds are numbered 0, 1 and 2 with no gaps, which is why findByValue can settle them with
    * three plain tests; the extra UNRECOGNIZED constant at -1 stands for a number outside that
    * set.
    */
   public enum InMessageSubType {
      /**
       * With this annotation Gson writes and reads InMessage_NotUsed as the string "0" instead of
       * its constant name. Renaming the constant therefore leaves the JSON form alone, while
       * editing the string changes it.
       */
      @SerializedName("0")
      InMessage_NotUsed(0),
      @SerializedName("1")
      InMessage_RtpCompletion(1),
      @SerializedName("2")
      InMessage_RedPocketClaim(2),
      /**
       * UNRECOGNIZED has no SerializedName, so Gson falls back to its constant name for it;
       * findByValue(-1) still returns null rather than this constant.
       */
      UNRECOGNIZED(-1);
      /**
       * Public, static and not final, so one slot is shared by all constants of this enum and can
       * be reassigned from outside; getValue hands it to PatchProxy.proxy on each call.
       */
      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * Written once by the constructor and never changed afterwards, so a constant's fallback
       * number is fixed for the life of the process.
       */
      private final int value;

      /**
       * Works in three steps. It asks PatchProxy, passing an empty argument array, this constant
       * and changeQuickRedirect. If the answer reports isSupported, it unboxes and returns that
       * answer's result; otherwise it returns the stored number, or throws for UNRECOGNIZED. With
       * no supported answer, InMessage_RedPocketClaim gives 2.
       */
      public final int getValue() {
         // The literal 4624 goes to PatchProxy unchanged and appears nowhere else in this enum;
         // the false argument is likewise passed straight through.
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4624);
         // A supported answer wins even for UNRECOGNIZED, so the throw below happens only when
         // PatchProxy declines. The cast expects an Integer: any other type fails with
         // ClassCastException, and a null result fails on unboxing.
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            // UNRECOGNIZED has no number to return; code that may hold it must test for it first
            // or catch IllegalArgumentException.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * Turns 0, 1 or 2 back into a constant by nested tests and returns null for anything else.
       * For example, findByValue(1) fails the 0 test, passes the 1 test and returns
       * InMessage_RtpCompletion, while findByValue(7) or findByValue(-1) returns null, so callers
       * must check the result for null.
       */
      public static PB_InboxPayload.InMessageSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               // Reached by every number except 0 and 1. Only 2 yields a constant here, so a new
               // sub-kind needs another test placed before this ternary.
               return number != 2 ? null : InMessage_RedPocketClaim;
            } else {
               return InMessage_RtpCompletion;
            }
         } else {
            return InMessage_NotUsed;
         }
      }

      /**
       * Runs once per constant while the enum class initializes, recording the number written
       * beside that constant in the list above.
       */
      InMessageSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Two real values, InActNotUsed at 0 and InActMissionAchieved at 1, plus UNRECOGNIZED at -1 for
    * anything outside them.
    */
   public enum InActivitySubType {
      @SerializedName("0")
      InActNotUsed(0),
      @SerializedName("1")
      InActMissionAchieved(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Gives 1 for InActMissionAchieved and 0 for InActNotUsed unless PatchProxy, asked with this
       * constant, reports a supported answer first. When no answer is supported, UNRECOGNIZED
       * throws IllegalArgumentException.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4621);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * A two-level lookup: 0 returns InActNotUsed, 1 returns InActMissionAchieved, and any other
       * input, such as 2 or -1, reaches the ternary's null branch.
       */
      public static PB_InboxPayload.InActivitySubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : InActMissionAchieved;
         } else {
            return InActNotUsed;
         }
      }

      InActivitySubType(int value) {
         this.value = value;
      }
   }

   /**
    * Holds TUITION_COURSE_SUB_TYPE_NOT_USED at 0 and TUITION_COURSE_SUB_TYPE_START at 1. Gson
    * reads and writes these as the strings "0" and "1" from the annotations.
    */
   public enum TuitionCourseSubType {
      @SerializedName("0")
      TUITION_COURSE_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      TUITION_COURSE_SUB_TYPE_START(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Returns the stored 0 or 1 when PatchProxy does not report isSupported, and in that case
       * throws for UNRECOGNIZED; a supported answer replaces the stored number.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4720);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) skips the first branch because 1 is not 0, then the ternary matches and
       * returns TUITION_COURSE_SUB_TYPE_START; findByValue(5) returns null.
       */
      public static PB_InboxPayload.TuitionCourseSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : TUITION_COURSE_SUB_TYPE_START;
         } else {
            return TUITION_COURSE_SUB_TYPE_NOT_USED;
         }
      }

      TuitionCourseSubType(int value) {
         this.value = value;
      }
   }

   /**
    * A two-value set, 0 for TUITION_HOMEWORK_SUB_TYPE_NOT_USED and 1 for
    * TUITION_HOMEWORK_SUB_TYPE_FLOW_UPDATE, with UNRECOGNIZED at -1.
    */
   public enum TuitionHomeworkSubType {
      @SerializedName("0")
      TUITION_HOMEWORK_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      TUITION_HOMEWORK_SUB_TYPE_FLOW_UPDATE(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * For TUITION_HOMEWORK_SUB_TYPE_FLOW_UPDATE the result is 1 when PatchProxy declines. When
       * PatchProxy's answer is supported, the Integer from that answer is returned instead,
       * whichever constant this is.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4723);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * Only 0 and 1 map to constants. Every other int, negative numbers included, produces null,
       * so a caller must not use the result without checking it.
       */
      public static PB_InboxPayload.TuitionHomeworkSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : TUITION_HOMEWORK_SUB_TYPE_FLOW_UPDATE;
         } else {
            return TUITION_HOMEWORK_SUB_TYPE_NOT_USED;
         }
      }

      TuitionHomeworkSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Carries TUITION_ROOM_SUB_TYPE_NOT_USED at 0 and TUITION_ROOM_SUB_TYPE_SUPERVISE_MESSAGE at 1,
    * and UNRECOGNIZED at -1 outside the numbered set.
    */
   public enum TuitionRoomSubType {
      @SerializedName("0")
      TUITION_ROOM_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      TUITION_ROOM_SUB_TYPE_SUPERVISE_MESSAGE(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * The stored numbers are 0 and 1. UNRECOGNIZED raises IllegalArgumentException unless
       * PatchProxy's answer is supported, in which case that answer is unboxed and returned.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4726);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(0) returns TUITION_ROOM_SUB_TYPE_NOT_USED through the else branch,
       * findByValue(1) returns TUITION_ROOM_SUB_TYPE_SUPERVISE_MESSAGE, and findByValue(2) returns
       * null.
       */
      public static PB_InboxPayload.TuitionRoomSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : TUITION_ROOM_SUB_TYPE_SUPERVISE_MESSAGE;
         } else {
            return TUITION_ROOM_SUB_TYPE_NOT_USED;
         }
      }

      TuitionRoomSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Parameter keys numbered 0 to 3 with no gaps, NOT_USED, ACTION_TYPE, FORMAT and DATA, plus
    * UNRECOGNIZED at -1.
    */
   public enum SyncParamKeys {
      @SerializedName("0")
      SYNC_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      SYNC_PARAM_KEYS_ACTION_TYPE(1),
      @SerializedName("2")
      SYNC_PARAM_KEYS_FORMAT(2),
      @SerializedName("3")
      SYNC_PARAM_KEYS_DATA(3),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy does not report a supported answer, SYNC_PARAM_KEYS_DATA gives 3,
       * SYNC_PARAM_KEYS_FORMAT gives 2 and UNRECOGNIZED throws.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4699);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * Three nested tests and then a ternary. findByValue(2) fails the 0 and 1 tests, passes the
       * 2 test and returns SYNC_PARAM_KEYS_FORMAT; findByValue(4) fails them all and returns null.
       */
      public static PB_InboxPayload.SyncParamKeys findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  // Among the numbers that reach this point, only 3 gets a constant; any number
                  // outside 0 to 3 becomes null.
                  return number != 3 ? null : SYNC_PARAM_KEYS_DATA;
               } else {
                  return SYNC_PARAM_KEYS_FORMAT;
               }
            } else {
               return SYNC_PARAM_KEYS_ACTION_TYPE;
            }
         } else {
            return SYNC_PARAM_KEYS_NOT_USED;
         }
      }

      SyncParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * Sync sub-kinds run from 0 to 4 with no gaps, POINT_CHANGE at 1 through RELATION_COUNT at 4,
    * plus UNRECOGNIZED at -1.
    */
   public enum SyncSubType {
      @SerializedName("0")
      SYNC_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      SYNC_SUB_TYPE_POINT_CHANGE(1),
      @SerializedName("2")
      SYNC_SUB_TYPE_TEAM_CHANGE(2),
      @SerializedName("3")
      SYNC_SUB_TYPE_MEDAL_CHANGE(3),
      @SerializedName("4")
      SYNC_SUB_TYPE_RELATION_COUNT(4),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * With no supported PatchProxy answer, SYNC_SUB_TYPE_MEDAL_CHANGE returns 3,
       * SYNC_SUB_TYPE_RELATION_COUNT returns 4 and UNRECOGNIZED throws.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4702);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * Four nested tests and a final ternary cover 0 to 4. findByValue(3) passes the fourth test
       * and returns SYNC_SUB_TYPE_MEDAL_CHANGE, while findByValue(5) reaches the ternary and
       * returns null.
       */
      public static PB_InboxPayload.SyncSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return number != 4 ? null : SYNC_SUB_TYPE_RELATION_COUNT;
                  } else {
                     return SYNC_SUB_TYPE_MEDAL_CHANGE;
                  }
               } else {
                  return SYNC_SUB_TYPE_TEAM_CHANGE;
               }
            } else {
               return SYNC_SUB_TYPE_POINT_CHANGE;
            }
         } else {
            return SYNC_SUB_TYPE_NOT_USED;
         }
      }

      SyncSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Two values, 0 for LAMP_USER__PREFERENCE_UPDATE_NOT_USED and 1 for
    * LAMP_USER__PREFERENCE_UPDATE_WAKEUP_WORD, plus UNRECOGNIZED at -1.
    */
   public enum LampUserPreferenceUpdateSubType {
      @SerializedName("0")
      LAMP_USER__PREFERENCE_UPDATE_NOT_USED(0),
      @SerializedName("1")
      LAMP_USER__PREFERENCE_UPDATE_WAKEUP_WORD(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Returns 1 for LAMP_USER__PREFERENCE_UPDATE_WAKEUP_WORD unless PatchProxy answers with
       * isSupported set. On the fallback path, UNRECOGNIZED is the only constant that throws.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4639);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns LAMP_USER__PREFERENCE_UPDATE_WAKEUP_WORD, findByValue(0) returns
       * the NOT_USED constant, and findByValue(2) returns null.
       */
      public static PB_InboxPayload.LampUserPreferenceUpdateSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : LAMP_USER__PREFERENCE_UPDATE_WAKEUP_WORD;
         } else {
            return LAMP_USER__PREFERENCE_UPDATE_NOT_USED;
         }
      }

      LampUserPreferenceUpdateSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Four values from 0 to 3, NOT_USED, UPDATE_ALL_PLUGINS, UPDATE_SINGLE_PLUGIN and
    * DELETE_SINGLE_PLUGIN, plus UNRECOGNIZED at -1.
    */
   public enum FlutterBizSubType {
      @SerializedName("0")
      FLUTTER_BIZ_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      FLUTTER_BIZ_SUB_TYPE_UPDATE_ALL_PLUGINS(1),
      @SerializedName("2")
      FLUTTER_BIZ_SUB_TYPE_UPDATE_SINGLE_PLUGIN(2),
      @SerializedName("3")
      FLUTTER_BIZ_SUB_TYPE_DELETE_SINGLE_PLUGIN(3),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * FLUTTER_BIZ_SUB_TYPE_DELETE_SINGLE_PLUGIN yields 3 on the fallback path; a supported
       * PatchProxy answer is unboxed and returned in its place.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4612);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) fails only the 0 test and returns FLUTTER_BIZ_SUB_TYPE_UPDATE_ALL_PLUGINS.
       * findByValue(3) passes through three tests to the ternary and returns
       * FLUTTER_BIZ_SUB_TYPE_DELETE_SINGLE_PLUGIN. findByValue(4) returns null.
       */
      public static PB_InboxPayload.FlutterBizSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  return number != 3 ? null : FLUTTER_BIZ_SUB_TYPE_DELETE_SINGLE_PLUGIN;
               } else {
                  return FLUTTER_BIZ_SUB_TYPE_UPDATE_SINGLE_PLUGIN;
               }
            } else {
               return FLUTTER_BIZ_SUB_TYPE_UPDATE_ALL_PLUGINS;
            }
         } else {
            return FLUTTER_BIZ_SUB_TYPE_NOT_USED;
         }
      }

      FlutterBizSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Parameter keys with 0 for NOT_USED and 1 for FLUTTER_BIZ_PARAM_KEYS_PLUGIN_NAME, plus
    * UNRECOGNIZED at -1.
    */
   public enum FlutterBizParamKeys {
      @SerializedName("0")
      FLUTTER_BIZ_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      FLUTTER_BIZ_PARAM_KEYS_PLUGIN_NAME(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * FLUTTER_BIZ_PARAM_KEYS_PLUGIN_NAME gives 1 when PatchProxy declines; UNRECOGNIZED gives no
       * number and throws IllegalArgumentException.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4609);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * Any number other than 0 or 1 returns null; findByValue(1) returns
       * FLUTTER_BIZ_PARAM_KEYS_PLUGIN_NAME.
       */
      public static PB_InboxPayload.FlutterBizParamKeys findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : FLUTTER_BIZ_PARAM_KEYS_PLUGIN_NAME;
         } else {
            return FLUTTER_BIZ_PARAM_KEYS_NOT_USED;
         }
      }

      FlutterBizParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * PlayBizSubType_Undefined at 0 and PlayBizSubType_Order_Status at 1, plus UNRECOGNIZED at -1.
    */
   public enum PlayBizSubType {
      @SerializedName("0")
      PlayBizSubType_Undefined(0),
      @SerializedName("1")
      PlayBizSubType_Order_Status(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * PlayBizSubType_Order_Status gives 1 on the fallback path; a supported PatchProxy answer
       * overrides it.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4669);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(0) returns PlayBizSubType_Undefined, findByValue(1) returns
       * PlayBizSubType_Order_Status, and findByValue(-1) returns null rather than UNRECOGNIZED.
       */
      public static PB_InboxPayload.PlayBizSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : PlayBizSubType_Order_Status;
         } else {
            return PlayBizSubType_Undefined;
         }
      }

      PlayBizSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 2, Undefined, Order_Id and Order_Status. PlayBizParamKeys_Order_Status is 2 here
    * while PlayBizSubType_Order_Status is 1, so decoding a number with the wrong enum's
    * findByValue gives a different constant.
    */
   public enum PlayBizParamKeys {
      @SerializedName("0")
      PlayBizParamKeys_Undefined(0),
      @SerializedName("1")
      PlayBizParamKeys_Order_Id(1),
      @SerializedName("2")
      PlayBizParamKeys_Order_Status(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, PlayBizParamKeys_Order_Id gives 1, PlayBizParamKeys_Order_Status
       * gives 2 and UNRECOGNIZED throws.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4666);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(2) fails the 0 and 1 tests, and the ternary returns
       * PlayBizParamKeys_Order_Status; findByValue(3) returns null.
       */
      public static PB_InboxPayload.PlayBizParamKeys findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : PlayBizParamKeys_Order_Status;
            } else {
               return PlayBizParamKeys_Order_Id;
            }
         } else {
            return PlayBizParamKeys_Undefined;
         }
      }

      PlayBizParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * SOLUTION_SUBTYPE_NOT_USED at 0 and SOLUTION_SUBTYPE_ORDER_STATUS_CHANGE at 1, plus
    * UNRECOGNIZED at -1.
    */
   public enum SolutionSubType {
      @SerializedName("0")
      SOLUTION_SUBTYPE_NOT_USED(0),
      @SerializedName("1")
      SOLUTION_SUBTYPE_ORDER_STATUS_CHANGE(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * On the fallback path, SOLUTION_SUBTYPE_ORDER_STATUS_CHANGE yields 1 and UNRECOGNIZED
       * yields an IllegalArgumentException.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4690);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * Only 0 and 1 map to constants; findByValue(2) returns null.
       */
      public static PB_InboxPayload.SolutionSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : SOLUTION_SUBTYPE_ORDER_STATUS_CHANGE;
         } else {
            return SOLUTION_SUBTYPE_NOT_USED;
         }
      }

      SolutionSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Values 0 to 2, NOT_USED, NEW and NEW_ASSIGNMENT, plus UNRECOGNIZED at -1.
    */
   public enum StudentExerciseSubType {
      @SerializedName("0")
      StudentExerciseSubType_NOT_USED(0),
      @SerializedName("1")
      StudentExerciseSubType_NEW(1),
      @SerializedName("2")
      StudentExerciseSubType_NEW_ASSIGNMENT(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, StudentExerciseSubType_NEW_ASSIGNMENT gives 2 and
       * StudentExerciseSubType_NEW gives 1.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4693);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(2) returns StudentExerciseSubType_NEW_ASSIGNMENT from the ternary after the 0
       * and 1 tests fail; findByValue(3) returns null.
       */
      public static PB_InboxPayload.StudentExerciseSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : StudentExerciseSubType_NEW_ASSIGNMENT;
            } else {
               return StudentExerciseSubType_NEW;
            }
         } else {
            return StudentExerciseSubType_NOT_USED;
         }
      }

      StudentExerciseSubType(int value) {
         this.value = value;
      }
   }

   /**
    * TUTOR_SUB_TYPE_NOT_USED at 0, TUTOR_NEW_QUESTION at 1 and TUTOR_ANSWER_HURRY_UP at 2, plus
    * UNRECOGNIZED at -1.
    */
   public enum TutorSubType {
      @SerializedName("0")
      TUTOR_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      TUTOR_NEW_QUESTION(1),
      @SerializedName("2")
      TUTOR_ANSWER_HURRY_UP(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * TUTOR_ANSWER_HURRY_UP returns 2 on the fallback path; a supported PatchProxy answer is
       * returned instead, even for UNRECOGNIZED.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4732);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns TUTOR_NEW_QUESTION, findByValue(2) returns TUTOR_ANSWER_HURRY_UP,
       * and findByValue(3) returns null.
       */
      public static PB_InboxPayload.TutorSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : TUTOR_ANSWER_HURRY_UP;
            } else {
               return TUTOR_NEW_QUESTION;
            }
         } else {
            return TUTOR_SUB_TYPE_NOT_USED;
         }
      }

      TutorSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 4 with no gaps: the two question keys take 1 and 2, and the two hurry-up keys take
    * 3 and 4.
    */
   public enum TutorParamKeys {
      @SerializedName("0")
      TUTOR_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      TUTOR_NEW_QUESTION_TITLE(1),
      @SerializedName("2")
      TUTOR_NEW_QUESTION_CONTENT(2),
      @SerializedName("3")
      TUTOR_ANSWER_HURRY_UP_TITLE(3),
      @SerializedName("4")
      TUTOR_ANSWER_HURRY_UP_CONTENT(4),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * TUTOR_ANSWER_HURRY_UP_CONTENT gives 4 when PatchProxy declines, and UNRECOGNIZED throws in
       * that case.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4730);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(3) passes the fourth nested test and returns TUTOR_ANSWER_HURRY_UP_TITLE.
       * findByValue(4) reaches the ternary and returns TUTOR_ANSWER_HURRY_UP_CONTENT.
       * findByValue(5) returns null.
       */
      public static PB_InboxPayload.TutorParamKeys findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return number != 4 ? null : TUTOR_ANSWER_HURRY_UP_CONTENT;
                  } else {
                     return TUTOR_ANSWER_HURRY_UP_TITLE;
                  }
               } else {
                  return TUTOR_NEW_QUESTION_CONTENT;
               }
            } else {
               return TUTOR_NEW_QUESTION_TITLE;
            }
         } else {
            return TUTOR_PARAM_KEYS_NOT_USED;
         }
      }

      TutorParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 4, Undefined, LessonID, LessonStartTime, LessonEndTime and Schema, plus
    * UNRECOGNIZED at -1.
    */
   public enum EVClassRoomParamKeys {
      @SerializedName("0")
      EVClassRoomParamKeys_Undefined(0),
      @SerializedName("1")
      EVClassRoomParamKeys_LessonID(1),
      @SerializedName("2")
      EVClassRoomParamKeys_LessonStartTime(2),
      @SerializedName("3")
      EVClassRoomParamKeys_LessonEndTime(3),
      @SerializedName("4")
      EVClassRoomParamKeys_Schema(4),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * On the fallback path, EVClassRoomParamKeys_Schema yields 4 and
       * EVClassRoomParamKeys_LessonStartTime yields 2.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4600);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(3) returns EVClassRoomParamKeys_LessonEndTime, findByValue(4) returns
       * EVClassRoomParamKeys_Schema from the ternary, and findByValue(5) returns null.
       */
      public static PB_InboxPayload.EVClassRoomParamKeys findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return number != 4 ? null : EVClassRoomParamKeys_Schema;
                  } else {
                     return EVClassRoomParamKeys_LessonEndTime;
                  }
               } else {
                  return EVClassRoomParamKeys_LessonStartTime;
               }
            } else {
               return EVClassRoomParamKeys_LessonID;
            }
         } else {
            return EVClassRoomParamKeys_Undefined;
         }
      }

      EVClassRoomParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * EVClassRoomSubType_Undefined at 0 and EVClassRoomSubType_Enter at 1, plus UNRECOGNIZED at -1.
    */
   public enum EVClassRoomSubType {
      @SerializedName("0")
      EVClassRoomSubType_Undefined(0),
      @SerializedName("1")
      EVClassRoomSubType_Enter(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * EVClassRoomSubType_Enter returns 1 unless PatchProxy's answer is supported.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4603);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * Only 0 and 1 map to constants; findByValue(2) returns null.
       */
      public static PB_InboxPayload.EVClassRoomSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : EVClassRoomSubType_Enter;
         } else {
            return EVClassRoomSubType_Undefined;
         }
      }

      EVClassRoomSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 3 whose constant names begin with EVNotifyParamKeys rather than the enum's own
    * name: Undefined, Title, Icon and SubTitle.
    */
   public enum EVCalendarNotifyParamKeys {
      @SerializedName("0")
      EVNotifyParamKeys_Undefined(0),
      @SerializedName("1")
      EVNotifyParamKeys_Title(1),
      @SerializedName("2")
      EVNotifyParamKeys_Icon(2),
      @SerializedName("3")
      EVNotifyParamKeys_SubTitle(3),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * EVNotifyParamKeys_SubTitle gives 3 on the fallback path, and UNRECOGNIZED throws there.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4588);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(2) returns EVNotifyParamKeys_Icon, findByValue(3) returns
       * EVNotifyParamKeys_SubTitle, and findByValue(4) returns null.
       */
      public static PB_InboxPayload.EVCalendarNotifyParamKeys findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  return number != 3 ? null : EVNotifyParamKeys_SubTitle;
               } else {
                  return EVNotifyParamKeys_Icon;
               }
            } else {
               return EVNotifyParamKeys_Title;
            }
         } else {
            return EVNotifyParamKeys_Undefined;
         }
      }

      EVCalendarNotifyParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * Seven values from 0 to 6 that pair an Update and a Delete for self study, QA lessons and
    * tutor tasks, plus UNRECOGNIZED at -1.
    */
   public enum EVCalendarNotifySubType {
      @SerializedName("0")
      EVCalendarNotify_Undefined(0),
      @SerializedName("1")
      EVCalendarNotify_SelfStudyUpdate(1),
      @SerializedName("2")
      EVCalendarNotify_SelfStudyDelete(2),
      @SerializedName("3")
      EVCalendarNotify_QALessonUpdate(3),
      @SerializedName("4")
      EVCalendarNotify_QALessonDelete(4),
      @SerializedName("5")
      EVCalendarNotify_TutorTaskUpdate(5),
      @SerializedName("6")
      EVCalendarNotify_TutorTaskDelete(6),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, EVCalendarNotify_TutorTaskDelete gives 6 and
       * EVCalendarNotify_QALessonUpdate gives 3.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4591);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * Uses a switch instead of nested ifs, with the same effect: each case from 0 to 6 returns
       * its constant, so case 4, for example, returns EVCalendarNotify_QALessonDelete.
       */
      public static PB_InboxPayload.EVCalendarNotifySubType findByValue(int number) {
         switch(number) {
         case 0:
            return EVCalendarNotify_Undefined;
         case 1:
            return EVCalendarNotify_SelfStudyUpdate;
         case 2:
            return EVCalendarNotify_SelfStudyDelete;
         case 3:
            return EVCalendarNotify_QALessonUpdate;
         case 4:
            return EVCalendarNotify_QALessonDelete;
         case 5:
            return EVCalendarNotify_TutorTaskUpdate;
         case 6:
            return EVCalendarNotify_TutorTaskDelete;
         // Reached by any number outside 0 to 6, including -1, so UNRECOGNIZED is never returned.
         default:
            return null;
         }
      }

      EVCalendarNotifySubType(int value) {
         this.value = value;
      }
   }

   /**
    * EVCalendarParamKeys_Undefined at 0 and EVCalendarParamKeys_InstanceID at 1, plus UNRECOGNIZED
    * at -1.
    */
   public enum EVCalendarParamKeys {
      @SerializedName("0")
      EVCalendarParamKeys_Undefined(0),
      @SerializedName("1")
      EVCalendarParamKeys_InstanceID(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * EVCalendarParamKeys_InstanceID yields 1 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4594);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns EVCalendarParamKeys_InstanceID; findByValue(2) returns null.
       */
      public static PB_InboxPayload.EVCalendarParamKeys findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : EVCalendarParamKeys_InstanceID;
         } else {
            return EVCalendarParamKeys_Undefined;
         }
      }

      EVCalendarParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * Values 0 to 6 with no gaps, from SubmitHomework at 1 to VideoDelete at 6, plus UNRECOGNIZED
    * at -1.
    */
   public enum EVCalendarSubType {
      @SerializedName("0")
      EVCalendarSubType_Undefined(0),
      @SerializedName("1")
      EVCalendarSubType_SubmitHomework(1),
      @SerializedName("2")
      EVCalendarSubType_PlaybackFinish(2),
      @SerializedName("3")
      EVCalendarSubType_SelfStudyFinish(3),
      @SerializedName("4")
      EvCalendarSubType_TutorTaskFinish(4),
      @SerializedName("5")
      EVCalendarSubType_CorrectComplete(5),
      @SerializedName("6")
      EVCalendarSubType_VideoDelete(6),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, EVCalendarSubType_VideoDelete returns 6 and
       * EVCalendarSubType_CorrectComplete returns 5.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4597);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(4) hits case 4 and returns EvCalendarSubType_TutorTaskFinish; findByValue(7)
       * hits the default and returns null.
       */
      public static PB_InboxPayload.EVCalendarSubType findByValue(int number) {
         switch(number) {
         case 0:
            return EVCalendarSubType_Undefined;
         case 1:
            return EVCalendarSubType_SubmitHomework;
         case 2:
            return EVCalendarSubType_PlaybackFinish;
         case 3:
            return EVCalendarSubType_SelfStudyFinish;
         case 4:
            return EvCalendarSubType_TutorTaskFinish;
         case 5:
            return EVCalendarSubType_CorrectComplete;
         case 6:
            return EVCalendarSubType_VideoDelete;
         default:
            return null;
         }
      }

      EVCalendarSubType(int value) {
         this.value = value;
      }
   }

   /**
    * MEMBERSHIP_NOT_USED at 0, MEMBERSHIP_PURCHASE_SUCCESS at 1 and MEMBERSHIP_EXPRIRED at 2, plus
    * UNRECOGNIZED at -1.
    */
   public enum MembershipNotifySubType {
      @SerializedName("0")
      MEMBERSHIP_NOT_USED(0),
      @SerializedName("1")
      MEMBERSHIP_PURCHASE_SUCCESS(1),
      @SerializedName("2")
      MEMBERSHIP_EXPRIRED(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * MEMBERSHIP_EXPRIRED returns 2 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4654);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(2) returns MEMBERSHIP_EXPRIRED; findByValue(3) returns null.
       */
      public static PB_InboxPayload.MembershipNotifySubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : MEMBERSHIP_EXPRIRED;
            } else {
               return MEMBERSHIP_PURCHASE_SUCCESS;
            }
         } else {
            return MEMBERSHIP_NOT_USED;
         }
      }

      MembershipNotifySubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 6, from USER_ID at 1 to HOMEWORK_BODY at 6. The constant names carry no prefix, so
    * code refers to them as HomeworkParamKeys.USER_ID and so on.
    */
   public enum HomeworkParamKeys {
      @SerializedName("0")
      HOMEWORK_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      USER_ID(1),
      @SerializedName("2")
      HOMEWORK_ID(2),
      @SerializedName("3")
      UPDATE_TIME(3),
      @SerializedName("4")
      STATUS(4),
      @SerializedName("5")
      ADDON_MESSAGE(5),
      @SerializedName("6")
      HOMEWORK_BODY(6),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, HOMEWORK_BODY yields 6 and ADDON_MESSAGE yields 5.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4616);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * A switch over 0 to 6: findByValue(3) returns UPDATE_TIME, findByValue(6) returns
       * HOMEWORK_BODY, and findByValue(7) falls to the default and returns null.
       */
      public static PB_InboxPayload.HomeworkParamKeys findByValue(int number) {
         switch(number) {
         case 0:
            return HOMEWORK_PARAM_KEYS_NOT_USED;
         case 1:
            return USER_ID;
         case 2:
            return HOMEWORK_ID;
         case 3:
            return UPDATE_TIME;
         case 4:
            return STATUS;
         case 5:
            return ADDON_MESSAGE;
         case 6:
            return HOMEWORK_BODY;
         default:
            return null;
         }
      }

      HomeworkParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * Values 0 to 4, NOT_USED, CORRECTED, GET_SENDBACK, NEW_CHECK_TASK and REFRESH_LIST, plus
    * UNRECOGNIZED at -1.
    */
   public enum HomeworkSubType {
      @SerializedName("0")
      HOMEWORK_SUBTYPE_NOT_USED(0),
      @SerializedName("1")
      HOMEWORK_SUBTYPE_CORRECTED(1),
      @SerializedName("2")
      HOMEWORK_SUBTYPE_GET_SENDBACK(2),
      @SerializedName("3")
      HOMEWORK_SUBTYPE_NEW_CHECK_TASK(3),
      @SerializedName("4")
      HOMEWORK_SUBTYPE_REFRESH_LIST(4),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * HOMEWORK_SUBTYPE_REFRESH_LIST yields 4 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4618);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(2) returns HOMEWORK_SUBTYPE_GET_SENDBACK after two failed tests.
       * findByValue(4) returns HOMEWORK_SUBTYPE_REFRESH_LIST from the ternary. findByValue(5)
       * returns null.
       */
      public static PB_InboxPayload.HomeworkSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return number != 4 ? null : HOMEWORK_SUBTYPE_REFRESH_LIST;
                  } else {
                     return HOMEWORK_SUBTYPE_NEW_CHECK_TASK;
                  }
               } else {
                  return HOMEWORK_SUBTYPE_GET_SENDBACK;
               }
            } else {
               return HOMEWORK_SUBTYPE_CORRECTED;
            }
         } else {
            return HOMEWORK_SUBTYPE_NOT_USED;
         }
      }

      HomeworkSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Values 0 to 4; ConfigControl_Quit_Focus_Mode at 3 sits between the sitting-state change at 2
    * and the permission apply at 4.
    */
   public enum ConfigControlSubType {
      @SerializedName("0")
      CONFIG_CONTROL_NOT_USED(0),
      @SerializedName("1")
      CONFIG_CONTROL_PERMISSION_CHANGE(1),
      @SerializedName("2")
      CONFIG_CONTROL_SITTING_STATE_CHANGE(2),
      @SerializedName("3")
      ConfigControl_Quit_Focus_Mode(3),
      @SerializedName("4")
      CONFIG_CONTROL_PERMISSION_APPLY(4),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, CONFIG_CONTROL_PERMISSION_APPLY returns 4 and
       * ConfigControl_Quit_Focus_Mode returns 3.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4570);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(3) returns ConfigControl_Quit_Focus_Mode, findByValue(4) returns
       * CONFIG_CONTROL_PERMISSION_APPLY, and findByValue(5) returns null.
       */
      public static PB_InboxPayload.ConfigControlSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return number != 4 ? null : CONFIG_CONTROL_PERMISSION_APPLY;
                  } else {
                     return ConfigControl_Quit_Focus_Mode;
                  }
               } else {
                  return CONFIG_CONTROL_SITTING_STATE_CHANGE;
               }
            } else {
               return CONFIG_CONTROL_PERMISSION_CHANGE;
            }
         } else {
            return CONFIG_CONTROL_NOT_USED;
         }
      }

      ConfigControlSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Twenty-five keys numbered 0 to 24 with no gaps. Most names start with ConfigControl_Key_, and
    * the two at 6 and 7 start with ConfigControl_Auth_.
    */
   public enum ConfigControlParamKeys {
      @SerializedName("0")
      ConfigControl_Key_Undefined(0),
      @SerializedName("1")
      ConfigControl_Key_Homework(1),
      @SerializedName("2")
      ConfigControl_Key_Team(2),
      @SerializedName("3")
      ConfigControl_Key_TaskContent(3),
      @SerializedName("4")
      ConfigControl_Key_PoseManual(4),
      @SerializedName("5")
      ConfigControl_Key_PoseAuto(5),
      @SerializedName("6")
      ConfigControl_Auth_PoseManual(6),
      @SerializedName("7")
      ConfigControl_Auth_PoseAuto(7),
      @SerializedName("8")
      ConfigControl_Key_SittingState(8),
      @SerializedName("9")
      ConfigControl_Key_DeviceUserId(9),
      @SerializedName("10")
      ConfigControl_Key_FocusMode(10),
      @SerializedName("11")
      ConfigControl_Key_QuitFocusModeTimestamp(11),
      @SerializedName("12")
      ConfigControl_Key_EyeProtect(12),
      @SerializedName("13")
      ConfigControl_Key_NightMode(13),
      @SerializedName("14")
      ConfigControl_Key_SittingPoseV2(14),
      @SerializedName("15")
      ConfigControl_Key_HomeworkV2(15),
      @SerializedName("16")
      ConfigControl_Key_SpecialPrivacyAgreement(16),
      @SerializedName("17")
      ConfigControl_Key_LockScreen(17),
      @SerializedName("18")
      ConfigControl_Key_BeSearched(18),
      @SerializedName("19")
      ConfigControl_Key_BeRecommended(19),
      @SerializedName("20")
      ConfigControl_Key_BizFunctions(20),
      @SerializedName("21")
      ConfigControl_Key_SelfLearning(21),
      @SerializedName("22")
      ConfigControl_Key_SelfLearningSupervision(22),
      @SerializedName("23")
      ConfigControl_Key_SelfLearningVideo(23),
      @SerializedName("24")
      ConfigControl_Key_SelfLearningAccompany(24),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * On the fallback path, ConfigControl_Key_SelfLearningAccompany yields 24 and
       * ConfigControl_Auth_PoseAuto yields 7.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4568);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * A switch over 0 to 24: findByValue(10) returns ConfigControl_Key_FocusMode,
       * findByValue(17) returns ConfigControl_Key_LockScreen, and findByValue(25) returns null.
       */
      public static PB_InboxPayload.ConfigControlParamKeys findByValue(int number) {
         switch(number) {
         case 0:
            return ConfigControl_Key_Undefined;
         case 1:
            return ConfigControl_Key_Homework;
         case 2:
            return ConfigControl_Key_Team;
         case 3:
            return ConfigControl_Key_TaskContent;
         case 4:
            return ConfigControl_Key_PoseManual;
         case 5:
            return ConfigControl_Key_PoseAuto;
         case 6:
            return ConfigControl_Auth_PoseManual;
         case 7:
            return ConfigControl_Auth_PoseAuto;
         case 8:
            return ConfigControl_Key_SittingState;
         case 9:
            return ConfigControl_Key_DeviceUserId;
         case 10:
            return ConfigControl_Key_FocusMode;
         case 11:
            return ConfigControl_Key_QuitFocusModeTimestamp;
         case 12:
            return ConfigControl_Key_EyeProtect;
         case 13:
            return ConfigControl_Key_NightMode;
         case 14:
            return ConfigControl_Key_SittingPoseV2;
         case 15:
            return ConfigControl_Key_HomeworkV2;
         case 16:
            return ConfigControl_Key_SpecialPrivacyAgreement;
         case 17:
            return ConfigControl_Key_LockScreen;
         case 18:
            return ConfigControl_Key_BeSearched;
         case 19:
            return ConfigControl_Key_BeRecommended;
         case 20:
            return ConfigControl_Key_BizFunctions;
         case 21:
            return ConfigControl_Key_SelfLearning;
         case 22:
            return ConfigControl_Key_SelfLearningSupervision;
         case 23:
            return ConfigControl_Key_SelfLearningVideo;
         case 24:
            return ConfigControl_Key_SelfLearningAccompany;
         // Any number above 24 or below 0 lands here. Adding a key therefore needs both a new
         // constant and a new case above, or the new number decodes as null.
         default:
            return null;
         }
      }

      ConfigControlParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * Values 0 to 10: Bind, UnBind, Binding and Info_Update take 1 to 4, then the self and related
    * parent or child binds and unbinds take 5 to 10.
    */
   public enum DeviceSubType {
      @SerializedName("0")
      DEVICE_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      Bind(1),
      @SerializedName("2")
      UnBind(2),
      @SerializedName("3")
      Binding(3),
      @SerializedName("4")
      Info_Update(4),
      @SerializedName("5")
      BIND_SELF(5),
      @SerializedName("6")
      BIND_RELATED_PARENT(6),
      @SerializedName("7")
      BIND_RELATED_CHILD(7),
      @SerializedName("8")
      UNBIND_SELF(8),
      @SerializedName("9")
      UNBIND_RELATED_PARENT(9),
      @SerializedName("10")
      UNBIND_RELATED_CHILD(10),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, UNBIND_RELATED_CHILD gives 10 and Info_Update gives 4.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4585);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(5) returns BIND_SELF, findByValue(9) returns UNBIND_RELATED_PARENT, and
       * findByValue(11) returns null.
       */
      public static PB_InboxPayload.DeviceSubType findByValue(int number) {
         switch(number) {
         case 0:
            return DEVICE_SUB_TYPE_NOT_USED;
         case 1:
            return Bind;
         case 2:
            return UnBind;
         case 3:
            return Binding;
         case 4:
            return Info_Update;
         case 5:
            return BIND_SELF;
         case 6:
            return BIND_RELATED_PARENT;
         case 7:
            return BIND_RELATED_CHILD;
         case 8:
            return UNBIND_SELF;
         case 9:
            return UNBIND_RELATED_PARENT;
         case 10:
            return UNBIND_RELATED_CHILD;
         default:
            return null;
         }
      }

      DeviceSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 3, NOT_USED, DEVICE_USER_ID, DEVICE_UNIQ_CODE and DEVICE_UPDATE_TIME, plus
    * UNRECOGNIZED at -1.
    */
   public enum DeviceParamKeys {
      @SerializedName("0")
      DEVICE_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      DEVICE_USER_ID(1),
      @SerializedName("2")
      DEVICE_UNIQ_CODE(2),
      @SerializedName("3")
      DEVICE_UPDATE_TIME(3),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * DEVICE_UNIQ_CODE returns 2 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4582);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(2) returns DEVICE_UNIQ_CODE, findByValue(3) returns DEVICE_UPDATE_TIME from
       * the ternary, and findByValue(4) returns null.
       */
      public static PB_InboxPayload.DeviceParamKeys findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  return number != 3 ? null : DEVICE_UPDATE_TIME;
               } else {
                  return DEVICE_UNIQ_CODE;
               }
            } else {
               return DEVICE_USER_ID;
            }
         } else {
            return DEVICE_PARAM_KEYS_NOT_USED;
         }
      }

      DeviceParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * WRONGITEM_SUBTYPE_NOT_USED at 0 and WRONGITEM_SUBTYPE_REFRESH_LIST at 1, plus UNRECOGNIZED at
    * -1.
    */
   public enum WrongItemSubType {
      @SerializedName("0")
      WRONGITEM_SUBTYPE_NOT_USED(0),
      @SerializedName("1")
      WRONGITEM_SUBTYPE_REFRESH_LIST(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * WRONGITEM_SUBTYPE_REFRESH_LIST yields 1 when PatchProxy declines.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4741);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns WRONGITEM_SUBTYPE_REFRESH_LIST; findByValue(2) returns null.
       */
      public static PB_InboxPayload.WrongItemSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : WRONGITEM_SUBTYPE_REFRESH_LIST;
         } else {
            return WRONGITEM_SUBTYPE_NOT_USED;
         }
      }

      WrongItemSubType(int value) {
         this.value = value;
      }
   }

   /**
    * COUNTER_SUB_TYPE_NOT_USED at 0 and USER_REFERESH at 1, plus UNRECOGNIZED at -1.
    */
   public enum CounterSubType {
      @SerializedName("0")
      COUNTER_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      USER_REFERESH(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * USER_REFERESH returns 1 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4576);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns USER_REFERESH; findByValue(-1) returns null.
       */
      public static PB_InboxPayload.CounterSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : USER_REFERESH;
         } else {
            return COUNTER_SUB_TYPE_NOT_USED;
         }
      }

      CounterSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Twenty-four counter kinds numbered 0 to 23 with no gaps, from COUNTER_TYPE_USER_HOMEWORK at 1
    * to COUNTER_TYPE_MANUAL_CORRECTION at 23.
    */
   public enum CounterType {
      @SerializedName("0")
      COUNTER_TYPE_NOT_USED(0),
      @SerializedName("1")
      COUNTER_TYPE_USER_HOMEWORK(1),
      @SerializedName("2")
      COUNTER_TYPE_USER_ITEM_MARK(2),
      @SerializedName("3")
      COUNTER_TYPE_USER_ITEM_CORRECT_MARK(3),
      @SerializedName("4")
      COUNTER_TYPE_USER_ITEM_WRONG_MARK(4),
      @SerializedName("5")
      COUNTER_TYPE_USER_HOMEWORK_CHECKED(5),
      @SerializedName("6")
      COUNTER_TYPE_USER_ITEM_CHECKED(6),
      @SerializedName("7")
      COUNTER_TYPE_USER_HOMEWORK_ALL_RIGHT(7),
      @SerializedName("8")
      COUNTER_TYPE_USER_ITEM_ADDED_WRONG_SET(8),
      @SerializedName("9")
      COUNTER_TYPE_USER_REPLY_REPORT(9),
      @SerializedName("10")
      COUNTER_TYPE_USER_WRONG_ITEM_POINT(10),
      @SerializedName("11")
      COUNTER_TYPE_PRACTICE_WRONG_ITEM(11),
      @SerializedName("12")
      COUNTER_TYPE_USER_PRACTICE_GENERATE(12),
      @SerializedName("13")
      COUNTER_TYPE_USER_PRACTICE_FINISHED(13),
      @SerializedName("14")
      COUNTER_TYPE_USER_SYNC_PRACTICE_GENERATE(14),
      @SerializedName("15")
      COUNTER_TYPE_USER_SYNC_PRACTICE_FINISHED(15),
      @SerializedName("16")
      COUNTER_TYPE_USER_EXCLUSIVE_PRACTICE_GENERATE(16),
      @SerializedName("17")
      COUNTER_TYPE_USER_PRACTICE_WRONG_ITEM(17),
      @SerializedName("18")
      COUNTER_TYPE_SKILL_ENTER_COUNT(18),
      @SerializedName("19")
      COUNTER_TYPE_ORAL_WRONG_ITEM(19),
      @SerializedName("20")
      COUNTER_TYPE_ARTICLE_READ(20),
      @SerializedName("21")
      COUNTER_TYPE_ARTICLE_DIGG(21),
      @SerializedName("22")
      COUNTER_TYPE_ARTICLE_SHARE(22),
      @SerializedName("23")
      COUNTER_TYPE_MANUAL_CORRECTION(23),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, COUNTER_TYPE_MANUAL_CORRECTION yields 23 and
       * COUNTER_TYPE_ARTICLE_READ yields 20.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4579);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * A switch over 0 to 23: findByValue(12) returns COUNTER_TYPE_USER_PRACTICE_GENERATE,
       * findByValue(19) returns COUNTER_TYPE_ORAL_WRONG_ITEM, and findByValue(24) returns null.
       */
      public static PB_InboxPayload.CounterType findByValue(int number) {
         switch(number) {
         case 0:
            return COUNTER_TYPE_NOT_USED;
         case 1:
            return COUNTER_TYPE_USER_HOMEWORK;
         case 2:
            return COUNTER_TYPE_USER_ITEM_MARK;
         case 3:
            return COUNTER_TYPE_USER_ITEM_CORRECT_MARK;
         case 4:
            return COUNTER_TYPE_USER_ITEM_WRONG_MARK;
         case 5:
            return COUNTER_TYPE_USER_HOMEWORK_CHECKED;
         case 6:
            return COUNTER_TYPE_USER_ITEM_CHECKED;
         case 7:
            return COUNTER_TYPE_USER_HOMEWORK_ALL_RIGHT;
         case 8:
            return COUNTER_TYPE_USER_ITEM_ADDED_WRONG_SET;
         case 9:
            return COUNTER_TYPE_USER_REPLY_REPORT;
         case 10:
            return COUNTER_TYPE_USER_WRONG_ITEM_POINT;
         case 11:
            return COUNTER_TYPE_PRACTICE_WRONG_ITEM;
         case 12:
            return COUNTER_TYPE_USER_PRACTICE_GENERATE;
         case 13:
            return COUNTER_TYPE_USER_PRACTICE_FINISHED;
         case 14:
            return COUNTER_TYPE_USER_SYNC_PRACTICE_GENERATE;
         case 15:
            return COUNTER_TYPE_USER_SYNC_PRACTICE_FINISHED;
         case 16:
            return COUNTER_TYPE_USER_EXCLUSIVE_PRACTICE_GENERATE;
         case 17:
            return COUNTER_TYPE_USER_PRACTICE_WRONG_ITEM;
         case 18:
            return COUNTER_TYPE_SKILL_ENTER_COUNT;
         case 19:
            return COUNTER_TYPE_ORAL_WRONG_ITEM;
         case 20:
            return COUNTER_TYPE_ARTICLE_READ;
         case 21:
            return COUNTER_TYPE_ARTICLE_DIGG;
         case 22:
            return COUNTER_TYPE_ARTICLE_SHARE;
         case 23:
            return COUNTER_TYPE_MANUAL_CORRECTION;
         default:
            return null;
         }
      }

      CounterType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 2, NOT_USED, COUNTER_TYPE and COUNTER_VALUE, plus UNRECOGNIZED at -1.
    */
   public enum CounterParamKeys {
      @SerializedName("0")
      COUNTER_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      COUNTER_TYPE(1),
      @SerializedName("2")
      COUNTER_VALUE(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * COUNTER_VALUE returns 2 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4573);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns COUNTER_TYPE, findByValue(2) returns COUNTER_VALUE from the
       * ternary, and findByValue(3) returns null.
       */
      public static PB_InboxPayload.CounterParamKeys findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : COUNTER_VALUE;
            } else {
               return COUNTER_TYPE;
            }
         } else {
            return COUNTER_PARAM_KEYS_NOT_USED;
         }
      }

      CounterParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * TASK_SUB_TYPE_NOT_USED at 0 and TASK_SUB_TYPE_UPDATE at 1, plus UNRECOGNIZED at -1.
    */
   public enum TaskSubType {
      @SerializedName("0")
      TASK_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      TASK_SUB_TYPE_UPDATE(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * TASK_SUB_TYPE_UPDATE yields 1 when PatchProxy declines.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4712);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns TASK_SUB_TYPE_UPDATE; findByValue(2) returns null.
       */
      public static PB_InboxPayload.TaskSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : TASK_SUB_TYPE_UPDATE;
         } else {
            return TASK_SUB_TYPE_NOT_USED;
         }
      }

      TaskSubType(int value) {
         this.value = value;
      }
   }

   /**
    * TASK_PARAM_KEYS_NOT_USED at 0 and BUSI_TYPE at 1, plus UNRECOGNIZED at -1.
    */
   public enum TaskParamKeys {
      @SerializedName("0")
      TASK_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      BUSI_TYPE(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * BUSI_TYPE returns 1 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4708);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns BUSI_TYPE, and any number other than 0 or 1 returns null.
       */
      public static PB_InboxPayload.TaskParamKeys findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : BUSI_TYPE;
         } else {
            return TASK_PARAM_KEYS_NOT_USED;
         }
      }

      TaskParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * Call states 0 to 5, with INCOMING_CALL, RINGING, ANSWER, TERMINATED and ANSWERED at 1 to 5;
    * ANSWER at 3 and ANSWERED at 5 are separate values.
    */
   public enum CallStatusSubType {
      @SerializedName("0")
      CALL_STATUS_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      CALL_STATUS_SUB_TYPE_INCOMING_CALL(1),
      @SerializedName("2")
      CALL_STATUS_SUB_TYPE_RINGING(2),
      @SerializedName("3")
      CALL_STATUS_SUB_TYPE_ANSWER(3),
      @SerializedName("4")
      CALL_STATUS_SUB_TYPE_TERMINATED(4),
      @SerializedName("5")
      CALL_STATUS_SUB_TYPE_ANSWERED(5),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, CALL_STATUS_SUB_TYPE_ANSWERED gives 5 and
       * CALL_STATUS_SUB_TYPE_ANSWER gives 3.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4558);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * Five nested tests and then a ternary. findByValue(4) fails the tests for 0 to 3 and
       * returns CALL_STATUS_SUB_TYPE_TERMINATED; findByValue(5) returns
       * CALL_STATUS_SUB_TYPE_ANSWERED; findByValue(6) returns null.
       */
      public static PB_InboxPayload.CallStatusSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     if (number != 4) {
                        return number != 5 ? null : CALL_STATUS_SUB_TYPE_ANSWERED;
                     } else {
                        return CALL_STATUS_SUB_TYPE_TERMINATED;
                     }
                  } else {
                     return CALL_STATUS_SUB_TYPE_ANSWER;
                  }
               } else {
                  return CALL_STATUS_SUB_TYPE_RINGING;
               }
            } else {
               return CALL_STATUS_SUB_TYPE_INCOMING_CALL;
            }
         } else {
            return CALL_STATUS_SUB_TYPE_NOT_USED;
         }
      }

      CallStatusSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Sixteen keys from 0 to 15 with no gaps, including FROM_USER and TO_USER pairs for real user
    * id, app id, type and live support.
    */
   public enum CallStatusParamKeys {
      @SerializedName("0")
      CALL_STATUS_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      CALL_STATUS_PARAM_KEYS_ROOM_ID(1),
      @SerializedName("2")
      CALL_STATUS_PARAM_KEYS_USER_NICK_NAME(2),
      @SerializedName("3")
      CALL_STATUS_PARAM_KEYS_CALL_TYPE(3),
      @SerializedName("4")
      CALL_STATUS_PARAM_KEYS_CALL_RESULT(4),
      @SerializedName("5")
      CALL_STATUS_PARAM_KEYS_DEVICE_UNIQ_CODE(5),
      @SerializedName("6")
      CALL_STATUS_PARAM_KEYS_TIMESTAMP(6),
      @SerializedName("7")
      CALL_STATUS_PARAM_KEYS_FROM_USER_REAL_USER_ID(7),
      @SerializedName("8")
      CALL_STATUS_PARAM_KEYS_FROM_USER_APPID(8),
      @SerializedName("9")
      CALL_STATUS_PARAM_KEYS_TO_USER_REAL_USER_ID(9),
      @SerializedName("10")
      CALL_STATUS_PARAM_KEYS_TO_USER_APPID(10),
      @SerializedName("11")
      CALL_STATUS_PARAM_KEYS_FROM_USER_TYPE(11),
      @SerializedName("12")
      CALL_STATUS_PARAM_KEYS_TO_USER_TYPE(12),
      @SerializedName("13")
      CALL_STATUS_PARAM_KEYS_FROM_USER_SUPPORT_LIVE(13),
      @SerializedName("14")
      CALL_STATUS_PARAM_KEYS_TO_USER_SUPPORT_LIVE(14),
      @SerializedName("15")
      CALL_STATUS_PARAM_KEYS_ALLOW_LIVE_VERIFICATION(15),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * CALL_STATUS_PARAM_KEYS_ALLOW_LIVE_VERIFICATION gives 15 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4555);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(6) returns CALL_STATUS_PARAM_KEYS_TIMESTAMP, findByValue(14) returns
       * CALL_STATUS_PARAM_KEYS_TO_USER_SUPPORT_LIVE, and findByValue(16) returns null.
       */
      public static PB_InboxPayload.CallStatusParamKeys findByValue(int number) {
         switch(number) {
         case 0:
            return CALL_STATUS_PARAM_KEYS_NOT_USED;
         case 1:
            return CALL_STATUS_PARAM_KEYS_ROOM_ID;
         case 2:
            return CALL_STATUS_PARAM_KEYS_USER_NICK_NAME;
         case 3:
            return CALL_STATUS_PARAM_KEYS_CALL_TYPE;
         case 4:
            return CALL_STATUS_PARAM_KEYS_CALL_RESULT;
         case 5:
            return CALL_STATUS_PARAM_KEYS_DEVICE_UNIQ_CODE;
         case 6:
            return CALL_STATUS_PARAM_KEYS_TIMESTAMP;
         case 7:
            return CALL_STATUS_PARAM_KEYS_FROM_USER_REAL_USER_ID;
         case 8:
            return CALL_STATUS_PARAM_KEYS_FROM_USER_APPID;
         case 9:
            return CALL_STATUS_PARAM_KEYS_TO_USER_REAL_USER_ID;
         case 10:
            return CALL_STATUS_PARAM_KEYS_TO_USER_APPID;
         case 11:
            return CALL_STATUS_PARAM_KEYS_FROM_USER_TYPE;
         case 12:
            return CALL_STATUS_PARAM_KEYS_TO_USER_TYPE;
         case 13:
            return CALL_STATUS_PARAM_KEYS_FROM_USER_SUPPORT_LIVE;
         case 14:
            return CALL_STATUS_PARAM_KEYS_TO_USER_SUPPORT_LIVE;
         case 15:
            return CALL_STATUS_PARAM_KEYS_ALLOW_LIVE_VERIFICATION;
         default:
            return null;
         }
      }

      CallStatusParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * CALL_RECORDS_SUB_TYPE_NOT_USED at 0, MISSED_CALL at 1 and REFRESH at 2, plus UNRECOGNIZED at
    * -1.
    */
   public enum CallRecordsSubType {
      @SerializedName("0")
      CALL_RECORDS_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      CALL_RECORDS_SUB_TYPE_MISSED_CALL(1),
      @SerializedName("2")
      CALL_RECORDS_SUB_TYPE_REFRESH(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, CALL_RECORDS_SUB_TYPE_REFRESH yields 2.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4553);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns CALL_RECORDS_SUB_TYPE_MISSED_CALL, findByValue(2) returns
       * CALL_RECORDS_SUB_TYPE_REFRESH, and findByValue(3) returns null.
       */
      public static PB_InboxPayload.CallRecordsSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : CALL_RECORDS_SUB_TYPE_REFRESH;
            } else {
               return CALL_RECORDS_SUB_TYPE_MISSED_CALL;
            }
         } else {
            return CALL_RECORDS_SUB_TYPE_NOT_USED;
         }
      }

      CallRecordsSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 2, ROOM_ID at 1 and USER_NICK_NAME at 2. These match the numbers of the same-named
    * CallStatusParamKeys, but the two are separate types.
    */
   public enum CallRecordsParamKeys {
      @SerializedName("0")
      CALL_RECORDS_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      CALL_RECORDS_PARAM_KEYS_ROOM_ID(1),
      @SerializedName("2")
      CALL_RECORDS_PARAM_KEYS_USER_NICK_NAME(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * CALL_RECORDS_PARAM_KEYS_USER_NICK_NAME returns 2 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4549);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns CALL_RECORDS_PARAM_KEYS_ROOM_ID; findByValue(3) returns null.
       */
      public static PB_InboxPayload.CallRecordsParamKeys findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : CALL_RECORDS_PARAM_KEYS_USER_NICK_NAME;
            } else {
               return CALL_RECORDS_PARAM_KEYS_ROOM_ID;
            }
         } else {
            return CALL_RECORDS_PARAM_KEYS_NOT_USED;
         }
      }

      CallRecordsParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * CAM_SUB_TYPE_NOT_USED at 0, CAM_SUB_TYPE_SWITCH at 1 and CAM_SUB_TYPE_CAPTURE_PHOTO at 2,
    * plus UNRECOGNIZED at -1.
    */
   public enum CamSubType {
      @SerializedName("0")
      CAM_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      CAM_SUB_TYPE_SWITCH(1),
      @SerializedName("2")
      CAM_SUB_TYPE_CAPTURE_PHOTO(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * CAM_SUB_TYPE_CAPTURE_PHOTO yields 2 when PatchProxy declines.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4564);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(2) returns CAM_SUB_TYPE_CAPTURE_PHOTO from the ternary; findByValue(3) returns
       * null.
       */
      public static PB_InboxPayload.CamSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : CAM_SUB_TYPE_CAPTURE_PHOTO;
            } else {
               return CAM_SUB_TYPE_SWITCH;
            }
         } else {
            return CAM_SUB_TYPE_NOT_USED;
         }
      }

      CamSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 6, ROOM_ID, SWITCH_CAM_TYPE, USER_ID, TASK_ID, URL and RESULT, plus UNRECOGNIZED at
    * -1.
    */
   public enum CamParamKeys {
      @SerializedName("0")
      CAM_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      CAM_PARAM_KEYS_ROOM_ID(1),
      @SerializedName("2")
      CAM_PARAM_KEYS_SWITCH_CAM_TYPE(2),
      @SerializedName("3")
      CAM_PARAM_KEYS_USER_ID(3),
      @SerializedName("4")
      CAM_PARAM_KEYS_TASK_ID(4),
      @SerializedName("5")
      CAM_PARAM_KEYS_URL(5),
      @SerializedName("6")
      CAM_PARAM_KEYS_RESULT(6),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * On the fallback path, CAM_PARAM_KEYS_RESULT gives 6 and CAM_PARAM_KEYS_URL gives 5.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4561);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * A switch over 0 to 6: findByValue(4) returns CAM_PARAM_KEYS_TASK_ID, and findByValue(7)
       * hits the default and returns null.
       */
      public static PB_InboxPayload.CamParamKeys findByValue(int number) {
         switch(number) {
         case 0:
            return CAM_PARAM_KEYS_NOT_USED;
         case 1:
            return CAM_PARAM_KEYS_ROOM_ID;
         case 2:
            return CAM_PARAM_KEYS_SWITCH_CAM_TYPE;
         case 3:
            return CAM_PARAM_KEYS_USER_ID;
         case 4:
            return CAM_PARAM_KEYS_TASK_ID;
         case 5:
            return CAM_PARAM_KEYS_URL;
         case 6:
            return CAM_PARAM_KEYS_RESULT;
         default:
            return null;
         }
      }

      CamParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * PRACTICE_SUB_TYPE_NOT_USED at 0, PRACTICE_ASYNC_GEN_READY at 1 and PRACTICE_ASYNC_PRINT_READY
    * at 2, plus UNRECOGNIZED at -1.
    */
   public enum PracticeSubType {
      @SerializedName("0")
      PRACTICE_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      PRACTICE_ASYNC_GEN_READY(1),
      @SerializedName("2")
      PRACTICE_ASYNC_PRINT_READY(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * PRACTICE_ASYNC_PRINT_READY returns 2 when PatchProxy declines.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4675);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns PRACTICE_ASYNC_GEN_READY, findByValue(2) returns
       * PRACTICE_ASYNC_PRINT_READY, and findByValue(3) returns null.
       */
      public static PB_InboxPayload.PracticeSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : PRACTICE_ASYNC_PRINT_READY;
            } else {
               return PRACTICE_ASYNC_GEN_READY;
            }
         } else {
            return PRACTICE_SUB_TYPE_NOT_USED;
         }
      }

      PracticeSubType(int value) {
         this.value = value;
      }
   }

   /**
    * PRACTICE_PARAM_KEYS_NOT_USED at 0 and PRACTICE_ID at 1, plus UNRECOGNIZED at -1.
    */
   public enum PracticeParamKeys {
      @SerializedName("0")
      PRACTICE_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      PRACTICE_ID(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * PRACTICE_ID yields 1 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4672);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns PRACTICE_ID; findByValue(2) returns null.
       */
      public static PB_InboxPayload.PracticeParamKeys findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : PRACTICE_ID;
         } else {
            return PRACTICE_PARAM_KEYS_NOT_USED;
         }
      }

      PracticeParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * Print_Task_SUB_TYPE_NOT_USED at 0 and Print_Task_FINISHED at 1, plus UNRECOGNIZED at -1.
    */
   public enum PrintTaskSubType {
      @SerializedName("0")
      Print_Task_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      Print_Task_FINISHED(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Print_Task_FINISHED returns 1 when PatchProxy declines.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4681);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns Print_Task_FINISHED; findByValue(2) returns null.
       */
      public static PB_InboxPayload.PrintTaskSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : Print_Task_FINISHED;
         } else {
            return Print_Task_SUB_TYPE_NOT_USED;
         }
      }

      PrintTaskSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 2, Print_Task_PARAM_KEYS_NOT_USED, Print_Task_ID and Print_Task_Type, plus
    * UNRECOGNIZED at -1.
    */
   public enum PrintTaskParamKeys {
      @SerializedName("0")
      Print_Task_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      Print_Task_ID(1),
      @SerializedName("2")
      Print_Task_Type(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Print_Task_Type gives 2 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4678);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns Print_Task_ID, findByValue(2) returns Print_Task_Type, and
       * findByValue(3) returns null.
       */
      public static PB_InboxPayload.PrintTaskParamKeys findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : Print_Task_Type;
            } else {
               return Print_Task_ID;
            }
         } else {
            return Print_Task_PARAM_KEYS_NOT_USED;
         }
      }

      PrintTaskParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * MANUAL_CORRECTION_SUB_TYPE_NOT_USED at 0 and MANUAL_CORRECTION_FINISHED at 1, plus
    * UNRECOGNIZED at -1.
    */
   public enum ManualCorrectionSubType {
      @SerializedName("0")
      MANUAL_CORRECTION_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      MANUAL_CORRECTION_FINISHED(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * MANUAL_CORRECTION_FINISHED yields 1 when PatchProxy declines.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4651);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns MANUAL_CORRECTION_FINISHED; findByValue(2) returns null.
       */
      public static PB_InboxPayload.ManualCorrectionSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : MANUAL_CORRECTION_FINISHED;
         } else {
            return MANUAL_CORRECTION_SUB_TYPE_NOT_USED;
         }
      }

      ManualCorrectionSubType(int value) {
         this.value = value;
      }
   }

   /**
    * MANUAL_CORRECTION_PARAM_KEYS_NOT_USED at 0 and MANUAL_CORRECTION_HOMEWORK_ID at 1, plus
    * UNRECOGNIZED at -1.
    */
   public enum ManualCorrectionParamKeys {
      @SerializedName("0")
      MANUAL_CORRECTION_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      MANUAL_CORRECTION_HOMEWORK_ID(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * MANUAL_CORRECTION_HOMEWORK_ID returns 1 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4648);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns MANUAL_CORRECTION_HOMEWORK_ID; any other number except 0 returns
       * null.
       */
      public static PB_InboxPayload.ManualCorrectionParamKeys findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : MANUAL_CORRECTION_HOMEWORK_ID;
         } else {
            return MANUAL_CORRECTION_PARAM_KEYS_NOT_USED;
         }
      }

      ManualCorrectionParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * Values 0 to 3: USERINFO_CHANGE at 1, then the changes sent to a related parent at 2 and to a
    * related child at 3.
    */
   public enum UserInfoChangeSubType {
      @SerializedName("0")
      USERINFO_CHANGE_NOT_USED(0),
      @SerializedName("1")
      USERINFO_CHANGE(1),
      @SerializedName("2")
      USERINFO_CHANGE_TO_RELATED_PARENT(2),
      @SerializedName("3")
      USERINFO_CHANGE_TO_RELATED_CHILD(3),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, USERINFO_CHANGE_TO_RELATED_CHILD gives 3 and
       * USERINFO_CHANGE_TO_RELATED_PARENT gives 2.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4735);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(2) returns USERINFO_CHANGE_TO_RELATED_PARENT, findByValue(3) returns
       * USERINFO_CHANGE_TO_RELATED_CHILD, and findByValue(4) returns null.
       */
      public static PB_InboxPayload.UserInfoChangeSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  return number != 3 ? null : USERINFO_CHANGE_TO_RELATED_CHILD;
               } else {
                  return USERINFO_CHANGE_TO_RELATED_PARENT;
               }
            } else {
               return USERINFO_CHANGE;
            }
         } else {
            return USERINFO_CHANGE_NOT_USED;
         }
      }

      UserInfoChangeSubType(int value) {
         this.value = value;
      }
   }

   /**
    * ACCOUNT_RELATION_NOT_USED at 0 and ACCOUNT_RELATION_CHANGE at 1, plus UNRECOGNIZED at -1.
    */
   public enum AccountRelationSubType {
      @SerializedName("0")
      ACCOUNT_RELATION_NOT_USED(0),
      @SerializedName("1")
      ACCOUNT_RELATION_CHANGE(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * ACCOUNT_RELATION_CHANGE yields 1 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4525);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns ACCOUNT_RELATION_CHANGE; findByValue(2) returns null.
       */
      public static PB_InboxPayload.AccountRelationSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : ACCOUNT_RELATION_CHANGE;
         } else {
            return ACCOUNT_RELATION_NOT_USED;
         }
      }

      AccountRelationSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Values 0 to 7: four GGK bind outcomes at 1 to 4, then the plain change at 5 and the changes
    * for a related parent at 6 and a related child at 7.
    */
   public enum ThirdAccountSubType {
      @SerializedName("0")
      THIRD_ACCOUNT_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      THIRD_ACCOUNT_GGK_BIND_REQUEST(1),
      @SerializedName("2")
      THIRD_ACCOUNT_GGK_BIND_FAILED(2),
      @SerializedName("3")
      THIRD_ACCOUNT_GGK_BIND_REJECT(3),
      @SerializedName("4")
      THIRD_ACCOUNT_GGK_BIND_SUCCESS(4),
      @SerializedName("5")
      THIRD_ACCOUNT_CHANGE(5),
      @SerializedName("6")
      THIRD_ACCOUNT_CHANGE_RELATED_PARENT(6),
      @SerializedName("7")
      THIRD_ACCOUNT_CHANGE_RELATED_CHILD(7),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, THIRD_ACCOUNT_GGK_BIND_SUCCESS gives 4 and
       * THIRD_ACCOUNT_CHANGE_RELATED_CHILD gives 7.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4717);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * A switch over 0 to 7: findByValue(3) returns THIRD_ACCOUNT_GGK_BIND_REJECT, findByValue(5)
       * returns THIRD_ACCOUNT_CHANGE, and findByValue(8) returns null.
       */
      public static PB_InboxPayload.ThirdAccountSubType findByValue(int number) {
         switch(number) {
         case 0:
            return THIRD_ACCOUNT_SUB_TYPE_NOT_USED;
         case 1:
            return THIRD_ACCOUNT_GGK_BIND_REQUEST;
         case 2:
            return THIRD_ACCOUNT_GGK_BIND_FAILED;
         case 3:
            return THIRD_ACCOUNT_GGK_BIND_REJECT;
         case 4:
            return THIRD_ACCOUNT_GGK_BIND_SUCCESS;
         case 5:
            return THIRD_ACCOUNT_CHANGE;
         case 6:
            return THIRD_ACCOUNT_CHANGE_RELATED_PARENT;
         case 7:
            return THIRD_ACCOUNT_CHANGE_RELATED_CHILD;
         default:
            return null;
         }
      }

      ThirdAccountSubType(int value) {
         this.value = value;
      }
   }

   /**
    * READING_SUB_TYPE_NOT_USED at 0 and READING_COMPLETE_SEARCH at 1, plus UNRECOGNIZED at -1.
    */
   public enum PageReadingSubType {
      @SerializedName("0")
      READING_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      READING_COMPLETE_SEARCH(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * READING_COMPLETE_SEARCH returns 1 when PatchProxy declines.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4660);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns READING_COMPLETE_SEARCH; findByValue(2) returns null.
       */
      public static PB_InboxPayload.PageReadingSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : READING_COMPLETE_SEARCH;
         } else {
            return READING_SUB_TYPE_NOT_USED;
         }
      }

      PageReadingSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 2, READING_PARAM_KEYS_NOT_USED, READING_ID and SEARCH_RESULT, plus UNRECOGNIZED at
    * -1.
    */
   public enum PageReadingParamKeys {
      @SerializedName("0")
      READING_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      READING_ID(1),
      @SerializedName("2")
      SEARCH_RESULT(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * SEARCH_RESULT yields 2 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4657);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns READING_ID, findByValue(2) returns SEARCH_RESULT, and
       * findByValue(3) returns null.
       */
      public static PB_InboxPayload.PageReadingParamKeys findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : SEARCH_RESULT;
            } else {
               return READING_ID;
            }
         } else {
            return READING_PARAM_KEYS_NOT_USED;
         }
      }

      PageReadingParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * ITEM_SEARCH_SUB_TYPE_NOT_USED at 0 and ITEM_SEARCH_COMPLETE_SEARCH at 1, plus UNRECOGNIZED at
    * -1.
    */
   public enum ItemSearchSubType {
      @SerializedName("0")
      ITEM_SEARCH_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      ITEM_SEARCH_COMPLETE_SEARCH(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * ITEM_SEARCH_COMPLETE_SEARCH returns 1 when PatchProxy declines.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4637);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns ITEM_SEARCH_COMPLETE_SEARCH; findByValue(2) returns null.
       */
      public static PB_InboxPayload.ItemSearchSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : ITEM_SEARCH_COMPLETE_SEARCH;
         } else {
            return ITEM_SEARCH_SUB_TYPE_NOT_USED;
         }
      }

      ItemSearchSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 2, ITEM_SEARCH_PARAM_KEYS_NOT_USED, ITEM_SEARCH_ID and ITEM_SEARCH_STATUS, plus
    * UNRECOGNIZED at -1.
    */
   public enum ItemSearchParamKeys {
      @SerializedName("0")
      ITEM_SEARCH_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      ITEM_SEARCH_ID(1),
      @SerializedName("2")
      ITEM_SEARCH_STATUS(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * ITEM_SEARCH_STATUS gives 2 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4633);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns ITEM_SEARCH_ID, findByValue(2) returns ITEM_SEARCH_STATUS, and
       * findByValue(3) returns null.
       */
      public static PB_InboxPayload.ItemSearchParamKeys findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : ITEM_SEARCH_STATUS;
            } else {
               return ITEM_SEARCH_ID;
            }
         } else {
            return ITEM_SEARCH_PARAM_KEYS_NOT_USED;
         }
      }

      ItemSearchParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * CALENDAR_SUB_TYPE_NOT_USED at 0 and CALENDAR_UPDATED at 1, plus UNRECOGNIZED at -1.
    */
   public enum CalendarSubType {
      @SerializedName("0")
      CALENDAR_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      CALENDAR_UPDATED(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * CALENDAR_UPDATED yields 1 when PatchProxy declines.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4546);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns CALENDAR_UPDATED; findByValue(2) returns null.
       */
      public static PB_InboxPayload.CalendarSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : CALENDAR_UPDATED;
         } else {
            return CALENDAR_SUB_TYPE_NOT_USED;
         }
      }

      CalendarSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 7, from USER_ID at 1 to START_TIME_OF_INSTANCE at 7, plus UNRECOGNIZED at -1.
    */
   public enum CalendarParamKeys {
      @SerializedName("0")
      CALENDAR_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      CALENDAR_PARAM_KEYS_USER_ID(1),
      @SerializedName("2")
      CALENDAR_PARAM_KEYS_APP_ID(2),
      @SerializedName("3")
      CALENDAR_PARAM_KEYS_CHANGED_OBJ(3),
      @SerializedName("4")
      CALENDAR_PARAM_KEYS_OP_TYPE(4),
      @SerializedName("5")
      CALENDAR_PARAM_KEYS_CALENDAR_ID(5),
      @SerializedName("6")
      CALENDAR_PARAM_KEYS_CALENDAR_INSTANCE_ID(6),
      @SerializedName("7")
      CALENDAR_PARAM_KEYS_START_TIME_OF_INSTANCE(7),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, CALENDAR_PARAM_KEYS_START_TIME_OF_INSTANCE gives 7 and
       * CALENDAR_PARAM_KEYS_OP_TYPE gives 4.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4543);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * A switch over 0 to 7: findByValue(5) returns CALENDAR_PARAM_KEYS_CALENDAR_ID,
       * findByValue(6) returns CALENDAR_PARAM_KEYS_CALENDAR_INSTANCE_ID, and findByValue(8)
       * returns null.
       */
      public static PB_InboxPayload.CalendarParamKeys findByValue(int number) {
         switch(number) {
         case 0:
            return CALENDAR_PARAM_KEYS_NOT_USED;
         case 1:
            return CALENDAR_PARAM_KEYS_USER_ID;
         case 2:
            return CALENDAR_PARAM_KEYS_APP_ID;
         case 3:
            return CALENDAR_PARAM_KEYS_CHANGED_OBJ;
         case 4:
            return CALENDAR_PARAM_KEYS_OP_TYPE;
         case 5:
            return CALENDAR_PARAM_KEYS_CALENDAR_ID;
         case 6:
            return CALENDAR_PARAM_KEYS_CALENDAR_INSTANCE_ID;
         case 7:
            return CALENDAR_PARAM_KEYS_START_TIME_OF_INSTANCE;
         default:
            return null;
         }
      }

      CalendarParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * REPORT_SUB_TYPE_NOT_USED at 0, REPORT_SUB_TYPE_GENERATE at 1 and REPORT_SUB_TYPE_UPDATE at 2,
    * plus UNRECOGNIZED at -1.
    */
   public enum ReportSubType {
      @SerializedName("0")
      REPORT_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      REPORT_SUB_TYPE_GENERATE(1),
      @SerializedName("2")
      REPORT_SUB_TYPE_UPDATE(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * REPORT_SUB_TYPE_UPDATE returns 2 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4687);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns REPORT_SUB_TYPE_GENERATE, findByValue(2) returns
       * REPORT_SUB_TYPE_UPDATE, and findByValue(3) returns null.
       */
      public static PB_InboxPayload.ReportSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : REPORT_SUB_TYPE_UPDATE;
            } else {
               return REPORT_SUB_TYPE_GENERATE;
            }
         } else {
            return REPORT_SUB_TYPE_NOT_USED;
         }
      }

      ReportSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 4, REPORT_TYPE, REPORT_ID, USER_ID and APP_ID at 1 to 4, plus UNRECOGNIZED at -1.
    */
   public enum ReportParamKeys {
      @SerializedName("0")
      REPORT_PARAM_KEYS_NOT_USED(0),
      @SerializedName("1")
      REPORT_PARAM_KEYS_REPORT_TYPE(1),
      @SerializedName("2")
      REPORT_PARAM_KEYS_REPORT_ID(2),
      @SerializedName("3")
      REPORT_PARAM_KEYS_USER_ID(3),
      @SerializedName("4")
      REPORT_PARAM_KEYS_APP_ID(4),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, REPORT_PARAM_KEYS_APP_ID gives 4 and REPORT_PARAM_KEYS_REPORT_ID
       * gives 2.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4684);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(3) passes the fourth nested test and returns REPORT_PARAM_KEYS_USER_ID.
       * findByValue(4) returns REPORT_PARAM_KEYS_APP_ID from the ternary. findByValue(5) returns
       * null.
       */
      public static PB_InboxPayload.ReportParamKeys findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return number != 4 ? null : REPORT_PARAM_KEYS_APP_ID;
                  } else {
                     return REPORT_PARAM_KEYS_USER_ID;
                  }
               } else {
                  return REPORT_PARAM_KEYS_REPORT_ID;
               }
            } else {
               return REPORT_PARAM_KEYS_REPORT_TYPE;
            }
         } else {
            return REPORT_PARAM_KEYS_NOT_USED;
         }
      }

      ReportParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * Values 0 to 4, UPDATED, QUEST_FINISH, WORK_CHANGED and TEAM_INVITE at 1 to 4, plus
    * UNRECOGNIZED at -1.
    */
   public enum TeamSubType {
      @SerializedName("0")
      TEAM_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      TEAM_SUB_TYPE_UPDATED(1),
      @SerializedName("2")
      TEAM_SUB_TYPE_QUEST_FINISH(2),
      @SerializedName("3")
      TEAM_SUB_TYPE_WORK_CHANGED(3),
      @SerializedName("4")
      TEAM_SUB_TYPE_TEAM_INVITE(4),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * TEAM_SUB_TYPE_TEAM_INVITE yields 4 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4714);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(2) returns TEAM_SUB_TYPE_QUEST_FINISH, findByValue(4) returns
       * TEAM_SUB_TYPE_TEAM_INVITE, and findByValue(5) returns null.
       */
      public static PB_InboxPayload.TeamSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return number != 4 ? null : TEAM_SUB_TYPE_TEAM_INVITE;
                  } else {
                     return TEAM_SUB_TYPE_WORK_CHANGED;
                  }
               } else {
                  return TEAM_SUB_TYPE_QUEST_FINISH;
               }
            } else {
               return TEAM_SUB_TYPE_UPDATED;
            }
         } else {
            return TEAM_SUB_TYPE_NOT_USED;
         }
      }

      TeamSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Values 0 to 3, UNDEFINED, CREATE, UPDATE and DELETE, plus UNRECOGNIZED at -1.
    */
   public enum AlarmSyncSubType {
      @SerializedName("0")
      ALARM_SYNC_SUB_TYPE_UNDEFINED(0),
      @SerializedName("1")
      ALARM_SYNC_SUB_TYPE_CREATE(1),
      @SerializedName("2")
      ALARM_SYNC_SUB_TYPE_UPDATE(2),
      @SerializedName("3")
      ALARM_SYNC_SUB_TYPE_DELETE(3),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * ALARM_SYNC_SUB_TYPE_DELETE returns 3 when PatchProxy declines.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4528);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns ALARM_SYNC_SUB_TYPE_CREATE, findByValue(3) returns
       * ALARM_SYNC_SUB_TYPE_DELETE from the ternary, and findByValue(4) returns null.
       */
      public static PB_InboxPayload.AlarmSyncSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  return number != 3 ? null : ALARM_SYNC_SUB_TYPE_DELETE;
               } else {
                  return ALARM_SYNC_SUB_TYPE_UPDATE;
               }
            } else {
               return ALARM_SYNC_SUB_TYPE_CREATE;
            }
         } else {
            return ALARM_SYNC_SUB_TYPE_UNDEFINED;
         }
      }

      AlarmSyncSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Assignment_SubType_NotUsed at 0, Assignment_SubType_Patch at 1 and
    * Assignment_SubType_Assignment_Plan_Change at 2, plus UNRECOGNIZED at -1.
    */
   public enum AssignmentSubType {
      @SerializedName("0")
      Assignment_SubType_NotUsed(0),
      @SerializedName("1")
      Assignment_SubType_Patch(1),
      @SerializedName("2")
      Assignment_SubType_Assignment_Plan_Change(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Assignment_SubType_Assignment_Plan_Change gives 2 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4540);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns Assignment_SubType_Patch; findByValue(3) returns null.
       */
      public static PB_InboxPayload.AssignmentSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : Assignment_SubType_Assignment_Plan_Change;
            } else {
               return Assignment_SubType_Patch;
            }
         } else {
            return Assignment_SubType_NotUsed;
         }
      }

      AssignmentSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Keys 0 to 6, PatchId, PlanId, Action, State, Op_UserId and Op_AppId at 1 to 6, plus
    * UNRECOGNIZED at -1.
    */
   public enum AssignmentParamKeys {
      @SerializedName("0")
      Assignment_Key_NotUsed(0),
      @SerializedName("1")
      Assignment_Key_PatchId(1),
      @SerializedName("2")
      Assignment_Key_PlanId(2),
      @SerializedName("3")
      Assignment_Key_Action(3),
      @SerializedName("4")
      Assignment_Key_State(4),
      @SerializedName("5")
      Assignment_Key_Op_UserId(5),
      @SerializedName("6")
      Assignment_Key_Op_AppId(6),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, Assignment_Key_Op_AppId yields 6 and Assignment_Key_State yields
       * 4.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4531);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * A switch over 0 to 6: findByValue(2) returns Assignment_Key_PlanId, findByValue(5) returns
       * Assignment_Key_Op_UserId, and findByValue(7) returns null.
       */
      public static PB_InboxPayload.AssignmentParamKeys findByValue(int number) {
         switch(number) {
         case 0:
            return Assignment_Key_NotUsed;
         case 1:
            return Assignment_Key_PatchId;
         case 2:
            return Assignment_Key_PlanId;
         case 3:
            return Assignment_Key_Action;
         case 4:
            return Assignment_Key_State;
         case 5:
            return Assignment_Key_Op_UserId;
         case 6:
            return Assignment_Key_Op_AppId;
         default:
            return null;
         }
      }

      AssignmentParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * Values 0 to 4, ROOMMATE_JOIN, ROOMMATE_STATUS_CHANGE, GREETING and SCOPE_STATUS_CHANGE at 1
    * to 4, plus UNRECOGNIZED at -1.
    */
   public enum AssignmentRoomSubType {
      @SerializedName("0")
      ASSIGNMENT_ROOM_SUB_TYPE_NOT_USED(0),
      @SerializedName("1")
      ASSIGNMENT_ROOM_SUB_TYPE_ROOMMATE_JOIN(1),
      @SerializedName("2")
      ASSIGNMENT_ROOM_SUB_TYPE_ROOMMATE_STATUS_CHANGE(2),
      @SerializedName("3")
      ASSIGNMENT_ROOM_SUB_TYPE_GREETING(3),
      @SerializedName("4")
      ASSIGNMENT_ROOM_SUB_TYPE_SCOPE_STATUS_CHANGE(4),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * ASSIGNMENT_ROOM_SUB_TYPE_SCOPE_STATUS_CHANGE returns 4 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4537);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(3) returns ASSIGNMENT_ROOM_SUB_TYPE_GREETING, findByValue(4) returns
       * ASSIGNMENT_ROOM_SUB_TYPE_SCOPE_STATUS_CHANGE, and findByValue(5) returns null.
       */
      public static PB_InboxPayload.AssignmentRoomSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return number != 4 ? null : ASSIGNMENT_ROOM_SUB_TYPE_SCOPE_STATUS_CHANGE;
                  } else {
                     return ASSIGNMENT_ROOM_SUB_TYPE_GREETING;
                  }
               } else {
                  return ASSIGNMENT_ROOM_SUB_TYPE_ROOMMATE_STATUS_CHANGE;
               }
            } else {
               return ASSIGNMENT_ROOM_SUB_TYPE_ROOMMATE_JOIN;
            }
         } else {
            return ASSIGNMENT_ROOM_SUB_TYPE_NOT_USED;
         }
      }

      AssignmentRoomSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Fourteen keys from 0 to 13 with no gaps and unprefixed names such as ROOM_ID and GREETING, so
    * code refers to them as AssignmentRoomParamKeys.ROOM_ID and so on.
    */
   public enum AssignmentRoomParamKeys {
      @SerializedName("0")
      NOT_USED(0),
      @SerializedName("1")
      ROOM_ID(1),
      @SerializedName("2")
      USRE_ID(2),
      @SerializedName("3")
      ROOMMATE_TYPE(3),
      @SerializedName("4")
      ROOMMATE_ASSIGNMENT_ACTION(4),
      @SerializedName("5")
      ROMMMATE_ASSIGNMENT_STATUS(5),
      @SerializedName("6")
      ROMMMATE_PLAN_ID(6),
      @SerializedName("7")
      ROOMMATE_TASK_TITLE(7),
      @SerializedName("8")
      ROOMMATE_TASK_ID(8),
      @SerializedName("9")
      GREETING_USER_ID(9),
      @SerializedName("10")
      GREETING_TYPE(10),
      @SerializedName("11")
      GREETING(11),
      @SerializedName("12")
      SCOPE_USER_ID(12),
      @SerializedName("13")
      SCOPE_USER_INDEX(13),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, SCOPE_USER_INDEX gives 13 and GREETING gives 11.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4535);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * A switch over 0 to 13: findByValue(2) returns USRE_ID, findByValue(6) returns
       * ROMMMATE_PLAN_ID, and findByValue(14) returns null.
       */
      public static PB_InboxPayload.AssignmentRoomParamKeys findByValue(int number) {
         switch(number) {
         case 0:
            return NOT_USED;
         case 1:
            return ROOM_ID;
         case 2:
            return USRE_ID;
         case 3:
            return ROOMMATE_TYPE;
         case 4:
            return ROOMMATE_ASSIGNMENT_ACTION;
         case 5:
            return ROMMMATE_ASSIGNMENT_STATUS;
         case 6:
            return ROMMMATE_PLAN_ID;
         case 7:
            return ROOMMATE_TASK_TITLE;
         case 8:
            return ROOMMATE_TASK_ID;
         case 9:
            return GREETING_USER_ID;
         case 10:
            return GREETING_TYPE;
         case 11:
            return GREETING;
         case 12:
            return SCOPE_USER_ID;
         case 13:
            return SCOPE_USER_INDEX;
         default:
            return null;
         }
      }

      AssignmentRoomParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * STUDY_ROOM_SUBTYPE_NOT_USED at 0, STUDY_ROOM_SUBTYPE_DEFAULT at 1 and
    * STUDY_ROOM_SUBTYPE_RESERVE_COURSE at 2, plus UNRECOGNIZED at -1.
    */
   public enum StudyRoomSubType {
      @SerializedName("0")
      STUDY_ROOM_SUBTYPE_NOT_USED(0),
      @SerializedName("1")
      STUDY_ROOM_SUBTYPE_DEFAULT(1),
      @SerializedName("2")
      STUDY_ROOM_SUBTYPE_RESERVE_COURSE(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * STUDY_ROOM_SUBTYPE_RESERVE_COURSE yields 2 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4696);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns STUDY_ROOM_SUBTYPE_DEFAULT, findByValue(2) returns
       * STUDY_ROOM_SUBTYPE_RESERVE_COURSE, and findByValue(3) returns null.
       */
      public static PB_InboxPayload.StudyRoomSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : STUDY_ROOM_SUBTYPE_RESERVE_COURSE;
            } else {
               return STUDY_ROOM_SUBTYPE_DEFAULT;
            }
         } else {
            return STUDY_ROOM_SUBTYPE_NOT_USED;
         }
      }

      StudyRoomSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Launcher_Undefined at 0 and Launcher_Content_Update at 1, plus UNRECOGNIZED at -1.
    */
   public enum LauncherSubType {
      @SerializedName("0")
      Launcher_Undefined(0),
      @SerializedName("1")
      Launcher_Content_Update(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Launcher_Content_Update returns 1 when PatchProxy declines.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4645);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns Launcher_Content_Update; findByValue(2) returns null.
       */
      public static PB_InboxPayload.LauncherSubType findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : Launcher_Content_Update;
         } else {
            return Launcher_Undefined;
         }
      }

      LauncherSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Launcher_Key_Undefined at 0 and Launcher_Content_Key_NeedRedDot at 1, plus UNRECOGNIZED at
    * -1.
    */
   public enum LauncherParamKeys {
      @SerializedName("0")
      Launcher_Key_Undefined(0),
      @SerializedName("1")
      Launcher_Content_Key_NeedRedDot(1),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Launcher_Content_Key_NeedRedDot gives 1 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4642);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns Launcher_Content_Key_NeedRedDot; findByValue(-1) returns null.
       */
      public static PB_InboxPayload.LauncherParamKeys findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : Launcher_Content_Key_NeedRedDot;
         } else {
            return Launcher_Key_Undefined;
         }
      }

      LauncherParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * Values 0 to 4: Access and Progress at 1 and 2, then their Custom forms at 3 and 4, plus
    * UNRECOGNIZED at -1.
    */
   public enum IncentiveMedalSubType {
      @SerializedName("0")
      Incentive_Medal_Undefined(0),
      @SerializedName("1")
      Incentive_Medal_Access(1),
      @SerializedName("2")
      Incentive_Medal_Progress(2),
      @SerializedName("3")
      Incentive_Medal_Custom_Access(3),
      @SerializedName("4")
      Incentive_Medal_Custom_Progress(4),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, Incentive_Medal_Custom_Progress gives 4 and
       * Incentive_Medal_Progress gives 2.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4630);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(3) returns Incentive_Medal_Custom_Access, findByValue(4) returns
       * Incentive_Medal_Custom_Progress from the ternary, and findByValue(5) returns null.
       */
      public static PB_InboxPayload.IncentiveMedalSubType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return number != 4 ? null : Incentive_Medal_Custom_Progress;
                  } else {
                     return Incentive_Medal_Custom_Access;
                  }
               } else {
                  return Incentive_Medal_Progress;
               }
            } else {
               return Incentive_Medal_Access;
            }
         } else {
            return Incentive_Medal_Undefined;
         }
      }

      IncentiveMedalSubType(int value) {
         this.value = value;
      }
   }

   /**
    * Fifteen keys from 0 to 14 with no gaps, from Incentive_Medal_Id at 1 to
    * Incentive_Medal_Biz_Type at 14, plus UNRECOGNIZED at -1.
    */
   public enum IncentiveMedalParamKeys {
      @SerializedName("0")
      Incentive_Medal_Key_Undefined(0),
      @SerializedName("1")
      Incentive_Medal_Id(1),
      @SerializedName("2")
      Incentive_Medal_Sub_Id(2),
      @SerializedName("3")
      Incentive_Medal_Name(3),
      @SerializedName("4")
      Incentive_Medal_Icon(4),
      @SerializedName("5")
      Incentive_Medal_Current_Level(5),
      @SerializedName("6")
      Incentive_Medal_Max_Level(6),
      @SerializedName("7")
      Incentive_Medal_Motivation(7),
      @SerializedName("8")
      Incentive_Medal_Description(8),
      @SerializedName("9")
      Incentive_Medal_Current_Progress(9),
      @SerializedName("10")
      Incentive_Medal_Goal_Progress(10),
      @SerializedName("11")
      Incentive_Medal_Access_Schema(11),
      @SerializedName("12")
      Incentive_Medal_Access_Schema_Desc(12),
      @SerializedName("13")
      Incentive_Medal_Biz_Extra(13),
      @SerializedName("14")
      Incentive_Medal_Biz_Type(14),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, Incentive_Medal_Biz_Type yields 14 and
       * Incentive_Medal_Goal_Progress yields 10.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4627);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * A switch over 0 to 14: findByValue(5) returns Incentive_Medal_Current_Level,
       * findByValue(11) returns Incentive_Medal_Access_Schema, and findByValue(15) returns null.
       */
      public static PB_InboxPayload.IncentiveMedalParamKeys findByValue(int number) {
         switch(number) {
         case 0:
            return Incentive_Medal_Key_Undefined;
         case 1:
            return Incentive_Medal_Id;
         case 2:
            return Incentive_Medal_Sub_Id;
         case 3:
            return Incentive_Medal_Name;
         case 4:
            return Incentive_Medal_Icon;
         case 5:
            return Incentive_Medal_Current_Level;
         case 6:
            return Incentive_Medal_Max_Level;
         case 7:
            return Incentive_Medal_Motivation;
         case 8:
            return Incentive_Medal_Description;
         case 9:
            return Incentive_Medal_Current_Progress;
         case 10:
            return Incentive_Medal_Goal_Progress;
         case 11:
            return Incentive_Medal_Access_Schema;
         case 12:
            return Incentive_Medal_Access_Schema_Desc;
         case 13:
            return Incentive_Medal_Biz_Extra;
         case 14:
            return Incentive_Medal_Biz_Type;
         default:
            return null;
         }
      }

      IncentiveMedalParamKeys(int value) {
         this.value = value;
      }
   }

   /**
    * A string key and string value pair, tagged 1 and 2. Both fields are public, start as null,
    * and are read and written directly with no accessors.
    */
   public static final class MapFieldEntry implements Serializable {
      /**
       * Fixed at 0, so Java serialization accepts any stream of this class whose recorded
       * serialVersionUID is also 0.
       */
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String key;
      @RpcFieldTag(
         a = 2
      )
      public String value;
   }

   /**
    * Values 0 to 3, UNKNOWN, APP, HARDWARE and ALL, plus UNRECOGNIZED at -1.
    */
   public enum TargetType {
      @SerializedName("0")
      TargetType_UNKNOWN(0),
      @SerializedName("1")
      TargetType_APP(1),
      @SerializedName("2")
      TargetType_HARDWARE(2),
      @SerializedName("3")
      TargetType_ALL(3),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, TargetType_ALL returns 3 and TargetType_HARDWARE returns 2.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4706);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns TargetType_APP, findByValue(3) returns TargetType_ALL from the
       * ternary, and findByValue(4) returns null.
       */
      public static PB_InboxPayload.TargetType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  return number != 3 ? null : TargetType_ALL;
               } else {
                  return TargetType_HARDWARE;
               }
            } else {
               return TargetType_APP;
            }
         } else {
            return TargetType_UNKNOWN;
         }
      }

      TargetType(int value) {
         this.value = value;
      }
   }

   /**
    * Values 0 to 2, UNKNOWN, INCLUDE and EXCLUDE, plus UNRECOGNIZED at -1.
    */
   public enum FilterType {
      @SerializedName("0")
      FilterType_UNKNOWN(0),
      @SerializedName("1")
      FilterType_INCLUDE(1),
      @SerializedName("2")
      FilterType_EXCLUDE(2),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * FilterType_EXCLUDE gives 2 on the fallback path.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4606);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * findByValue(1) returns FilterType_INCLUDE, findByValue(2) returns FilterType_EXCLUDE, and
       * findByValue(3) returns null.
       */
      public static PB_InboxPayload.FilterType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : FilterType_EXCLUDE;
            } else {
               return FilterType_INCLUDE;
            }
         } else {
            return FilterType_UNKNOWN;
         }
      }

      FilterType(int value) {
         this.value = value;
      }
   }

   /**
    * Top-level payload kinds. Unlike the sub-type enums, the numbers have gaps: 0, 1, 11 to 18,
    * 20, 21, 25, 28, 29, 40 to 46, 50 to 55, 60 to 86, 88 to 92 and 800 to 803.
    */
   public enum PayloadType {
      @SerializedName("0")
      PAYLOAD_TYPE_NOT_USED(0),
      @SerializedName("1")
      USER_MESSAGE(1),
      /**
       * The numbering jumps from 1 straight to 11 here, so findByValue(5) returns null.
       */
      @SerializedName("11")
      HOMEWORK(11),
      @SerializedName("12")
      DEVICE(12),
      @SerializedName("13")
      COUNTER(13),
      @SerializedName("14")
      WRONGITEM(14),
      @SerializedName("15")
      TASK(15),
      @SerializedName("16")
      CALL_STATUS(16),
      @SerializedName("17")
      CALL_RECORDS(17),
      @SerializedName("18")
      CAM(18),
      @SerializedName("20")
      Practice_Status(20),
      @SerializedName("21")
      MANUAL_CORRECTION_STATUS(21),
      @SerializedName("25")
      THIRD_ACCOUNT(25),
      @SerializedName("28")
      ITEM_SEARCH(28),
      @SerializedName("29")
      PAGE_READING(29),
      @SerializedName("40")
      Incentive_Medal(40),
      @SerializedName("41")
      Launcher(41),
      @SerializedName("42")
      StudyRoom(42),
      @SerializedName("43")
      Print_Task(43),
      @SerializedName("44")
      POPUP_MESSAGE(44),
      @SerializedName("45")
      ASSIGNMENT(45),
      @SerializedName("46")
      ASSIGNMENT_ROOM(46),
      @SerializedName("50")
      Calendar(50),
      @SerializedName("51")
      Feedback_Auto_Reply(51),
      @SerializedName("52")
      CONFIG_CONTROL(52),
      @SerializedName("53")
      Launcher_Notify(53),
      @SerializedName("54")
      Tutor(54),
      @SerializedName("55")
      NewHomeworkNotify(55),
      @SerializedName("60")
      Report(60),
      @SerializedName("61")
      Relation_UGC(61),
      @SerializedName("62")
      Team(62),
      @SerializedName("63")
      ALARM_SYNC(63),
      @SerializedName("64")
      MATH_PRACTICE(64),
      @SerializedName("65")
      SOLUTION(65),
      @SerializedName("66")
      CHILD_UGC(66),
      @SerializedName("67")
      STUDENT_EXERCISE(67),
      @SerializedName("68")
      PLAY_BIZ(68),
      @SerializedName("69")
      INActivity(69),
      @SerializedName("70")
      NewHomeworkNotifyV2(70),
      @SerializedName("71")
      FLUTTER_BIZ(71),
      @SerializedName("72")
      SYNC(72),
      @SerializedName("73")
      TuitionRoom(73),
      @SerializedName("74")
      TuitionTicket(74),
      @SerializedName("75")
      ChildrenOutput(75),
      @SerializedName("76")
      Tutorial_APPOINT_NOTIFY(76),
      @SerializedName("77")
      AccountRelation(77),
      @SerializedName("78")
      TuitionEntrance(78),
      @SerializedName("79")
      TuitionTeacher(79),
      @SerializedName("80")
      TuitionAuditAlarm(80),
      @SerializedName("81")
      DictationParent(81),
      @SerializedName("82")
      TuitionHomework(82),
      @SerializedName("83")
      UserInfoChange(83),
      @SerializedName("84")
      INMessage(84),
      @SerializedName("85")
      TuitionCourse(85),
      @SerializedName("86")
      UserLearningStatusChange(86),
      /**
       * Comes right after UserLearningStatusChange at 86, so 87 has no constant and
       * findByValue(87) returns null.
       */
      @SerializedName("88")
      UserLearningEvent(88),
      @SerializedName("89")
      TuitionActivity(89),
      @SerializedName("90")
      StarwishEnrollEvent(90),
      @SerializedName("91")
      MembershipNotifyEvent(91),
      @SerializedName("92")
      LampUserPreferenceUpdate(92),
      /**
       * The EV_ kinds sit apart at 800 to 803 and are handled by the innermost switch of
       * findByValue.
       */
      @SerializedName("800")
      EV_CALENDAR(800),
      @SerializedName("801")
      EV_NOTIFY(801),
      @SerializedName("802")
      EV_CALENDAR_NOTIFY(802),
      @SerializedName("803")
      EV_CLASSROOM(803),
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * When PatchProxy declines, HOMEWORK gives 11, EV_CLASSROOM gives 803 and UNRECOGNIZED
       * throws.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4663);
         if (result.isSupported) {
            return ((Integer)result.result).intValue();
         } else if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * First tests the scattered numbers 0, 1, 20, 21, 25, 28 and 29 with nested ifs. It then
       * tries a chain of switches, each default handing over to the next range: 11 to 18, 40 to
       * 46, 50 to 55, 60 to 86, 88 to 92 and 800 to 803. For example, 84 fails every if, misses
       * the first three switches and matches case 84 in the fourth, returning INMessage.
       */
      public static PB_InboxPayload.PayloadType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 20) {
                  if (number != 21) {
                     if (number != 25) {
                        if (number != 28) {
                           if (number != 29) {
                              // Reached by any number the if-chain did not match. For example, 19
                              // passes through every switch without a match and ends at the final
                              // null.
                              switch(number) {
                              case 11:
                                 return HOMEWORK;
                              case 12:
                                 return DEVICE;
                              case 13:
                                 return COUNTER;
                              case 14:
                                 return WRONGITEM;
                              case 15:
                                 return TASK;
                              case 16:
                                 return CALL_STATUS;
                              case 17:
                                 return CALL_RECORDS;
                              case 18:
                                 return CAM;
                              default:
                                 // The second range, 40 to 46; numbers 47 to 49 go on to the next
                                 // switch and end as null.
                                 switch(number) {
                                 case 40:
                                    return Incentive_Medal;
                                 case 41:
                                    return Launcher;
                                 case 42:
                                    return StudyRoom;
                                 case 43:
                                    return Print_Task;
                                 case 44:
                                    return POPUP_MESSAGE;
                                 case 45:
                                    return ASSIGNMENT;
                                 case 46:
                                    return ASSIGNMENT_ROOM;
                                 default:
                                    // Covers 50 to 55; findByValue(52) returns CONFIG_CONTROL, and
                                    // 56 to 59 continue and end as null.
                                    switch(number) {
                                    case 50:
                                       return Calendar;
                                    case 51:
                                       return Feedback_Auto_Reply;
                                    case 52:
                                       return CONFIG_CONTROL;
                                    case 53:
                                       return Launcher_Notify;
                                    case 54:
                                       return Tutor;
                                    case 55:
                                       return NewHomeworkNotify;
                                    default:
                                       // The largest contiguous block, 60 to 86; findByValue(66)
                                       // returns CHILD_UGC and findByValue(84) returns INMessage.
                                       switch(number) {
                                       case 60:
                                          return Report;
                                       case 61:
                                          return Relation_UGC;
                                       case 62:
                                          return Team;
                                       case 63:
                                          return ALARM_SYNC;
                                       case 64:
                                          return MATH_PRACTICE;
                                       case 65:
                                          return SOLUTION;
                                       case 66:
                                          return CHILD_UGC;
                                       case 67:
                                          return STUDENT_EXERCISE;
                                       case 68:
                                          return PLAY_BIZ;
                                       case 69:
                                          return INActivity;
                                       case 70:
                                          return NewHomeworkNotifyV2;
                                       case 71:
                                          return FLUTTER_BIZ;
                                       case 72:
                                          return SYNC;
                                       case 73:
                                          return TuitionRoom;
                                       case 74:
                                          return TuitionTicket;
                                       case 75:
                                          return ChildrenOutput;
                                       case 76:
                                          return Tutorial_APPOINT_NOTIFY;
                                       case 77:
                                          return AccountRelation;
                                       case 78:
                                          return TuitionEntrance;
                                       case 79:
                                          return TuitionTeacher;
                                       case 80:
                                          return TuitionAuditAlarm;
                                       case 81:
                                          return DictationParent;
                                       case 82:
                                          return TuitionHomework;
                                       case 83:
                                          return UserInfoChange;
                                       case 84:
                                          return INMessage;
                                       case 85:
                                          return TuitionCourse;
                                       case 86:
                                          return UserLearningStatusChange;
                                       default:
                                          // Covers only 88 to 92, ending at
                                          // LampUserPreferenceUpdate; numbers from 93 upward
                                          // continue to the last switch.
                                          switch(number) {
                                          case 88:
                                             return UserLearningEvent;
                                          case 89:
                                             return TuitionActivity;
                                          case 90:
                                             return StarwishEnrollEvent;
                                          case 91:
                                             return MembershipNotifyEvent;
                                          case 92:
                                             return LampUserPreferenceUpdate;
                                          default:
                                             // The last chance, for 800 to 803; inputs such as 93,
                                             // 799 or 804 arrive here and fall to the default.
                                             switch(number) {
                                             case 800:
                                                return EV_CALENDAR;
                                             case 801:
                                                return EV_NOTIFY;
                                             case 802:
                                                return EV_CALENDAR_NOTIFY;
                                             case 803:
                                                return EV_CLASSROOM;
                                             default:
                                                // Returns null for every unlisted number, negatives
                                                // included, so UNRECOGNIZED is never produced and
                                                // callers must check for null.
                                                return null;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           } else {
                              return PAGE_READING;
                           }
                        } else {
                           return ITEM_SEARCH;
                        }
                     } else {
                        return THIRD_ACCOUNT;
                     }
                  } else {
                     return MANUAL_CORRECTION_STATUS;
                  }
               } else {
                  return Practice_Status;
               }
            } else {
               return USER_MESSAGE;
            }
         } else {
            return PAYLOAD_TYPE_NOT_USED;
         }
      }

      PayloadType(int value) {
         this.value = value;
      }
   }

   /**
    * Wraps one Model_Study_Room.StudyRoomPushContent under tag 1; the field stays null until
    * assigned.
    */
   public static final class PayloadBody implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public Model_Study_Room.StudyRoomPushContent studyRoomPushContent;
   }

   /**
    * Describes which devices a payload applies to, using a numeric filter kind and two lists; all
    * three fields are public and start as 0 or null.
    */
   public static final class Filter implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * A raw int rather than a FilterType, so any number is stored unchanged; read through
       * FilterType.findByValue, numbers outside 0 to 2 give null.
       */
      @RpcFieldTag(
         a = 1
      )
      public int filterType;
      /**
       * The list fields carry RpcFieldTag.Tag.REPEATED. This one is null until assigned, so
       * readers must check it before iterating.
       */
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<String> deviceUniqCodes;
      /**
       * The elements are boxed Long, so a null entry is possible, and unboxing one throws
       * NullPointerException.
       */
      @RpcFieldTag(
         a = 3,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> deviceIds;
   }

   /**
    * The payload record: thirteen public fields tagged 1, 2, 3 and 6 to 15. Nothing here checks or
    * relates them, so a new instance holds zeros, false and nulls until a caller fills it.
    */
   public static final class InboxPayload implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * The kind is held as a raw int, so a number with no PayloadType constant is kept rather
       * than rejected, and PayloadType.findByValue returns null for it.
       */
      @RpcFieldTag(
         a = 1
      )
      public int type;
      /**
       * A raw int. The same number names different constants in different sub-type enums, for
       * example 2 is InMessage_RedPocketClaim in InMessageSubType but SYNC_SUB_TYPE_TEAM_CHANGE in
       * SyncSubType, so the enum used to decode it must be chosen separately.
       */
      @RpcFieldTag(
         a = 2
      )
      public int subType;
      @RpcFieldTag(
         a = 3
      )
      public long index;
      /**
       * A string-to-string map that is null until assigned. Its values are untyped strings, so
       * numbers or times stored here must be parsed by the reader.
       */
      @RpcFieldTag(
         a = 6
      )
      public Map<String, String> paramKVs;
      /**
       * A raw int; read through TargetType.findByValue it gives TargetType_APP for 1,
       * TargetType_HARDWARE for 2, TargetType_ALL for 3, and null outside 0 to 3.
       */
      @RpcFieldTag(
         a = 7
      )
      public int targetType;
      /**
       * A nested Filter that is null when absent; when present, its own lists may also be null.
       */
      @RpcFieldTag(
         a = 8
      )
      public PB_InboxPayload.Filter filter;
      @RpcFieldTag(
         a = 9
      )
      public String logId;
      @RpcFieldTag(
         a = 10
      )
      public String msgId;
      @RpcFieldTag(
         a = 11
      )
      public long createAt;
      /**
       * Sits beside binaryBody; either, both or neither may be set, since nothing here enforces a
       * choice between them.
       */
      @RpcFieldTag(
         a = 12
      )
      public PB_InboxPayload.PayloadBody body;
      /**
       * Raw bytes. Java arrays are mutable, so every holder of this reference sees and can change
       * the same content.
       */
      @RpcFieldTag(
         a = 13
      )
      public byte[] binaryBody;
      /**
       * Starts as false on a new instance and stays false unless a caller sets it.
       */
      @RpcFieldTag(
         a = 14
      )
      public boolean needAck;
      @RpcFieldTag(
         a = 15
      )
      public String extra;
   }
}
