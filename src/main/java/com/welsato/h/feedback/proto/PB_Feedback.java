/*
 * Defines the data types exchanged for item feedback, error reports, cover uploads, and item or
 * video actions, all as nested types of one holder class. Each enum gives its constants fixed int
 * codes. getValue reads a constant's code, findByValue maps a code back to a constant, and Gson
 * writes each constant as the string in its SerializedName. The message classes are Serializable
 * holders whose public fields are set directly. Each class ending in Req carries a PB_Base.BaseReq
 * and each ending in Resp carries a PB_Base.BaseResp. Many fields keep enum codes as plain ints or
 * lists of Integer, so nothing in these types limits them to the codes an enum lists.
 */
package com.welsato.h.feedback.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Has no fields or methods of its own and only groups the nested types. Being final, it cannot be
 * subclassed.
 */
public final class PB_Feedback {
  /**
   * Codes fall in separate bands: 0 for unspecified, 1 to 5, 11 and 12, 1001 to 1005, and 2001 to
   * 2005. A code in a gap between bands, such as 6, 13 or 1000, has no constant and makes
   * findByValue return null.
   */
  public enum EnumEhiQuestionRatingFeedback {
    /**
     * Gson reads and writes each constant as the string in its SerializedName, so this one travels
     * as "0" rather than as its Java name. The string and the int passed to the constructor are
     * kept equal by hand, since nothing here compares them.
     */
    @SerializedName("0")
    EnumEhiQuestionRatingFeedback_UNSPECIFIED(0),

    @SerializedName("1")
    EnumEhiQuestionRatingFeedback_One(1),

    @SerializedName("2")
    EnumEhiQuestionRatingFeedback_Two(2),

    @SerializedName("3")
    EnumEhiQuestionRatingFeedback_Three(3),

    @SerializedName("4")
    EnumEhiQuestionRatingFeedback_Four(4),

    @SerializedName("5")
    EnumEhiQuestionRatingFeedback_Five(5),

    @SerializedName("11")
    EnumEhiQuestionRatingFeedback_ThumbsUp(11),

    @SerializedName("12")
    EnumEhiQuestionRatingFeedback_ThumbsDown(12),

    @SerializedName("1001")
    EnumEhiQuestionRatingFeedback_TakeTooLong(1001),

    @SerializedName("1002")
    EnumEhiQuestionRatingFeedback_WrongAnswer(1002),

    @SerializedName("1003")
    EnumEhiQuestionRatingFeedback_UnclearExplanation(1003),

    @SerializedName("1004")
    EnumEhiQuestionRatingFeedback_PoorHandWriting(1004),

    @SerializedName("1005")
    EnumEhiQuestionRatingFeedback_IrrelevantAnswer(1005),

    @SerializedName("2001")
    EnumEhiQuestionRatingFeedBack_AI_LackingSteps(2001),

    @SerializedName("2002")
    EnumEhiQuestionRatingFeedBack_AI_CannotUnderstandStepsGiven(2002),

    @SerializedName("2003")
    EnumEhiQuestionRatingFeedBack_AI_RightAnswerWrongMethods(2003),

    @SerializedName("2004")
    EnumEhiQuestionRatingFeedBack_AI_RightStepsWrongAnswer(2004),

    @SerializedName("2005")
    EnumEhiQuestionRatingFeedBack_AI_CompletelyWrong(2005),

    /**
     * Has no SerializedName, so Gson writes it by its Java name. getValue throws for it, and no
     * code passed to findByValue returns it, including -1.
     */
    UNRECOGNIZED(-1);

    /**
     * Passed to PatchProxy.proxy on each getValue call. It is public, static and not final, so it
     * can be assigned from outside the enum.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once by the constructor and read inside the enum only by getValue, since the field is
     * private.
     */
    private final int value;

    public final int getValue() {
      // Before its own logic, getValue hands PatchProxy an empty argument array, this constant,
      // changeQuickRedirect, false and its own number. When the returned result reports
      // isSupported, that result is returned in place of the code below.
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4279);
      if (proxy.isSupported) {
        // The cast needs the proxy result to be an Integer. Any other type throws
        // ClassCastException, and null throws NullPointerException on unboxing.
        return ((Integer)proxy.result).intValue();
      }
      // Each named constant returns its constructor code; for example,
      // EnumEhiQuestionRatingFeedback_ThumbsDown gives 12. Only UNRECOGNIZED reaches the throw.
      if (this != UNRECOGNIZED)
        return this.value; 
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * For each named constant c, findByValue(c.getValue()) returns c. Unlisted codes, including
     * -1, return null rather than UNRECOGNIZED, so a caller that dereferences the result must
     * check for null first.
     */
    public static EnumEhiQuestionRatingFeedback findByValue(int value) {
      switch (value) {
        // Java picks a case label by value whatever its position in the switch, so this default,
        // though written first, runs only for codes with no case.
        default:
          return null;
        case 0:
          return EnumEhiQuestionRatingFeedback_UNSPECIFIED;
        case 1:
          return EnumEhiQuestionRatingFeedback_One;
        case 2:
          return EnumEhiQuestionRatingFeedback_Two;
        case 3:
          return EnumEhiQuestionRatingFeedback_Three;
        case 4:
          return EnumEhiQuestionRatingFeedback_Four;
        case 5:
          return EnumEhiQuestionRatingFeedback_Five;
        case 11:
          return EnumEhiQuestionRatingFeedback_ThumbsUp;
        case 12:
          return EnumEhiQuestionRatingFeedback_ThumbsDown;
        case 1001:
          return EnumEhiQuestionRatingFeedback_TakeTooLong;
        case 1002:
          return EnumEhiQuestionRatingFeedback_WrongAnswer;
        case 1003:
          return EnumEhiQuestionRatingFeedback_UnclearExplanation;
        case 1004:
          return EnumEhiQuestionRatingFeedback_PoorHandWriting;
        case 1005:
          return EnumEhiQuestionRatingFeedback_IrrelevantAnswer;
        case 2001:
          return EnumEhiQuestionRatingFeedBack_AI_LackingSteps;
        case 2002:
          return EnumEhiQuestionRatingFeedBack_AI_CannotUnderstandStepsGiven;
        case 2003:
          return EnumEhiQuestionRatingFeedBack_AI_RightAnswerWrongMethods;
        case 2004:
          return EnumEhiQuestionRatingFeedBack_AI_RightStepsWrongAnswer;
        // Code 2005 is the only case that breaks instead of returning. It leaves the switch and
        // reaches the return below. For example, findByValue(2005) gives
        // EnumEhiQuestionRatingFeedBack_AI_CompletelyWrong, while findByValue(2006) hits default
        // and gives null.
        case 2005:
          break;
      } 
      // Only the 2005 case reaches this line. A new case added with break instead of return would
      // also end here and wrongly return this constant.
      return EnumEhiQuestionRatingFeedBack_AI_CompletelyWrong;
    }

