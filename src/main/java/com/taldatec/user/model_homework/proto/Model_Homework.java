/*
 * Defines the data model for homework checking: submitted homework, its pages, the items found on
 * each page, correction marks, wrong-item records, exercise books, manual correction, annotations
 * and the numeric codes for these. Every type is a plain Serializable holder with public mutable
 * fields and no logic. Each field carries an RpcFieldTag whose a value is its tag number, and list
 * fields add Tag.REPEATED. Some fields also carry Gson SerializedName keys. Data nests from
 * Homework through HomeworkPage and HomeworkPageItem down to ItemDetail and Correct. No field has
 * an enum type: every coded field is a raw int or long, and the enums each map an int to a
 * constant and back.
 */
package com.taldatec.user.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_comm.proto.Model_Common;
import com.taldatec.user.model_image_search.proto.Model_ImageSearch;
import com.taldatec.user.model_item.proto.Model_Item;
import com.taldatec.user.model_user.proto.Model_User;
import com.taldatec.user.stroke.proto.PB_Stroke;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Only groups nested types; it has no fields or methods of its own, so every model is reached as
 * Model_Homework.Name.
 */
public final class Model_Homework {

    /**
     * One annotation entry: who left it (userId, relationName, icon) and its payload, either an
     * Audio object or text, plus a timestamp. The int type is not tied to AnnotationType anywhere
     * in this code, so any int is accepted and nothing checks it against audio or text being set.
     */
    public static final class AnnotationDetail implements Serializable {
        /**
         * A fixed UID of 0 means Java serialization does not detect field changes between builds;
         * the same pattern repeats in every class here.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long userId;
        @RpcFieldTag(
                a = 2
        )
        public String relationName;
        @RpcFieldTag(
                a = 3
        )
        public String icon;
        @RpcFieldTag(
                a = 4
        )
        public int type;
        @RpcFieldTag(
                a = 5
        )
        public Model_Common.Audio audio;
        @RpcFieldTag(
                a = 6
        )
        public String text;
        @RpcFieldTag(
                a = 7
        )
        public long timeStamp;
    }

    /**
     * Groups annotations under one search item and correct id. A new instance has annotations null
     * and show false, so readers must check the list for null before iterating.
     */
    public static final class ItemAnnotation implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long searchItemId;
        @RpcFieldTag(
                a = 2
        )
        public long searchCorrectId;
        /**
         * REPEATED marks a list field; the same marker appears on every List field in this file
         * except the Map fields.
         */
        @RpcFieldTag(
                a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AnnotationDetail> annotations;
        @RpcFieldTag(
                a = 4
        )
        public boolean show;
    }

    /**
     * Holds only a URL. No other type in this file refers to MCPatch.
     */
    public static final class MCPatch implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public String url;
    }

