/*
 * Holds the data shapes for a dictation feature: enums that turn small integer codes into
 * constants, and plain record classes for jobs, word lists and a nested knowledge tree. Records
 * keep public mutable fields, each tagged with a numeric RpcFieldTag and, for some fields, a Gson
 * name. The knowledge tree nests DictationKnowledgeTree, SubjectTree, GradeTree, TermTree and
 * EditionTree. Word content nests Book, Unit, Text and Word, and DictationUserJob, TextWords and
 * Word. Every enum converts a code to a constant with findByValue and back with getValue, and
 * getValue first offers the call to the hotfix patch proxy.
 */
package com.welsato.h.model_ai_dictation.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: every member is a static nested enum or class, and no instance state
 * is declared.
 */
public final class Model_AI_Dictation {

  /**
   * Gson reads and writes the three real scenes as the strings "0", "1" and "2". UNRECOGNIZED has
   * no SerializedName, so Gson uses its constant name.
   */
  public enum KnowledgeTreeScene {
    @SerializedName("0")
    KnowledgeTreeScene_default(0), @SerializedName("1")
    KnowledgeTreeScene_ehpChinesePractice(1), @SerializedName("2")
    KnowledgeTreeScene_ehpChinesePracticeAnswer(2), UNRECOGNIZED(-1);

