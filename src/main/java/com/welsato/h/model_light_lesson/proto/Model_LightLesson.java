/*
 * Serializable lesson outline: MetaItem nodes nest through childItems into a tree of any depth,
 * and any node may carry a LessonDetail.
 */
package com.welsato.h.model_light_lesson.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;

import java.io.Serializable;
import java.util.List;

public final class Model_LightLesson {
  public static final class MetaItem implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long id;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3)
    public int status;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<MetaItem> childItems;

    @RpcFieldTag(a = 5)
    public LessonDetail lessonDetail;

  }

  public static final class LessonDetail implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long id;

    @RpcFieldTag(a = 2)
    public String name;

    @RpcFieldTag(a = 3)
    public int type;

    @RpcFieldTag(a = 4)
    public String payload;

  }


}
