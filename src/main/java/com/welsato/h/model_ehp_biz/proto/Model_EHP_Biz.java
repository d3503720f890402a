/*
 * Declares the data shapes for course catalogue, course card and notification messages:
 * Serializable holders with public fields, each public field marked with RpcFieldTag, plus small
 * int-backed enums. The holders carry no logic of their own and nest into trees. CourseSpu holds
 * its CourseSku list and map, a CourseSpuAttribute, price ranges and teacher records, and
 * OutlineChapter nests inside itself. Each enum converts in both directions: getValue first offers
 * the call to PatchProxy.proxy and returns the proxy's result when isSupported is set, otherwise
 * the stored number, while the static findByValue switches on a number to pick a constant.
 */
package com.welsato.h.model_ehp_biz.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Final outer class with no members of its own, so it acts only as a namespace: callers write
 * Model_EHP_Biz.CourseSpu, Model_EHP_Biz.BizCourseType and so on.
 */
public final class Model_EHP_Biz
{
  
  /**
   * Maps the numbers 0 and 1; UNRECOGNIZED stores -1 only as a marker, and neither getValue nor
   * findByValue ever maps to or from it.
   */
  public enum BizCourseSource
  {
    
    /**
     * Gson writes this constant as the string "0" and reads "0" back into it; UNRECOGNIZED has no
     * SerializedName, so Gson uses its constant name for it instead.
     */
    @SerializedName ("0")
    CourseSource_NOT_USED(0),
    @SerializedName ("1")
    CourseSource_EV(1),
    UNRECOGNIZED(-1);
    
    /**
     * Static and non-final, so one value is shared by every constant of this enum; it has no
     * initializer and starts null until assigned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    
    public final int getValue() {
      // Passes an empty argument array, this constant, the shared changeQuickRedirect, false and
      // the id 5110. When isSupported is set, the result object is cast to Integer and unboxed, so
      // a null result throws NullPointerException and a non-Integer throws ClassCastException.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5110);
      if (result.isSupported) {
        return ((Integer) result.result);
      }
      // Reached only when the proxy does not handle the call; asking UNRECOGNIZED for its number
      // throws instead of returning the stored -1.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }
    
    /**
     * Returns null, not UNRECOGNIZED, for any number it does not list: findByValue(1) gives
     * CourseSource_EV, while findByValue(-1) or findByValue(7) give null, so callers must check
     * for null.
     */
    public static BizCourseSource findByValue(int value) {
      switch (value) {
      case 0: 
        return CourseSource_NOT_USED;
      case 1: 
        return CourseSource_EV;
      }
      return null;
    }
    
    private BizCourseSource(int value) {
      this.value = value;
    }
  }
  
  /**
   * Price bounds held as long counts of cents. Nothing checks that minPriceInCents is at most
   * maxPriceInCents, and an unset range reads as 0 to 0.
   */
  public static final class BizPriceRange implements Serializable
  {
    /**
     * Fixed at 0, so Java serialization does not derive an id from the class shape and adding or
     * removing fields keeps the same id; every holder below does the same.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public long minPriceInCents;
    @RpcFieldTag (a=2)
    public long maxPriceInCents;
    
    public BizPriceRange() {}
  }
  
  /**
   * Follows the same pattern as BizCourseSource over the numbers 0 and 1; only the id passed to
   * PatchProxy.proxy in getValue differs, 5117 here.
   */
  public enum BizPayCurrency
  {
    
    @SerializedName ("0")
    PayCurrency_Undefined(0),
    @SerializedName ("1")
    PayCurrency_CNY(1),
    UNRECOGNIZED(-1);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5117);
      if (result.isSupported) {
        return ((Integer) result.result);
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }
    
    /**
     * findByValue(0) returns PayCurrency_Undefined, which is a real constant, while an unknown
     * number returns null, so "undefined" and "not recognised" stay distinct.
     */
    public static BizPayCurrency findByValue(int value) {
      switch (value) {
      case 0: 
        return PayCurrency_Undefined;
      case 1: 
        return PayCurrency_CNY;
      }
      return null;
    }
    
    private BizPayCurrency(int value) {
      this.value = value;
    }
  }
  