    /**
     * Manual correction data for one page of one homework: media lists, stroke data and item
     * annotations. It is nested both as HomeworkPage.mcInfo and as the values of the
     * HomeworkV2.mcInfo map.
     */
    public static final class ManualCorrectionInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long homeworkId;
        @RpcFieldTag(
                a = 2
        )
        public long pageId;
        /**
         * Images and audios are separate lists with no index link between them in this code; their
         * lengths need not match.
         */
        @RpcFieldTag(
                a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Common.Image> images;
        @RpcFieldTag(
                a = 4,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Common.Audio> audios;
        @RpcFieldTag(
                a = 5
        )
        public PB_Stroke.StrokeInfo strokeInfo;
        /**
         * Despite the singular name this is a list of ItemAnnotation, one per annotated item.
         */
        @RpcFieldTag(
                a = 6,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<ItemAnnotation> itemAnnotation;
    }

    /**
     * Same item shape as HomeworkPageItem fields 4 to 8, without ids, status or times. The Gson
     * keys match, so JSON can move between the two types, but the RPC tag numbers differ (here
     * itemMode is 1, there it is 4), so tags cannot be assumed equal.
     */
    public static final class ItemInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public int itemMode;
        /**
         * SerializedName makes Gson use the capitalised key "Points" in place of the field name,
         * and it takes precedence over any naming policy set on the Gson instance; itemMode has no
         * such name and keeps its own.
         */
        @RpcFieldTag(
                a = 2,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("Points")
        public List<Point> points;
        @RpcFieldTag(
                a = 3
        )
        @SerializedName("ItemDetail")
        public ItemDetail itemDetail;
        @RpcFieldTag(
                a = 4,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("SimilarItemDetails")
        public List<ItemDetail> similarItemDetails;
        @RpcFieldTag(
                a = 5,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("Corrects")
        public List<Correct> corrects;
    }

    /**
     * A review record for one homework of one user. Unlike the status fields elsewhere in this
     * file, status here is a long, so values beyond int range pass through unchanged.
     */
    public static final class HomeworkReview implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long userId;
        @RpcFieldTag(
                a = 2
        )
        public long homeworkId;
        @RpcFieldTag(
                a = 3
        )
        public long updateTime;
        @RpcFieldTag(
                a = 4
        )
        public long status;
        @RpcFieldTag(
                a = 5
        )
        public String addonMessage;
    }

    /**
     * A wrong-item record that keeps its own copies of content, answer, image and size alongside
     * the full Model_Item.Item in field 13. Nothing here keeps these copies consistent with item.
     */
    public static final class WrongItemInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long wrongItemId;
        @RpcFieldTag(
                a = 2
        )
        public int wrongItemType;
        @RpcFieldTag(
                a = 3
        )
        public int from;
        @RpcFieldTag(
                a = 4
        )
        public long matrixItemId;
        @RpcFieldTag(
                a = 5
        )
        public String img;
        @RpcFieldTag(
                a = 6
        )
        public int subject;
        @RpcFieldTag(
                a = 7
        )
        public int itemType;
        @RpcFieldTag(
                a = 8
        )
        public String content;
        @RpcFieldTag(
                a = 9
        )
        public String answer;
        @RpcFieldTag(
                a = 10
        )
        public long userId;
        @RpcFieldTag(
                a = 11
        )
        public long insertTime;
        @RpcFieldTag(
                a = 12
        )
        public long updateTime;
        /**
         * May be null on a fresh instance even when the flat fields above are filled; readers
         * should not assume either form is present.
         */
        @RpcFieldTag(
                a = 13
        )
        public Model_Item.Item item;
        /**
         * Width and height are doubles; their unit is not fixed by this code. Point coordinates
         * elsewhere in this file are doubles as well.
         */
        @RpcFieldTag(
                a = 14
        )
        public double width;
        @RpcFieldTag(
                a = 15
        )
        public double height;
    }

    /**
     * Another wrong-item shape that holds its question data as a list of ItemDetail plus outline
     * points, unlike WrongItemInfo's single Item.
     */
    public static final class WrongItem implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long wrongItemId;
        @RpcFieldTag(
                a = 2
        )
        public int itemType;
        @RpcFieldTag(
                a = 3
        )
        public long creatorId;
        @RpcFieldTag(
                a = 4
        )
        public int status;
        @RpcFieldTag(
                a = 5
        )
        public String itemUrl;
        @RpcFieldTag(
                a = 6
        )
        public String itemFrom;
        /**
         * May hold several ItemDetail entries for one wrong item; an empty or null list means no
         * detail was attached.
         */
        @RpcFieldTag(
                a = 7,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<ItemDetail> itemDetails;
        @RpcFieldTag(
                a = 8
        )
        public long insertTime;
        @RpcFieldTag(
                a = 9
        )
        public long updateTime;
        @RpcFieldTag(
                a = 10
        )
        public double width;
        @RpcFieldTag(
                a = 11
        )
        public double height;
        /**
         * Uses the same "Points" Gson key as ItemInfo and HomeworkPageItem, so the same point list
         * JSON parses into all three.
         */
        @RpcFieldTag(
                a = 12,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("Points")
        public List<Point> points;
        @RpcFieldTag(
                a = 13
        )
        public int subject;
        @RpcFieldTag(
                a = 14
        )
        public int pointType;
    }

    /**
     * An exercise book a user registered: cover and back images, book identity, owner, status,
     * times and location fields. Homework.exerciseBookId can hold this type's exerciseBookId,
     * though nothing here enforces the link.
     */
    public static final class ExerciseBook implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long exerciseBookId;
        @RpcFieldTag(
                a = 2
        )
        public String coverImage;
        @RpcFieldTag(
                a = 3
        )
        public String backImage;
        @RpcFieldTag(
                a = 4
        )
        public String orgCoverImage;
        @RpcFieldTag(
                a = 5
        )
        public long isbn;
        @RpcFieldTag(
                a = 6
        )
        public long userId;
        @RpcFieldTag(
                a = 7
        )
        public long bookId;
        @RpcFieldTag(
                a = 8
        )
        public int status;
        @RpcFieldTag(
                a = 9
        )
        public long insertTime;
        @RpcFieldTag(
                a = 10
        )
        public long updateTime;
        @RpcFieldTag(
                a = 11
        )
        public String bookName;
        @RpcFieldTag(
                a = 12
        )
        public String province;
        @RpcFieldTag(
                a = 13
        )
        public String school;
        @RpcFieldTag(
                a = 14
        )
        public int exerciseType;
    }

    /**
     * A 2D coordinate. Gson keys are upper-case "X" and "Y"; a JSON object with lower-case x and y
     * would leave both at 0.0.
     */
    public static final class Point implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        @SerializedName("X")
        public double x;
        @RpcFieldTag(
                a = 2
        )
        @SerializedName("Y")
        public double y;
    }

    /**
     * One pair of student answer and right answer as strings; equality is not checked here.
     */
    public static final class CorrectAnswer implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        @SerializedName("StuAnswer")
        public String stuAnswer;
        @RpcFieldTag(
                a = 2
        )
        @SerializedName("RightAnswer")
        public String rightAnswer;
    }

    /**
     * Text form of a correction: the question stem and any number of answer pairs.
     */
    public static final class CorrectText implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        @SerializedName("Stem")
        public String stem;
        /**
         * Null on a new instance; a stem with no answer pairs may arrive as null or as an empty
         * list.
         */
        @RpcFieldTag(
                a = 2,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("CorrectAnswers")
        public List<CorrectAnswer> correctAnswers;
    }

