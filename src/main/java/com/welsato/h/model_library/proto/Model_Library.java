/*
 * Serializable records for browsing a textbook library: subject, grade and board trees, textbooks
 * with their chapter catalogs, and a user's saved grade and board choices. The three tree types
 * point at each other in a cycle, from subject to grade to board and back to subject. A tree can
 * therefore be rooted at any level, and the data, not the types, sets its depth. Catalog nests
 * inside itself through exercises and may hold an item from the item model.
 */
package com.welsato.h.model_library.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.model_item.proto.Model_Item;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Model_Library {
  public static final class UserIndexSelect implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Map<Integer, GradeAndBoard> userSelect;

  }

  public static final class GradeAndBoard implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int grade;

    @RpcFieldTag(a = 2)
    public int board;

  }

  public static final class LibraryBoardTree implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int board;

    @RpcFieldTag(a = 2)
    public String boardName;

    /**
     * Like every list field here, it is tagged with b = REPEATED, and its a value is unique within
     * the class.
     */
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<LibrarySubjectTree> subjects;

  }

  public static final class LibraryGradeTree implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int grade;

    @RpcFieldTag(a = 2)
    public String gradeName;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<LibraryBoardTree> boards;

  }

  public static final class LibrarySubjectTree implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int subject;

    @RpcFieldTag(a = 2)
    public String subjectName;

    /**
     * This closes the cycle back to grades, so code that walks these trees recursively must stop
     * on a null or empty list.
     */
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<LibraryGradeTree> grades;

  }

  public static final class Catalog implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long catalogId;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3)
    public int videoCount;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<Catalog> exercises;

    @RpcFieldTag(a = 5)
    public String cover;

    @RpcFieldTag(a = 6)
    public Model_Item.Item item;

    @RpcFieldTag(a = 7)
    public int itemCount;

    @RpcFieldTag(a = 8)
    public int approximateHistoryCount;

  }

  public static final class Textbook implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long bookId;

    @RpcFieldTag(a = 2)
    public int subject;

    @RpcFieldTag(a = 3)
    public String cover;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<Catalog> chapters;

    @RpcFieldTag(a = 5)
    public int board;

    @RpcFieldTag(a = 6)
    public int grade;

    @RpcFieldTag(a = 7)
    public String name;

    @RpcFieldTag(a = 8)
    public int videoCount;

    @RpcFieldTag(a = 9)
    public int type;

    @RpcFieldTag(a = 10)
    public int itemCount;

    @RpcFieldTag(a = 11)
    public int approximateHistoryCount;

    @RpcFieldTag(a = 12)
    public String chaptersBottomText;

  }


}
