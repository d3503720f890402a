/*
 * Declares the data shapes exchanged by the learning features: integer-valued enums, and plain
 * Serializable holder classes whose public fields are annotated for Gson and carry RpcFieldTag
 * annotations. The only behaviour lives in the enums. There, getValue returns a constant's number
 * after first consulting PatchProxy, and the static findByValue maps a number back to a constant
 * or to null. Every class ending in Req carries a PB_Base.BaseReq header under the JSON key
 * BaseReq, except ScanUserPracticeReq, which holds a PB_CommReq.ScanReq instead. Every class
 * ending in Resp carries a PB_Base.BaseResp under BaseResp. Status, type and grade fields are
 * plain ints everywhere, so nothing here converts them to the enums.
 */
package com.welsato.h.ehp.learning.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.comm_req.proto.PB_CommReq;
import com.welsato.h.ehp.academic_analysis.proto.PB_Ehp_Academic_analysis;
import com.welsato.h.model_dictation.proto.Model_Dictation;
import com.welsato.h.model_ehp_learning.proto.Model_Ehp_Learning;
import com.welsato.h.model_practice.proto.Model_Practice;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields or methods of its own. Every type below is a static nested member, so outside
 * code names them as PB_Ehp_Learning.Subject, PB_Ehp_Learning.Practice and so on.
 */
public final class PB_Ehp_Learning {
   /**
    * Follows the pattern shared by every enum in this file. Each constant stores its number in
    * value and carries a Gson SerializedName equal to that number as text. The last constant,
    * UNRECOGNIZED(-1), has no such name. Here the numbers run from 0 to 9 without gaps.
    */
   public enum Subject {
      /**
       * Gson writes Subject_Unknown as the JSON string "0" and reads "0" back into it. Changing
       * this text changes the wire form even though the Java number stays 0.
       */
      @SerializedName("0")
      Subject_Unknown(0),
      @SerializedName("1")
      Subject_Chinese(1),
      @SerializedName("2")
      Subject_Math(2),
      @SerializedName("3")
      Subject_English(3),
      @SerializedName("4")
      Subject_Physics(4),
      @SerializedName("5")
      Subject_Chemistry(5),
      @SerializedName("6")
      Subject_History(6),
      @SerializedName("7")
      Subject_Geography(7),
      @SerializedName("8")
      Subject_Biology(8),
      @SerializedName("9")
      Subject_Politics(9),
      /**
       * UNRECOGNIZED has no SerializedName, so Gson falls back to its constant name. findByValue
       * never returns it, not even for -1. getValue throws on it unless the proxy step answers
       * first.
       */
      UNRECOGNIZED(-1);

      /**
       * Not final, so code outside this enum may assign it. getValue reads its current value on
       * every call and hands it to PatchProxy.proxy.
       */
      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * Fixed per constant by the constructor. Being final, it cannot change afterwards.
       */
      private final int value;

      /**
       * Returns the constant's number in three steps: consult PatchProxy, reject UNRECOGNIZED,
       * otherwise return value. Example: Subject_Math.getValue() returns 2 when the proxy result
       * is not supported.
       */
      public final int getValue() {
         // Called with an empty argument array and this constant as the receiver. The trailing
         // integer is passed through unchanged, and each enum in this file uses a different one.
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3955);
         // A supported result wins before the UNRECOGNIZED check, so in that case even
         // UNRECOGNIZED returns a number. The result object is cast to Integer and unboxed, so it
         // must hold an Integer.
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Inverse of getValue for the known constants: Subject.findByValue(3) gives Subject_English.
       * Any number without a constant, such as 10 or -1, gives null rather than UNRECOGNIZED, so
       * callers must null-check the result.
       */
      public static PB_Ehp_Learning.Subject findByValue(int number) {
         switch(number) {
         case 0:
            return Subject_Unknown;
         case 1:
            return Subject_Chinese;
         case 2:
            return Subject_Math;
         case 3:
            return Subject_English;
         case 4:
            return Subject_Physics;
         case 5:
            return Subject_Chemistry;
         case 6:
            return Subject_History;
         case 7:
            return Subject_Geography;
         case 8:
            return Subject_Biology;
         case 9:
            return Subject_Politics;
         default:
            return null;
         }
      }

      /**
       * Enum constructors are implicitly private, so only the constant list above supplies
       * numbers.
       */
      Subject(int value) {
         this.value = value;
      }
   }

   /**
    * Same layout as Subject, with numbers 0 to 12. Grade_Unknown owns 0, so an int grade field
    * left at its default 0 decodes to Grade_Unknown rather than null.
    */
   public enum Grade {
      @SerializedName("0")
      Grade_Unknown(0),
      @SerializedName("1")
      Grade_One(1),
      @SerializedName("2")
      Grade_Two(2),
      @SerializedName("3")
      Grade_Three(3),
      @SerializedName("4")
      Grade_Four(4),
      @SerializedName("5")
      Grade_Five(5),
      @SerializedName("6")
      Grade_Six(6),
      @SerializedName("7")
      Grade_Seven(7),
      @SerializedName("8")
      Grade_Eight(8),
      @SerializedName("9")
      Grade_Nine(9),
      @SerializedName("10")
      Grade_Ten(10),
      @SerializedName("11")
      Grade_Eleven(11),
      @SerializedName("12")
      Grade_Twelve(12),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Proxy first, then the UNRECOGNIZED guard, then value. For Grade_Twelve the last step
       * returns 12.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3922);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Contiguous switch over 0 to 12. findByValue(13) and any negative number fall to default
       * and return null.
       */
      public static PB_Ehp_Learning.Grade findByValue(int number) {
         switch(number) {
         case 0:
            return Grade_Unknown;
         case 1:
            return Grade_One;
         case 2:
            return Grade_Two;
         case 3:
            return Grade_Three;
         case 4:
            return Grade_Four;
         case 5:
            return Grade_Five;
         case 6:
            return Grade_Six;
         case 7:
            return Grade_Seven;
         case 8:
            return Grade_Eight;
         case 9:
            return Grade_Nine;
         case 10:
            return Grade_Ten;
         case 11:
            return Grade_Eleven;
         case 12:
            return Grade_Twelve;
         default:
            return null;
         }
      }

