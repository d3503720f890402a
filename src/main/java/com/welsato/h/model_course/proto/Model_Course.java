/*
 * Models a course feed and review content. A CourseCell holds a VideoCourseCell, which holds a
 * VideoCourseItem. That item nests a VideoItem (with its CourseVideo, teachers and knowledge
 * points), a Subject and CourseSettings, while RelatedCourse reuses CourseSettings and
 * ReviewContentNode carries text, image, File or audio content. Four enums give the int codes for
 * cell type, source, exposure scene and review node type, converting with getValue and
 * findByValue; the records themselves store such codes as plain ints.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Namespace only; every type here is nested and static.
 */
public final class Model_Course {

  // 课程流单元类型
  public enum CourseCellType {
    @SerializedName("0") CourseCellType_NOT_USED(0),
    /**
     * Code 1 is the only cell type besides the unused 0, so findByValue maps 1 here and returns
     * null for everything else but 0.
     */
    @SerializedName("1") CourseCellType_VIDEO_COURSE_TYPE(1),
    /**
     * As in the other enums, -1 is a placeholder that findByValue never returns and getValue
     * refuses with IllegalArgumentException.
     */
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    /**
     * Returns the proxy's integer when it reports a supported result, otherwise the constructor's
     * code; CourseCellType_VIDEO_COURSE_TYPE gives 1.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5078);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    public static CourseCellType findByValue(int value) {
      if (value == 0) {
        return CourseCellType_NOT_USED;
      }
      if (value != 1) {
        return null;
      }
      return CourseCellType_VIDEO_COURSE_TYPE;
    }

    private CourseCellType(int value) {
      this.value = value;
    }
  }

  // 视频课程来源
  public enum CourseSource {
    @SerializedName("0") CourseSource_NOT_USED(0),
    @SerializedName("1") CourseSource_EV(1),
    /**
     * Two codes, 0 and 1: findByValue(1) yields CourseSource_EV and findByValue(2) yields null.
     */
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5080);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    public static CourseSource findByValue(int value) {
      if (value == 0) {
        return CourseSource_NOT_USED;
      }
      if (value != 1) {
        return null;
      }
      return CourseSource_EV;
    }