    /**
     * One correction mark for an item: answer region points, the mark point, a boolean result, OCR
     * text, the answer and several optional richer forms. Fields 1 to 6 and 10 to 12 carry
     * capitalised Gson keys; fields 7, 8, 9, 13, 14 and 15 use plain field names, so one JSON
     * object mixes both styles.
     */
    public static final class Correct implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * A list of points, while correctPoint below is a single Point; both may be set at once.
         */
        @RpcFieldTag(
                a = 1,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("AnswerPoints")
        public List<Point> answerPoints;
        @RpcFieldTag(
                a = 2
        )
        @SerializedName("CorrectPoint")
        public Point correctPoint;
        /**
         * Defaults to false, so a missing value in input reads the same as an explicit false.
         */
        @RpcFieldTag(
                a = 3
        )
        @SerializedName("Result")
        public boolean result;
        @RpcFieldTag(
                a = 4
        )
        @SerializedName("OcrText")
        public String ocrText;
        @RpcFieldTag(
                a = 5
        )
        @SerializedName("Answer")
        public String answer;
        @RpcFieldTag(
                a = 6
        )
        @SerializedName("CorrectType")
        public int correctType;
        /**
         * No SerializedName, so under Gson this key is "status", next to capitalised keys such as
         * "Result".
         */
        @RpcFieldTag(
                a = 7
        )
        public int status;
        @RpcFieldTag(
                a = 8
        )
        public long operatorId;
        @RpcFieldTag(
                a = 9
        )
        public long correctId;
        /**
         * A second list of points, separate from answerPoints and from the single correctPoint.
         */
        @RpcFieldTag(
                a = 10,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("CorrectPoints")
        public List<Point> correctPoints;
        @RpcFieldTag(
                a = 11
        )
        @SerializedName("CorrectText")
        public CorrectText correctText;
        /**
         * Render fields carry typed, titled content blocks; see RenderField for their shape.
         */
        @RpcFieldTag(
                a = 12,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("RenderFields")
        public List<RenderField> renderFields;
        @RpcFieldTag(
                a = 13
        )
        public boolean corrected;
        @RpcFieldTag(
                a = 14
        )
        public String oralVideoLink;
        /**
         * Shares the Model_Item.ItemAISolve type with ItemDetail.aiSolve, so a correction and its
         * item can each carry their own solve.
         */
        @RpcFieldTag(
                a = 15
        )
        public Model_Item.ItemAISolve aiSolve;
    }

    /**
     * A video reference holding an id, a title and a second id, all strings.
     */
    public static final class Video implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public String videoId;
        @RpcFieldTag(
                a = 2
        )
        public String title;
        @RpcFieldTag(
                a = 3
        )
        public String byteVideoId;
    }

    /**
     * Question content for one item: text, answer, hint, remark, codes for type and subject, and
     * video data in three forms.
     */
    public static final class ItemDetail implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long itemId;
        @RpcFieldTag(
                a = 2
        )
        public String content;
        @RpcFieldTag(
                a = 3
        )
        public String answer;
        @RpcFieldTag(
                a = 4
        )
        public String hint;
        @RpcFieldTag(
                a = 5
        )
        public String remark;
        @RpcFieldTag(
                a = 6
        )
        public int type;
        @RpcFieldTag(
                a = 7
        )
        public int subject;
        @RpcFieldTag(
                a = 8
        )
        public long matrixItemId;
        /**
         * Videos appear three ways: Video objects, plain strings in videoInfos and
         * Model_Item.ItemVideo objects. They are independent lists with no shared index.
         */
        @RpcFieldTag(
                a = 9,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Video> videos;
        @RpcFieldTag(
                a = 10,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<String> videoInfos;
        /**
         * manualMode also exists on HomeworkPageItem as field 12; the two are separate values and
         * nothing here syncs them.
         */
        @RpcFieldTag(
                a = 11
        )
        public int manualMode;
        @RpcFieldTag(
                a = 12,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Item.ItemVideo> itemVideos;
        @RpcFieldTag(
                a = 13
        )
        public Model_Item.ItemAISolve aiSolve;
    }

    /**
     * One item found on a homework page: ids tying it to page and homework, outline points, its
     * detail, similar items, correction marks, status and times. It is the element type of
     * HomeworkPage.pageItems.
     */
    public static final class HomeworkPageItem implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long itemId;
        @RpcFieldTag(
                a = 2
        )
        public long pageId;
        @RpcFieldTag(
                a = 3
        )
        public long homeworkId;
        @RpcFieldTag(
                a = 4
        )
        public int itemMode;
        /**
         * Fields 5 to 8 use the same Gson keys as ItemInfo fields 2 to 5.
         */
        @RpcFieldTag(
                a = 5,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("Points")
        public List<Point> points;
        @RpcFieldTag(
                a = 6
        )
        @SerializedName("ItemDetail")
        public ItemDetail itemDetail;
        @RpcFieldTag(
                a = 7,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("SimilarItemDetails")
        public List<ItemDetail> similarItemDetails;
        @RpcFieldTag(
                a = 8,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("Corrects")
        public List<Correct> corrects;
        @RpcFieldTag(
                a = 9
        )
        public int status;
        @RpcFieldTag(
                a = 10
        )
        public long insertTime;
        @RpcFieldTag(
                a = 11
        )
        public long updateTime;
        @RpcFieldTag(
                a = 12
        )
        public int manualMode;
        /**
         * A zero default means no wrong-item id was set; a real id would match
         * WrongItem.wrongItemId or WrongItemInfo.wrongItemId.
         */
        @RpcFieldTag(
                a = 13
        )
        public long wrongItemId;
        /**
         * A plain string; its format is not set by this code.
         */
        @RpcFieldTag(
                a = 14
        )
        public String localSlice;
    }

    /**
     * One scanned page of a homework: image URL, size, the items found on it, counters, subject,
     * and manual correction data. It is the element type of Homework.pages.
     */
    public static final class HomeworkPage implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long pageId;
        @RpcFieldTag(
                a = 2
        )
        public long homeworkId;
        @RpcFieldTag(
                a = 3
        )
        public String pageUrl;
        @RpcFieldTag(
                a = 4
        )
        public int status;
        @RpcFieldTag(
                a = 5
        )
        public double width;
        @RpcFieldTag(
                a = 6
        )
        public double height;
        /**
         * Each HomeworkPageItem repeats pageId and homeworkId; nothing keeps them equal to this
         * page's ids.
         */
        @RpcFieldTag(
                a = 7,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<HomeworkPageItem> pageItems;
        @RpcFieldTag(
                a = 8
        )
        public long insertTime;
        @RpcFieldTag(
                a = 9
        )
        public long updateTime;
        /**
         * Both counters are longs set by the producer, not derived from pageItems here; they may
         * differ from the list size.
         */
        @RpcFieldTag(
                a = 10
        )
        public long recognizedQItemCount;
        @RpcFieldTag(
                a = 11
        )
        public long needCheckQItemCount;
        @RpcFieldTag(
                a = 12
        )
        public long matrixBookId;
        @RpcFieldTag(
                a = 13
        )
        public int subject;
        @RpcFieldTag(
                a = 14
        )
        public int pointType;
        @RpcFieldTag(
                a = 15
        )
        public boolean bookWithVideo;
        /**
         * Tag numbers jump from 15 to 18, so 16 and 17 are unused in this type; a new field should
         * not take a number without checking that gap.
         */
        @RpcFieldTag(
                a = 18
        )
        public ManualCorrectionInfo mcInfo;
        /**
         * A separate image list from mcInfo.images; they are different fields.
         */
        @RpcFieldTag(
                a = 19,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Common.Image> selfCorrectImages;
    }

    /**
     * One manual correction mark: position point, direction, integer result, text content and the
     * creator, tied to item, page and homework ids. It is the element type of
     * ManualCorrectionPage.items.
     */
    public static final class ManualCorrectionItem implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long itemId;
        @RpcFieldTag(
                a = 2
        )
        public long pageId;
        @RpcFieldTag(
                a = 3
        )
        public long homeworkId;
        @RpcFieldTag(
                a = 4
        )
        public long creatorId;
        @RpcFieldTag(
                a = 5
        )
        public String content;
        @RpcFieldTag(
                a = 6
        )
        public int direction;
        /**
         * A single Point; null on a fresh instance, so readers must check it before use.
         */
        @RpcFieldTag(
                a = 7
        )
        public Point point;
        @RpcFieldTag(
                a = 8
        )
        public int result;
        @RpcFieldTag(
                a = 9
        )
        public long insertTime;
        @RpcFieldTag(
                a = 10
        )
        public long updateTime;
    }

    /**
     * A manually corrected page with a comment, a subject, an integer score and its marks. It is
     * held once per Homework in Homework.manualCorrectionPage.
     */
    public static final class ManualCorrectionPage implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long pageId;
        @RpcFieldTag(
                a = 2
        )
        public long homeworkId;
        @RpcFieldTag(
                a = 3
        )
        public String pageUrl;
        @RpcFieldTag(
                a = 4
        )
        public int status;
        @RpcFieldTag(
                a = 5
        )
        public long insertTime;
        @RpcFieldTag(
                a = 6
        )
        public long updateTime;
        @RpcFieldTag(
                a = 7
        )
        public long creatorId;
        @RpcFieldTag(
                a = 8
        )
        public String comment;
        @RpcFieldTag(
                a = 9
        )
        public int subject;
        /**
         * Each ManualCorrectionItem also repeats pageId and homeworkId; nothing keeps them equal
         * to this page's ids.
         */
        @RpcFieldTag(
                a = 10,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<ManualCorrectionItem> items;
        @RpcFieldTag(
                a = 11
        )
        public int score;
    }

    /**
     * A newer homework shape built on an image search result, with device, correction flags, a
     * per-key map of manual correction data, duration, title, operator and role. It shares
     * homeworkId with Homework but no field types beyond the common ones.
     */
    public static final class HomeworkV2 implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long homeworkId;
        @RpcFieldTag(
                a = 2
        )
        public Model_ImageSearch.ImageSearchResult result;
        @RpcFieldTag(
                a = 3
        )
        public int showType;
        @RpcFieldTag(
                a = 4
        )
        public int sendStatus;
        @RpcFieldTag(
                a = 5
        )
        public Model_User.UserDevice userDevice;
        @RpcFieldTag(
                a = 6
        )
        public boolean deviceCorrect;
        @RpcFieldTag(
                a = 7
        )
        public boolean autoAddWrongItem;
        /**
         * A Map field without the REPEATED marker. Its Long key is not described by this code;
         * null on a new instance.
         */
        @RpcFieldTag(
                a = 8
        )
        public Map<Long, ManualCorrectionInfo> mcInfo;
        @RpcFieldTag(
                a = 9
        )
        public int correctionMode;
        @RpcFieldTag(
                a = 10
        )
        public boolean supportMC;
        @RpcFieldTag(
                a = 11
        )
        public String recommendResult;
        /**
         * A list of boxed Booleans, so entries can be null as well as true or false.
         */
        @RpcFieldTag(
                a = 12,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Boolean> needBookReports;
        @RpcFieldTag(
                a = 13
        )
        public int childReadStatus;
        @RpcFieldTag(
                a = 14
        )
        public String homeworkDeviceType;
        /**
         * A long with no unit fixed here; compare duration on RecordResource and GeneralHomework,
         * which is an int.
         */
        @RpcFieldTag(
                a = 15
        )
        public long homeworkDuration;
        @RpcFieldTag(
                a = 16
        )
        public String title;
        @RpcFieldTag(
                a = 17
        )
        public long operator;
        @RpcFieldTag(
                a = 18
        )
        public int role;
    }

    /**
     * The root homework record: owner, status, exercise book link, cover image, pages, totals,
     * device data, mode and manual correction state. It holds pages, which hold items, which hold
     * details and corrections.
     */
    public static final class Homework implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long homeworkId;
        @RpcFieldTag(
                a = 2
        )
        public long creatorId;
        @RpcFieldTag(
                a = 3
        )
        public int status;
        @RpcFieldTag(
                a = 4
        )
        public long exerciseBookId;
        @RpcFieldTag(
                a = 5
        )
        public String coverImage;
        /**
         * sumPages and sumItems are stored values, not computed from this list here, so they may
         * not match its size.
         */
        @RpcFieldTag(
                a = 6,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<HomeworkPage> pages;
        @RpcFieldTag(
                a = 7
        )
        public long insertTime;
        @RpcFieldTag(
                a = 8
        )
        public long updateTime;
        @RpcFieldTag(
                a = 9
        )
        public int sumItems;
        /**
         * Tags jump from 9 to 11, so 10 is unused in this type.
         */
        @RpcFieldTag(
                a = 11
        )
        public int showType;
        @RpcFieldTag(
                a = 12
        )
        public int sumPages;
        @RpcFieldTag(
                a = 13
        )
        public Model_User.UserDevice userDevice;
        @RpcFieldTag(
                a = 14
        )
        public int homeworkMode;
        @RpcFieldTag(
                a = 15
        )
        public int manualCorrectionStatus;
        /**
         * A single manual correction page for the whole homework, while each HomeworkPage also has
         * its own mcInfo.
         */
        @RpcFieldTag(
                a = 16
        )
        public ManualCorrectionPage manualCorrectionPage;
        @RpcFieldTag(
                a = 17
        )
        public boolean deviceCorrect;
        @RpcFieldTag(
                a = 18
        )
        public String recommendResult;
        @RpcFieldTag(
                a = 19
        )
        public int correctionMode;
        @RpcFieldTag(
                a = 20
        )
        public int childReadStatus;
    }

    /**
     * A recorded resource such as a homework submission: owner, mode, cover, status, totals,
     * device data, entrance, duration, read flag, times, correction counts, reviewer, source type,
     * scene and URLs. Its tags 1 to 17 match GeneralHomework's field names one to one.
     */
    public static final class RecordResource implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long resourceId;
        @RpcFieldTag(
                a = 2
        )
        public long creatorId;
        @RpcFieldTag(
                a = 3
        )
        public int resourceMode;
        @RpcFieldTag(
                a = 4
        )
        public String coverImage;
        @RpcFieldTag(
                a = 5
        )
        public int status;
        @RpcFieldTag(
                a = 6
        )
        public int sumItems;
        @RpcFieldTag(
                a = 7
        )
        public int sumPages;
        @RpcFieldTag(
                a = 8
        )
        public int showType;
        @RpcFieldTag(
                a = 9
        )
        public Model_User.UserDevice userDevice;
        @RpcFieldTag(
                a = 10
        )
        public String jumpEntrance;
        @RpcFieldTag(
                a = 11
        )
        public int duration;
        @RpcFieldTag(
                a = 12
        )
        public boolean hasRead;
        @RpcFieldTag(
                a = 13
        )
        public long insertTime;
        @RpcFieldTag(
                a = 14
        )
        public long updateTime;
        @RpcFieldTag(
                a = 15
        )
        public int sumCorrects;
        @RpcFieldTag(
                a = 16
        )
        public int countCorrectWrong;
        @RpcFieldTag(
                a = 17
        )
        public long reviewer;
        /**
         * Tag 18 is sourceType here, while in GeneralHomework tag 18 is sceneType and sourceType
         * is 27, so the same tag number means different fields in the two types.
         */
        @RpcFieldTag(
                a = 18
        )
        public int sourceType;
        @RpcFieldTag(
                a = 19
        )
        public long sceneId;
        /**
         * A list of strings; order is kept as given.
         */
        @RpcFieldTag(
                a = 20,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<String> resourceUrls;
        /**
         * The only Gson key in snake case in this type; the other fields keep their camelCase
         * names.
         */
        @SerializedName("video_status")
        @RpcFieldTag(
                a = 21
        )
        public int videoStatus;
    }

    /**
     * A general homework entry that extends RecordResource's fields 1 to 17 with scene type,
     * title, video status, correction settings, subject, app id and source type. The two types are
     * separate classes with no shared parent, so changes must be made in both.
     */
    public static final class GeneralHomework implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long homeworkId;
        @RpcFieldTag(
                a = 2
        )
        public long creatorId;
        @RpcFieldTag(
                a = 3
        )
        public int homeworkMode;
        @RpcFieldTag(
                a = 4
        )
        public String coverImage;
        @RpcFieldTag(
                a = 5
        )
        public int status;
        @RpcFieldTag(
                a = 6
        )
        public int sumItems;
        @RpcFieldTag(
                a = 7
        )
        public int sumPages;
        @RpcFieldTag(
                a = 8
        )
        public int showType;
        @RpcFieldTag(
                a = 9
        )
        public Model_User.UserDevice userDevice;
        @RpcFieldTag(
                a = 10
        )
        public String jumpEntrance;
        @RpcFieldTag(
                a = 11
        )
        public int duration;
        @RpcFieldTag(
                a = 12
        )
        public boolean hasRead;
        @RpcFieldTag(
                a = 13
        )
        public long insertTime;
        @RpcFieldTag(
                a = 14
        )
        public long updateTime;
        @RpcFieldTag(
                a = 15
        )
        public int sumCorrects;
        @RpcFieldTag(
                a = 16
        )
        public int countCorrectWrong;
        @RpcFieldTag(
                a = 17
        )
        public long reviewer;
        /**
         * See RecordResource.sourceType: here tag 18 is sceneType, not sourceType.
         */
        @RpcFieldTag(
                a = 18
        )
        public int sceneType;
        @RpcFieldTag(
                a = 19
        )
        public long sceneId;
        @RpcFieldTag(
                a = 20
        )
        public String title;
        /**
         * Like RecordResource.videoStatus, read and written by Gson as "video_status"; both are
         * tag 21.
         */
        @SerializedName("video_status")
        @RpcFieldTag(
                a = 21
        )
        public int videoStatus;
        @RpcFieldTag(
                a = 22
        )
        public boolean supportMC;
        @RpcFieldTag(
                a = 23
        )
        public int correctionMode;
        @RpcFieldTag(
                a = 24
        )
        public int childReadStatus;
        @RpcFieldTag(
                a = 25
        )
        public int subject;
        @RpcFieldTag(
                a = 26
        )
        public int appId;
        /**
         * sourceType moves to tag 27 here, after appId.
         */
        @RpcFieldTag(
                a = 27
        )
        public int sourceType;
    }

    /**
     * One renderable block of a correction: a field type code, a title, a content type code, the
     * content string and free extra string pairs.
     */
    public static final class RenderField implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Both codes are raw ints; nothing here converts them to FieldRenderType or
         * FieldContentType or rejects unknown values.
         */
        @RpcFieldTag(
                a = 1
        )
        public int fieldType;
        @RpcFieldTag(
                a = 2
        )
        public String fieldTitle;
        @RpcFieldTag(
                a = 3
        )
        public int contentType;
        @RpcFieldTag(
                a = 4
        )
        public String content;
        /**
         * A string-to-string map that is null on a new instance; its keys are not fixed by this
         * code.
         */
        @RpcFieldTag(
                a = 5
        )
        public Map<String, String> extra;
    }

    /**
     * Maps annotation type codes to constants. Gson reads and writes each constant by its
     * SerializedName, the digit string, so ANNOTATION_TYPE_TEXT appears as "2".
     */
    public enum AnnotationType {
        @SerializedName("0")
        ANNOTATION_TYPE_NOT_USE(0),
        @SerializedName("1")
        ANNOTATION_TYPE_AUDIO(1),
        @SerializedName("2")
        ANNOTATION_TYPE_TEXT(2),
        /**
         * UNRECOGNIZED has no SerializedName, so Gson uses its constant name. Its value -1 is
         * never returned: getValue throws for it.
         */
        UNRECOGNIZED(-1);

        /**
         * Set once by the constructor; the int code behind each constant.
         */
        private final int value;

        /**
         * Returns the code, except for UNRECOGNIZED, which throws IllegalArgumentException;
         * callers holding a value that may be UNRECOGNIZED must check before calling.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Reverse lookup with a switch on 0, 1 and 2. Any other number, including -1, gives null,
         * not UNRECOGNIZED; for example findByValue(7) returns null, so callers must null-check.
         */
        public static AnnotationType findByValue(int value) {
            switch (value) {
                case 0:
                    return ANNOTATION_TYPE_NOT_USE;
                case 1:
                    return ANNOTATION_TYPE_AUDIO;
                case 2:
                    return ANNOTATION_TYPE_TEXT;
                default:
                    return null;
            }
        }

        /**
         * Enum constructors are implicitly private, so the only instances are the listed
         * constants.
         */
        AnnotationType(int value) {
            this.value = value;
        }
    }

    /**
     * Correction mode codes 0 to 5 plus UNRECOGNIZED. Unlike the other enums, the constant names
     * are in mixed case; Gson still uses the digit strings.
     */
    public enum CorrectionMode {
        @SerializedName("0")
        Mix(0),
        @SerializedName("1")
        Auto(1),
        @SerializedName("2")
        Manual(2),
        @SerializedName("3")
        StudentNotShow(3),
        @SerializedName("4")
        StudentNotAICheck(4),
        @SerializedName("5")
        StudentShowAll(5),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * Same rule as the other enums: throws for UNRECOGNIZED instead of returning -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Codes 0 to 5 map in order; 6 or any negative gives null.
         */
        public static CorrectionMode findByValue(int value) {
            switch (value) {
                case 0:
                    return Mix;
                case 1:
                    return Auto;
                case 2:
                    return Manual;
                case 3:
                    return StudentNotShow;
                case 4:
                    return StudentNotAICheck;
                case 5:
                    return StudentShowAll;
                default:
                    return null;
            }
        }

        CorrectionMode(int value) {
            this.value = value;
        }
    }

    /**
     * Resource mode codes are not contiguous: 0 to 3, then 11 to 13, then 20.
     */
    public enum RecordResourceMode {
        @SerializedName("0")
        RECORD_RESOURCE_MODE_UNKNOWN(0),
        @SerializedName("1")
        RECORD_RESOURCE_MODE_SEARCH_PAGE(1),
        @SerializedName("2")
        RECORD_RESOURCE_MODE_VIDEO(2),
        @SerializedName("3")
        RECORD_RESOURCE_MODE_AUDIO(3),
        @SerializedName("11")
        RECORD_RESOURCE_MODE_QUERY_WORD(11),
        @SerializedName("12")
        RECORD_RESOURCE_MODE_UGC_VIDEO(12),
        @SerializedName("13")
        RECORD_RESOURCE_MODE_UGC_PICTURE(13),
        @SerializedName("20")
        RECORD_RESOURCE_MODE_ASSIGNMENT_ASSISTANT(20),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Numbers in the gaps return null; for example 4 falls through to default and returns
         * null, while 11 returns RECORD_RESOURCE_MODE_QUERY_WORD.
         */
        public static RecordResourceMode findByValue(int value) {
            switch (value) {
                case 0:
                    return RECORD_RESOURCE_MODE_UNKNOWN;
                case 1:
                    return RECORD_RESOURCE_MODE_SEARCH_PAGE;
                case 2:
                    return RECORD_RESOURCE_MODE_VIDEO;
                case 3:
                    return RECORD_RESOURCE_MODE_AUDIO;
                case 11:
                    return RECORD_RESOURCE_MODE_QUERY_WORD;
                case 12:
                    return RECORD_RESOURCE_MODE_UGC_VIDEO;
                case 13:
                    return RECORD_RESOURCE_MODE_UGC_PICTURE;
                case 20:
                    return RECORD_RESOURCE_MODE_ASSIGNMENT_ASSISTANT;
                default:
                    return null;
            }
        }

        RecordResourceMode(int value) {
            this.value = value;
        }
    }

    /**
     * Show type codes 0 to 2 plus UNRECOGNIZED; the upper-case type name is used as is by callers.
     */
    public enum HOMEWORKSHOWTYPE {
        @SerializedName("0")
        HOMEWORKSHOWTYPE_UNKNOWN(0),
        @SerializedName("1")
        HOMEWORKSHOWTYPE_FROM_APP(1),
        @SerializedName("2")
        HOMEWORKSHOWTYPE_FROM_HARDWARE(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only 0, 1 and 2 match; anything else is null.
         */
        public static HOMEWORKSHOWTYPE findByValue(int value) {
            switch (value) {
                case 0:
                    return HOMEWORKSHOWTYPE_UNKNOWN;
                case 1:
                    return HOMEWORKSHOWTYPE_FROM_APP;
                case 2:
                    return HOMEWORKSHOWTYPE_FROM_HARDWARE;
                default:
                    return null;
            }
        }

        HOMEWORKSHOWTYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Content type codes 0 to 2 plus UNRECOGNIZED.
     */
    public enum FieldContentType {
        @SerializedName("0")
        FIELD_CONTENT_TYPE_NOT_USED(0),
        @SerializedName("1")
        JSON_STRING(1),
        @SerializedName("2")
        HTML(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only 0, 1 and 2 match; anything else is null.
         */
        public static FieldContentType findByValue(int value) {
            switch (value) {
                case 0:
                    return FIELD_CONTENT_TYPE_NOT_USED;
                case 1:
                    return JSON_STRING;
                case 2:
                    return HTML;
                default:
                    return null;
            }
        }

        FieldContentType(int value) {
            this.value = value;
        }
    }

    /**
     * Render type codes 0 to 11 with no gaps, plus UNRECOGNIZED.
     */
    public enum FieldRenderType {
        @SerializedName("0")
        RENDER_TYPE_NOT_USED(0),
        @SerializedName("1")
        ANSWER_TIAN_WORD(1),
        @SerializedName("2")
        INTERPRET(2),
        @SerializedName("3")
        EXAMPLE_SENTENCE(3),
        @SerializedName("4")
        GROUP_WORD(4),
        @SerializedName("5")
        SYNONYM_ANTONYM(5),
        @SerializedName("6")
        DERIVATION(6),
        @SerializedName("7")
        POEM_AD_AN_CONTENT(7),
        @SerializedName("8")
        POEM_AUTHOR_BIOGRAPHY(8),
        @SerializedName("9")
        POEM_MODERN_TRANSLATION(9),
        @SerializedName("10")
        POEM_ANNOTATION(10),
        @SerializedName("11")
        ANSWER_RELATED_WORD(11),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * One case per code 0 to 11; for example 9 returns POEM_MODERN_TRANSLATION and 12 returns
         * null.
         */
        public static FieldRenderType findByValue(int value) {
            switch (value) {
                case 0:
                    return RENDER_TYPE_NOT_USED;
                case 1:
                    return ANSWER_TIAN_WORD;
                case 2:
                    return INTERPRET;
                case 3:
                    return EXAMPLE_SENTENCE;
                case 4:
                    return GROUP_WORD;
                case 5:
                    return SYNONYM_ANTONYM;
                case 6:
                    return DERIVATION;
                case 7:
                    return POEM_AD_AN_CONTENT;
                case 8:
                    return POEM_AUTHOR_BIOGRAPHY;
                case 9:
                    return POEM_MODERN_TRANSLATION;
                case 10:
                    return POEM_ANNOTATION;
                case 11:
                    return ANSWER_RELATED_WORD;
                default:
                    return null;
            }
        }

        FieldRenderType(int value) {
            this.value = value;
        }
    }

    /**
     * Mode codes 0 to 5 plus UNRECOGNIZED; here 0 is a real constant named UNKNOWN, separate from
     * UNRECOGNIZED.
     */
    public enum GeneralHomeworkMode {
        @SerializedName("0")
        UNKNOWN(0),
        @SerializedName("1")
        SEARCH_HOMEWORK(1),
        @SerializedName("2")
        VIDEO(2),
        @SerializedName("3")
        AUDIO(3),
        @SerializedName("4")
        MANUAL(4),
        @SerializedName("5")
        PREVIEW_HOMEWORK(5),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(0) returns UNKNOWN, not null; only numbers outside 0 to 5 give null.
         */
        public static GeneralHomeworkMode findByValue(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return SEARCH_HOMEWORK;
                case 2:
                    return VIDEO;
                case 3:
                    return AUDIO;
                case 4:
                    return MANUAL;
                case 5:
                    return PREVIEW_HOMEWORK;
                default:
                    return null;
            }
        }

        GeneralHomeworkMode(int value) {
            this.value = value;
        }
    }

    /**
     * Scene type codes 0 to 2 plus UNRECOGNIZED.
     */
    public enum HomeworkSceneType {
        @SerializedName("0")
        HOMEWORK_SCENE_TYPE_NOT_USED(0),
        @SerializedName("1")
        HOMEWORK_SCENE_TYPE_COMMON_HOMEWORK(1),
        @SerializedName("2")
        HOMEWORK_SCENE_TYPE_ASSIGNMENT(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only 0, 1 and 2 match; anything else is null.
         */
        public static HomeworkSceneType findByValue(int value) {
            switch (value) {
                case 0:
                    return HOMEWORK_SCENE_TYPE_NOT_USED;
                case 1:
                    return HOMEWORK_SCENE_TYPE_COMMON_HOMEWORK;
                case 2:
                    return HOMEWORK_SCENE_TYPE_ASSIGNMENT;
                default:
                    return null;
            }
        }

        HomeworkSceneType(int value) {
            this.value = value;
        }
    }

    /**
     * Source type codes in sparse groups: 0 to 4, 12, 20 and 21, 30, 40, and 50, 51 and 55.
     */
    public enum RecordResourceSourceType {
        @SerializedName("0")
        RECORD_RESOURCE_SOURCE_TYPE_NOT_USED(0),
        @SerializedName("1")
        RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK(1),
        @SerializedName("2")
        RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK(2),
        @SerializedName("3")
        RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK(3),
        @SerializedName("4")
        RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK(4),
        @SerializedName("12")
        RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL(12),
        @SerializedName("20")
        RECORD_RESOURCE_SOURCE_TYPE_DICTATION(20),
        @SerializedName("21")
        RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM(21),
        @SerializedName("30")
        RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT(30),
        @SerializedName("40")
        RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM(40),
        @SerializedName("50")
        RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK(50),
        @SerializedName("51")
        RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT(51),
        @SerializedName("55")
        RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK(55),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * One case per listed code; numbers in the gaps, such as 5 or 52, fall to default.
         */
        public static RecordResourceSourceType findByValue(int value) {
            switch (value) {
                case 0:
                    return RECORD_RESOURCE_SOURCE_TYPE_NOT_USED;
                case 1:
                    return RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK;
                case 2:
                    return RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK;
                case 3:
                    return RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK;
                case 4:
                    return RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK;
                case 12:
                    return RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL;
                case 20:
                    return RECORD_RESOURCE_SOURCE_TYPE_DICTATION;
                case 21:
                    return RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM;
                case 30:
                    return RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT;
                case 40:
                    return RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM;
                case 50:
                    return RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK;
                case 51:
                    return RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT;
                case 55:
                    return RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK;
                default:
                    // Returns null rather than UNRECOGNIZED, so callers must null-check; a value
                    // of -1 also gives null here.
                    return null;
            }
        }

        RecordResourceSourceType(int value) {
            this.value = value;
        }
    }
}