    /**
     * Java allows an enum constructor to be called only by the constant declarations above, so the
     * set of codes is fixed when the enum is compiled.
     */
    EnumEhiQuestionRatingFeedback(int value) {
      this.value = value;
    }
  }

  /**
   * Holds a list of item IDs, a single itemSearchID, and the strings cover and searchImage. Only
   * baseReq has a SerializedName, which fixes its JSON key as BaseReq; the other keys depend on
   * Gson's field naming policy.
   */
  public static final class CoverUploadReq implements Serializable {
    /**
     * A fixed serialVersionUID of 0 means Java serialization compares streams against this value
     * rather than one computed from the class shape. Adding or removing fields leaves it
     * unchanged.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Each request class here declares baseReq with this same SerializedName and RpcFieldTag value
     * 255.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 4)
    public String cover;

    /**
     * Like every reference field here, it is null until a caller assigns it. Each element is a
     * boxed Long.
     */
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Long> itemID;

    /**
     * A primitive long, so it reads 0 until set and cannot be null, unlike the list above.
     */
    @RpcFieldTag(a = 1)
    public long itemSearchID;

    @RpcFieldTag(a = 3)
    public String searchImage;
  }

  /**
   * Carries only baseResp, so the result of the upload can be read only from that shared response
   * type.
   */
  public static final class CoverUploadResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }
    /**
     * Codes run from 0 to 6 without gaps. findByValue writes its default last and returns straight
     * from every case, so no case falls through.
     */
    public enum EnumDictationFeedback {
        /**
         * Gson writes this constant as "0". The SerializedName strings below follow the
         * constructor codes one for one.
         */
        @SerializedName("0")
        EnumDictationFeedback_UNSPECIFIED(0),
        @SerializedName("1")
        EnumDictationFeedback_WrongAudio(1),
        @SerializedName("2")
        EnumDictationFeedback_WrongPinyin(2),
        @SerializedName("3")
        EnumDictationFeedback_WrongWord(3),
        @SerializedName("4")
        EnumDictationFeedback_Other(4),
        @SerializedName("5")
        EnumDictationFeedback_WrongSpelling(5),
        @SerializedName("6")
        EnumDictationFeedback_WrongMeaning(6),
        UNRECOGNIZED(-1)
        ;

        private final int value;

        /**
         * Passed to PatchProxy.proxy in getValue, as in the other enums. It is declared after
         * value here, which does not change its meaning.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        EnumDictationFeedback(int value) {
            this.value = value;
        }

        /**
         * Same order as the other enums: the proxy answer wins when supported, and otherwise
         * EnumDictationFeedback_WrongMeaning gives 6 while UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4277);
            if (proxy.isSupported) {
                return ((Integer)proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Example: findByValue(3) gives EnumDictationFeedback_WrongWord. Both 7 and -1 give null.
         */
        public static EnumDictationFeedback findByValue(int value) {
            switch (value) {
                case 0:
                    return EnumDictationFeedback_UNSPECIFIED;
                case 1:
                    return EnumDictationFeedback_WrongAudio;
                case 2:
                    return EnumDictationFeedback_WrongPinyin;
                case 3:
                    return EnumDictationFeedback_WrongWord;
                case 4:
                    return EnumDictationFeedback_Other;
                case 5:
                    return EnumDictationFeedback_WrongSpelling;
                case 6:
                    return EnumDictationFeedback_WrongMeaning;
                // Covers every code outside 0 to 6, so UNRECOGNIZED never comes back from this
                // method.
                default:
                    return null;
            }
        }
    }

    /**
     * Codes 0 to 5 without gaps. The type name is spelled as declared, and callers must use that
     * exact spelling.
     */
    public enum EnumTapRadingFeedback {
      @SerializedName("0")
      EnumTapRadingFeedback_UNSPECIFIED(0),
      @SerializedName("1")
      EnumTapRadingFeedback_WrongTranslate(1),
      @SerializedName("2")
      EnumTapRadingFeedback_NoReading(2),
      @SerializedName("3")
      EnumTapRadingFeedback_WrongAudio(3),
      @SerializedName("4")
      EnumTapRadingFeedback_WrongPronunciation(4),
      @SerializedName("5")
      EnumTapRadingFeedback_Other(5),
      /**
       * The semicolon ends the constant list, so the field declaration that follows belongs to the
       * enum body.
       */
      UNRECOGNIZED(-1);
      public static ChangeQuickRedirect changeQuickRedirect;

      private final int value;

      EnumTapRadingFeedback(int value) {
        this.value = value;
      }

      public final int getValue() {
        // When the proxy does not support the call, EnumTapRadingFeedback_WrongPronunciation gives
        // 4 and UNRECOGNIZED throws.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4300);
        if (proxy.isSupported)
          return ((Integer)proxy.result).intValue();
        if (this != UNRECOGNIZED)
          return this.value;
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }

      /**
       * Switches on the code with default first. Codes 0 to 4 return at once, and only 5 leaves
       * the switch.
       */
      public static EnumTapRadingFeedback findByValue(int value) {
        switch (value) {
          default:
            return null;
          case 0:
            return EnumTapRadingFeedback_UNSPECIFIED;
          case 1:
            return EnumTapRadingFeedback_WrongTranslate;
          case 2:
            return EnumTapRadingFeedback_NoReading;
          case 3:
            return EnumTapRadingFeedback_WrongAudio;
          case 4:
            return EnumTapRadingFeedback_WrongPronunciation;
          // Code 5 breaks and reaches the final return, so findByValue(5) gives
          // EnumTapRadingFeedback_Other and findByValue(6) gives null.
          case 5:
            break;
        }
        return EnumTapRadingFeedback_Other;
      }
    }

    /**
     * Codes 0 to 5 without gaps. The constant names carry the number spelled out, so
     * EnumManualCorrectionFeedback_Three has code 3.
     */
    public enum EnumManualCorrectionFeedback {
      @SerializedName("0")
      EnumManualCorrectionFeedback_UNSPECIFIED(0),
      @SerializedName("1")
      EnumManualCorrectionFeedback_One(1),
      @SerializedName("2")
      EnumManualCorrectionFeedback_Two(2),
      @SerializedName("3")
      EnumManualCorrectionFeedback_Three(3),
      @SerializedName("4")
      EnumManualCorrectionFeedback_Four(4),
      @SerializedName("5")
      EnumManualCorrectionFeedback_Five(5),
      UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;

      private final int value;

      EnumManualCorrectionFeedback(int value) {
        this.value = value;
      }

      public final int getValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4289);
        if (proxy.isSupported)
          return ((Integer)proxy.result).intValue();
        if (this != UNRECOGNIZED)
          return this.value;
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }

      /**
       * Example: findByValue(4) gives EnumManualCorrectionFeedback_Four and findByValue(-1) gives
       * null. Code 5 takes the break path below.
       */
      public static EnumManualCorrectionFeedback findByValue(int value) {
        switch (value) {
          default:
            return null;
          case 0:
            return EnumManualCorrectionFeedback_UNSPECIFIED;
          case 1:
            return EnumManualCorrectionFeedback_One;
          case 2:
            return EnumManualCorrectionFeedback_Two;
          case 3:
            return EnumManualCorrectionFeedback_Three;
          case 4:
            return EnumManualCorrectionFeedback_Four;
          // The break sends code 5 to the final return of EnumManualCorrectionFeedback_Five.
          case 5:
            break;
        }
        return EnumManualCorrectionFeedback_Five;
      }
    }

  /**
   * Codes 0 to 3 without gaps. findByValue uses nested inequality tests instead of a switch.
   */
  public enum EnumMatrixItemFeedback {
    @SerializedName("0")
    EnumMatrixItemFeedback_UNSPECIFIED(0),
    @SerializedName("1")
    EnumMatrixItemFeedback_WrongQuestion(1),
    @SerializedName("2")
    EnumMatrixItemFeedback_WrongAnswer(2),
    @SerializedName("3")
    EnumMatrixItemFeedback_WrongHint(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    EnumMatrixItemFeedback(int value) {
        this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4291);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Each nesting level rules out one code, from 0 up to 3. For example, 2 passes value != 0 and
     * value != 1, then fails value != 2 and returns EnumMatrixItemFeedback_WrongAnswer.
     */
    public static EnumMatrixItemFeedback findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3)
              return null;
            // Reached only when the code is exactly 3, since the test just above returns null for
            // every other code that got this far.
            return EnumMatrixItemFeedback_WrongHint;
          }
          return EnumMatrixItemFeedback_WrongAnswer;
        }
        return EnumMatrixItemFeedback_WrongQuestion;
      }
      return EnumMatrixItemFeedback_UNSPECIFIED;
    }
  }

  /**
   * Codes 0 to 6 without gaps, with separate constants for helpful and not helpful at 5 and 6.
   */
  public enum EnumHomeworkItemFeedback {
    @SerializedName("0")
    EnumHomeworkItemFeedback_UNSPECIFIED(0),
    @SerializedName("1")
    EnumHomeworkItemFeedback_NotMyQuestion(1),
    @SerializedName("2")
    EnumHomeworkItemFeedback_WrongAnswer(2),
    @SerializedName("3")
    EnumHomeworkItemFeedback_NoHint(3),
    @SerializedName("4")
    EnumHomeworkItemFeedback_HintCannotUnderstand(4),
    @SerializedName("5")
    EnumHomeworkItemFeedback_Helpful(5),
    @SerializedName("6")
    EnumHomeworkItemFeedback_NotHelpful(6),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    EnumHomeworkItemFeedback(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4282);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Example: findByValue(4) gives EnumHomeworkItemFeedback_HintCannotUnderstand and
     * findByValue(7) gives null.
     */
    public static EnumHomeworkItemFeedback findByValue(int value) {
      switch (value) {
        default:
          return null;
        case 0:
          return EnumHomeworkItemFeedback_UNSPECIFIED;
        case 1:
          return EnumHomeworkItemFeedback_NotMyQuestion;
        case 2:
          return EnumHomeworkItemFeedback_WrongAnswer;
        case 3:
          return EnumHomeworkItemFeedback_NoHint;
        case 4:
          return EnumHomeworkItemFeedback_HintCannotUnderstand;
        case 5:
          return EnumHomeworkItemFeedback_Helpful;
        // Code 6 breaks to the final return of EnumHomeworkItemFeedback_NotHelpful.
        case 6:
          break;
      } 
      return EnumHomeworkItemFeedback_NotHelpful;
    }
  }

  /**
   * Codes are 0, 4 to 8, and 100. Codes 1 to 3 and 9 to 99 have no constant and map to null.
   */
  public enum EnumSolutionFeedBack {
    @SerializedName("0")
    EnumSolutionFeedBack_UNSPECIFIED(0),
    @SerializedName("4")
    EnumSolutionFeedBack_NotMatching(4),
    @SerializedName("5")
    EnumSolutionFeedBack_FoundError(5),
    @SerializedName("6")
    EnumSolutionFeedBack_NoAnalysis(6),
    @SerializedName("7")
    EnumSolutionFeedBack_NotUnderstanding(7),
    @SerializedName("8")
    EnumSolutionFeedBack_NotClearly(8),
    /**
     * Sits at 100, apart from the run 4 to 8, so findByValue tests for it before the switch.
     */
    @SerializedName("100")
    EnumSolutionFeedBack_Other(100),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    EnumSolutionFeedBack(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4294);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Tests 0, then 100, and sends the rest to the switch. For example, 100 fails the value != 100
     * test and returns EnumSolutionFeedBack_Other, while 2 reaches default and returns null.
     */
    public static EnumSolutionFeedBack findByValue(int value) {
      if (value != 0) {
        // Each code in 4 to 7 returns inside the switch. Only 8 breaks and returns
        // EnumSolutionFeedBack_NotClearly after it.
        if (value != 100) {
          switch (value) {
            default:
              return null;
            case 4:
              return EnumSolutionFeedBack_NotMatching;
            case 5:
              return EnumSolutionFeedBack_FoundError;
            case 6:
              return EnumSolutionFeedBack_NoAnalysis;
            case 7:
              return EnumSolutionFeedBack_NotUnderstanding;
            case 8:
              break;
          }
          return EnumSolutionFeedBack_NotClearly;
        }
        return EnumSolutionFeedBack_Other;
      }
      return EnumSolutionFeedBack_UNSPECIFIED;
    }
  }

  /**
   * Codes are 0, 1 to 5, and 100, with 0 named Unspecified rather than UNSPECIFIED as in most
   * enums here.
   */
  public enum EnumSolutionReport {
    @SerializedName("0")
    EnumSolutionReport_Unspecified(0),
    @SerializedName("1")
    EnumSolutionReport_Dangerous(1),
    @SerializedName("2")
    EnumSolutionReport_Violent(2),
    @SerializedName("3")
    EnumSolutionReport_Pornography(3),
    @SerializedName("4")
    EnumSolutionReport_Spam(4),
    @SerializedName("5")
    EnumSolutionReport_IPInfringement(5),
    @SerializedName("100")
    EnumSolutionReport_Other(100),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    EnumSolutionReport(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4298);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Same shape as EnumSolutionFeedBack.findByValue: 0 and 100 are tested first, then a switch
     * covers 1 to 5. For example, 6 and 99 both give null.
     */
    public static EnumSolutionReport findByValue(int value) {
      if (value != 0) {
        if (value != 100) {
          switch (value) {
            default:
              return null;
            case 1:
              return EnumSolutionReport_Dangerous;
            case 2:
              return EnumSolutionReport_Violent;
            case 3:
              return EnumSolutionReport_Pornography;
            case 4:
              return EnumSolutionReport_Spam;
            case 5:
              // Code 5 breaks to the return of EnumSolutionReport_IPInfringement.
              break;
          } 
          return EnumSolutionReport_IPInfringement;
        } 
        return EnumSolutionReport_Other;
      } 
      return EnumSolutionReport_Unspecified;
    }
  }

  /**
   * Codes are 0, 2, 3 and 100. Code 1 has no constant and maps to null.
   */
  public enum EnumTextFeedBack {
    @SerializedName("0")
    EnumTextFeedBack_UNSPECIFIED(0),
    @SerializedName("2")
    EnumTextFeedBack_ErrorSolution(2),
    @SerializedName("3")
    EnumTextFeedBack_Difficulty(3),
    @SerializedName("100")
    EnumTextFeedBack_Other(100),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    EnumTextFeedBack(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4304);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Checks in the order 0, 100, 2, 3. For example, 3 passes the first three tests, fails value
     * != 3, and returns EnumTextFeedBack_Difficulty.
     */
    public static EnumTextFeedBack findByValue(int value) {
      if (value != 0) {
        if (value != 100) {
          // The order of these tests does not matter, since each compares against a different
          // single value.
          if (value != 2) {
            if (value != 3)
              return null;
            return EnumTextFeedBack_Difficulty;
          }
          return EnumTextFeedBack_ErrorSolution;
        }
        return EnumTextFeedBack_Other;
      }
      return EnumTextFeedBack_UNSPECIFIED;
    }
  }

  /**
   * Codes are 0, 2 to 9, and 100. Codes 1 and 10 to 99 map to null.
   */
  public enum EnumVideoFeedBack {
    @SerializedName("0")
    EnumVideoFeedBack_UNSPECIFIED(0),
    @SerializedName("2")
    EnumVideoFeedBack_ErrorSolution(2),
    @SerializedName("3")
    EnumVideoFeedBack_Difficulty(3),
    @SerializedName("4")
    EnumVideoFeedBack_VideoError(4),
    @SerializedName("5")
    EnumVideoFeedBack_SoundError(5),
    @SerializedName("6")
    EnumVideoFeedBack_Irrelevant(6),
    @SerializedName("7")
    EnumVideoFeedBack_SoundError2(7),
    @SerializedName("8")
    EnumVideoFeedBack_ExplanationError(8),
    @SerializedName("9")
    EnumVideoFeedBack_Irrelevant2(9),
    @SerializedName("100")
    EnumVideoFeedBack_Other(100),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    EnumVideoFeedBack(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4312);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * 0 and 100 return before the switch. The switch covers 2 to 9, returning for 2 to 8. For
     * example, 7 gives EnumVideoFeedBack_SoundError2.
     */
    public static EnumVideoFeedBack findByValue(int value) {
      if (value != 0) {
        if (value != 100) {
          switch (value) {
            default:
              return null;
            case 2:
              return EnumVideoFeedBack_ErrorSolution;
            case 3:
              return EnumVideoFeedBack_Difficulty;
            case 4:
              return EnumVideoFeedBack_VideoError;
            case 5:
              return EnumVideoFeedBack_SoundError;
            case 6:
              return EnumVideoFeedBack_Irrelevant;
            case 7:
              return EnumVideoFeedBack_SoundError2;
            case 8:
              return EnumVideoFeedBack_ExplanationError;
            // Code 9 breaks to the return of EnumVideoFeedBack_Irrelevant2.
            case 9:
              break;
          } 
          return EnumVideoFeedBack_Irrelevant2;
        } 
        return EnumVideoFeedBack_Other;
      } 
      return EnumVideoFeedBack_UNSPECIFIED;
    }
  }

  /**
   * Codes fall in bands: 0, then 1001 to 1003, then 2001 to 2004, plus 2100. Any other code, such
   * as 1004 or 2005, maps to null.
   */
  public enum EnumUserDailyReportFeedback {
    @SerializedName("0")
    EnumUserDailyReportFeedback_UNSPECIFIED(0),

    @SerializedName("1001")
    EnumUserDailyReportFeedback_Dissatisfied(1001),

    @SerializedName("1002")
    EnumUserDailyReportFeedback_Average(1002),

    @SerializedName("1003")
    EnumUserDailyReportFeedback_Satisfied(1003),

    @SerializedName("2001")
    EnumUserDailyReportFeedback_NotHelpful(2001),

    @SerializedName("2002")
    EnumUserDailyReportFeedback_WrongInfo(2002),

    @SerializedName("2003")
    EnumUserDailyReportFeedback_Deviation(2003),

    @SerializedName("2004")
    EnumUserDailyReportFeedback_WantKnowMore(2004),

    /**
     * The lowercase suffix in this constant name is part of the name as declared.
     */
    @SerializedName("2100")
    EnumUserDailyReportFeedback_other(2100),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    EnumUserDailyReportFeedback(int value){
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4306);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Tests 0, then 2100, then uses an outer switch for 1001 to 1003 whose default holds an inner
     * switch for 2001 to 2004. For example, 2002 matches no outer case, so it enters default,
     * where the inner switch returns EnumUserDailyReportFeedback_WrongInfo.
     */
    public static EnumUserDailyReportFeedback findByValue(int value) {
      if (value != 0) {
        if (value != 2100) {
          // The inner switch sits under the outer default, so only codes other than 1001 to 1003
          // reach it.
          switch (value) {
            default:
              // The inner default returns null for every code outside both bands, such as 1500 or
              // 3000.
              switch (value) {
                default:
                  return null;
                case 2001:
                  return EnumUserDailyReportFeedback_NotHelpful;
                case 2002:
                  return EnumUserDailyReportFeedback_WrongInfo;
                case 2003:
                  return EnumUserDailyReportFeedback_Deviation;
                // Code 2004 breaks out of the inner switch to the return of WantKnowMore. Because
                // that line returns, control never runs on into the outer case 1001 that follows
                // it.
                case 2004:
                  break;
              } 
              return EnumUserDailyReportFeedback_WantKnowMore;
            case 1001:
              return EnumUserDailyReportFeedback_Dissatisfied;
            case 1002:
              return EnumUserDailyReportFeedback_Average;
            case 1003:
              break;
          } 
          return EnumUserDailyReportFeedback_Satisfied;
        } 
        return EnumUserDailyReportFeedback_other;
      } 
      return EnumUserDailyReportFeedback_UNSPECIFIED;
    }
  }

  /**
   * Codes are 0, 1001 to 1003, and 2001 to 2007. This enum has no code at 2100.
   */
  public enum EnumUserWeeklyReportFeedback {
    @SerializedName("0")
    EnumUserWeeklyReportFeedback_UNSPECIFIED(0),

    @SerializedName("1001")
    EnumUserWeeklyReportFeedback_Dissatisfied(1001),

    @SerializedName("1002")
    EnumUserWeeklyReportFeedback_Average(1002),

    @SerializedName("1003")
    EnumUserWeeklyReportFeedback_Satisfied(1003),

    @SerializedName("2001")
    EnumUserWeeklyReportFeedback_NotHelpful(2001),

    @SerializedName("2002")
    EnumUserWeeklyReportFeedback_SummaryNotInPlace(2002),

    @SerializedName("2003")
    EnumUserWeeklyReportFeedback_IncorrectAssignmentNum(2003),

    @SerializedName("2004")
    EnumUserWeeklyReportFeedback_IncorrectAssignmentTime(2004),

    @SerializedName("2005")
    EnumUserWeeklyReportFeedback_IncorrectImageOrVideo(2005),

    @SerializedName("2006")
    EnumUserWeeklyReportFeedback_Deviation(2006),

    @SerializedName("2007")
    EnumUserWeeklyReportFeedback_WantKnowMore(2007),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    EnumUserWeeklyReportFeedback(int value){
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4309);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Tests 0 first, then an outer switch handles 1001 to 1003, and its default holds an inner
     * switch for 2001 to 2007. For example, 1003 breaks out of the outer switch and returns
     * EnumUserWeeklyReportFeedback_Satisfied.
     */
    public static EnumUserWeeklyReportFeedback findByValue(int value) {
      if (value != 0) {
        switch (value) {
          default:
            // Every path in this inner switch returns, so control never leaves it to reach the
            // case 1001 statement below. A break added here would return Dissatisfied for that
            // code.
            switch (value) {
              default:
                return null;
              case 2001:
                return EnumUserWeeklyReportFeedback_NotHelpful;
              case 2002:
                return EnumUserWeeklyReportFeedback_SummaryNotInPlace;
              case 2003:
                return EnumUserWeeklyReportFeedback_IncorrectAssignmentNum;
              case 2004:
                return EnumUserWeeklyReportFeedback_IncorrectAssignmentTime;
              case 2005:
                return EnumUserWeeklyReportFeedback_IncorrectImageOrVideo;
              case 2006:
                return EnumUserWeeklyReportFeedback_Deviation;
              case 2007:
                return EnumUserWeeklyReportFeedback_WantKnowMore;
            }
          // Only codes 1001 and 1002 return directly from the outer switch. Code 1003 breaks to
          // the return after it.
          case 1001:
            return EnumUserWeeklyReportFeedback_Dissatisfied;
          case 1002:
            return EnumUserWeeklyReportFeedback_Average;
          case 1003:
            break;
        }
        return EnumUserWeeklyReportFeedback_Satisfied;
      }
      return EnumUserWeeklyReportFeedback_UNSPECIFIED;
    }
  }

  /**
   * Names an item by itemType together with four long IDs and two string IDs. Which of these are
   * filled is not fixed by this class. The chosen option codes go in options, with free text in
   * feedbackComment and extra.
   */
  public static final class ErrorReportReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * A plain string whose format nothing here defines or checks.
     */
    @RpcFieldTag(a = 10)
    public String extra;

    @RpcFieldTag(a = 9)
    public String feedbackComment;

    @RpcFieldTag(a = 2)
    public long itemId;

    @RpcFieldTag(a = 3)
    public long itemId2;

    @RpcFieldTag(a = 4)
    public long itemId3;

    @RpcFieldTag(a = 5)
    public long itemId4;

    @RpcFieldTag(a = 6)
    public String itemStrId;

    @RpcFieldTag(a = 7)
    public String itemStrId2;

    /**
     * An int rather than an enum type, so any value is accepted, including codes that every
     * findByValue here maps to null.
     */
    @RpcFieldTag(a = 1)
    public int itemType;

    /**
     * A List of boxed Integer codes that is not tied to any one enum in this class. It is null
     * until assigned.
     */
    @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> options;
  }

  public static final class ErrorReportResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Holds the same item fields as ErrorReportReq, with userId, appId and version added and no
   * baseReq. Its RpcFieldTag values for the shared fields are each one higher than in
   * ErrorReportReq; for example, itemType has 2 here and 1 there, and extra has 11 here and 10
   * there.
   */
  public static final class Feedback implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Has RpcFieldTag 12, placed after the shared fields rather than near userId.
     */
    @RpcFieldTag(a = 12)
    public int appId;

    @RpcFieldTag(a = 11)
    public String extra;

    @RpcFieldTag(a = 10)
    public String feedbackComment;

    @RpcFieldTag(a = 3)
    public long itemId;

    @RpcFieldTag(a = 4)
    public long itemId2;

    @RpcFieldTag(a = 5)
    public long itemId3;

    @RpcFieldTag(a = 6)
    public long itemId4;

    @RpcFieldTag(a = 7)
    public String itemStrId;

    @RpcFieldTag(a = 8)
    public String itemStrId2;

    /**
     * Has RpcFieldTag 2 here, because userId takes 1.
     */
    @RpcFieldTag(a = 2)
    public int itemType;

    @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> options;

    /**
     * A primitive long that reads 0 until set.
     */
    @RpcFieldTag(a = 1)
    public long userId;

    @RpcFieldTag(a = 13)
    public String version;
  }

  /**
   * Uses the same item identity fields and tag numbers as ErrorReportReq but has no options or
   * comment fields. It adds cursor and limit.
   */
  public static final class ScanFeedbackReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * Both cursor and limit are primitive longs, so each reads 0 until assigned.
     */
    @RpcFieldTag(a = 8)
    public long cursor;

    @RpcFieldTag(a = 2)
    public long itemId;

    @RpcFieldTag(a = 3)
    public long itemId2;

    @RpcFieldTag(a = 4)
    public long itemId3;

    @RpcFieldTag(a = 5)
    public long itemId4;

    @RpcFieldTag(a = 6)
    public String itemStrId;

    @RpcFieldTag(a = 7)
    public String itemStrId2;

    @RpcFieldTag(a = 1)
    public int itemType;

    /**
     * Has RpcFieldTag 9, one after cursor.
     */
    @RpcFieldTag(a = 9)
    public long limit;
  }

  /**
   * Returns a list of Feedback records along with newCursor and hasMore. As Java fields, hasMore
   * starts at false and newCursor at 0 until set.
   */
  public static final class ScanFeedbackResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * Each element is a full Feedback record, which carries userId, appId and version along with
     * the item fields.
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Feedback> feedback;

    /**
     * A primitive boolean that cannot be null, unlike the feedback list.
     */
    @RpcFieldTag(a = 3)
    public boolean hasMore;

    @RpcFieldTag(a = 2)
    public long newCursor;
  }

  /**
   * Codes 0 to 15 without gaps. These constant names have no enum-name prefix, and 0 is named
   * Reserved where most other enums use an UNSPECIFIED constant.
   */
  public enum FeedbackErrorItemType {
    @SerializedName("0")
    Reserved(0),

    @SerializedName("1")
    PageSearchItem(1),

    @SerializedName("2")
    WrongItem(2),

    @SerializedName("3")
    CorrectionItem(3),

    @SerializedName("4")
    PracticeItem(4),

    @SerializedName("5")
    QuestionSearchItem(5),

    @SerializedName("6")
    ManualCorrectionContent(6),

    @SerializedName("7")
    ManualCorrectionActivity(7),

    @SerializedName("8")
    SingleQuestionSearch(8),

    @SerializedName("9")
    TapReading(9),

    @SerializedName("10")
    Dictation(10),

    @SerializedName("11")
    SchoolUpdate(11),

    @SerializedName("12")
    UserWeeklyReport(12),

    @SerializedName("13")
    ImageSearchReport(13),

    @SerializedName("14")
    UserDailyReport(14),

    @SerializedName("15")
    BishenArticleReport(15),

    /**
     * The comma after this constant, followed by a semicolon on its own line, is legal Java and
     * declares no further constant.
     */
    UNRECOGNIZED(-1),

    ;

    /**
     * Passed to PatchProxy.proxy by getValue, which otherwise returns 0 to 15 or throws for
     * UNRECOGNIZED.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    FeedbackErrorItemType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4315);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Example: findByValue(12) gives UserWeeklyReport and findByValue(16) gives null.
     */
    public static FeedbackErrorItemType findByValue(int value) {
      switch (value) {
        default:
          return null;
        case 0:
          return Reserved;
        case 1:
          return PageSearchItem;
        case 2:
          return WrongItem;
        case 3:
          return CorrectionItem;
        case 4:
          return PracticeItem;
        case 5:
          return QuestionSearchItem;
        case 6:
          return ManualCorrectionContent;
        case 7:
          return ManualCorrectionActivity;
        case 8:
          return SingleQuestionSearch;
        case 9:
          return TapReading;
        case 10:
          return Dictation;
        case 11:
          return SchoolUpdate;
        case 12:
          return UserWeeklyReport;
        case 13:
          return ImageSearchReport;
        case 14:
          return UserDailyReport;
        // Code 15 breaks to the return of BishenArticleReport.
        case 15:
          break;
      }
      return BishenArticleReport;
    }
  }

  /**
   * Codes 0 to 5 without gaps. The trailing comma after UNRECOGNIZED adds no constant.
   */
  public enum EnumItemFeedBackType {
    @SerializedName("0")
    EnumItemFeedBackType_UNSPECIFIED(0),
    @SerializedName("1")
    EnumItemFeedBackType_TEXT(1),
    @SerializedName("2")
    EnumItemFeedBackType_VIDEO(2),
    @SerializedName("3")
    EnumItemFeedBackType_Solution(3),
    @SerializedName("4")
    EnumItemFeedBackType_AISolve(4),
    @SerializedName("5")
    EnumItemFeedBackType_SolutionReport(5),
    UNRECOGNIZED(-1),
    ;
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    EnumItemFeedBackType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4285);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Every listed case returns and default returns null, so no code falls through. For example, 5
     * gives EnumItemFeedBackType_SolutionReport.
     */
    public static EnumItemFeedBackType findByValue(int value) {
      switch (value) {
        default:
          return null;
        case 0:
          return EnumItemFeedBackType_UNSPECIFIED;
        case 1:
          return EnumItemFeedBackType_TEXT;
        case 2:
          return EnumItemFeedBackType_VIDEO;
        case 3:
          return EnumItemFeedBackType_Solution;
        case 4:
          return EnumItemFeedBackType_AISolve;
        case 5:
          return EnumItemFeedBackType_SolutionReport;
      }
    }
  }

  /**
   * Codes 0 to 3 without gaps, matching the codes of VideoActionType constant for constant.
   */
  public enum ItemActionType {
    @SerializedName("0")
    ItemActionType_UNSPECIFIED(0),

    @SerializedName("1")
    ItemActionType_DO(1),

    @SerializedName("2")
    ItemActionType_UNDO(2),

    @SerializedName("3")
    ItemActionType_UPDATE(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    ItemActionType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4318);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Uses the nested inequality ladder. For example, 1 fails value != 1 and returns
     * ItemActionType_DO, and 4 reaches the innermost test and returns null.
     */
    public static ItemActionType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3)
              return null;
            return ItemActionType_UPDATE;
          }
          return ItemActionType_UNDO;
        }
        return ItemActionType_DO;
      }
      return ItemActionType_UNSPECIFIED;
    }
  }

  /**
   * Holds an itemID plus actionType, subAction and itemType, all as plain ints or longs. Any int
   * is accepted here, whether or not an enum lists it.
   */
  public static final class ItemActionReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * The SerializedName fixes the JSON key as ActionType. subAction and itemType carry no
     * SerializedName, so their keys depend on Gson's naming policy.
     */
    @RpcFieldTag(a = 3)
    @SerializedName("ActionType")
    public int actionType;

    /**
     * Has RpcFieldTag 2, between itemID at 1 and actionType at 3.
     */
    @RpcFieldTag(a = 2)
    public int subAction;

    @RpcFieldTag(a = 1)
    public long itemID;

    @RpcFieldTag(a = 4)
    public int itemType;
  }

  public static final class ItemActionResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Names an item by itemID alone and gives an errorType as an int.
   */
  public static final class ItemErrorCorrectionReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * A plain int, so findByValue of whatever enum a caller applies may return null for it.
     */
    @RpcFieldTag(a = 2)
    public int errorType;

    @RpcFieldTag(a = 1)
    public long itemID;
  }

  public static final class ItemErrorCorrectionResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Wraps one ItemFeedback together with the item's itemId, a searchId, a sourceType code, and the
   * string vid.
   */
  public static final class ItemFeedBackReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * Nested as a full object under the JSON key ItemFeedBack. It is null until assigned.
     */
    @RpcFieldTag(a = 3)
    @SerializedName("ItemFeedBack")
    public ItemFeedback itemFeedBack;

    @RpcFieldTag(a = 1)
    public long itemId;

    @RpcFieldTag(a = 4)
    public long searchId;

    /**
     * A plain int; the ServiceSourceType codes below are 0 to 3 and 101 to 103, but nothing here
     * ties this field to them.
     */
    @RpcFieldTag(a = 5)
    public int sourceType;

    /**
     * Has RpcFieldTag 2, between itemId and itemFeedBack.
     */
    @RpcFieldTag(a = 2)
    public String vid;
  }

  public static final class ItemFeedBackResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Holds no BaseReq. In this document it travels only inside ItemFeedBackReq.
   */
  public static final class ItemFeedback implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 4)
    public String feedBackComment;

    /**
     * A plain int, like textFeedback and videoFeedBack, so values outside any enum's codes are not
     * rejected here.
     */
    @RpcFieldTag(a = 1)
    public int feedbackType;

    /**
     * slnFeedBacks and slnReports are lists of boxed Integer codes. Each is null until assigned
     * and may hold duplicates.
     */
    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> slnFeedBacks;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> slnReports;

    @RpcFieldTag(a = 2)
    public int textFeedback;

    @RpcFieldTag(a = 3)
    public int videoFeedBack;
  }

  /**
   * Codes 0 to 3 without gaps.
   */
  public enum ItemType {
    @SerializedName("0")
    ItemType_UNSPECIFIED(0),

    @SerializedName("1")
    ItemType_ITEM(1),

    @SerializedName("2")
    ItemType_FORMULA(2),

    @SerializedName("3")
    ItemType_CROWD_SOURCING(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    ItemType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4322);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Same inequality ladder as the other 0 to 3 enums. For example, 3 gives
     * ItemType_CROWD_SOURCING and 4 gives null.
     */
    public static ItemType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3)
              return null;
            return ItemType_CROWD_SOURCING;
          }
          return ItemType_FORMULA;
        }
        return ItemType_ITEM;
      }
      return ItemType_UNSPECIFIED;
    }
  }

  /**
   * Asks by a single video ID string rather than a numeric item ID.
   */
  public static final class GetItemVideoActionReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * The SerializedName fixes the JSON key as VideoID. ItemVideoActionReq uses the same key.
     */
    @SerializedName("VideoID")
    @RpcFieldTag(a = 1)
    public String videoID;
  }

  /**
   * Returns per-action counts in actionCount and the caller's own action as the int selfAction.
   */
  public static final class GetItemVideoActionResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Gson writes a map with Integer keys as a JSON object whose keys are strings; for example, a
     * key of 1 with count 5 becomes "1": 5.
     */
    @RpcFieldTag(a = 1)
    public Map<Integer, Long> actionCount;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * A plain int that reads 0 until set.
     */
    @RpcFieldTag(a = 2)
    public int selfAction;
  }

  /**
   * Codes are 0, 1 to 3, and 101 to 103. Codes 4 to 100 have no constant.
   */
  public enum ServiceSourceType {
    @SerializedName("0")
    ServiceSourceType_UNSPECIFIED(0),

    @SerializedName("1")
    ServiceSourceType_Camera(1),

    @SerializedName("2")
    ServiceSourceType_Other(2),

    @SerializedName("3")
    ServiceSourceType_Practice(3),

    @SerializedName("101")
    ServiceSourceType_SSUGCQuestion(101),

    @SerializedName("102")
    ServiceSourceType_SSUgcAnswer(102),

    @SerializedName("103")
    ServiceSourceType_SSOgcAnswer(103),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    ServiceSourceType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4324);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * 0 returns at once. An outer switch covers 1 to 3, and its default holds an inner switch for
     * 101 to 103.
     */
    public static ServiceSourceType findByValue(int value) {
      if (value == 0)
        return ServiceSourceType_UNSPECIFIED;
      // For example, 102 matches no outer case, enters default, and the inner switch returns
      // ServiceSourceType_SSUgcAnswer. Code 3 breaks and returns ServiceSourceType_Practice.
      switch (value) {
        default:
          switch (value) {
            default:
              return null;
            case 101:
              return ServiceSourceType_SSUGCQuestion;
            case 102:
              return ServiceSourceType_SSUgcAnswer;
            // Code 103 breaks to the return of SSOgcAnswer. That line returns, so control never
            // runs on into the outer case 1.
            case 103:
              break;
          } 
          return ServiceSourceType_SSOgcAnswer;
        case 1:
          return ServiceSourceType_Camera;
        case 2:
          return ServiceSourceType_Other;
        case 3:
          break;
      } 
      return ServiceSourceType_Practice;
    }
  }

  /**
   * Codes 0 to 3 without gaps, with the same code layout as ItemActionType.
   */
  public enum VideoActionType {
    @SerializedName("0")
    VideoActionType_UNSPECIFIED(0),

    @SerializedName("1")
    VideoActionType_DO(1),

    @SerializedName("2")
    VideoActionType_UNDO(2),

    @SerializedName("3")
    VideoActionType_UPDATE(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    VideoActionType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4327);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * For example, 2 gives VideoActionType_UNDO and -1 gives null.
     */
    public static VideoActionType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3)
              return null;
            return VideoActionType_UPDATE;
          }
          return VideoActionType_UNDO;
        }
        return VideoActionType_DO;
      }
      return VideoActionType_UNSPECIFIED;
    }
  }

  /**
   * Names a video by the string videoID rather than a numeric ID and gives actionType and
   * subAction as ints.
   */
  public static final class ItemVideoActionReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * The SerializedName gives the JSON key ActionType, the same key ItemActionReq uses.
     */
    @RpcFieldTag(a = 3)
    @SerializedName("ActionType")
    public int actionType;

    @RpcFieldTag(a = 2)
    public int subAction;

    @SerializedName("VideoID")
    @RpcFieldTag(a = 1)
    public String videoID;
  }

  public static final class ItemVideoActionResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Codes 0 to 3 without gaps: unspecified, Great, Ordinary and Bad.
   */
  public enum VideoSubActionType {
    @SerializedName("0")
    VideoSubActionType_UNSPECIFIED(0),

    @SerializedName("1")
    VideoSubActionType_Great(1),

    @SerializedName("2")
    VideoSubActionType_Ordinary(2),

    @SerializedName("3")
    VideoSubActionType_Bad(3),

    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    VideoSubActionType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4330);
      if (proxy.isSupported)
        return ((Integer)proxy.result).intValue();
      if (this != UNRECOGNIZED)
        return this.value;
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * For example, 1 gives VideoSubActionType_Great and 4 reaches the innermost test and gives
     * null.
     */
    public static VideoSubActionType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3)
              return null;
            return VideoSubActionType_Bad;
          }
          return VideoSubActionType_Ordinary;
        }
        return VideoSubActionType_Great;
      }
      return VideoSubActionType_UNSPECIFIED;
    }
  }
}