  /**
   * A name paired with an int. It appears both as one entry in BizAttributeOption.options and as
   * the single chosen value of a BizSaleAttribute.
   */
  public static final class BizAttributeOptionValue implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public String name;
    @RpcFieldTag (a=2)
    public int value;
    
    public BizAttributeOptionValue() {}
  }
  
  /**
   * Carries its own id, name and key beside one chosen value. Nothing here links it to a
   * BizAttributeOption, so any match between them is by equal field values only.
   */
  public static final class BizSaleAttribute implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public long id;
    @RpcFieldTag (a=2)
    public String name;
    @RpcFieldTag (a=3)
    public BizAttributeOptionValue value;
    @RpcFieldTag (a=4)
    public String key;
    
    public BizSaleAttribute() {}
  }
  
  public static final class BizAttributeOption implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public String name;
    /**
     * Defaults to null rather than an empty list when the field is never set, so readers must
     * handle both.
     */
    @RpcFieldTag (a=2, b=RpcFieldTag.Tag.REPEATED)
    public List<BizAttributeOptionValue> options;
    /**
     * Stored as given; nothing in this class sorts options or attributes by priority.
     */
    @RpcFieldTag (a=3)
    public int priority;
    @RpcFieldTag (a=4)
    public long id;
    @RpcFieldTag (a=5)
    public String key;
    
    public BizAttributeOption() {}
  }
  
  /**
   * Maps the numbers 0, 1 and 2, with UNRECOGNIZED again held apart at -1.
   */
  public enum BizCourseType
  {
    
    @SerializedName ("0")
    CourseType_NOT_USED(0),
    @SerializedName ("1")
    CourseType_TRIAL_COURSE(1),
    
    @SerializedName ("2")
    CourseType_FORMAL_COURSE(2),
    UNRECOGNIZED(-1);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5113);
      if (result.isSupported) {
        return ((Integer) result.result);
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }
    
    /**
     * findByValue(2) gives CourseType_FORMAL_COURSE; findByValue(3) falls out of the switch and
     * returns null.
     */
    public static BizCourseType findByValue(int value) {
      switch (value) {
      case 0: 
        return CourseType_NOT_USED;
      case 1: 
        return CourseType_TRIAL_COURSE;
      
      case 2: 
        return CourseType_FORMAL_COURSE;
      }
      return null;
    }
    
    private BizCourseType(int value) {
      this.value = value;
    }
  }
  
  /**
   * Recursive node: each chapter can hold child chapters of the same type, so an outline forms a
   * tree of any depth. At a leaf, chapters may be null or empty, and code walking the tree must
   * accept both.
   */
  public static final class OutlineChapter implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public int index;
    @RpcFieldTag (a=2)
    public String title;
    @RpcFieldTag (a=3, b=RpcFieldTag.Tag.REPEATED)
    public List<OutlineChapter> chapters;
    
    public OutlineChapter() {}
  }
  
  public static final class CourseCategory implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public long id;
    @RpcFieldTag (a=2)
    public String name;
    
    public CourseCategory() {}
  }
  
  /**
   * Holds descriptive data for a CourseSpu. Note that difficulty is a long here while
   * VideoSource.difficulty is an int, so copying between them needs a narrowing cast.
   */
  public static final class CourseSpuAttribute implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public CourseSubject subject;
    @RpcFieldTag (a=2)
    public long difficulty;
    @RpcFieldTag (a=3)
    public String demoLink;
    @RpcFieldTag (a=4)
    public long saleCount;
    @RpcFieldTag (a=5, b=RpcFieldTag.Tag.REPEATED)
    public List<String> tags;
    @RpcFieldTag (a=6)
    public CourseOutline outline;
    @RpcFieldTag (a=7)
    public SupporterInfo supporterInfo;
    @RpcFieldTag (a=8, b=RpcFieldTag.Tag.REPEATED)
    public List<String> videoIds;
    
    public CourseSpuAttribute() {}
  }
  
  /**
   * Root wrapper for an outline; its chapters list holds only the top level, and deeper levels
   * hang off each OutlineChapter.
   */
  public static final class CourseOutline implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1, b=RpcFieldTag.Tag.REPEATED)
    public List<OutlineChapter> chapters;
    
    public CourseOutline() {}
  }
  
  /**
   * Top-level course record. Prices come as ranges in BizPriceRange, while each CourseSku carries
   * single prices; nothing here derives the range from the SKUs.
   */
  public static final class CourseSpu implements Serializable
  {
    private static final long serialVersionUID = 0L;
    /**
     * Declared first but tagged a=16, so the order of declaration does not follow the a numbers.
     */
    @RpcFieldTag (a=16, b=RpcFieldTag.Tag.REPEATED)
    public List<CourseSku> courseSkuList;
    @RpcFieldTag (a=1)
    public long id;
    @RpcFieldTag (a=2)
    public String name;
    @RpcFieldTag (a=3)
    public String code;
    /**
     * source, type and currency are plain ints, so any number read arrives unchanged; converting
     * one through an enum's findByValue yields null for numbers that enum does not list.
     */
    @RpcFieldTag (a=4)
    public int source;
    @RpcFieldTag (a=5)
    public int type;
    @RpcFieldTag (a=6)
    public BizPriceRange originalPriceRangeInCents;
    @RpcFieldTag (a=7)
    public BizPriceRange payPriceRangeInCents;
    @RpcFieldTag (a=8)
    public int currency;
    @RpcFieldTag (a=9)
    public CourseSpuAttribute attribute;
    @RpcFieldTag (a=10, b=RpcFieldTag.Tag.REPEATED)
    public List<BizAttributeOption> attributeOptions;
    /**
     * Keyed by String and held separately from courseSkuList; no code keeps the map and the list
     * in step, and either may be null.
     */
    @RpcFieldTag (a=11)
    public Map<String, CourseSku> courseSkus;
    @RpcFieldTag (a=12)
    public String description;
    /**
     * A stored flag, not computed from the size of courseSkuList or courseSkus, so it can disagree
     * with them.
     */
    @RpcFieldTag (a=13)
    public boolean hasManySku;
    @RpcFieldTag (a=14, b=RpcFieldTag.Tag.REPEATED)
    public List<CourseTeacherInfo> teachers;
    @RpcFieldTag (a=15)
    public String linkUrl;
    @RpcFieldTag (a=17)
    public String courseTimeRange;
    @RpcFieldTag (a=18)
    public String excellentCourseCover;
    /**
     * SerializedName takes precedence over Gson's naming rules, so this field alone is read and
     * written under the key CourseLabel.
     */
    @RpcFieldTag (a=19)
    @SerializedName ("CourseLabel")
    public String courseLabel;
    
    public CourseSpu() {}
  }
  
  public static final class CourseSubject implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public long id;
    @RpcFieldTag (a=2)
    public String name;
    
    public CourseSubject() {}
  }
  
  /**
   * One purchasable variant with single prices in cents. courseSpuCode is a string, not a
   * reference to a CourseSpu, so the two objects are not linked in memory.
   */
  public static final class CourseSku implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public long id;
    @RpcFieldTag (a=2)
    public String name;
    @RpcFieldTag (a=3)
    public int source;
    @RpcFieldTag (a=4)
    public int type;
    @RpcFieldTag (a=5)
    public long originalPriceInCents;
    @RpcFieldTag (a=6)
    public long payPriceInCents;
    @RpcFieldTag (a=7)
    public int currency;
    @RpcFieldTag (a=8)
    public String description;
    @RpcFieldTag (a=9)
    public String courseSpuCode;
    @RpcFieldTag (a=10)
    public CourseSkuAttribute attribute;
    @RpcFieldTag (a=11, b=RpcFieldTag.Tag.REPEATED)
    public List<BizSaleAttribute> saleAttributes;
    
    public CourseSku() {}
  }
  
  /**
   * Shared by several holders: CourseSpu.teachers, CourseSkuAttribute.teacher, and both
   * MyCourseCard.teachers and MyCourseCard.tutor.
   */
  public static final class CourseTeacherInfo implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public long teacherId;
    @RpcFieldTag (a=2)
    public String teacherName;
    @RpcFieldTag (a=3)
    public Model_Common.Image icon;
    @RpcFieldTag (a=4)
    public String desc;
    @RpcFieldTag (a=5, b=RpcFieldTag.Tag.REPEATED)
    public List<String> tags;
    /**
     * Held as a plain int, so unknown numbers pass through; NotificationCardType.findByValue
     * returns null for anything other than 0, 1 or 2.
     */
    @RpcFieldTag (a=6)
    public int notificationCardType;
    
    public CourseTeacherInfo() {}
  }
  
  /**
   * courseTime and courseDate stay as strings; nothing here parses or checks them.
   */
  public static final class CourseSkuAttribute implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public int grade;
    @RpcFieldTag (a=2)
    public String courseTime;
    @RpcFieldTag (a=3)
    public String courseDate;
    @RpcFieldTag (a=4)
    public CourseTeacherInfo teacher;
    
    public CourseSkuAttribute() {}
  }
  
  /**
   * Three contact strings, any of which may be null if not sent.
   */
  public static final class SupporterInfo implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public String telephone;
    @RpcFieldTag (a=2)
    public String email;
    @RpcFieldTag (a=3)
    public String wechat;
    
    public SupporterInfo() {}
  }
  
  /**
   * Holds only a sourceId and a knowledgeId. VideoSource and ExamPointSource begin with the same
   * two fields but share no supertype with this class.
   */
  public static final class ARSource implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public long sourceId;
    @RpcFieldTag (a=2)
    public long knowledgeId;
    
    public ARSource() {}
  }
  
  /**
   * Maps the numbers 0, 1 and 2, following the same getValue and findByValue pattern with proxy id
   * 5120.
   */
  public enum KnowledgeSourceType
  {
    
    @SerializedName ("0")
    KnowledgeSourceType_ALL(0),
    @SerializedName ("1")
    KnowledgeSourceType_EXAM_POINT(1),
    @SerializedName ("2")
    KnowledgeSourceType_VIDEO(2),
    UNRECOGNIZED(-1);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5120);
      if (result.isSupported) {
        return ((Integer) result.result);
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }
    
    public static KnowledgeSourceType findByValue(int value) {
      switch (value) {
      case 0: 
        return KnowledgeSourceType_ALL;
      case 1: 
        return KnowledgeSourceType_EXAM_POINT;
      
      case 2: 
        return KnowledgeSourceType_VIDEO;
      }
      return null;
    }
    
    private KnowledgeSourceType(int value) {
      this.value = value;
    }
  }
  
  /**
   * difficulty, frequency and pointClass are bare ints with no enum or range check here.
   */
  public static final class VideoSource implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public long sourceId;
    @RpcFieldTag (a=2)
    public long knowledgeId;
    @RpcFieldTag (a=3)
    public Model_Common.Image cover;
    @RpcFieldTag (a=4)
    public Model_Common.Video video;
    @RpcFieldTag (a=5)
    public String name;
    @RpcFieldTag (a=6)
    public int difficulty;
    @RpcFieldTag (a=7)
    public int frequency;
    @RpcFieldTag (a=8)
    public Model_Common.Image handout;
    @RpcFieldTag (a=9)
    public int pointClass;
    
    public VideoSource() {}
  }
  
  /**
   * Same leading id pair as ARSource, plus a name and a link string.
   */
  public static final class ExamPointSource implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public long sourceId;
    @RpcFieldTag (a=2)
    public long knowledgeId;
    @RpcFieldTag (a=3)
    public String name;
    @RpcFieldTag (a=4)
    public String linkUrl;
    
    public ExamPointSource() {}
  }
  
  /**
   * Maps the numbers 0, 1 and 2; the constant name CourseTabType_COMMING is used as it stands
   * wherever it is referenced.
   */
  public enum MyCourseTabType
  {
    
    @SerializedName ("0")
    CourseTabType_NOT_USED(0),
    @SerializedName ("1")
    CourseTabType_COMMING(1),
    
    @SerializedName ("2")
    CourseTabType_FINISHED(2),
    UNRECOGNIZED(-1);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5122);
      if (result.isSupported) {
        return ((Integer) result.result);
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }
    
    /**
     * findByValue(1) gives CourseTabType_COMMING; findByValue(-1) gives null, never UNRECOGNIZED.
     */
    public static MyCourseTabType findByValue(int value) {
      switch (value) {
      case 0: 
        return CourseTabType_NOT_USED;
      case 1: 
        return CourseTabType_COMMING;
      
      case 2: 
        return CourseTabType_FINISHED;
      }
      return null;
    }
    
    private MyCourseTabType(int value) {
      this.value = value;
    }
  }
  
  /**
   * The a numbers jump from 6 to 20, 30, 31 and 50; the gaps are simply unused.
   */
  public static final class MyCourseCard implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public String title;
    /**
     * startTime, endTime and everyStartTime are raw longs, and this class applies no unit or
     * ordering check to them.
     */
    @RpcFieldTag (a=2)
    public long startTime;
    @RpcFieldTag (a=3)
    public long endTime;
    @RpcFieldTag (a=4)
    public long everyStartTime;
    @RpcFieldTag (a=5)
    public String evScheme;
    @RpcFieldTag (a=6)
    public String wechatScheme;
    @RpcFieldTag (a=20, b=RpcFieldTag.Tag.REPEATED)
    public List<CourseTeacherInfo> teachers;
    @RpcFieldTag (a=30)
    public CourseTeacherInfo tutor;
    @RpcFieldTag (a=31)
    public boolean hasAssignedTutor;
    @RpcFieldTag (a=50)
    public boolean hasAddTutorWechat;
    
    public MyCourseCard() {}
  }
  
  /**
   * UNKNOWN(0) is a real constant distinct from UNRECOGNIZED(-1): findByValue(0) returns UNKNOWN,
   * while findByValue(-1) returns null.
   */
  public enum NotificationCardType
  {
    
    @SerializedName ("0")
    UNKNOWN(0),
    @SerializedName ("1")
    HELPER(1),
    
    @SerializedName ("2")
    EV(2),
    UNRECOGNIZED(-1);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5125);
      if (result.isSupported) {
        return ((Integer) result.result);
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }
    
    public static NotificationCardType findByValue(int value) {
      switch (value) {
      case 0: 
        return UNKNOWN;
      case 1: 
        return HELPER;
      
      case 2: 
        return EV;
      }
      return null;
    }
    
    private NotificationCardType(int value) {
      this.value = value;
    }
  }
  
  /**
   * notificationCardType is a raw int and so, like CourseTeacherInfo's, can hold numbers the enum
   * does not list.
   */
  public static final class NotificationCard implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public Model_Common.Image avatar;
    @RpcFieldTag (a=2)
    public String title;
    @RpcFieldTag (a=3)
    public String desc;
    @RpcFieldTag (a=4)
    public boolean hasAddWechat;
    @RpcFieldTag (a=5)
    public String schemeUrl;
    @RpcFieldTag (a=6)
    public int notificationCardType;
    
    public NotificationCard() {}
  }
  
  /**
   * price and priceTag are strings, unlike the cent counts held as longs elsewhere, so they cannot
   * be compared or summed without parsing.
   */
  public static final class LiveBannerCard implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public long liveId;
    @RpcFieldTag (a=2)
    public String picUrl;
    @RpcFieldTag (a=3)
    public String title;
    @RpcFieldTag (a=4)
    public String desc;
    @RpcFieldTag (a=5)
    public String price;
    @RpcFieldTag (a=6)
    public String priceTag;
    @RpcFieldTag (a=7)
    public String liveLink;
    @RpcFieldTag (a=8)
    public String staticPicUrl;
    
    public LiveBannerCard() {}
  }
  
  /**
   * Flat card of display strings keyed by activityId; scheme is carried as an opaque string.
   */
  public static final class NewbieGuidanceCard implements Serializable
  {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag (a=1)
    public long activityId;
    @RpcFieldTag (a=2)
    public String iconUrl;
    @RpcFieldTag (a=3)
    public String mainTitle;
    @RpcFieldTag (a=4)
    public String subTitle;
    @RpcFieldTag (a=5)
    public String buttonText;
    @RpcFieldTag (a=6)
    public String scheme;
    
    public NewbieGuidanceCard() {}
  }
}