      Grade(int value) {
         this.value = value;
      }
   }

   /**
    * The numbers here are sparse: 0, 1, 10, 50 and 100. So ordinal() and getValue() differ;
    * MasteryStatus_Mastered has ordinal 4 but value 100, and values()[100] would throw
    * ArrayIndexOutOfBoundsException.
    */
   public enum MasteryStatus {
      /**
       * Default holds 0 and Unknown holds 1. An int field left at 0 therefore decodes to
       * MasteryStatus_Default, not MasteryStatus_Unknown.
       */
      @SerializedName("0")
      MasteryStatus_Default(0),
      @SerializedName("1")
      MasteryStatus_Unknown(1),
      @SerializedName("10")
      MasteryStatus_NotMastered(10),
      @SerializedName("50")
      MasteryStatus_PartialMastered(50),
      @SerializedName("100")
      MasteryStatus_Mastered(100),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      /**
       * Proxy, then guard, then value. MasteryStatus_PartialMastered yields 50 when the proxy
       * declines.
       */
      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3939);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Maps 0, 1, 10, 50 and 100 to constants, and every other int to null.
       */
      public static PB_Ehp_Learning.MasteryStatus findByValue(int number) {
         switch(number) {
         case 0:
            return MasteryStatus_Default;
         case 1:
            return MasteryStatus_Unknown;
         // Cases 2 through 49, except 10, are listed but all share the default branch. They return
         // null just like unlisted numbers such as 51 or 99. Trace: findByValue(49) falls through
         // to default and returns null, while findByValue(50) jumps to its own label below.
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
         case 16:
         case 17:
         case 18:
         case 19:
         case 20:
         case 21:
         case 22:
         case 23:
         case 24:
         case 25:
         case 26:
         case 27:
         case 28:
         case 29:
         case 30:
         case 31:
         case 32:
         case 33:
         case 34:
         case 35:
         case 36:
         case 37:
         case 38:
         case 39:
         case 40:
         case 41:
         case 42:
         case 43:
         case 44:
         case 45:
         case 46:
         case 47:
         case 48:
         case 49:
         default:
            return null;
         // These labels sit after default, which Java allows. The switch jumps straight to the
         // matching label, so this placement does not change any result.
         case 10:
            return MasteryStatus_NotMastered;
         case 50:
            return MasteryStatus_PartialMastered;
         case 100:
            return MasteryStatus_Mastered;
         }
      }

      MasteryStatus(int value) {
         this.value = value;
      }
   }

   /**
    * Numbers 0 to 4 without gaps.
    */
   public enum AdviceItemType {
      @SerializedName("0")
      AdviceItemType_Unknown(0),
      @SerializedName("1")
      AdviceItemType_Weak(1),
      @SerializedName("2")
      AdviceItemType_Ignore(2),
      @SerializedName("3")
      AdviceItemType_Ignore_Strong(3),
      @SerializedName("4")
      AdviceItemType_Practice_Default(4),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3907);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * findByValue(4) returns AdviceItemType_Practice_Default, and findByValue(5) returns null.
       */
      public static PB_Ehp_Learning.AdviceItemType findByValue(int number) {
         switch(number) {
         case 0:
            return AdviceItemType_Unknown;
         case 1:
            return AdviceItemType_Weak;
         case 2:
            return AdviceItemType_Ignore;
         case 3:
            return AdviceItemType_Ignore_Strong;
         case 4:
            return AdviceItemType_Practice_Default;
         default:
            return null;
         }
      }

      AdviceItemType(int value) {
         this.value = value;
      }
   }

   /**
    * The constants are named ItemStatus_*, so code refers to them as CorrectStatus.ItemStatus_True
    * and so on. The known values are 0 to 3 plus 100.
    */
   public enum CorrectStatus {
      @SerializedName("0")
      ItemStatus_Unknown(0),
      @SerializedName("1")
      ItemStatus_True(1),
      @SerializedName("2")
      ItemStatus_False(2),
      @SerializedName("3")
      ItemStatus_Half(3),
      /**
       * 100 sits apart from the run 0 to 3, so a range test such as value <= 3 does not cover
       * every known constant.
       */
      @SerializedName("100")
      ItemStatus_Uncorrected(100),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3912);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Nested inequality chain: each failed test moves one level deeper, and the innermost
       * ternary maps 100 to ItemStatus_Uncorrected. Trace for 2: not 0, not 1, then the else of
       * number != 2 returns ItemStatus_False.
       */
      public static PB_Ehp_Learning.CorrectStatus findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     // Last step of the chain: for 7, the comparison with 100 fails and null is
                     // returned.
                     return number != 100 ? null : ItemStatus_Uncorrected;
                  } else {
                     return ItemStatus_Half;
                  }
               } else {
                  return ItemStatus_False;
               }
            } else {
               return ItemStatus_True;
            }
         } else {
            return ItemStatus_Unknown;
         }
      }

      CorrectStatus(int value) {
         this.value = value;
      }
   }

   /**
    * Three known numbers, 0 to 2.
    */
   public enum PracticeItemTagType {
      @SerializedName("0")
      PracticeItemTagType_Unknown(0),
      @SerializedName("1")
      PracticeItemTagType_Video(1),
      @SerializedName("2")
      PracticeItemTagType_Source(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3945);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Trace for 1: the first test passes, the second fails into its else, and
       * PracticeItemTagType_Video is returned. Numbers from 3 up, and negatives, reach the ternary
       * and return null.
       */
      public static PB_Ehp_Learning.PracticeItemTagType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : PracticeItemTagType_Source;
            } else {
               return PracticeItemTagType_Video;
            }
         } else {
            return PracticeItemTagType_Unknown;
         }
      }

      PracticeItemTagType(int value) {
         this.value = value;
      }
   }

   /**
    * Known numbers are 0, 1, 4, 6, 8 and 9, with gaps at 2, 3, 5 and 7. Those gap numbers decode
    * to null.
    */
   public enum Edition {
      @SerializedName("0")
      Edition_Unknown(0),
      @SerializedName("1")
      Edition_Renjiaoban(1),
      @SerializedName("4")
      Edition_Zhejiaoban(4),
      @SerializedName("6")
      Edition_Hujiaoban(6),
      @SerializedName("8")
      Edition_Beishidaban(8),
      @SerializedName("9")
      Edition_Sujiaoban(9),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3918);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Each level tests one known number. findByValue(5) passes every test through to the
       * innermost ternary, where 5 is not 9, so null comes back.
       */
      public static PB_Ehp_Learning.Edition findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 4) {
                  if (number != 6) {
                     if (number != 8) {
                        return number != 9 ? null : Edition_Sujiaoban;
                     } else {
                        return Edition_Beishidaban;
                     }
                  } else {
                     return Edition_Hujiaoban;
                  }
               } else {
                  return Edition_Zhejiaoban;
               }
            } else {
               return Edition_Renjiaoban;
            }
         } else {
            return Edition_Unknown;
         }
      }

      Edition(int value) {
         this.value = value;
      }
   }

   /**
    * Numbers 0 to 2. findByValue returns null from 3 upward and for negatives.
    */
   public enum PracticeStatus {
      @SerializedName("0")
      PracticeStatus_Unknown(0),
      @SerializedName("1")
      PracticeStatus_NOT_DONE(1),
      @SerializedName("2")
      PracticeStatus_DONE(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3948);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Trace for 2: not 0, not 1, then the ternary matches 2 and returns PracticeStatus_DONE.
       */
      public static PB_Ehp_Learning.PracticeStatus findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : PracticeStatus_DONE;
            } else {
               return PracticeStatus_NOT_DONE;
            }
         } else {
            return PracticeStatus_Unknown;
         }
      }

      PracticeStatus(int value) {
         this.value = value;
      }
   }

   /**
    * Numbers 0 to 4. It has no Unit constant; that name lives in KnowledgeNodeOralType.
    */
   public enum KnowledgeNodeType {
      @SerializedName("0")
      KnowledgeNodeType_Unknown(0),
      @SerializedName("1")
      KnowledgeNodeType_Practice(1),
      @SerializedName("2")
      KnowledgeNodeType_Oral(2),
      @SerializedName("3")
      KnowledgeNodeType_TextAnalysis(3),
      @SerializedName("4")
      KnowledgeNodeType_Daily_Oral(4),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3933);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Same nested shape as Edition. 4 reaches the innermost ternary and returns
       * KnowledgeNodeType_Daily_Oral, while 5 returns null.
       */
      public static PB_Ehp_Learning.KnowledgeNodeType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return number != 4 ? null : KnowledgeNodeType_Daily_Oral;
                  } else {
                     return KnowledgeNodeType_TextAnalysis;
                  }
               } else {
                  return KnowledgeNodeType_Oral;
               }
            } else {
               return KnowledgeNodeType_Practice;
            }
         } else {
            return KnowledgeNodeType_Unknown;
         }
      }

      KnowledgeNodeType(int value) {
         this.value = value;
      }
   }

   /**
    * Numbers 0 to 2.
    */
   public enum KnowledgeNodeOralType {
      @SerializedName("0")
      KnowledgeNodeOralType_Unknown(0),
      @SerializedName("1")
      KnowledgeNodeOralType_Common(1),
      /**
       * Belongs to KnowledgeNodeOralType despite its prefix. Code reaches it as
       * KnowledgeNodeOralType.KnowledgeNodeType_Unit.
       */
      @SerializedName("2")
      KnowledgeNodeType_Unit(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3930);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Returns KnowledgeNodeType_Unit for 2. Anything outside 0 to 2 gives null.
       */
      public static PB_Ehp_Learning.KnowledgeNodeOralType findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : KnowledgeNodeType_Unit;
            } else {
               return KnowledgeNodeOralType_Common;
            }
         } else {
            return KnowledgeNodeOralType_Unknown;
         }
      }

      KnowledgeNodeOralType(int value) {
         this.value = value;
      }
   }

   /**
    * Numbers 0 to 2, with Term_Unknown at 0.
    */
   public enum Term {
      @SerializedName("0")
      Term_Unknown(0),
      @SerializedName("1")
      Term_Last(1),
      @SerializedName("2")
      Term_Next(2),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3960);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Trace for 1: the first test passes, the second fails into its else, and Term_Last is
       * returned.
       */
      public static PB_Ehp_Learning.Term findByValue(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : Term_Next;
            } else {
               return Term_Last;
            }
         } else {
            return Term_Unknown;
         }
      }

      Term(int value) {
         this.value = value;
      }
   }

   /**
    * Known numbers step by ten from 10 to 50, plus 0 for the constant spelled
    * PointFrequencyType_Unkown. Values between steps, such as 25, have no constant.
    */
   public enum PointFrequencyType {
      @SerializedName("0")
      PointFrequencyType_Unkown(0),
      @SerializedName("10")
      PointFrequencyType_Level10(10),
      @SerializedName("20")
      PointFrequencyType_Level20(20),
      @SerializedName("30")
      PointFrequencyType_Level30(30),
      @SerializedName("40")
      PointFrequencyType_Level40(40),
      @SerializedName("50")
      PointFrequencyType_Level50(50),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3942);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * Exact matches only. 30 yields PointFrequencyType_Level30, but 35 is not rounded to a level
       * and returns null.
       */
      public static PB_Ehp_Learning.PointFrequencyType findByValue(int number) {
         if (number != 0) {
            if (number != 10) {
               if (number != 20) {
                  if (number != 30) {
                     if (number != 40) {
                        return number != 50 ? null : PointFrequencyType_Level50;
                     } else {
                        return PointFrequencyType_Level40;
                     }
                  } else {
                     return PointFrequencyType_Level30;
                  }
               } else {
                  return PointFrequencyType_Level20;
               }
            } else {
               return PointFrequencyType_Level10;
            }
         } else {
            return PointFrequencyType_Unkown;
         }
      }

      PointFrequencyType(int value) {
         this.value = value;
      }
   }

   /**
    * Only two known numbers, 0 and 1.
    */
   public enum TabSort {
      @SerializedName("0")
      TabSort_Unknown(0),
      @SerializedName("1")
      TabSort_Totorial(1),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      public final int getValue() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3957);
         if (result.isSupported) {
            return (Integer)result.result;
         } else if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      /**
       * One test and a ternary: 0 gives TabSort_Unknown, 1 gives TabSort_Totorial, and anything
       * else gives null.
       */
      public static PB_Ehp_Learning.TabSort findByValue(int number) {
         if (number != 0) {
            return number != 1 ? null : TabSort_Totorial;
         } else {
            return TabSort_Unknown;
         }
      }

      TabSort(int value) {
         this.value = value;
      }
   }

   /**
    * Groups practice points under one practiceId. Each PracticePoint pairs a PointNode with its
    * own PracticeItem list, so items sit two levels down. No constructor is declared, so Java
    * supplies the public no-argument one.
    */
   public static final class AIPracticeChapter implements Serializable {
      /**
       * Every non-enum nested class here declares an explicit serialVersionUID. Java serialization
       * therefore does not compute one from the class shape, so adding or removing a field does
       * not by itself make older streams unreadable. New fields then read as their defaults.
       */
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long practiceId;
      /**
       * Nothing initialises this list, so it stays null when the input omits it. An empty JSON
       * array gives an empty list instead.
       */
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.PracticePoint> points;
   }

   /**
    * Holds one submission per instance. It is the value type of the Long-keyed answerMap fields in
    * CorrectPracticeReq, UserPractice, CorrectAIPracticeChapterReq and CorrectAIPracticePointReq,
    * and it appears alone in CorrectAIPracticeChapterItemReq.answerInfo.
    */
   public static final class AnswerInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 3
      )
      public boolean doNotKnow;
      @RpcFieldTag(
         a = 4
      )
      public boolean pass;
      /**
       * JSON object keys are strings, so Gson parses each key into a Long on read, and a
       * non-numeric key makes the read fail. Example: {"12":"B"} becomes a map from 12L to "B".
       */
      @RpcFieldTag(
         a = 1
      )
      public Map<Long, String> answers;
      @RpcFieldTag(
         a = 2
      )
      public int stayTime;
   }

   /**
    * Has the same five fields as KnowledgeVideo but is a distinct type, so one cannot be assigned
    * to the other without copying field by field. It is the value type of PracticeItem.videoInfos.
    */
   public static final class VideoInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String vid;
      @RpcFieldTag(
         a = 2
      )
      public String coverImage;
      @RpcFieldTag(
         a = 3
      )
      public String vTitle;
      @RpcFieldTag(
         a = 4
      )
      public String videoModel;
      @RpcFieldTag(
         a = 5
      )
      public int videoDuration;

      public VideoInfo() {
      }
   }

   /**
    * Holds the result of correcting one entry: per-key integers in corrects, an int correctStatus
    * and a double score. It is the value type of the result maps in CorrectPracticeResp,
    * UserPractice, CorrectAIPracticeChapterResp and CorrectAIPracticePointResp, and of
    * CorrectPracticeReq.correctMap.
    */
   public static final class CorrectInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * The Integer values are boxed, so a missing key makes get return null, and unboxing that
       * null into an int throws NullPointerException.
       */
      @RpcFieldTag(
         a = 1
      )
      public Map<Long, Integer> corrects;
      /**
       * A plain int. Decoded through CorrectStatus.findByValue, a 0 left by absent input gives
       * ItemStatus_Unknown, and an unlisted number such as 4 gives null.
       */
      @RpcFieldTag(
         a = 2
      )
      public int correctStatus;
      @RpcFieldTag(
         a = 3
      )
      public double score;
   }

   /**
    * A correction request carrying two Long-keyed maps, answerMap of AnswerInfo and correctMap of
    * CorrectInfo, beside practiceId, itemId and two int codes, correctType and nodeType.
    */
   public static final class CorrectPracticeReq implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Header shape shared by the Req classes: RpcFieldTag value 255 and a Gson key fixed as
       * BaseReq by SerializedName. Renaming the Java field therefore leaves the JSON unchanged.
       */
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 6
      )
      public Map<Long, PB_Ehp_Learning.CorrectInfo> correctMap;
      @RpcFieldTag(
         a = 1
      )
      public long practiceId;
      @RpcFieldTag(
         a = 2
      )
      public int correctType;
      @RpcFieldTag(
         a = 3
      )
      public Map<Long, PB_Ehp_Learning.AnswerInfo> answerMap;
      @RpcFieldTag(
         a = 4
      )
      public long itemId;
      @RpcFieldTag(
         a = 5
      )
      public int nodeType;

      public CorrectPracticeReq() {
      }

      /**
       * The int correctType field above is not typed as this enum, and nothing in this class
       * converts between the two. Its numbers run from 0 to 4.
       */
      public static enum CorrectType {
         @SerializedName("0")
         CorrectType_Unknown(0),
         @SerializedName("1")
         CorrectType_Correct_Origin(1),
         @SerializedName("2")
         CorrectType_Correct_Wrong(2),
         @SerializedName("3")
         CorrectType_Correct_Wrong_Rule(3),
         @SerializedName("4")
         CorrectType_Correct_Today_Oral(4),
         UNRECOGNIZED(-1);

         public static ChangeQuickRedirect changeQuickRedirect;
         private final int value;

         public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3909);
            if (result.isSupported) {
               return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         /**
          * Trace for 3: the number passes the tests for 0, 1 and 2, lands in the else of number !=
          * 3, and CorrectType_Correct_Wrong_Rule is returned.
          */
         public static PB_Ehp_Learning.CorrectPracticeReq.CorrectType findByValue(int number) {
            if (number != 0) {
               if (number != 1) {
                  if (number != 2) {
                     if (number != 3) {
                        return number != 4 ? null : CorrectType_Correct_Today_Oral;
                     } else {
                        return CorrectType_Correct_Wrong_Rule;
                     }
                  } else {
                     return CorrectType_Correct_Wrong;
                  }
               } else {
                  return CorrectType_Correct_Origin;
               }
            } else {
               return CorrectType_Unknown;
            }
         }

         CorrectType(int value) {
            this.value = value;
         }
      }
   }

   /**
    * Returns per-key CorrectInfo in result, together with a double totalScore, a motivation text,
    * a wrongAnswerTag flag and a notification text.
    */
   public static final class CorrectPracticeResp implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * BaseResp header: RpcFieldTag value 255 and the fixed JSON key BaseResp, the same header
       * shape every Resp class here uses.
       */
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 3
      )
      public Map<Long, PB_Ehp_Learning.CorrectInfo> result;
      @RpcFieldTag(
         a = 2
      )
      public String motivationText;
      @RpcFieldTag(
         a = 1
      )
      public double totalScore;
      @RpcFieldTag(
         a = 4
      )
      public boolean wrongAnswerTag;
      @RpcFieldTag(
         a = 5
      )
      public String wrongNotificationText;

      public CorrectPracticeResp() {
      }
   }

   /**
    * Request that leads to a Practice. knowledgeId, practiceId and originPracticeId are single
    * longs, while knowledgeIds wraps a list inside idList.
    */
   public static final class GenPracticeReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public long knowledgeId;
      @RpcFieldTag(
         a = 3
      )
      public int nodeType;
      /**
       * An int with no bound enforced in this class. Absent input leaves it at 0.
       */
      @RpcFieldTag(
         a = 5
      )
      public int limit;
      @RpcFieldTag(
         a = 6
      )
      public boolean inWeaknessList;
      @RpcFieldTag(
         a = 4
      )
      public String knowledgeName;
      /**
       * The ids sit one level down, so the JSON holds an object with an ids array, for example
       * {"ids":[1,2]}. PrintPracticeReq.knowledgeIds, by contrast, is a bare array.
       */
      @RpcFieldTag(
         a = 10
      )
      public PB_Ehp_Learning.idList knowledgeIds;
      @RpcFieldTag(
         a = 11
      )
      public long originPracticeId;
      @RpcFieldTag(
         a = 2
      )
      public long practiceId;

      public GenPracticeReq() {
      }
   }

   /**
    * Wraps a single Practice, which holds a practiceId and the PracticeItem list.
    */
   public static final class GenPracticeResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.Practice practice;

      public GenPracticeResp() {
      }
   }

   /**
    * Carries an int offset and count beside a PointNode. Both ints read as 0 when the input omits
    * them.
    */
   public static final class GetImproveCourseMapReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 3
      )
      public int count;
      @RpcFieldTag(
         a = 2
      )
      public int offset;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.PointNode pointNode;

      public GetImproveCourseMapReq() {
      }
   }

   /**
    * Returns ImproveCourse entries with a hasMore flag and a hint string. The list stays null when
    * the input omits it.
    */
   public static final class GetImproveCourseMapResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 3
      )
      public boolean hasMore;
      @RpcFieldTag(
         a = 1
      )
      public String hint;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.ImproveCourse> improveCourseList;

      public GetImproveCourseMapResp() {
      }
   }

   /**
    * Selects content by four ints (grade, term, edition and subject) plus a PointNode. Each int
    * can be passed to the findByValue of Grade, Term, Edition or Subject, where 0 maps to that
    * enum's Unknown constant.
    */
   public static final class GetLearningContentReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public int grade;
      @RpcFieldTag(
         a = 3
      )
      public int edition;
      @RpcFieldTag(
         a = 5
      )
      public PB_Ehp_Learning.PointNode node;
      @RpcFieldTag(
         a = 2
      )
      public int term;
      @RpcFieldTag(
         a = 4
      )
      public int subject;

      public GetLearningContentReq() {
      }
   }

   /**
    * The widest response in this file. It holds Model_Dictation books, a KnowledgeTree list, a
    * StudyReport, ImproveCourse entries, an int tabVersion and two Long-keyed Boolean maps.
    */
   public static final class GetLearningContentResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 5,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Dictation.Book> books;
      /**
       * The Boolean values are boxed, so a missing key makes get return null, and unboxing that
       * null into a boolean throws NullPointerException.
       */
      @RpcFieldTag(
         a = 6
      )
      public Map<Long, Boolean> haveEhpChinesePracticeAnswer;
      @RpcFieldTag(
         a = 7
      )
      public Map<Long, Boolean> haveEhpChineseTextAnalysis;
      @RpcFieldTag(
         a = 3,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.ImproveCourse> improveCourseList;
      /**
       * Each KnowledgeTree roots its own KnowledgeNode hierarchy, so this list can hold several
       * trees side by side.
       */
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.KnowledgeTree> knowledgeTree;
      @RpcFieldTag(
         a = 2
      )
      public PB_Ehp_Learning.StudyReport report;
      @RpcFieldTag(
         a = 4
      )
      public int tabVersion;

      public GetLearningContentResp() {
      }
   }

   /**
    * Carries nothing beyond the BaseReq header.
    */
   public static final class GetLearningSelectTreeReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public GetLearningSelectTreeReq() {
      }
   }

   /**
    * Returns one LearningSelectTree, the root of the nesting that runs from subjects to grades to
    * terms to editions, declared further down.
    */
   public static final class GetLearningSelectTreeResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.LearningSelectTree learningSelectTree;

      public GetLearningSelectTreeResp() {
      }
   }

   /**
    * Names a PointNode and an int courseCount. GetMyImproveCourseResp returns an ImproveCourse
    * list.
    */
   public static final class GetMyImproveCourseReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.PointNode pointNode;
      @RpcFieldTag(
         a = 2
      )
      public int courseCount;

      public GetMyImproveCourseReq() {
      }
   }

   public static final class GetMyImproveCourseResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.ImproveCourse> improveCourseList;

      public GetMyImproveCourseResp() {
      }
   }

   /**
    * Asks by PointNode. GetStudyReportResp returns one StudyReport, the same type embedded in
    * GetLearningContentResp.report.
    */
   public static final class GetStudyReportReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.PointNode pointNode;

      public GetStudyReportReq() {
      }
   }

   public static final class GetStudyReportResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.StudyReport studyReport;

      public GetStudyReportResp() {
      }
   }

   /**
    * Advice block embedded in UserPractice.improveAdvice. It holds the counts solvedNum and
    * newNum, a long predictedTime, an isRePractice flag and ImproveAdviceItem entries.
    */
   public static final class ImproveAdvice implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 4
      )
      public int solvedNum;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.ImproveAdviceItem> items;
      @RpcFieldTag(
         a = 1
      )
      public boolean isRePractice;
      @RpcFieldTag(
         a = 3
      )
      public long predictedTime;
      @RpcFieldTag(
         a = 5
      )
      public int newNum;

      public ImproveAdvice() {
      }
   }

   /**
    * One advice line. Its int type can be read through AdviceItemType.findByValue, which maps 0 to
    * 4 and gives null otherwise. No constructor is declared, so the implicit public one is used.
    */
   public static final class ImproveAdviceItem implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 4
      )
      public int correctRate;
      @RpcFieldTag(
         a = 7
      )
      public String videoModel;
      @RpcFieldTag(
         a = 6
      )
      public long knowledgeId;
      @RpcFieldTag(
         a = 5
      )
      public boolean isNew;
      @RpcFieldTag(
         a = 1
      )
      public String title;
      @RpcFieldTag(
         a = 2
      )
      public int type;
      /**
       * The only field in this class with a fixed Gson key, WrongNum. Renaming the Java field
       * keeps that key; without the annotation, the key would be derived from the field name
       * instead.
       */
      @RpcFieldTag(
         a = 3
      )
      @SerializedName("WrongNum")
      public int wrongNum;
   }

   /**
    * Pairs a PointInfo with a recordHint string and two int durations. ImproveSummaryItem holds
    * the same PointInfo and durations but no hint.
    */
   public static final class ImproveCourse implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.PointInfo improvePoint;
      @RpcFieldTag(
         a = 2
      )
      public String recordHint;
      @RpcFieldTag(
         a = 5
      )
      public int practiceDuration;
      @RpcFieldTag(
         a = 4
      )
      public int videoDuration;

      public ImproveCourse() {
      }
   }

   /**
    * Holds only a list of ImproveSummaryItem. It appears in
    * CorrectAIPracticeChapterResp.improveSummary.
    */
   public static final class ImproveSummary implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.ImproveSummaryItem> items;

      public ImproveSummary() {
      }
   }

   public static final class ImproveSummaryItem implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.PointInfo pointInfo;
      @RpcFieldTag(
         a = 3
      )
      public int practiceDuration;
      @RpcFieldTag(
         a = 2
      )
      public int videoDuration;

      public ImproveSummaryItem() {
      }
   }

   /**
    * A recursive tree node: subKnowledgeNode holds child nodes, each of which may hold its own.
    * Walking the tree therefore needs recursion or an explicit stack, and must tolerate a null
    * child list. isLeaf is a separate flag that nothing here checks against that list.
    */
   public static final class KnowledgeNode implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 4
      )
      public boolean isLeaf;
      @RpcFieldTag(
         a = 7
      )
      public PB_Ehp_Learning.PointNode pointNode;
      @RpcFieldTag(
         a = 1
      )
      public long knowledgeId;
      @RpcFieldTag(
         a = 5
      )
      public int knowledgeStatus;
      /**
       * Videos for this node, reusing KnowledgeVideo. The list is null when the input omits it.
       */
      @RpcFieldTag(
         a = 50,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.KnowledgeVideo> knowledgeVideos;
      @RpcFieldTag(
         a = 21
      )
      public String sample;
      @RpcFieldTag(
         a = 6
      )
      public boolean hasPracticed;
      @RpcFieldTag(
         a = 20
      )
      public int nodeType;
      @RpcFieldTag(
         a = 23
      )
      public int oralType;
      @RpcFieldTag(
         a = 2
      )
      public String knowledgeName;
      /**
       * A plain int. UserCompletitionStatus below is a nested enum with numbers 0 to 2, but
       * nothing in this class converts between them.
       */
      @RpcFieldTag(
         a = 24
      )
      public int ehpChineseTextAnalysisUserCompletitionStatus;
      @RpcFieldTag(
         a = 22
      )
      public int itemCount;
      /**
       * Same element type as the enclosing class, so each JSON level nests one KnowledgeNode
       * object inside another.
       */
      @RpcFieldTag(
         a = 100,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.KnowledgeNode> subKnowledgeNode;
      @RpcFieldTag(
         a = 3
      )
      public int correctRate;

      public KnowledgeNode() {
      }

      /**
       * KnowledgeStatus numbers run from 0 to 3. As with the top-level enums, findByValue returns
       * null outside that range.
       */
      public static enum KnowledgeStatus {
         @SerializedName("0")
         KnowledgeStatus_Unknown(0),
         @SerializedName("1")
         KnowledgeStatus_Available(1),
         @SerializedName("2")
         KnowledgeStatus_Processing(2),
         @SerializedName("3")
         KnowledgeStatus_Unavailable(3),
         UNRECOGNIZED(-1);

         public static ChangeQuickRedirect changeQuickRedirect;
         private final int value;

         public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3924);
            if (result.isSupported) {
               return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         /**
          * findByValue(3) reaches the innermost ternary and returns KnowledgeStatus_Unavailable,
          * while 4 returns null.
          */
         public static PB_Ehp_Learning.KnowledgeNode.KnowledgeStatus findByValue(int number) {
            if (number != 0) {
               if (number != 1) {
                  if (number != 2) {
                     return number != 3 ? null : KnowledgeStatus_Unavailable;
                  } else {
                     return KnowledgeStatus_Processing;
                  }
               } else {
                  return KnowledgeStatus_Available;
               }
            } else {
               return KnowledgeStatus_Unknown;
            }
         }

         KnowledgeStatus(int value) {
            this.value = value;
         }
      }

      /**
       * Numbers 0 to 2, with constants prefixed UserCompletition_.
       */
      public static enum UserCompletitionStatus {
         @SerializedName("0")
         UserCompletition_Unknown(0),
         @SerializedName("1")
         UserCompletition_Complete(1),
         @SerializedName("2")
         UserCompletition_UnStarted(2),
         UNRECOGNIZED(-1);

         public static ChangeQuickRedirect changeQuickRedirect;
         private final int value;

         public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3927);
            if (result.isSupported) {
               return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         /**
          * Trace for 2: not 0, not 1, then the ternary matches and returns
          * UserCompletition_UnStarted.
          */
         public static PB_Ehp_Learning.KnowledgeNode.UserCompletitionStatus findByValue(int number) {
            if (number != 0) {
               if (number != 1) {
                  return number != 2 ? null : UserCompletition_UnStarted;
               } else {
                  return UserCompletition_Complete;
               }
            } else {
               return UserCompletition_Unknown;
            }
         }

         UserCompletitionStatus(int value) {
            this.value = value;
         }
      }
   }

   /**
    * Holds the top KnowledgeNode list for one combination of the int fields grade, term, edition
    * and subject.
    */
   public static final class KnowledgeTree implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 3
      )
      public int edition;
      @RpcFieldTag(
         a = 100,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.KnowledgeNode> nodes;
      /**
       * Integer-keyed map of texts. Gson parses the string JSON keys into Integer, so a key of "3"
       * yields 3.
       */
      @RpcFieldTag(
         a = 101
      )
      public Map<Integer, String> knowledgeNodeBookNotFoundTexts;
      @RpcFieldTag(
         a = 1
      )
      public int grade;
      @RpcFieldTag(
         a = 4
      )
      public int subject;
      @RpcFieldTag(
         a = 2
      )
      public int term;

      public KnowledgeTree() {
      }
   }

   /**
    * A field-for-field twin of VideoInfo. It is the element type of KnowledgeNode.knowledgeVideos.
    */
   public static final class KnowledgeVideo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String vid;
      @RpcFieldTag(
         a = 2
      )
      public String coverImage;
      @RpcFieldTag(
         a = 3
      )
      public String vTitle;
      @RpcFieldTag(
         a = 4
      )
      public String videoModel;
      @RpcFieldTag(
         a = 5
      )
      public int videoDuration;

      public KnowledgeVideo() {
      }
   }

   /**
    * Innermost level of the selection tree: an edition number with its display name. No
    * constructor is declared, so the implicit public one is used.
    */
   public static final class LearningEditionTree implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int edition;
      @RpcFieldTag(
         a = 2
      )
      public String editionName;
   }

   /**
    * Second level of the selection tree: a grade number with its name and the LearningTermTree
    * list beneath it.
    */
   public static final class LearningGradeTree implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int grade;
      @RpcFieldTag(
         a = 2
      )
      public String gradeName;
      @RpcFieldTag(
         a = 3,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.LearningTermTree> terms;
   }

   /**
    * Root of the selection tree. Walking every choice goes from subjects to grades to terms to
    * editions, and any list on the way is null when the input omits it.
    */
   public static final class LearningSelectTree implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.LearningSubjectTree> subjects;
   }

   /**
    * First level under the root: a subject number and name, plus its grades.
    */
   public static final class LearningSubjectTree implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 3,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.LearningGradeTree> grades;
      @RpcFieldTag(
         a = 1
      )
      public int subject;
      @RpcFieldTag(
         a = 2
      )
      public String subjectName;
   }

   /**
    * Third level: a term number and name, plus its editions.
    */
   public static final class LearningTermTree implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 3,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.LearningEditionTree> editions;
      @RpcFieldTag(
         a = 1
      )
      public int term;
      @RpcFieldTag(
         a = 2
      )
      public String termName;
   }

   /**
    * Describes one point: its PointNode, its videos, a double score and two int codes,
    * masteryStatus and pointFrequencyType. Both enums that match these codes use sparse numbers,
    * so findByValue must decode them; indexing values() by the number would not work.
    */
   public static final class PointInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 5
      )
      public int masteryStatus;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.PointVideo> pointVideo;
      @RpcFieldTag(
         a = 3
      )
      public int pointFrequencyType;
      @RpcFieldTag(
         a = 4
      )
      public double score;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.PointNode pointNode;
   }

   /**
    * Identifies a point by a long id, an int level and a name. It appears in requests, in
    * PracticeItem and PracticePoint, in PointInfo, and as the value type of the AI correction
    * itemPointMap fields.
    */
   public static final class PointNode implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long id;
      @RpcFieldTag(
         a = 2
      )
      public int level;
      @RpcFieldTag(
         a = 3
      )
      public String name;

      public PointNode() {
      }
   }

   /**
    * A video entry whose title, cover and duration fields are named differently from vTitle,
    * coverImage and videoDuration in VideoInfo. The two therefore do not map onto each other by
    * field name.
    */
   public static final class PointVideo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String vid;
      @RpcFieldTag(
         a = 2
      )
      public String title;
      @RpcFieldTag(
         a = 3
      )
      public String cover;
      @RpcFieldTag(
         a = 4
      )
      public String videoModel;
      @RpcFieldTag(
         a = 5
      )
      public int duration;
   }

   /**
    * A generated practice: a practiceId plus a PracticeItem list, which Gson fills in JSON array
    * order.
    */
   public static final class Practice implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 100,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.PracticeItem> items;
      @RpcFieldTag(
         a = 1
      )
      public long practiceId;

      public Practice() {
      }
   }

   /**
    * One question. It holds ids (itemId, leafPointId and basePointId), a PointNode, text in
    * ItemBundler, tags, videos, and int codes such as correctStatus, itemType and subject that
    * nothing here decodes.
    */
   public static final class PracticeItem implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 13
      )
      public boolean hasHint;
      @RpcFieldTag(
         a = 4
      )
      public PB_Ehp_Learning.PracticeItem.ItemBundler itemBundler;
      @RpcFieldTag(
         a = 3
      )
      public int version;
      @RpcFieldTag(
         a = 22
      )
      public boolean userMarked;
      @RpcFieldTag(
         a = 7
      )
      public boolean hasVideo;
      @RpcFieldTag(
         a = 9
      )
      public long leafPointId;
      @RpcFieldTag(
         a = 10
      )
      public long basePointId;
      @RpcFieldTag(
         a = 5
      )
      public String structQuestionModel;
      @RpcFieldTag(
         a = 23
      )
      public int subject;
      @RpcFieldTag(
         a = 12
      )
      public PB_Ehp_Learning.PointNode point;
      @RpcFieldTag(
         a = 1
      )
      public long itemId;
      @RpcFieldTag(
         a = 21
      )
      public int oralMathType;
      @RpcFieldTag(
         a = 6
      )
      public int correctStatus;
      /**
       * String-keyed, unlike the Long-keyed maps elsewhere, so Gson keeps the JSON keys as they
       * are.
       */
      @RpcFieldTag(
         a = 11
      )
      public Map<String, PB_Ehp_Learning.VideoInfo> videoInfos;
      @RpcFieldTag(
         a = 2
      )
      public int itemType;
      @RpcFieldTag(
         a = 8,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.PracticeItemTag> tags;

      public PracticeItem() {
      }

      /**
       * Four strings: content, answer, hint and remark. Each reads as null, not as an empty
       * string, when the input omits it.
       */
      public static final class ItemBundler implements Serializable {
         private static final long serialVersionUID = 0L;
         @RpcFieldTag(
            a = 4
         )
         public String remark;
         @RpcFieldTag(
            a = 1
         )
         public String content;
         @RpcFieldTag(
            a = 3
         )
         public String hint;
         @RpcFieldTag(
            a = 2
         )
         public String answer;
      }
   }

   /**
    * Tag text with an int tagType. PracticeItemTagType.findByValue maps 0 to 2 and returns null
    * for anything else.
    */
   public static final class PracticeItemTag implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public String tag;
      @RpcFieldTag(
         a = 2
      )
      public int tagType;

      public PracticeItemTag() {
      }
   }

   /**
    * Middle level of AIPracticeChapter: one PointNode with the items under it.
    */
   public static final class PracticePoint implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.PointNode point;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.PracticeItem> items;
   }

   /**
    * Request for a printable practice, carrying a practiceId, a knowledge id list, and two ints,
    * nodeType and limit.
    */
   public static final class PrintPracticeReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 3
      )
      public int nodeType;
      /**
       * A bare repeated Long list, so the JSON is a plain array such as [1,2].
       */
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> knowledgeIds;
      @RpcFieldTag(
         a = 2
      )
      public long practiceId;
      @RpcFieldTag(
         a = 4
      )
      public int limit;

      public PrintPracticeReq() {
      }
   }

   /**
    * Returns a pdfUrl and a fileName as strings, both null when absent.
    */
   public static final class PrintPracticeResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 2
      )
      public String fileName;
      @RpcFieldTag(
         a = 1
      )
      public String pdfUrl;

      public PrintPracticeResp() {
      }
   }

   /**
    * Names an item by practiceId and itemId, with an int status. The matching response carries
    * only the header.
    */
   public static final class PracticeItemSubmitReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 2
      )
      public long itemId;
      @RpcFieldTag(
         a = 1
      )
      public long practiceId;
      @RpcFieldTag(
         a = 3
      )
      public int status;

      public PracticeItemSubmitReq() {
      }
   }

   public static final class PracticeItemSubmitResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public PracticeItemSubmitResp() {
      }
   }

   /**
    * Single-field wrapper around a Long list, used by GenPracticeReq.knowledgeIds. Its public
    * constructor leaves ids null until the list is filled.
    */
   public static final class idList implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> ids;

      public idList() {
      }
   }

   /**
    * Asks for videos under one knowledgeId with an int sortType. ListKnowledgeVideoResp returns a
    * whole KnowledgeTree rather than a bare video list.
    */
   public static final class ListKnowledgeVideoReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public long knowledgeId;
      @RpcFieldTag(
         a = 2
      )
      public int sortType;

      public ListKnowledgeVideoReq() {
      }

      /**
       * SortType uses Default for 0 and has no Unknown constant. Only 0 and 1 decode; any other
       * number gives null.
       */
      public static enum SortType {
         @SerializedName("0")
         SortType_Default(0),
         @SerializedName("1")
         SortType_Heat(1),
         UNRECOGNIZED(-1);

         public static ChangeQuickRedirect changeQuickRedirect;
         private final int value;

         public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3936);
            if (result.isSupported) {
               return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         public static PB_Ehp_Learning.ListKnowledgeVideoReq.SortType findByValue(int number) {
            if (number != 0) {
               return number != 1 ? null : SortType_Heat;
            } else {
               return SortType_Default;
            }
         }

         SortType(int value) {
            this.value = value;
         }
      }
   }

   public static final class ListKnowledgeVideoResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.KnowledgeTree knowledgeTree;

      public ListKnowledgeVideoResp() {
      }
   }

   /**
    * Looks up by a single long pointId. GetPointVideoByIdResp returns PointVideo entries.
    */
   public static final class GetPointVideoByIdReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public long pointId;

      public GetPointVideoByIdReq() {
      }
   }

   public static final class GetPointVideoByIdResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.PointVideo> videos;

      public GetPointVideoByIdResp() {
      }
   }

   /**
    * The one Req class here without a BaseReq header. It carries a PB_CommReq.ScanReq and a
    * practiceId.
    */
   public static final class ScanUserPracticeReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public PB_CommReq.ScanReq scanReq;
      @RpcFieldTag(
         a = 2
      )
      public long practiceId;

      public ScanUserPracticeReq() {
      }
   }

   /**
    * Returns UserPractice entries together with hasMore and a long newCursor. The two scalars
    * default to false and 0 when absent.
    */
   public static final class ScanUserPracticeResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public boolean hasMore;
      @RpcFieldTag(
         a = 2
      )
      public long newCursor;
      @RpcFieldTag(
         a = 3,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_Ehp_Learning.UserPractice> practices;

      public ScanUserPracticeResp() {
      }
   }

   /**
    * Counts and scores are split into working and completed: ints workingCount and completedCount,
    * doubles workingScore and completedScore, plus an int scene and a hint.
    */
   public static final class StudyReport implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int scene;
      @RpcFieldTag(
         a = 5
      )
      public int completedCount;
      /**
       * The Gson key is Hint, capitalised, while the Java field is hint.
       */
      @RpcFieldTag(
         a = 2
      )
      @SerializedName("Hint")
      public String hint;
      @RpcFieldTag(
         a = 3
      )
      public int workingCount;
      @RpcFieldTag(
         a = 6
      )
      public double completedScore;
      @RpcFieldTag(
         a = 4
      )
      public double workingScore;

      public StudyReport() {
      }

      /**
       * Scene numbers run from 0 to 7 without gaps, and findByValue(8) returns null.
       */
      public static enum StudyReportScene {
         @SerializedName("0")
         StudyReportScene_Unknown(0),
         @SerializedName("1")
         StudyReportScene_Scene1(1),
         @SerializedName("2")
         StudyReportScene_Scene2(2),
         @SerializedName("3")
         StudyReportScene_Scene3(3),
         @SerializedName("4")
         StudyReportScene_Scene4(4),
         @SerializedName("5")
         StudyReportScene_Scene5(5),
         @SerializedName("6")
         StudyReportScene_Scene6(6),
         @SerializedName("7")
         StudyReportScene_Scene7(7),
         UNRECOGNIZED(-1);

         public static ChangeQuickRedirect changeQuickRedirect;
         private final int value;

         public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3952);
            if (result.isSupported) {
               return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         /**
          * Switch form over 0 to 7. Trace: findByValue(5) returns StudyReportScene_Scene5.
          */
         public static PB_Ehp_Learning.StudyReport.StudyReportScene findByValue(int number) {
            switch(number) {
            case 0:
               return StudyReportScene_Unknown;
            case 1:
               return StudyReportScene_Scene1;
            case 2:
               return StudyReportScene_Scene2;
            case 3:
               return StudyReportScene_Scene3;
            case 4:
               return StudyReportScene_Scene4;
            case 5:
               return StudyReportScene_Scene5;
            case 6:
               return StudyReportScene_Scene6;
            case 7:
               return StudyReportScene_Scene7;
            default:
               return null;
            }
         }

         StudyReportScene(int value) {
            this.value = value;
         }
      }
   }

   /**
    * The header is declared after tabSort here. Gson matches fields by key when reading, so this
    * order makes no difference to it.
    */
   public static final class TabRedPointReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public int tabSort;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public TabRedPointReq() {
      }
   }

   /**
    * One boolean, showRedPoint, beside the header. Absent input leaves it false.
    */
   public static final class TabRedPointResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public boolean showRedPoint;

      public TabRedPointResp() {
      }
   }

   /**
    * Carries the same tabSort int as TabRedPointReq, and TabSort.findByValue decodes only 0 and 1.
    * No constructor is declared.
    */
   public static final class TabEnterEventReportReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public int tabSort;
   }

   /**
    * Header only.
    */
   public static final class TabEnterEventReportResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Selects by the ints subject, grade and term and a long editionId.
    */
   public static final class GetTodayOralCardReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 4
      )
      public long editionId;
      @RpcFieldTag(
         a = 2
      )
      public int grade;
      @RpcFieldTag(
         a = 1
      )
      public int subject;
      @RpcFieldTag(
         a = 3
      )
      public int term;
   }

   /**
    * Card text is split into a header, a subtitle and content lines. It also carries an int
    * status, an int correctRate, and three lists: knowledge ids, weakness names and practice
    * names.
    */
   public static final class GetTodayOralCardResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 4,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<String> cardContent;
      @RpcFieldTag(
         a = 2
      )
      public String cardHeader;
      @RpcFieldTag(
         a = 3
      )
      public String cardSubTitle;
      @RpcFieldTag(
         a = 8
      )
      public int correctRate;
      @RpcFieldTag(
         a = 5,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> knowledgeIds;
      /**
       * The Gson key PracticeKnowledgeNames is capitalised. Its neighbour weaknessKnowledgeNames
       * has no annotation, so that key follows the field name.
       */
      @RpcFieldTag(
         a = 7,
         b = RpcFieldTag.Tag.REPEATED
      )
      @SerializedName("PracticeKnowledgeNames")
      public List<String> practiceKnowledgeNames;
      @RpcFieldTag(
         a = 1
      )
      public int status;
      @RpcFieldTag(
         a = 6,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<String> weaknessKnowledgeNames;
   }

   /**
    * Full record of one practice run. It holds ids, timing, counts, scores, a motivation text, an
    * ImproveAdvice block, and three Long-keyed maps for items, answers and correction results.
    */
   public static final class UserPractice implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 6
      )
      public long practiceTime;
      /**
       * The values are whole PracticeItem objects, so one UserPractice can embed every item
       * together with that item's own nested maps and lists.
       */
      @RpcFieldTag(
         a = 21
      )
      public Map<Long, PB_Ehp_Learning.PracticeItem> itemMap;
      @RpcFieldTag(
         a = 3
      )
      public String knowledgeName;
      @RpcFieldTag(
         a = 5
      )
      public int wrongNum;
      @RpcFieldTag(
         a = 7,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> itemIds;
      /**
       * Same shape as CorrectPracticeResp.result, a Long-keyed CorrectInfo map, so both can be
       * read by the same code.
       */
      @RpcFieldTag(
         a = 12
      )
      public Map<Long, PB_Ehp_Learning.CorrectInfo> result;
      @RpcFieldTag(
         a = 22
      )
      public Map<Long, PB_Ehp_Learning.AnswerInfo> answerMap;
      @RpcFieldTag(
         a = 31
      )
      public long spendTimePerItem;
      @RpcFieldTag(
         a = 11
      )
      public String motivationText;
      @RpcFieldTag(
         a = 20
      )
      public int nodeType;
      /**
       * The only field in this class with a fixed Gson key, SpendTime. spendTimePerItem has no
       * annotation, so its key follows the field name.
       */
      @RpcFieldTag(
         a = 8
      )
      @SerializedName("SpendTime")
      public long spendTime;
      @RpcFieldTag(
         a = 9
      )
      public int status;
      @RpcFieldTag(
         a = 10
      )
      public double totalScore;
      @RpcFieldTag(
         a = 2
      )
      public long knowledgeId;
      @RpcFieldTag(
         a = 1
      )
      public long practiceId;
      @RpcFieldTag(
         a = 32
      )
      public PB_Ehp_Learning.ImproveAdvice improveAdvice;
      @RpcFieldTag(
         a = 4
      )
      public int rightNum;
      @RpcFieldTag(
         a = 13
      )
      public boolean wrongAnswerTag;

      public UserPractice() {
      }
   }

   /**
    * Sends a boolean withAnalysisSwitch. The response returns analysisSwitch as an int, the same
    * type that ModifyUserAnalysisSwitchReq sends.
    */
   public static final class LoadUserLearningConfigReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public boolean withAnalysisSwitch;

      public LoadUserLearningConfigReq() {
      }
   }

   public static final class LoadUserLearningConfigResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public int analysisSwitch;

      public LoadUserLearningConfigResp() {
      }
   }

   /**
    * Sends an int analysisSwitch. ModifyUserAnalysisSwitchResp carries only the header.
    */
   public static final class ModifyUserAnalysisSwitchReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public int analysisSwitch;

      public ModifyUserAnalysisSwitchReq() {
      }
   }

   public static final class ModifyUserAnalysisSwitchResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public ModifyUserAnalysisSwitchResp() {
      }
   }

   /**
    * Asks by a single PointNode. The response holds an AIPracticeChapter, whereas
    * GenAIPracticePointResp, whose request has the same shape, holds a flat Practice.
    */
   public static final class GenAIPracticeChapterReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.PointNode point;

      public GenAIPracticeChapterReq() {
      }
   }

   public static final class GenAIPracticeChapterResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.AIPracticeChapter practice;

      public GenAIPracticeChapterResp() {
      }
   }

   /**
    * Submits one AnswerInfo for one itemId within practiceId, together with a PointNode. The
    * response is header only.
    */
   public static final class CorrectAIPracticeChapterItemReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 3
      )
      public PB_Ehp_Learning.AnswerInfo answerInfo;
      @RpcFieldTag(
         a = 1
      )
      public long practiceId;
      @RpcFieldTag(
         a = 2
      )
      public long itemId;
      @RpcFieldTag(
         a = 4
      )
      public PB_Ehp_Learning.PointNode point;

      public CorrectAIPracticeChapterItemReq() {
      }
   }

   public static final class CorrectAIPracticeChapterItemResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public CorrectAIPracticeChapterItemResp() {
      }
   }

   /**
    * Batch form with two Long-keyed maps, one of AnswerInfo and one of PointNode. Nothing here
    * checks that both maps hold the same keys.
    */
   public static final class CorrectAIPracticeChapterReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      /**
       * Map values are PointNode objects, so each key carries an id, a level and a name.
       */
      @RpcFieldTag(
         a = 3
      )
      public Map<Long, PB_Ehp_Learning.PointNode> itemPointMap;
      @RpcFieldTag(
         a = 2
      )
      public Map<Long, PB_Ehp_Learning.AnswerInfo> answerMap;
      @RpcFieldTag(
         a = 1
      )
      public long practiceId;

      public CorrectAIPracticeChapterReq() {
      }
   }

   /**
    * Adds an ImproveSummary to score fields of the same shape as those in CorrectPracticeResp.
    */
   public static final class CorrectAIPracticeChapterResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 3
      )
      public Map<Long, PB_Ehp_Learning.CorrectInfo> result;
      @RpcFieldTag(
         a = 4
      )
      public PB_Ehp_Learning.ImproveSummary improveSummary;
      @RpcFieldTag(
         a = 2
      )
      public String motivationText;
      @RpcFieldTag(
         a = 1
      )
      public double totalScore;

      public CorrectAIPracticeChapterResp() {
      }
   }

   /**
    * Has the same three fields as CorrectAIPracticeChapterReq (answerMap, itemPointMap and
    * practiceId) in a different declaration order, which Gson's by-key reading does not depend on.
    */
   public static final class CorrectAIPracticePointReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 2
      )
      public Map<Long, PB_Ehp_Learning.AnswerInfo> answerMap;
      @RpcFieldTag(
         a = 3
      )
      public Map<Long, PB_Ehp_Learning.PointNode> itemPointMap;
      @RpcFieldTag(
         a = 1
      )
      public long practiceId;

      public CorrectAIPracticePointReq() {
      }
   }

   /**
    * Returns an int masteryStatus beside the scores. MasteryStatus.findByValue gives null for any
    * number other than 0, 1, 10, 50 and 100.
    */
   public static final class CorrectAIPracticePointResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 2
      )
      public String motivationText;
      @RpcFieldTag(
         a = 3
      )
      public Map<Long, PB_Ehp_Learning.CorrectInfo> result;
      @RpcFieldTag(
         a = 1
      )
      public double totalScore;
      @RpcFieldTag(
         a = 4
      )
      public int masteryStatus;

      public CorrectAIPracticePointResp() {
      }
   }

   public static final class GenAIPracticePointReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.PointNode point;

      public GenAIPracticePointReq() {
      }
   }

   /**
    * Holds a flat Practice rather than an AIPracticeChapter.
    */
   public static final class GenAIPracticePointResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Learning.Practice practice;

      public GenAIPracticePointResp() {
      }
   }

   /**
    * Pairs an itemId with Model_Practice.CorrectInfoPack, a type from another package.
    * SynExerciseCorrectInfo uses this file's CorrectInfo instead.
    */
   public static final class OralExerciseCorrectInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long itemId;
      @RpcFieldTag(
         a = 2
      )
      public Model_Practice.CorrectInfoPack correctInfo;
   }

   /**
    * Event record carrying deviceId, deviceType, userId, parentId, an int appId, a practiceId and
    * a list of per-item results. It has no BaseReq header.
    */
   public static final class OralExerciseEvent implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 6
      )
      public long deviceId;
      /**
       * The fixed Gson key OralExercisesCorrectInfo differs from the field name in its capital O
       * and in its plural, so the JSON must use the annotation's spelling.
       */
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      @SerializedName("OralExercisesCorrectInfo")
      public List<PB_Ehp_Learning.OralExerciseCorrectInfo> oralExercisesCorrectInfo;
      @RpcFieldTag(
         a = 2
      )
      public long practiceId;
      @RpcFieldTag(
         a = 3
      )
      public int appId;
      @RpcFieldTag(
         a = 4
      )
      public long userId;
      @RpcFieldTag(
         a = 5
      )
      public long parentId;
      @RpcFieldTag(
         a = 7
      )
      public String deviceType;
   }

   /**
    * Flat event for one itemId, with a boolean correctResult, a matrixItemId and the same identity
    * fields as the exercise events, but no list.
    */
   public static final class PageItemMarkEvent implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long itemId;
      @RpcFieldTag(
         a = 2
      )
      public int appId;
      @RpcFieldTag(
         a = 7
      )
      public boolean correctResult;
      @RpcFieldTag(
         a = 5
      )
      public long deviceId;
      @RpcFieldTag(
         a = 6
      )
      public String deviceType;
      @RpcFieldTag(
         a = 4
      )
      public long parentId;
      @RpcFieldTag(
         a = 3
      )
      public long userId;
      @RpcFieldTag(
         a = 8
      )
      public long matrixItemId;
   }

   /**
    * Pairs an itemId with this file's CorrectInfo.
    */
   public static final class SynExerciseCorrectInfo implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 1
      )
      public long itemId;
      /**
       * The unqualified name CorrectInfo resolves to PB_Ehp_Learning.CorrectInfo, a member of the
       * enclosing class, because no import brings in a type with that simple name.
       */
      @RpcFieldTag(
         a = 2
      )
      public CorrectInfo correctInfo;
   }

   /**
    * Same fields as OralExerciseEvent, except that the list holds SynExerciseCorrectInfo entries.
    */
   public static final class SynExerciseEvent implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 6
      )
      public long deviceId;
      @RpcFieldTag(
         a = 2
      )
      public long practiceId;
      @RpcFieldTag(
         a = 3
      )
      public int appId;
      /**
       * The fixed Gson key SynExercisesCorrectInfo is capitalised and pluralised differently from
       * the field name.
       */
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      @SerializedName("SynExercisesCorrectInfo")
      public List<PB_Ehp_Learning.SynExerciseCorrectInfo> synExercisesCorrectInfo;
      @RpcFieldTag(
         a = 5
      )
      public long parentId;
      @RpcFieldTag(
         a = 7
      )
      public String deviceType;
      @RpcFieldTag(
         a = 4
      )
      public long userId;
   }

   /**
    * Sends Model_Ehp_Learning.CardTeachMaterial entries. No constructor is declared, so the
    * implicit public one is used.
    */
   public static final class GetRecommendCardListReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Ehp_Learning.CardTeachMaterial> materials;
   }

   /**
    * Returns a LearningSituation from the academic analysis package and a RecommendCard list from
    * Model_Ehp_Learning.
    */
   public static final class GetRecommendCardListResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 1
      )
      public PB_Ehp_Academic_analysis.LearningSituation learningSituation;
      @RpcFieldTag(
         a = 2,
         b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Ehp_Learning.RecommendCard> recommendCard;
   }

   /**
    * Reports an event for one knowledgeId with an int reportScene. The nested ReportScene enum
    * numbers 0 to 2, and nothing here converts between it and the int field.
    */
   public static final class EHPChineseTextAnalysisReportReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      @RpcFieldTag(
         a = 1
      )
      public long knowledgeId;
      @RpcFieldTag(
         a = 2
      )
      public int reportScene;

      public static enum ReportScene {
         @SerializedName("0")
         ReportScene_Unknown(0),
         @SerializedName("1")
         ReportScene_Video_Click(1),
         @SerializedName("2")
         ReportScene_PDF_Click(2),
         UNRECOGNIZED(-1);

         public static ChangeQuickRedirect changeQuickRedirect;
         private final int value;

         public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3916);
            if (result.isSupported) {
               return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         /**
          * Trace for 2: the number passes the 0 and 1 tests, then the ternary returns
          * ReportScene_PDF_Click. Trace for 3: null.
          */
         public static PB_Ehp_Learning.EHPChineseTextAnalysisReportReq.ReportScene findByValue(int number) {
            if (number != 0) {
               if (number != 1) {
                  return number != 2 ? null : ReportScene_PDF_Click;
               } else {
                  return ReportScene_Video_Click;
               }
            } else {
               return ReportScene_Unknown;
            }
         }

         ReportScene(int value) {
            this.value = value;
         }
      }
   }

   public static final class EHPChineseTextAnalysisReportResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
   }

   /**
    * Asks by one long id. EHPChineseTextAnalysisDetailResp answers it.
    */
   public static final class EHPChineseTextAnalysisDetailReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;
      /**
       * Without a SerializedName, the Gson key comes from the field name knowledageId, so renaming
       * this field changes the key that the request sends.
       */
      @RpcFieldTag(
         a = 1
      )
      public long knowledageId;
   }

   /**
    * A detail response whose header is declared mid-class. It returns a title, image URLs, a
    * videoModel string, a PDF URL with cover and title, and two booleans, pdfClicked and
    * videoClicked, which read as false when absent.
    */
   public static final class EHPChineseTextAnalysisDetailResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         a = 3
      )
      public String coverImageUrl;
      @RpcFieldTag(
         a = 9
      )
      public String pdfTitle;
      @RpcFieldTag(
         a = 255
      )
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;
      @RpcFieldTag(
         a = 2
      )
      public String backgroundImageUrl;
      @RpcFieldTag(
         a = 1
      )
      public String title;
      @RpcFieldTag(
         a = 4
      )
      public String videoModel;
      @RpcFieldTag(
         a = 5
      )
      public String pdfUrl;
      @RpcFieldTag(
         a = 6
      )
      public String pdfCoverUrl;
      @RpcFieldTag(
         a = 7
      )
      public boolean pdfClicked;
      @RpcFieldTag(
         a = 8
      )
      public boolean videoClicked;
   }
}
