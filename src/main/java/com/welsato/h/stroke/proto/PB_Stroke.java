/*
 * Plain data holders describe a drawing over a background image, and they are sent both as tagged
 * RPC messages and as JSON through Gson. StrokeInfo, at the bottom, is the root: it holds lists of
 * background operations, freehand graffiti, pasted images, rectangles, text blocks and templates.
 * Each of these nests the small shared types RGBA, Point and ImageSize. The classes hold no logic
 * and no defaults, so unset object fields stay null and numeric fields stay zero until a caller or
 * decoder fills them.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Stroke {

  /**
   * Holds four int channels under tags 1 to 4; nothing here limits their range, so any int is kept
   * as given.
   */
  public static final class RGBA implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public int red;

    @RpcFieldTag(a = 2)
    public int green;

    @RpcFieldTag(a = 3)
    public int blue;

    @RpcFieldTag(a = 4)
    public int alpha;

  }

  /**
   * Coordinates are doubles, so fractional positions are kept as given.
   */
  public static final class Point implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public double x;

    @RpcFieldTag(a = 2)
    public double y;

  }

  public static final class ImageSize implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public int width;

    @RpcFieldTag(a = 2)
    public int height;

  }

  /**
   * Groups the canvas size, a start position and a fill colour for one background step.
   */
  public static final class BgCanvas implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public ImageSize bgSize;

    @RpcFieldTag(a = 2)
    public Point startPos;

    @RpcFieldTag(a = 3)
    public RGBA bgColor;

  }

  /**
   * Describes a crop box by two corner points; nothing here checks that min lies below max.
   */
  public static final class BgSrcCrop implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public Point min;

    @RpcFieldTag(a = 2)
    public Point max;

  }

  public static final class BgSrcRotate implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public double angle;

    /**
     * Gson reads and writes this field under the JSON key fill_color, while the RPC side uses tag
     * 2.
     */
    @SerializedName("fill_color")
    @RpcFieldTag(a = 2)
    public RGBA fillColor;

  }

  /**
   * Describes one background step. Canvas, crop and rotation are separate nullable references, so
   * a step can carry any mix of them.
   */
  public static final class BgSrcOps implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public BgCanvas bgCanvas;

    @RpcFieldTag(a = 2)
    public BgSrcCrop bgSrcCrop;

    @RpcFieldTag(a = 3)
    public BgSrcRotate bgSrcRotate;

  }

  public static final class Template implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public String name;

    @RpcFieldTag(a = 2)
    public Point position;

    @RpcFieldTag(a = 3)
    public ImageSize resize;

  }

  public static final class LineConfig implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public RGBA color;

    @RpcFieldTag(a = 2)
    public double width;

  }

  public static final class Rotation implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public Point position;

    @RpcFieldTag(a = 2)
    public double degrees;

  }

  public static final class PatchImg implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public String imgUrl;

    @RpcFieldTag(a = 2)
    public Point position;

    @RpcFieldTag(a = 3)
    public ImageSize resize;

    @RpcFieldTag(a = 4)
    public Rotation rotation;

  }

  /**
   * Unlike the other shapes, this one carries its position as a String rather than a Point.
   */
  public static final class Graffiti implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public String position;

    @RpcFieldTag(a = 2)
    public LineConfig cnf;

  }

  public static final class Rectangle implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public Point startPos;

    @RpcFieldTag(a = 2)
    public Point destPos;

    @RpcFieldTag(a = 3)
    public LineConfig cnf;

  }

  /**
   * Styles a text block with colour, font, size and spacing, a boxed background with integer
   * padding, and a rotation in degrees.
   */
  public static final class TextConfig implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1)
    public RGBA color;

    @RpcFieldTag(a = 2)
    public String font;

    @RpcFieldTag(a = 3)
    public double fontSize;

    @RpcFieldTag(a = 4)
    public double fontSpace;

    @RpcFieldTag(a = 5)
    public RGBA boxBgColor;

    @RpcFieldTag(a = 6)
    public int paddingLeftRight;

    @RpcFieldTag(a = 7)
    public int paddingTopBottom;

    @RpcFieldTag(a = 8)
    public double degrees;

  }

  public static final class Text implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * REPEATED marks this as a list field; each String in the list is one entry of the text block.
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<String> content;

    @RpcFieldTag(a = 2)
    public Point position;

    @RpcFieldTag(a = 3)
    public TextConfig cnf;

  }

  /**
   * Every field is a REPEATED list under tags 1 to 6. A list that is never set stays null rather
   * than empty, so readers must handle both.
   */
  public static final class StrokeInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<BgSrcOps> bgSrcOps;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Graffiti> graffiti;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<PatchImg> patchImg;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<Rectangle> rectangle;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<Text> text;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<Template> template;

  }

}
