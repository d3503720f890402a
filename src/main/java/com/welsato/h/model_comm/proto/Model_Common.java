/*
 * Declares message classes and int-backed enums that travel over an RPC layer and through Gson
 * JSON. The message classes are plain holders of public fields. Each field gets a number from
 * RpcFieldTag, and list fields are marked REPEATED. The classes nest: CommonKnowledgeTree holds
 * subjects, which hold grades, then terms, then editions; MediaResource holds Video, Image and
 * Audio lists; ImageXSignParam holds an ImageXOption with its scale and position options. Each
 * enum pairs its constants with ints and offers getValue and findByValue, which undo each other
 * for every constant except UNRECOGNIZED; the only shared state is each enum's static
 * changeQuickRedirect, which getValue hands to PatchProxy before running its own logic.
 */
package com.welsato.h.model_comm.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has no members of its own; every type in it is a public static nested class or an enum.
 */
public final class Model_Common {

  /**
   * Two long bounds of a time range; a new instance holds 0 for both, because Java defaults long
   * fields to 0.
   */
  public static final class TimeRange implements Serializable {
    /**
     * Every class here fixes its UID at 0, so the serial version check still passes after fields
     * are added or removed, and Java fills any missing fields with their defaults.
     */
    private static final long serialVersionUID = 0L;

    /**
     * In every class in this file the a values run from 1 in declaration order, with no gaps or
     * repeats.
     */
    @RpcFieldTag(a = 1)
    public long startTimeMsec;

    @RpcFieldTag(a = 2)
    public long endTimeMsec;
  }

  /**
   * Groups a list of image uris with one ImageXOption and a validityMin count.
   */
  public static final class ImageXSignParam implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * REPEATED appears only on List fields in this file, and every List field carries it.
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<String> uris;

    @RpcFieldTag(a = 2)
    public ImageXOption signOption;

