/*
 * Holds plain data classes with no behaviour: StrokeInfo carries repeated lists of background
 * operations, graffiti, pasted images, rectangles, texts and templates, and these nest shared
 * value types such as Point, ImageSize, RGBA, LineConfig and TextConfig. Each field carries an
 * RpcFieldTag whose number a is unique within its class, and list fields also carry b = REPEATED.
 * Several classes declare fields out of the numeric order of a, so the tag, not the position in
 * the source, tells fields apart. Every class is Serializable with serialVersionUID 0, and every
 * reference field defaults to null until assigned.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Stroke {
  /**
   * Groups a canvas, a crop and a rotation step in one object; nothing here requires any of them
   * to be set.
   */
  public static final class BgSrcOps implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    public PB_Stroke.BgCanvas bgCanvas;

    @RpcFieldTag(
      a = 2
    )
    public PB_Stroke.BgSrcCrop bgSrcCrop;

    @RpcFieldTag(
      a = 3
    )
    public PB_Stroke.BgSrcRotate bgSrcRotate;
  }

  public static final class BgSrcRotate implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    public double angle;

    /**
     * The only field in these classes with a Gson SerializedName, so Gson maps it as fill_color
     * while the other fields keep their Java names under Gson's default naming policy.
     */
    @RpcFieldTag(
      a = 2
    )
    @SerializedName("fill_color")
    public PB_Stroke.RGBA fillColor;
  }

  /**
   * min has tag 1 and max tag 2 although max is declared first; nothing here checks that min lies
   * below max.
   */
  public static final class BgSrcCrop implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 2
    )
    public PB_Stroke.Point max;

    @RpcFieldTag(
      a = 1
    )
    public PB_Stroke.Point min;
  }

  /**
   * Tags run bgSize 1, startPos 2, bgColor 3, so the declaration order is not the tag order.
   */
  public static final class BgCanvas implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 3
    )
    public PB_Stroke.RGBA bgColor;

    @RpcFieldTag(
      a = 1
    )
    public PB_Stroke.ImageSize bgSize;

    @RpcFieldTag(
      a = 2
    )
    public PB_Stroke.Point startPos;
  }

  public static final class Template implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    public String name;

    @RpcFieldTag(
      a = 2
    )
    public PB_Stroke.Point position;

    @RpcFieldTag(
      a = 3
    )
    public PB_Stroke.ImageSize resize;
  }

  public static final class Text implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 3
    )
    public PB_Stroke.TextConfig cnf;

    /**
     * A REPEATED list with tag 1; each string is a separate element, and the list is null when
     * unset.
     */
    @RpcFieldTag(
      a = 1,
      b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> content;

    @RpcFieldTag(
      a = 2
    )
    public PB_Stroke.Point position;
  }

  public static final class Rectangle implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 3
    )
    public PB_Stroke.LineConfig cnf;

    @RpcFieldTag(
      a = 2
    )
    public PB_Stroke.Point destPos;

    @RpcFieldTag(
      a = 1
    )
    public PB_Stroke.Point startPos;
  }

  public static final class Rotation implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 2
    )
    public double degrees;

    @RpcFieldTag(
      a = 1
    )
    public PB_Stroke.Point position;
  }

  public static final class PatchImg implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    public String imgUrl;

    @RpcFieldTag(
      a = 2
    )
    public PB_Stroke.Point position;

    @RpcFieldTag(
      a = 3
    )
    public PB_Stroke.ImageSize resize;

    @RpcFieldTag(
      a = 4
    )
    public PB_Stroke.Rotation rotation;
  }

  public static final class Graffiti implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 2
    )
    public PB_Stroke.LineConfig cnf;

    /**
     * Unlike the other position fields, which are Point objects, this one is a String.
     */
    @RpcFieldTag(
      a = 1
    )
    public String position;
  }

  public static final class Point implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    public double x;

    @RpcFieldTag(
      a = 2
    )
    public double y;
  }

  /**
   * Width is tag 1 and height tag 2; both are int, while Point coordinates are double.
   */
  public static final class ImageSize implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 2
    )
    public int height;

    @RpcFieldTag(
      a = 1
    )
    public int width;
  }

  /**
   * Tags run from 1 to 8 but are declared out of order; for example degrees, tag 8, is the third
   * field.
   */
  public static final class TextConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 5
    )
    public PB_Stroke.RGBA boxBgColor;

    @RpcFieldTag(
      a = 1
    )
    public PB_Stroke.RGBA color;

    @RpcFieldTag(
      a = 8
    )
    public double degrees;

    @RpcFieldTag(
      a = 2
    )
    public String font;

    @RpcFieldTag(
      a = 3
    )
    public double fontSize;

    @RpcFieldTag(
      a = 4
    )
    public double fontSpace;

    @RpcFieldTag(
      a = 6
    )
    public int paddingLeftRight;

    @RpcFieldTag(
      a = 7
    )
    public int paddingTopBottom;
  }

  public static final class LineConfig implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    public PB_Stroke.RGBA color;

    @RpcFieldTag(
      a = 2
    )
    public double width;
  }

  /**
   * Channels are plain int with no range check. Their tags run red 1, green 2, blue 3, alpha 4,
   * the reverse of their declaration order.
   */
  public static final class RGBA implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 4
    )
    public int alpha;

    @RpcFieldTag(
      a = 3
    )
    public int blue;

    @RpcFieldTag(
      a = 2
    )
    public int green;

    @RpcFieldTag(
      a = 1
    )
    public int red;
  }

  /**
   * One list per element kind; text has tag 5 and template tag 6 even though template is declared
   * first.
   */
  public static final class StrokeInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1,
      b = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_Stroke.BgSrcOps> bgSrcOps;

    @RpcFieldTag(
      a = 2,
      b = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_Stroke.Graffiti> graffiti;

    @RpcFieldTag(
      a = 3,
      b = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_Stroke.PatchImg> patchImg;

    @RpcFieldTag(
      a = 4,
      b = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_Stroke.Rectangle> rectangle;

    @RpcFieldTag(
      a = 6,
      b = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_Stroke.Template> template;

    @RpcFieldTag(
      a = 5,
      b = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_Stroke.Text> text;
  }
}