    private CourseSource(int value) {
      this.value = value;
    }
  }

  // 曝光场景
  public enum ExposureScene {
    // 未使用
    @SerializedName("0") ExposureScene_NOT_USED(0),
    // 首页
    @SerializedName("1") ExposureScene_HOMEPAGE(1),
    /**
     * Same two-code layout as CourseSource: findByValue(1) gives ExposureScene_HOMEPAGE, and any
     * code outside 0 and 1 gives null.
     */
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5084);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    public static ExposureScene findByValue(int value) {
      if (value == 0) {
        return ExposureScene_NOT_USED;
      }
      if (value != 1) {
        return null;
      }
      return ExposureScene_HOMEPAGE;
    }

    private ExposureScene(int value) {
      this.value = value;
    }
  }

  // 复习内容节点类型
  public enum ReviewContentNodeType {
    // 默认
    @SerializedName("0") ReviewContentNodeType_DEFAULT(0),
    // 文本类型
    @SerializedName("1") ReviewContentNodeType_TEXT(1),
    // 图片类型
    @SerializedName("2") ReviewContentNodeType_IMAGE(2),
    // 语音类型
    @SerializedName("3") ReviewContentNodeType_AUDIO(3),
    // 文件类型
    @SerializedName("4") ReviewContentNodeType_FILE(4),
    /**
     * Five codes, 0 to 4, four of which name the text, image, audio and file kinds that
     * ReviewContentNode has fields for; UNRECOGNIZED again sits at -1.
     */
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5086);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * Example: a ReviewContentNode with nodeType 2 resolves here to ReviewContentNodeType_IMAGE,
     * while nodeType 9 resolves to null, so the caller needs a fallback.
     */
    public static ReviewContentNodeType findByValue(int value) {
      if (value == 0) {
        return ReviewContentNodeType_DEFAULT;
      }
      if (value == 1) {
        return ReviewContentNodeType_TEXT;
      }
      if (value == 2) {
        return ReviewContentNodeType_IMAGE;
      }
      if (value == 3) {
        return ReviewContentNodeType_AUDIO;
      }
      if (value != 4) {
        return null;
      }
      return ReviewContentNodeType_FILE;
    }

    private ReviewContentNodeType(int value) {
      this.value = value;
    }
  }

  /**
   * Single-field wrapper around a VideoCourseItem, reached from CourseCell.videoCourseCell.
   */
  public static final class VideoCourseCell implements Serializable {

    private static final long serialVersionUID = 0L;
    // 视频卡片
    @RpcFieldTag(a = 1)
    public VideoCourseItem item;

  }

  /**
   * Element type of VideoItem.teacher.
   */
  public static final class TeacherInfo implements Serializable {

    private static final long serialVersionUID = 0L;
    // 老师id
    @RpcFieldTag(a = 1)
    public long id;
    // 老师名
    @RpcFieldTag(a = 2)
    public String name;
    // 老师照片
    @RpcFieldTag(a = 3)
    public Model_Common.Image picture;
    // 老师简介
    @RpcFieldTag(a = 4)
    public String title;

  }

  /**
   * Ties a VideoItem to a course via spuId, the same id RelatedCourse carries. grade is a single
   * raw int here, while VideoItem keeps a list of grades.
   */
  public static final class VideoCourseItem implements Serializable {

    private static final long serialVersionUID = 0L;
    // 视频卡片id
    @RpcFieldTag(a = 1)
    public long itemId;
    // 视频卡片信息
    @RpcFieldTag(a = 2)
    public VideoItem videoItem;
    // 年级
    @RpcFieldTag(a = 3)
    public int grade;
    // 视频卡片的学科
    @RpcFieldTag(a = 4)
    public Subject subject;
    // 视频课程id
    @RpcFieldTag(a = 5)
    public long spuId;
    // 视频课程封面
    @RpcFieldTag(a = 6)
    public Model_Common.Image productCover;
    // 视频卡片的跳转schema
    @RpcFieldTag(a = 7)
    public String address;
    // 视频卡片的其他配置信息
    @RpcFieldTag(a = 8)
    public CourseSettings settings;

  }

  /**
   * Element type of VideoItem.knowledgePoints.
   */
  public static final class KnowledgePoint implements Serializable {

    private static final long serialVersionUID = 0L;
    // 知识点id
    @RpcFieldTag(a = 1)
    public long pointId;
    // 知识点名称
    @RpcFieldTag(a = 2)
    public String pointName;

  }

  /**
   * Inside Model_Course this nested File shadows java.io.File, so code in this file that needs the
   * JDK class must write its full name. size is a long, so values beyond the int range fit.
   */
  public static final class File implements Serializable {

    private static final long serialVersionUID = 0L;
    // 文件类型
    @RpcFieldTag(a = 1)
    public String fileType;
    // 文件名
    @RpcFieldTag(a = 2)
    public String fileName;
    // 目标链接
    @RpcFieldTag(a = 3)
    public String link;
    // 文件大小
    @RpcFieldTag(a = 4)
    public long size;
    // 副标题
    @RpcFieldTag(a = 5)
    public String subTitle;

  }

  /**
   * nodeType is stored as a raw int, and the class does not link it to which of text, image, file
   * and audio is filled in.
   */
  public static final class ReviewContentNode implements Serializable {

    private static final long serialVersionUID = 0L;
    // 节点类型，取值见 ReviewContentNodeType
    @RpcFieldTag(a = 1)
    public int nodeType;
    // 文本
    @RpcFieldTag(a = 2)
    public String text;
    // 图片
    @RpcFieldTag(a = 3)
    public Model_Common.Image image;
    // 文件
    @RpcFieldTag(a = 4)
    public File file;
    // 语音
    @RpcFieldTag(a = 5)
    public Model_Common.Audio audio;
    // 批注数量
    @RpcFieldTag(a = 6)
    public int comment;

  }

  /**
   * Shares spuId, address and CourseSettings with VideoCourseItem, but has only a cover image and
   * no nested VideoItem.
   */
  public static final class RelatedCourse implements Serializable {

    private static final long serialVersionUID = 0L;
    // 视频课程id
    @RpcFieldTag(a = 1)
    public long spuId;
    // 课程封面
    @RpcFieldTag(a = 2)
    public Model_Common.Image cover;
    // 课程的点击跳转链接
    @RpcFieldTag(a = 3)
    public String address;
    // 课程的设置配置
    @RpcFieldTag(a = 4)
    public CourseSettings settings;

  }

  /**
   * subjectId is an int, unlike the long ids of the other records.
   */
  public static final class Subject implements Serializable {

    private static final long serialVersionUID = 0L;
    // 学科id
    @RpcFieldTag(a = 1)
    public int subjectId;
    // 学科名称
    @RpcFieldTag(a = 2)
    public String subjectName;

  }

  /**
   * The four list fields are tagged REPEATED and have no initializer, so they are null on a new
   * instance until filled. grades holds boxed Integers, so an element can be null and unboxing it
   * would throw. source is a String, not a CourseSource int code.
   */
  public static final class VideoItem implements Serializable {

    private static final long serialVersionUID = 0L;
    // 视频卡片id
    @RpcFieldTag(a = 1)
    public long itemId;
    // 视频信息
    @RpcFieldTag(a = 2)
    public CourseVideo video;
    // 视频title
    @RpcFieldTag(a = 3)
    public String title;
    // 视频老师信息
    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<TeacherInfo> teacher;
    // 视频label
    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<String> label;
    // 适用年级
    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> grades;
    // 视频知识点
    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<KnowledgePoint> knowledgePoints;
    // 音视频播放量
    @RpcFieldTag(a = 8)
    public long playCount;
    // 音视频来源
    @RpcFieldTag(a = 9)
    public String source;

  }

  /**
   * cellType is a raw int and videoCourseCell is the only payload field; the class does not tie
   * the two together.
   */
  public static final class CourseCell implements Serializable {

    private static final long serialVersionUID = 0L;
    // 单元id
    @RpcFieldTag(a = 1)
    public long cellId;
    // 单元类型
    @RpcFieldTag(a = 2)
    public int cellType;
    // 视频卡片
    @RpcFieldTag(a = 3)
    public VideoCourseCell videoCourseCell;

  }

  /**
   * Tags begin at 2 here, so neither field uses tag 1.
   */
  public static final class CourseVideo implements Serializable {

    private static final long serialVersionUID = 0L;
    // 视频
    @RpcFieldTag(a = 2)
    public Model_Common.Video video;
    // 封面
    @RpcFieldTag(a = 3)
    public Model_Common.Image image;

  }

  /**
   * courseClickAction is a raw int with no enum in this file to decode it.
   */
  public static final class CourseSettings implements Serializable {

    private static final long serialVersionUID = 0L;
    // 点击视频卡片的动作
    @RpcFieldTag(a = 1)
    public int courseClickAction;

  }

}