    @RpcFieldTag(a = 3)
    public long validityMin;
  }

  /**
   * Five int bounds; since all are primitives, an unset bound reads as 0, so a sent 0 cannot be
   * told apart from an absent one.
   */
  public static final class ImageXScaleOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int minHeight;

    @RpcFieldTag(a = 2)
    public int minWidth;

    @RpcFieldTag(a = 3)
    public int maxHeight;

    @RpcFieldTag(a = 4)
    public int maxWidth;

    @RpcFieldTag(a = 5)
    public int maxImageWidth;
  }

  /**
   * Four int offsets, one per side; like the other option classes, unset sides read as 0.
   */
  public static final class ImageXPositionOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int up;

    @RpcFieldTag(a = 2)
    public int down;

    @RpcFieldTag(a = 3)
    public int left;

    @RpcFieldTag(a = 4)
    public int right;
  }

  /**
   * Nests the scale and position options as tags 7 and 8; those two may be null, while the int and
   * boolean fields always hold a value, 0 or false when unset.
   */
  public static final class ImageXOption implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int width;

    @RpcFieldTag(a = 2)
    public int height;

    @RpcFieldTag(a = 3)
    public String ext;

    @RpcFieldTag(a = 4)
    public String cut;

    @RpcFieldTag(a = 5)
    public int quality;

    @RpcFieldTag(a = 6)
    public boolean dynamic;

    @RpcFieldTag(a = 7)
    public ImageXScaleOption scaleOption;

    @RpcFieldTag(a = 8)
    public ImageXPositionOption positionOption;

    @RpcFieldTag(a = 9)
    public String tplArgs;
  }

  /**
   * Last-change record; the two strings stay null and modifyTime stays 0 until they are set.
   */
  public static final class CommonModifyInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    // 最后修改用户用户名
    @RpcFieldTag(a = 1)
    public String userName;

    // 最后修改用户邮箱
    @RpcFieldTag(a = 2)
    public String email;

    // 最后修改时间
    @RpcFieldTag(a = 3)
    public long modifyTime;
  }

  /**
   * resourceType is a plain int rather than an enum field, so any int can be stored there,
   * including ones no enum here defines.
   */
  public static final class MediaResource implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Video> videoList;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Image> imageList;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Audio> audioList;

    @RpcFieldTag(a = 4)
    public int resourceType;
  }

  /**
   * Leaf of the tree, reached through CommonKnowledgeTree, then subjects, grades, terms and
   * editions; it carries a bookId and two flags instead of further children.
   */
  public static final class CommonEditionTree implements Serializable {
    private static final long serialVersionUID = 0L;

    // 版本号
    @RpcFieldTag(a = 1)
    public int edition;

    // 版本名 (规范名称)
    @RpcFieldTag(a = 2)
    public String editionName;

    // 版本简称
    @RpcFieldTag(a = 3)
    public String shortEditionName;

    // 展示名
    @RpcFieldTag(a = 4)
    public String showName;

    // 书籍ID
    @RpcFieldTag(a = 5)
    public long bookId;

    // 是否是用户选择的书籍版本
    @RpcFieldTag(a = 6)
    public boolean isUserBook;

    // 是否有英华中文默写答案
    @RpcFieldTag(a = 7)
    public boolean haveEhpChinesePracticeAnswer;
  }

  /**
   * Third level of the tree: one term and its editions list, which is null until set.
   */
  public static final class CommonTermTree implements Serializable {
    private static final long serialVersionUID = 0L;

    // 学期号
    @RpcFieldTag(a = 1)
    public int term;

    // 学期名称 (规范名称)
    @RpcFieldTag(a = 2)
    public String termName;

    // 学期简称
    @RpcFieldTag(a = 3)
    public String shortTermName;

    // 版本信息
    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<CommonEditionTree> editions;
  }

  /**
   * Its tag numbers follow declaration order, so the terms list takes tag 2, ahead of the two name
   * strings at 3 and 4.
   */
  public static final class CommonGradeTree implements Serializable {
    private static final long serialVersionUID = 0L;

    // 年级号
    @RpcFieldTag(a = 1)
    public int grade;

    // 学期信息
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<CommonTermTree> terms;

    // 年级名称
    @RpcFieldTag(a = 3)
    public String gradeName;

    // 年级简称
    @RpcFieldTag(a = 4)
    public String shortGradeName;
  }

  /**
   * Top level under the root: a subject's number and name, plus its grades list.
   */
  public static final class CommonSubjectTree implements Serializable {
    private static final long serialVersionUID = 0L;

    // 科目号
    @RpcFieldTag(a = 1)
    public int subject;

    // 科目名称
    @RpcFieldTag(a = 2)
    public String subjectName;

    // 年级信息
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<CommonGradeTree> grades;
  }

  /**
   * Root of the tree, with a single list field; walking it visits subjects, then grades, terms and
   * editions, and each list is null until set.
   */
  public static final class CommonKnowledgeTree implements Serializable {
    private static final long serialVersionUID = 0L;

    // 科目信息
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<CommonSubjectTree> subjects;
  }

  /**
   * One audio item: uri, duration, a list of url strings, type, vid and size.
   */
  public static final class Audio implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String uri;

    @RpcFieldTag(a = 2)
    public int duration;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<String> urlList;

    @RpcFieldTag(a = 4)
    public int type;

    @RpcFieldTag(a = 5)
    public String vid;

    @RpcFieldTag(a = 6)
    public long size;
  }

  /**
   * posterUri is the only field in this class with a SerializedName, so Gson writes it as
   * poster_uri while every other field keeps its Java name.
   */
  public static final class Video implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int width;

    @RpcFieldTag(a = 2)
    public int height;

    @RpcFieldTag(a = 3)
    public String vid;

    @RpcFieldTag(a = 4)
    public int duration;

    /**
     * urlList holds VideoUrl objects that each carry an int expires, while posterUrlList holds
     * plain strings.
     */
    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<VideoUrl> urlList;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<String> posterUrlList;

    @RpcFieldTag(a = 7)
    public String videoModel;

    @RpcFieldTag(a = 8)
    @SerializedName("poster_uri")
    public String posterUri;

    @RpcFieldTag(a = 9)
    public String uri;

    @RpcFieldTag(a = 10)
    public long size;
  }

  /**
   * A url paired with an int expires value, which is 0 when unset.
   */
  public static final class VideoUrl implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String url;

    @RpcFieldTag(a = 2)
    public int expires;
  }

  /**
   * Unlike Video, no field here has a SerializedName, so Gson uses the field names exactly as
   * written.
   */
  public static final class Image implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int width;

    @RpcFieldTag(a = 2)
    public int height;

    @RpcFieldTag(a = 3)
    public String uri;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<String> urlList;
  }

  /**
   * Two double coordinates, each 0.0 when unset.
   */
  public static final class CoordinatePoint implements Serializable {
    private static final long serialVersionUID = 0L;

    // x坐标
    @RpcFieldTag(a = 1)
    public double x;

    // y坐标
    @RpcFieldTag(a = 2)
    public double y;
  }

  /**
   * Maps four statuses to 0 through 3; Gson reads and writes them as those numbers through
   * SerializedName, while UNRECOGNIZED has no annotation and goes out under its own name.
   */
  public enum TicketStatus {
    @SerializedName("0")
    NORMAL(0),
    @SerializedName("1")
    EXPIRED(1),
    @SerializedName("2")
    FROZEN(2),
    @SerializedName("3")
    CLAIMED(3),
    UNRECOGNIZED(-1);

    /**
     * The int given to the constructor; it is -1 only for UNRECOGNIZED, and getValue never returns
     * -1 on its own path.
     */
    private final int value;

    /**
     * Public and static, and never assigned in this file; getValue passes it to PatchProxy on
     * every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    TicketStatus(int value) {
      this.value = value;
    }

    /**
     * Asks PatchProxy first and returns its Integer when isSupported is set; otherwise it returns
     * value, so FROZEN gives 2, and it throws IllegalArgumentException for UNRECOGNIZED.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5056);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (UNRECOGNIZED != this) {
          return value;
      } else {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Reverses getValue for the four known constants: 3 gives CLAIMED, while -1, 4 or any other
     * int gives null rather than UNRECOGNIZED, so callers need a null check.
     */
    public static TicketStatus findByValue(int value) {
        switch(value) {
            case 0:
                return NORMAL;
            case 1:
                return EXPIRED;
            case 2:
                return FROZEN;
            case 3:
                return CLAIMED;
            default:
                return null;
        }
    }
  }

  /**
   * Nine hobby constants numbered 0 to 8 without gaps, plus UNRECOGNIZED at -1 with no JSON name.
   */
  public enum EnumHobby {
    @SerializedName("0")
    EnumHobby_UNSPECIFIED(0),
    @SerializedName("1")
    EnumHobby_Draw(1),
    @SerializedName("2")
    EnumHobby_Sing(2),
    @SerializedName("3")
    EnumHobby_Dance(3),
    @SerializedName("4")
    EnumHobby_Read(4),
    @SerializedName("5")
    EnumHobby_Handwork(5),
    @SerializedName("6")
    EnumHobby_Sport(6),
    @SerializedName("7")
    EnumHobby_Instrument(7),
    @SerializedName("8")
    EnumHobby_Handwriting(8),
    UNRECOGNIZED(-1);

    private final int value;

    public static ChangeQuickRedirect changeQuickRedirect;

    EnumHobby(int value) {
      this.value = value;
    }

    /**
     * Follows the same order as the other enums here: the PatchProxy result first, then value, so
     * EnumHobby_Read gives 4; UNRECOGNIZED throws.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5045);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (UNRECOGNIZED != this) {
          return value;
      } else {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * The cases run without gaps from 0 to 8; 9 and above, and every negative including -1, return
     * null.
     */
    public static EnumHobby findByValue(int value) {
        switch(value) {
            case 0:
                return EnumHobby_UNSPECIFIED;
            case 1:
                return EnumHobby_Draw;
            case 2:
                return EnumHobby_Sing;
            case 3:
                return EnumHobby_Dance;
            case 4:
                return EnumHobby_Read;
            case 5:
                return EnumHobby_Handwork;
            case 6:
                return EnumHobby_Sport;
            case 7:
                return EnumHobby_Instrument;
            case 8:
                return EnumHobby_Handwriting;
            default:
                return null;
        }
    }
  }

  /**
   * Five school stages numbered 0 to 4, plus UNRECOGNIZED.
   */
  public enum EnumDepartment {
    @SerializedName("0")
    EnumDepartment_UNSPECIFIED(0),
    @SerializedName("1")
    EnumDepartment_Primary(1),
    @SerializedName("2")
    EnumDepartment_Junior(2),
    @SerializedName("3")
    EnumDepartment_Senior(3),
    @SerializedName("4")
    EnumDepartment_College(4),
    UNRECOGNIZED(-1);

    private final int value;

    public static ChangeQuickRedirect changeQuickRedirect;

    EnumDepartment(int value) {
      this.value = value;
    }

    /**
     * EnumDepartment_Senior gives 3; the PatchProxy check runs before the UNRECOGNIZED test, so a
     * supported proxy result is returned even for UNRECOGNIZED.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5035);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (UNRECOGNIZED != this) {
          return value;
      } else {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * findByValue(5) and findByValue(-1) both return null, and a null result must be handled
     * before getValue is called on it.
     */
    public static EnumDepartment findByValue(int value) {
        switch(value) {
            case 0:
                return EnumDepartment_UNSPECIFIED;
            case 1:
                return EnumDepartment_Primary;
            case 2:
                return EnumDepartment_Junior;
            case 3:
                return EnumDepartment_Senior;
            case 4:
                return EnumDepartment_College;
            default:
                return null;
        }
    }
  }

  /**
   * The numbers have gaps: nothing uses 1, and Others sits at 99, so ordinal() does not match the
   * value; EnumLanguage_English has ordinal 1 but value 2.
   */
  public enum EnumLanguage {
    @SerializedName("0")
    EnumLanguage_UNSPECIFIED(0),
    @SerializedName("2")
    EnumLanguage_English(2),
    @SerializedName("3")
    EnumLanguage_Hindi(3),
    @SerializedName("99")
    EnumLanguage_Others(99),
    UNRECOGNIZED(-1);

    private final int value;

    public static ChangeQuickRedirect changeQuickRedirect;

    EnumLanguage(int value) {
      this.value = value;
    }

    /**
     * EnumLanguage_Hindi gives 3, although its ordinal is 2.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5047);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (UNRECOGNIZED != this) {
          return value;
      } else {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * findByValue(1) returns null because no constant uses 1; 2 gives English and 99 gives Others.
     */
    public static EnumLanguage findByValue(int value) {
        switch(value) {
            case 0:
                return EnumLanguage_UNSPECIFIED;
            case 2:
                return EnumLanguage_English;
            case 3:
                return EnumLanguage_Hindi;
            case 99:
                return EnumLanguage_Others;
            default:
                return null;
        }
    }
  }

  /**
   * Five kinds numbered 0 to 4; ResourceType_Unknown at 0 is a normal constant, separate from
   * UNRECOGNIZED.
   */
  public enum ResourceType {
    @SerializedName("0")
    ResourceType_Unknown(0),
    @SerializedName("1")
    ResourceType_Video(1),
    @SerializedName("2")
    ResourceType_Image(2),
    @SerializedName("3")
    ResourceType_Audio(3),
    @SerializedName("4")
    ResourceType_Text(4),
    UNRECOGNIZED(-1);

    private final int value;

    public static ChangeQuickRedirect changeQuickRedirect;

    ResourceType(int value) {
      this.value = value;
    }

    /**
     * ResourceType_Unknown returns 0 normally; only UNRECOGNIZED throws.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5053);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (UNRECOGNIZED != this) {
          return value;
      } else {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * findByValue(0) gives ResourceType_Unknown, not null, while 5 gives null.
     */
    public static ResourceType findByValue(int value) {
        switch(value) {
            case 0:
                return ResourceType_Unknown;
            case 1:
                return ResourceType_Video;
            case 2:
                return ResourceType_Image;
            case 3:
                return ResourceType_Audio;
            case 4:
                return ResourceType_Text;
            default:
                return null;
        }
    }
  }

  /**
   * The values run 0 to 3 and then jump to 7, so from BookType_ExamBook on, ordinal and value
   * differ: ordinal 4, value 7.
   */
  public enum BookType {
    @SerializedName("0")
    BookType_UNSPECIFIED(0),
    @SerializedName("1")
    BookType_QuestionSet(1),
    @SerializedName("2")
    BookType_ExaminationPaper(2),
    @SerializedName("3")
    BookType_Textbook(3),
    @SerializedName("7")
    BookType_ExamBook(7),
    UNRECOGNIZED(-1);

    private final int value;

    public static ChangeQuickRedirect changeQuickRedirect;

    BookType(int value) {
      this.value = value;
    }

    /**
     * BookType_ExamBook gives 7.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5032);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (UNRECOGNIZED != this) {
          return value;
      } else {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * findByValue(5) returns null, because the cases jump from 3 to 7.
     */
    public static BookType findByValue(int value) {
        switch(value) {
            case 0:
                return BookType_UNSPECIFIED;
            case 1:
                return BookType_QuestionSet;
            case 2:
                return BookType_ExaminationPaper;
            case 3:
                return BookType_Textbook;
            case 7:
                return BookType_ExamBook;
            default:
                return null;
        }
    }
  }

  /**
   * Three constants numbered 0 to 2, plus UNRECOGNIZED.
   */
  public enum EnumGender {
    @SerializedName("0")
    EnumGender_UNSPECIFIED(0),
    @SerializedName("1")
    EnumGender_Male(1),
    @SerializedName("2")
    EnumGender_Female(2),
    UNRECOGNIZED(-1);

    private final int value;

    public static ChangeQuickRedirect changeQuickRedirect;

    EnumGender(int value) {
      this.value = value;
    }

    /**
     * EnumGender_Female gives 2 unless PatchProxy supplies a result first.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5038);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (UNRECOGNIZED != this) {
          return value;
      } else {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * findByValue(3) and anything above it returns null.
     */
    public static EnumGender findByValue(int value) {
        switch(value) {
            case 0:
                return EnumGender_UNSPECIFIED;
            case 1:
                return EnumGender_Male;
            case 2:
                return EnumGender_Female;
            default:
                return null;
        }
    }
  }

  /**
   * Grades 1 to 12 in order, then 73, 98 and 99, with 0 as unspecified; ordinal and value match
   * only from 0 to 12.
   */
  public enum EnumGrade {
    @SerializedName("0")
    EnumGrade_UNSPECIFIED(0),
    @SerializedName("1")
    EnumGrade_One(1),
    @SerializedName("2")
    EnumGrade_Two(2),
    @SerializedName("3")
    EnumGrade_Three(3),
    @SerializedName("4")
    EnumGrade_Four(4),
    @SerializedName("5")
    EnumGrade_Five(5),
    @SerializedName("6")
    EnumGrade_Six(6),
    @SerializedName("7")
    EnumGrade_Seven(7),
    @SerializedName("8")
    EnumGrade_Eight(8),
    @SerializedName("9")
    EnumGrade_Nine(9),
    @SerializedName("10")
    EnumGrade_Ten(10),
    @SerializedName("11")
    EnumGrade_Eleven(11),
    @SerializedName("12")
    EnumGrade_Twelve(12),
    @SerializedName("73")
    EnumGrade_College(73),
    @SerializedName("98")
    EnumGrade_Prek(98),
    @SerializedName("99")
    EnumGrade_Others(99),
    UNRECOGNIZED(-1);

    private final int value;

    public static ChangeQuickRedirect changeQuickRedirect;

    EnumGrade(int value) {
      this.value = value;
    }

    /**
     * EnumGrade_College gives 73 and EnumGrade_Prek gives 98.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5041);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (UNRECOGNIZED != this) {
          return value;
      } else {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * The cases are in a different order from the declarations, which does not matter for a
     * switch: 98 gives Prek, 0 gives UNSPECIFIED, and 13 to 72 or 74 to 97 give null.
     */
    public static EnumGrade findByValue(int value) {
        switch(value) {
            case 98:
                return EnumGrade_Prek;
            case 99:
                return EnumGrade_Others;
            case 1:
                return EnumGrade_One;
            case 2:
                return EnumGrade_Two;
            case 3:
                return EnumGrade_Three;
            case 4:
                return EnumGrade_Four;
            case 5:
                return EnumGrade_Five;
            case 6:
                return EnumGrade_Six;
            case 7:
                return EnumGrade_Seven;
            case 8:
                return EnumGrade_Eight;
            case 9:
                return EnumGrade_Nine;
            case 10:
                return EnumGrade_Ten;
            case 11:
                return EnumGrade_Eleven;
            case 12:
                return EnumGrade_Twelve;
            case 73:
                return EnumGrade_College;
            case 0:
                return EnumGrade_UNSPECIFIED;
            default:
                return null;
        }
    }
  }

  /**
   * The values fall in bands: 0 to 12, 102 to 112 with gaps, 1000, and 201 to 204; 1000 is
   * declared before 201, so neither ordinal nor declaration order follows the number.
   */
  public enum EnumSubject {
    @SerializedName("0")
    EnumSubject_UNSPECIFIED(0),
    @SerializedName("1")
    EnumSubject_Chinese(1),
    @SerializedName("2")
    EnumSubject_Math(2),
    @SerializedName("3")
    EnumSubject_English(3),
    @SerializedName("4")
    EnumSubject_Physics(4),
    @SerializedName("5")
    EnumSubject_Chemistry(5),
    @SerializedName("6")
    EnumSubject_History(6),
    @SerializedName("7")
    EnumSubject_Geography(7),
    @SerializedName("8")
    EnumSubject_Biology(8),
    @SerializedName("9")
    EnumSubject_Politics(9),
    @SerializedName("10")
    EnumSubject_Sport(10),
    @SerializedName("11")
    EnumSubject_Music(11),
    @SerializedName("12")
    EnumSubject_Science(12),
    @SerializedName("102")
    EnumSubject_In_Mathematics(102),
    @SerializedName("104")
    EnumSubject_In_Physics(104),
    @SerializedName("105")
    EnumSubject_In_Chemistry(105),
    @SerializedName("108")
    EnumSubject_In_Biology(108),
    @SerializedName("112")
    EnumSubject_In_Science(112),
    @SerializedName("1000")
    EnumSubject_Other(1000),
    @SerializedName("201")
    EnumSubject_READ(201),
    @SerializedName("202")
    EnumSubject_QUALITY(202),
    @SerializedName("203")
    EnumSubject_COMPREHENSIVE(203),
    @SerializedName("204")
    EnumSubject_WRITING(204),
    UNRECOGNIZED(-1);

    private final int value;

    public static ChangeQuickRedirect changeQuickRedirect;

    EnumSubject(int value) {
      this.value = value;
    }

    /**
     * EnumSubject_In_Physics gives 104 and EnumSubject_Other gives 1000.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5050);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (UNRECOGNIZED != this) {
          return value;
      } else {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Every declared number has a case; numbers in the gaps, such as 13, 101, 103, 106, 107 and
     * 200, return null.
     */
    public static EnumSubject findByValue(int value) {
        switch(value) {
            case 0:
                return EnumSubject_UNSPECIFIED;
            case 1:
                return EnumSubject_Chinese;
            case 2:
                return EnumSubject_Math;
            case 3:
                return EnumSubject_English;
            case 4:
                return EnumSubject_Physics;
            case 5:
                return EnumSubject_Chemistry;
            case 6:
                return EnumSubject_History;
            case 7:
                return EnumSubject_Geography;
            case 8:
                return EnumSubject_Biology;
            case 9:
                return EnumSubject_Politics;
            case 10:
                return EnumSubject_Sport;
            case 11:
                return EnumSubject_Music;
            case 12:
                return EnumSubject_Science;
            case 102:
                return EnumSubject_In_Mathematics;
            case 104:
                return EnumSubject_In_Physics;
            case 105:
                return EnumSubject_In_Chemistry;
            case 108:
                return EnumSubject_In_Biology;
            case 112:
                return EnumSubject_In_Science;
            case 1000:
                return EnumSubject_Other;
            case 201:
                return EnumSubject_READ;
            case 202:
                return EnumSubject_QUALITY;
            case 203:
                return EnumSubject_COMPREHENSIVE;
            case 204:
                return EnumSubject_WRITING;
            default:
                return null;
        }
    }
  }
}
