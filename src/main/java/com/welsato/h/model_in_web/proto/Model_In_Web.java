/*
 * Groups plain data holders for web items, OCR results, PDF footers and a grade, board and subject
 * tree. Each is a Serializable class with public fields and a no-argument constructor, so callers
 * fill and read the fields directly. Every field has an RpcFieldTag whose a value is unique within
 * its class, and list fields also carry REPEATED. The types nest: WebItem holds a WebItemBundler
 * and an OcrResult, OcrResult holds Chart entries and Model_Common images, GradeTree lists
 * BoardTree entries that list SubjectTree entries, and FooterPDF wraps Model_PDF groups.
 */
package com.welsato.h.model_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_pdf.proto.Model_PDF;

import java.io.Serializable;
import java.util.List;

/**
 * Has no state of its own and only namespaces the nested static classes.
 */
public final class Model_In_Web {

  public Model_In_Web() {
  }

  /**
   * Holds four ints tagged 1 to 4. All of them are 0 after the constructor, so an unset value
   * looks the same as a real zero.
   */
  public static final class Chart implements Serializable {
    /**
     * A fixed id stops Java serialization from deriving one from the class shape, so adding or
     * removing fields keeps old streams readable, with new fields left at their defaults.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public int x;
    @RpcFieldTag(
        a = 2
    )
    public int y;
    @RpcFieldTag(
        a = 3
    )
    public int w;
    @RpcFieldTag(
        a = 4
    )
    public int h;

    public Chart() {
    }
  }

  public static final class OcrResult implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public Model_Common.Image image;
    /**
     * Starts as null, not as an empty list, so readers must check for null before iterating.
     */
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_In_Web.Chart> charts;
    @RpcFieldTag(
        a = 3
    )
    public String text;
    @RpcFieldTag(
        a = 4
    )
    public Model_Common.Image markedImage;

    public OcrResult() {
    }
  }

  public static final class FooterPDF implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public long groupType;
    @RpcFieldTag(
        a = 2
    )
    @SerializedName("GroupName")
    public String groupName;
    @RpcFieldTag(
        a = 3,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_PDF.PDFGroup> pdfGroups;

    public FooterPDF() {
    }
  }

  public static final class SubjectTree implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public int subject;
    @RpcFieldTag(
        a = 2
    )
    public String subjectName;

    public SubjectTree() {
    }
  }

  /**
   * Middle level of the tree: a GradeTree lists BoardTree entries, and each BoardTree lists
   * SubjectTree leaves; callers build the nesting, since no code here links the levels.
   */
  public static final class BoardTree implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public int board;
    @RpcFieldTag(
        a = 2
    )
    public String boardName;
    @RpcFieldTag(
        a = 3,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_In_Web.SubjectTree> subjects;

    public BoardTree() {
    }
  }

  public static final class GradeTree implements Serializable {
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
    public List<Model_In_Web.BoardTree> boards;

    public GradeTree() {
    }
  }

  /**
   * Three of the four fields are renamed for Gson, but groupId appears as "groupId".
   */
  public static final class AggregationPDFInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public long groupId;
    @RpcFieldTag(
        a = 2
    )
    @SerializedName("GroupName")
    public String groupName;
    @RpcFieldTag(
        a = 3
    )
    @SerializedName("GroupDescription")
    public String groupDescription;
    /**
     * This is an int here, while FooterPDF.groupType is a long, so copying from FooterPDF to this
     * class needs a narrowing cast.
     */
    @RpcFieldTag(
        a = 4
    )
    @SerializedName("GroupType")
    public int groupType;

    public AggregationPDFInfo() {
    }
  }

  public static final class WebItemBundler implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public String content;
    @RpcFieldTag(
        a = 2
    )
    public String answer;
    @RpcFieldTag(
        a = 3
    )
    public String hint;
    @RpcFieldTag(
        a = 4
    )
    public String remark;

    public WebItemBundler() {
    }
  }

  public static final class WebItemLink implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public String prevItemKey;
    @RpcFieldTag(
        a = 2
    )
    public String nextItemKey;

    public WebItemLink() {
    }
  }

  /**
   * Tags run without gaps from 1 to 22, and only itemKey is renamed for Gson, to "ItemKey".
   */
  public static final class WebItem implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    @SerializedName("ItemKey")
    public String itemKey;
    @RpcFieldTag(
        a = 2
    )
    public int version;
    @RpcFieldTag(
        a = 3
    )
    public Model_In_Web.WebItemBundler bundler;
    /**
     * A list of plain strings that is null until assigned.
     */
    @RpcFieldTag(
        a = 4,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> videoInfos;
    @RpcFieldTag(
        a = 5
    )
    public String structQuestionModel;
    /**
     * subject, grade and board are ints, the same types as SubjectTree.subject, GradeTree.grade
     * and BoardTree.board.
     */
    @RpcFieldTag(
        a = 6
    )
    public int subject;
    @RpcFieldTag(
        a = 7
    )
    public int grade;
    @RpcFieldTag(
        a = 8
    )
    public int board;
    @RpcFieldTag(
        a = 9
    )
    public long exerciseCatalogId;
    @RpcFieldTag(
        a = 10
    )
    public String exerciseName;
    @RpcFieldTag(
        a = 11
    )
    public long chapterCatalogId;
    @RpcFieldTag(
        a = 12
    )
    public String chapterName;
    @RpcFieldTag(
        a = 13
    )
    public long bookId;
    @RpcFieldTag(
        a = 14
    )
    public String bookName;
    @RpcFieldTag(
        a = 15
    )
    public int no;
    @RpcFieldTag(
        a = 16
    )
    public String keyToken;
    @RpcFieldTag(
        a = 17
    )
    public String playAuthToken;
    @RpcFieldTag(
        a = 18
    )
    public String itemTitle;
    @RpcFieldTag(
        a = 19
    )
    public String itemDescription;
    @RpcFieldTag(
        a = 20
    )
    public long itemId;
    @RpcFieldTag(
        a = 21
    )
    public Model_In_Web.OcrResult ocrResult;
    /**
     * Kept as a String and never parsed here, so its format is whatever the sender supplies.
     */
    @RpcFieldTag(
        a = 22
    )
    public String createTime;

    public WebItem() {
    }
  }
}