    /**
     * Static and public, so it is shared by every constant of this enum and can be assigned from
     * outside. It is passed to the patch proxy on every getValue call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    KnowledgeTreeScene(int value) {
      this.value = value;
    }

    public final int getValue() {
      // a hotfix patch may supply the value instead
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4903);
      // A patch result is cast to Integer and unboxed, so a patch that returns another type or
      // null fails here with a runtime exception.
      if (result.isSupported) {
        return (Integer) result.result;
      }
      // UNRECOGNIZED is built with -1, but that number is never returned; asking for it throws
      // instead.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * The nested tests check 0, then 1, then 2. For example, findByValue(2) fails the first two
     * tests and returns the Answer scene. Any other input, including -1, returns null rather than
     * UNRECOGNIZED, so callers must check for null.
     */
    public static KnowledgeTreeScene findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            return null;
          }
          return KnowledgeTreeScene_ehpChinesePracticeAnswer;
        }
        return KnowledgeTreeScene_ehpChinesePractice;
      }
      return KnowledgeTreeScene_default;
    }
  }

  /**
   * The codes are sparse: 0 to 5, 11, 21 to 23 and 100. Gson maps each constant through its
   * numeric string, except UNRECOGNIZED.
   */
  public enum DictationWordType {
    @SerializedName("0")
    NOT_USED(0), @SerializedName("1")
    CN_CHAR(1), @SerializedName("2")
    CN_WORD(2), @SerializedName("3")
    EN_WORD(3), @SerializedName("4")
    EN_PHRASE(4), @SerializedName("5")
    CN_CHAR_FROM_LITERACY(5), @SerializedName("11")
    CUS_CN(11), @SerializedName("21")
    USER_CUS_CN_WORD(21), @SerializedName("22")
    USER_CUS_CN_WORD_FROM_LITERACY(22), @SerializedName("23")
    USER_CUS_CN_WORD_FROM_DICTIONARY(23), @SerializedName("100")
    CUSTOMIZED(100), UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    DictationWordType(int value) {
      this.value = value;
    }

    public final int getValue() {
      // a hotfix patch may supply the value instead
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4900);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * The if chain rules out 0 to 5, 11 and 100 before the switch handles 21 to 23. For example,
     * 22 fails all eight tests and matches case 22. Gaps such as 6 to 10, 12 to 20 and 24 to 99
     * return null.
     */
    public static DictationWordType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              if (value != 4) {
                if (value != 5) {
                  if (value != 11) {
                    if (value != 100) {
                      switch (value) {
                        case 21:
                          return USER_CUS_CN_WORD;
                        case 22:
                          return USER_CUS_CN_WORD_FROM_LITERACY;
                        case 23:
                          return USER_CUS_CN_WORD_FROM_DICTIONARY;
                        default:
                          return null;
                      }
                    }
                    return CUSTOMIZED;
                  }
                  return CUS_CN;
                }
                return CN_CHAR_FROM_LITERACY;
              }
              return EN_PHRASE;
            }
            return EN_WORD;
          }
          return CN_WORD;
        }
        return CN_CHAR;
      }
      return NOT_USED;
    }
  }

  public enum DictationUserJobType {
    @SerializedName("0")
    UNKNOWN(0), @SerializedName("1")
    DEVICE(1), @SerializedName("2")
    PARENT(2), @SerializedName("3")
    PARENT_DEVICE(3), @SerializedName("4")
    DEVICE_AUDIO(4), UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    DictationUserJobType(int value) {
      this.value = value;
    }

    public final int getValue() {
      // a hotfix patch may supply the value instead
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4899);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * Covers codes 0 to 4 in order. For example, findByValue(3) returns PARENT_DEVICE, and 5 or -1
     * returns null.
     */
    public static DictationUserJobType findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              if (value != 4) {
                return null;
              }
              return DEVICE_AUDIO;
            }
            return PARENT_DEVICE;
          }
          return PARENT;
        }
        return DEVICE;
      }
      return UNKNOWN;
    }
  }

  public static final class DictationUserJobRecord implements Serializable {
    /**
     * A fixed serialVersionUID of 0L means Java serialization does not derive an ID from the class
     * shape. Every record class below uses the same value.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    @SerializedName("task_id")
    public long taskId;
    @RpcFieldTag(a = 2)
    @SerializedName("client_user_id")
    public long clientUserId;
    @RpcFieldTag(a = 3)
    public int status;
    @RpcFieldTag(a = 4)
    @SerializedName("finished_at")
    public long finishedAt;

    public enum Status {
      @SerializedName("0")
      UNKNWON(0), @SerializedName("1")
      STARTING(1), @SerializedName("2")
      FINISHED(2), UNRECOGNIZED(-1);

      public static ChangeQuickRedirect changeQuickRedirect;
      private final int value;

      Status(int value) {
        this.value = value;
      }

      public final int getValue() {
        // a hotfix patch may supply the value instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4895);
        if (result.isSupported) {
          return (Integer) result.result;
        }
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
      }

      /**
       * Maps 0, 1 and 2 to the three named states. Anything else, including -1, yields null rather
       * than UNRECOGNIZED.
       */
      public static Status findByValue(int value) {
        if (value != 0) {
          if (value != 1) {
            if (value != 2) {
              return null;
            }
            return FINISHED;
          }
          return STARTING;
        }
        return UNKNWON;
      }
    }
  }

  /**
   * user's job for the dictation task
   */
  public static final class DictationUserJob implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    @SerializedName("task_id")
    public long taskId;
    @RpcFieldTag(a = 2)
    @SerializedName("job_type")
    public int jobType;
    @RpcFieldTag(a = 3)
    @SerializedName("parent_user_id")
    public String parentUserId;
    @RpcFieldTag(a = 4)
    @SerializedName("client_user_id")
    public String clientUserId;
    /**
     * Marked REPEATED for the RPC codec. Like every reference field here, it starts as null until
     * it is assigned.
     */
    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("text_words")
    public List<Model_AI_Dictation.TextWords> textWords;
    @RpcFieldTag(a = 6)
    @SerializedName("pron_file")
    public String pronFile;
    @RpcFieldTag(a = 7)
    @SerializedName("created_at")
    public long createdAt;
    @RpcFieldTag(a = 8)
    @SerializedName("is_new")
    public boolean isNew;
    @RpcFieldTag(a = 9)
    @SerializedName("is_finished")
    public boolean isFinished;
    @RpcFieldTag(a = 10)
    @SerializedName("subject_no")
    public int subjectNo;
    /**
     * Stored on its own and not computed here from the words in textWords, so the two can differ
     * unless the sender keeps them in step.
     */
    @RpcFieldTag(a = 11)
    @SerializedName("word_count")
    public int wordCount;
  }

  /**
   * Groups the words of one text by id and name. The words field has no SerializedName, so Gson
   * uses the key "words".
   */
  public static final class TextWords implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    @SerializedName("text_id")
    public long textId;
    @RpcFieldTag(a = 2)
    @SerializedName("text_name")
    public String textName;
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.Word> words;
  }

  /**
   * Only isExist carries a Gson name. Every other field uses its Java name as the JSON key unless
   * a naming policy is set. Tag numbers skip 14.
   */
  public static final class Word implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long wordId;
    @RpcFieldTag(a = 2)
    public String word;
    @RpcFieldTag(a = 3)
    public String pinyin;
    @RpcFieldTag(a = 4)
    public String wordPronFile;
    /**
     * A raw int code. DictationWordType.findByValue can decode it, but nothing in this class calls
     * it.
     */
    @RpcFieldTag(a = 5)
    public int wordType;
    @RpcFieldTag(a = 6)
    public String dictationWords;
    @RpcFieldTag(a = 7)
    public String dictationPinyin;
    @RpcFieldTag(a = 8)
    public String dictationPronFile;
    @RpcFieldTag(a = 9)
    public String meaning;
    @RpcFieldTag(a = 10)
    public String meaningPinyin;
    @RpcFieldTag(a = 11)
    public String meaningPronFile;
    @RpcFieldTag(a = 12)
    public String pos;
    /**
     * Holds parts of speech paired with meanings, alongside the single pos and meaning strings
     * above.
     */
    @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.PosWithMeaning> posMeanings;
    @RpcFieldTag(a = 15)
    public String groupWord;
    @RpcFieldTag(a = 16)
    public String groupWordImageUrl;
    @RpcFieldTag(a = 17)
    @SerializedName("is_exist")
    public boolean isExist;
  }

  /**
   * A single part-of-speech and meaning pair, used as an element of Word.posMeanings.
   */
  public static final class PosWithMeaning implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public String pos;
    @RpcFieldTag(a = 2)
    public String meaning;
  }

  /**
   * A text inside a unit with its numbering, counts and word list. Tag 6 is not used, so tag
   * numbers jump from 5 to 7.
   */
  public static final class Text implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long textId;
    @RpcFieldTag(a = 2)
    public int textNo;
    @RpcFieldTag(a = 3)
    public String textName;
    @RpcFieldTag(a = 4)
    public long characterNum;
    @RpcFieldTag(a = 5)
    public long wordNum;
    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.Word> words;
    @RpcFieldTag(a = 8)
    public String textNoStr;
    @RpcFieldTag(a = 9)
    public boolean filteredCommonWords;
    @RpcFieldTag(a = 10)
    public boolean haveDictPracticeMedal;
  }

  /**
   * Keeps both an int unitNo and a string form, unitNoStr. Nothing here keeps the two consistent.
   */
  public static final class Unit implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public String unitName;
    @RpcFieldTag(a = 2)
    public int unitNo;
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.Text> texts;
    @RpcFieldTag(a = 4)
    public String unitNoStr;
  }

  /**
   * Root of the word-content tree: a book holds units, units hold texts, and texts hold words.
   */
  public static final class Book implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public long bookId;
    @RpcFieldTag(a = 2)
    public String bookName;
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.Unit> units;
  }

  /**
   * Leaf of the knowledge tree. It carries a bookId and a flag for user books, but no nested list.
   */
  public static final class EditionTree implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public int edition;
    @RpcFieldTag(a = 2)
    public String editionName;
    @RpcFieldTag(a = 3)
    public String shortEditionName;
    @RpcFieldTag(a = 4)
    public long bookId;
    @RpcFieldTag(a = 5)
    public boolean isUserBook;
  }

  /**
   * Tag numbers 2 and 3 are not used. Its editions list holds the leaves of the knowledge tree.
   */
  public static final class TermTree implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public int term;
    @RpcFieldTag(a = 4)
    public String termName;
    @RpcFieldTag(a = 5)
    public String shortTermName;
    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.EditionTree> editions;
  }

  /**
   * Sits between SubjectTree and TermTree in the knowledge tree, with a full and a short grade
   * name.
   */
  public static final class GradeTree implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public int gradeNo;
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.TermTree> terms;
    @RpcFieldTag(a = 3)
    public String gradeName;
    @RpcFieldTag(a = 4)
    public String shortGradeName;
  }

  /**
   * Second level of the knowledge tree: a subject code and name, with its grades below.
   */
  public static final class SubjectTree implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public int subject;
    @RpcFieldTag(a = 2)
    public String subjectName;
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.GradeTree> grades;
  }

  /**
   * Top of the knowledge tree. Its only field is the repeated list of subjects.
   */
  public static final class DictationKnowledgeTree implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_AI_Dictation.SubjectTree> subjects;
  }
}
