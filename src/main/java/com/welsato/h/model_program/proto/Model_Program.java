/*
 * Defines plain serializable records and integer-coded enums describing a program: its basic info,
 * schedule, materials, task instances and participant registrations. The records nest into each
 * other. ProgramPackInfo holds a ProgramBasicInfo, whose ScheduleTemplate lists Arrangements, each
 * carrying Materials. ProgramTaskRecord wraps a ProgramTaskInstance, whose ExtractMaterials hold a
 * Material or LessonMaterial. Every record has public mutable fields and no constructor or
 * validation, so numeric fields start at 0, booleans at false and references and lists at null
 * until assigned. The only methods are each enum's getValue and findByValue, which convert between
 * constants and their integer codes.
 */
package com.welsato.h.model_program.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_homework.proto.Model_Homework;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and every nested type
 * is reached as Model_Program.X.
 */
public final class Model_Program {
    /**
     * Each constant stores an int code and has a Gson SerializedName equal to that code as a
     * string, so JSON carries "4" for ProgramStatus_DRAFT rather than the constant's name.
     * UNRECOGNIZED has code -1 and no SerializedName.
     */
    public enum ProgramStatus {
        @SerializedName("0")
        ProgramStatus_NOT_USED(0),
        @SerializedName("1")
        ProgramStatus_ONLINE_ENABLE(1),
        @SerializedName("2")
        ProgramStatus_ONLINE_DISABLE(2),
        @SerializedName("3")
        ProgramStatus_OFFLINE(3),
        @SerializedName("4")
        ProgramStatus_DRAFT(4),
        UNRECOGNIZED(-1);

        private final int value;
        /**
         * Public, static and not final, so it stays null until some other code assigns it; all
         * constants of this enum share it, and getValue passes it to PatchProxy.proxy on every
         * call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * First asks PatchProxy.proxy and, if the returned result reports isSupported, returns
         * that result instead of the stored code; otherwise returns the code, e.g.
         * ProgramStatus_OFFLINE gives 3.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5392);
            if (proxy.isSupported) {
                // The cast assumes the proxy result is an Integer; any other type throws
                // ClassCastException, and a null result throws NullPointerException when unboxed.
                return ((Integer) proxy.result).intValue();
            }
            // UNRECOGNIZED's -1 is never handed out: asking it for its number throws
            // IllegalArgumentException, so callers should compare against UNRECOGNIZED before
            // calling getValue.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private ProgramStatus(int i) {
            this.value = i;
        }

        /**
         * Maps a code back to a constant by testing 0 through 4 in turn. Any other input,
         * including -1, returns null rather than UNRECOGNIZED, so callers must null-check;
         * findByValue(3) gives ProgramStatus_OFFLINE, findByValue(5) gives null.
         */
        public static ProgramStatus findByValue(int i) {
            if (i == 0) {
                return ProgramStatus_NOT_USED;
            }
            if (i == 1) {
                return ProgramStatus_ONLINE_ENABLE;
            }
            if (i == 2) {
                return ProgramStatus_ONLINE_DISABLE;
            }
            if (i == 3) {
                return ProgramStatus_OFFLINE;
            }
            // Reaching this test means 0 through 3 have already failed, so every value other than
            // 4 ends here with null.
            if (i != 4) {
                return null;
            }
            return ProgramStatus_DRAFT;
        }
    }

    /**
     * Same code-to-constant scheme as ProgramStatus, with codes 0 through 3 serialized by Gson as
     * "0" to "3".
     */
    public enum ParticipantType {
        @SerializedName("0")
        RESERVED_PARTICIPANT(0),
        @SerializedName("1")
        PERSONAL(1),
        @SerializedName("2")
        TEAM(2),
        @SerializedName("3")
        CLASS(3),
        UNRECOGNIZED(-1);

        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5383);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private ParticipantType(int i) {
            this.value = i;
        }

        /**
         * getValue followed by findByValue returns the same constant for every member except
         * UNRECOGNIZED; for example TEAM goes to 2 and back to TEAM, while findByValue(-1) gives
         * null.
         */
        public static ParticipantType findByValue(int i) {
            if (i == 0) {
                return RESERVED_PARTICIPANT;
            }
            if (i == 1) {
                return PERSONAL;
            }
            if (i == 2) {
                return TEAM;
            }
            if (i != 3) {
                return null;
            }
            return CLASS;
        }
    }

    /**
     * The a values of the RpcFieldTag annotations run 1 through 19 with no repeats. Fields are
     * declared alphabetically, so declaration order differs from tag order. The three REPEATED
     * fields are the lists grades, specialUsers and tags.
     */
    public static final class ProgramBasicInfo implements Serializable {
        /**
         * Fixed at 0 in every record here, so Java serialization does not derive the version id
         * from the class shape.
         */
        private static final long serialVersionUID = 0;
        /**
         * bizType, mode, participantType and status are raw ints rather than enum types, so any
         * number can be stored; passing a number outside an enum's codes to its findByValue yields
         * null.
         */
        @RpcFieldTag(a = 7)
        public int bizType;
        @RpcFieldTag(a = 15)
        public CalendarBizExtra calendarBizExtra;
        @RpcFieldTag(a = 4)
        public Model_Common.Image coverImage;
        @RpcFieldTag(a = 3)
        public String description;
        @RpcFieldTag(a = 14)
        public GoalBizExtra goalBizExtra;
        /**
         * Like the other lists, this stays null until assigned, so readers must tell a null list
         * apart from an empty one.
         */
        @RpcFieldTag(a = 18, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> grades;
        @RpcFieldTag(a = 5)
        public MediaResource mediaResource;
        @RpcFieldTag(a = 8)
        public int mode;
        @RpcFieldTag(a = 17)
        public Model_Common.CommonModifyInfo modifyInfo;
        @RpcFieldTag(a = 19)
        public long participantNum;
        @RpcFieldTag(a = 10)
        public int participantType;
        @RpcFieldTag(a = 1)
        public long programId;
        @RpcFieldTag(a = 6)
        public long resourceId;
        @RpcFieldTag(a = 12)
        public ScheduleTemplate scheduleTemplate;
        @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> specialUsers;
        @RpcFieldTag(a = 9)
        public int status;
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
        @RpcFieldTag(a = 16)
        public TeamBizExtra teamBizExtra;
        @RpcFieldTag(a = 2)
        public String title;
    }

    /**
     * Groups two strings and two string lists; each may be null independently, since nothing here
     * requires any of them.
     */
    public static final class GoalBizExtra implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String fitTarget;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> participantRule;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> participantStep;
        @RpcFieldTag(a = 1)
        public String recommend;
    }

    /**
     * recommendDay is a REPEATED list of Long values alongside a description and a
     * Model_Common.Video.
     */
    public static final class CalendarBizParentExtra implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String description;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> recommendDay;
        @RpcFieldTag(a = 2)
        public Model_Common.Video videoInfo;
    }

    /**
     * Combines an icon with separate parent and student extras; either extra may be null while the
     * other is set.
     */
    public static final class CalendarBizExtra implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public String icon;
        @RpcFieldTag(a = 1)
        public CalendarBizParentExtra parentExtra;
        @RpcFieldTag(a = 2)
        public CalendarBizStudentExtra studentExtra;
    }

    public static final class CalendarBizStudentExtra implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String description;
        @RpcFieldTag(a = 2)
        public Model_Common.Video videoInfo;
    }

    /**
     * Declares no fields beyond serialVersionUID, so Gson writes a non-null instance as an empty
     * JSON object.
     */
    public static final class TeamBizExtra implements Serializable {
        private static final long serialVersionUID = 0;
    }

    /**
     * Carries identifiers, an int state, a lock flag that defaults to false and a list of
     * ExtractMaterial. Nothing in the class ties state to InstanceState's codes, so any int can be
     * stored.
     */
    public static final class ProgramTaskInstance implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * belongTime and finishTime are plain longs whose unit the code does not fix; both read 0
         * when unset.
         */
        @RpcFieldTag(a = 7)
        public long belongTime;
        @RpcFieldTag(a = 4)
        public long bizId;
        @RpcFieldTag(a = 3)
        public int bizType;
        @RpcFieldTag(a = 9)
        public String extra;
        @RpcFieldTag(a = 8)
        public long finishTime;
        @RpcFieldTag(a = 1)
        public long instanceId;
        @RpcFieldTag(a = 10)
        public boolean isLock;
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<ExtractMaterial> materials;
        @RpcFieldTag(a = 5)
        public long ownerId;
        @RpcFieldTag(a = 6)
        public int state;
        @RpcFieldTag(a = 2)
        public long templateId;
    }

    /**
     * Codes 0 through 2 serialize through Gson as "0" to "2"; UNRECOGNIZED keeps -1 and throws
     * from getValue like the other enums.
     */
    public enum InstanceState {
        @SerializedName("0")
        INSTANCE_STATE_NOT_USED(0),
        @SerializedName("1")
        INSTANCE_STATE_CREATED(1),
        @SerializedName("2")
        INSTANCE_STATE_FINISHED(2),
        UNRECOGNIZED(-1);

        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5380);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private InstanceState(int i) {
            this.value = i;
        }

        /**
         * findByValue(1) gives INSTANCE_STATE_CREATED, while findByValue(3) falls past the last
         * test and returns null.
         */
        public static InstanceState findByValue(int i) {
            if (i == 0) {
                return INSTANCE_STATE_NOT_USED;
            }
            if (i == 1) {
                return INSTANCE_STATE_CREATED;
            }
            if (i != 2) {
                return null;
            }
            return INSTANCE_STATE_FINISHED;
        }
    }

    /**
     * Identifies a participant by id and int type together with an int appId; all three default to
     * 0 when unset.
     */
    public static final class RegisterParticipantQuery implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public int appId;
        @RpcFieldTag(a = 1)
        public long participantId;
        @RpcFieldTag(a = 2)
        public int participantType;
    }

    /**
     * Holds four numeric references: two long ids, a long materialId and an int materialType.
     */
    public static final class ProgramTask implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long arrangementId;
        @RpcFieldTag(a = 3)
        public long materialId;
        @RpcFieldTag(a = 4)
        public int materialType;
        @RpcFieldTag(a = 2)
        public long taskTemplateId;
    }

    /**
     * Holds a basic Material and a LessonMaterial side by side; nothing makes them exclusive, so
     * both, one or neither may be set.
     */
    public static final class ExtractMaterial implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Material basicMaterial;
        @RpcFieldTag(a = 2)
        public LessonMaterial lessonMaterial;
    }

    /**
     * Pairs a Model_Homework.RecordResource with the ProgramTaskInstance it belongs to; either
     * reference may be null.
     */
    public static final class ProgramTaskRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Homework.RecordResource homeworkRecords;
        @RpcFieldTag(a = 2)
        public ProgramTaskInstance taskInstance;
    }

    /**
     * Describes a lesson by title, lessonId, cover and guide media, and a
     * Model_Book_Knowledge.Resource.
     */
    public static final class LessonMaterial implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public Model_Common.Image coverImage;
        @RpcFieldTag(a = 4)
        public Model_Common.Image guideImage;
        @RpcFieldTag(a = 5)
        public Model_Common.Video guideVideo;
        @RpcFieldTag(a = 3)
        public long lessonId;
        @RpcFieldTag(a = 6)
        public Model_Book_Knowledge.Resource resource;
        @RpcFieldTag(a = 1)
        public String title;
    }

    /**
     * calendarInfo and progress are REPEATED lists, next to the scalar ids refId, userId and
     * appId.
     */
    public static final class ProgramPackRef implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public int appId;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_Calendar.UserCalendarInstance> calendarInfo;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> progress;
        @RpcFieldTag(a = 1)
        public long refId;
        @RpcFieldTag(a = 2)
        public long userId;
    }

    /**
     * startTime and endTime are plain longs with no ordering enforced here, so endTime can be
     * earlier than startTime.
     */
    public static final class ProgramPackRegister implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public long endTime;
        @RpcFieldTag(a = 2)
        public long participantId;
        @RpcFieldTag(a = 3)
        public int participantType;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> progress;
        @RpcFieldTag(a = 1)
        public long registerId;
        @RpcFieldTag(a = 6)
        public long startTime;
    }

    /**
     * Combines an id, an int type and a string value with optional banner, punch and TTS sections,
     * each of which may be null.
     */
    public static final class Material implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public Banner banner;
        @RpcFieldTag(a = 1)
        public long materialId;
        @RpcFieldTag(a = 2)
        public int materialType;
        @RpcFieldTag(a = 5)
        public PunchInfo punchInfo;
        @RpcFieldTag(a = 6)
        public MaterialTts tts;
        @RpcFieldTag(a = 3)
        public String value;
    }

    /**
     * Four independent strings keyed to separate moments; any may be null or empty.
     */
    public static final class MaterialTts implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String afterRecordTts;
        @RpcFieldTag(a = 1)
        public String beforePublishTts;
        @RpcFieldTag(a = 4)
        public String onUploadFailTts;
        @RpcFieldTag(a = 3)
        public String onUploadSuccTts;
    }

    /**
     * Bundles description and prompt texts with an optional Model_Common.Image preview.
     */
    public static final class PunchInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String description;
        @RpcFieldTag(a = 2)
        public String previewDesc;
        @RpcFieldTag(a = 3)
        public Model_Common.Image previewImg;
        @RpcFieldTag(a = 5)
        public String punchPrompt;
        @RpcFieldTag(a = 4)
        public String replayPrompt;
    }

    /**
     * Forms a tree: each tag may hold a REPEATED list of child tags of the same type, with no
     * depth limit.
     */
    public static final class ProgramTag implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Gson uses ProgramTagList as this field's JSON key instead of the field name. Gson walks
         * child lists recursively, so the tree must stay acyclic before conversion.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("ProgramTagList")
        public List<ProgramTag> programTagList;
        @RpcFieldTag(a = 1)
        public long tagId;
        @RpcFieldTag(a = 2)
        public String tagName;
    }

    /**
     * limit and today default to 0 and false; order and direction are free strings with no allowed
     * values fixed in this class.
     */
    public static final class NeedTaskReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public String direction;
        @RpcFieldTag(a = 1)
        public int limit;
        @RpcFieldTag(a = 3)
        public String order;
        @RpcFieldTag(a = 2)
        public boolean today;
    }

    /**
     * joinRegister holds a single registration, while otherRegisters is a REPEATED list of further
     * ProgramPackRegister entries; packRef points to the user's ProgramPackRef.
     */
    public static final class ProgramPackInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public ProgramBasicInfo basicInfo;
        @RpcFieldTag(a = 2)
        public ProgramPackRegister joinRegister;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<ProgramPackRegister> otherRegisters;
        @RpcFieldTag(a = 4)
        public ProgramPackRef packRef;
    }

    /**
     * Two strings, imageUrl and scheme, either of which may be null.
     */
    public static final class Banner implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String imageUrl;
        @RpcFieldTag(a = 2)
        public String scheme;
    }

    /**
     * publishType is a raw int, not a PublishType constant; sumCost is an int with no link to the
     * arrangements' costs enforced here.
     */
    public static final class ScheduleTemplate implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Arrangement> arrangements;
        @RpcFieldTag(a = 2)
        public int publishType;
        @RpcFieldTag(a = 1)
        public int sumCost;
    }

    /**
     * Each arrangement carries its own Material list plus int cost and total and a long duration,
     * all 0 when unset.
     */
    public static final class Arrangement implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long arrangementId;
        @RpcFieldTag(a = 2)
        public int cost;
        @RpcFieldTag(a = 4)
        public long duration;
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Material> materials;
        @RpcFieldTag(a = 5)
        public long taskTemplateId;
        @RpcFieldTag(a = 3)
        public int total;
    }

    /**
     * Codes 0 through 2 serialize as "0" to "2"; UNRECOGNIZED is -1 and has no SerializedName.
     */
    public enum PublishType {
        @SerializedName("0")
        RESERVED_PUBLISH(0),
        @SerializedName("1")
        DATE_TYPE(1),
        @SerializedName("2")
        UNLOCK_TYPE(2),
        UNRECOGNIZED(-1);

        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5395);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private PublishType(int i) {
            this.value = i;
        }

        /**
         * findByValue(2) gives UNLOCK_TYPE; any value other than 0, 1 or 2 returns null.
         */
        public static PublishType findByValue(int i) {
            if (i == 0) {
                return RESERVED_PUBLISH;
            }
            if (i == 1) {
                return DATE_TYPE;
            }
            if (i != 2) {
                return null;
            }
            return UNLOCK_TYPE;
        }
    }

    /**
     * Keeps videos, images and audio in three separate REPEATED lists, with an int resourceType
     * beside them.
     */
    public static final class MediaResource implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Audio> audioList;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> imageList;
        @RpcFieldTag(a = 4)
        public int resourceType;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Video> videoList;
    }

    /**
     * Codes 0 through 3 map one-to-one to constants; getValue on UNRECOGNIZED throws rather than
     * returning -1.
     */
    public enum ProgramMode {
        @SerializedName("0")
        RESERVED_MODE(0),
        @SerializedName("1")
        RELATIVE_MODE(1),
        @SerializedName("2")
        SCHEDULED_MODE(2),
        @SerializedName("3")
        USER_SCHEDULED_MODE(3),
        UNRECOGNIZED(-1);

        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5389);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private ProgramMode(int i) {
            this.value = i;
        }

        /**
         * findByValue(3) gives USER_SCHEDULED_MODE; negative or larger inputs return null.
         */
        public static ProgramMode findByValue(int i) {
            if (i == 0) {
                return RESERVED_MODE;
            }
            if (i == 1) {
                return RELATIVE_MODE;
            }
            if (i == 2) {
                return SCHEDULED_MODE;
            }
            if (i != 3) {
                return null;
            }
            return USER_SCHEDULED_MODE;
        }
    }

    /**
     * Follows the same scheme, with codes 0 through 3 and string names "0" to "3" for Gson.
     */
    public enum ProgramBizType {
        @SerializedName("0")
        RESERVED_BIZ(0),
        @SerializedName("1")
        LITTLE_GOAL(1),
        @SerializedName("2")
        CALENDAR_TASK(2),
        @SerializedName("3")
        TEAM_TASK(3),
        UNRECOGNIZED(-1);

        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5386);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private ProgramBizType(int i) {
            this.value = i;
        }

        /**
         * findByValue(1) gives LITTLE_GOAL, findByValue(4) gives null; null here marks an unknown
         * code, because UNRECOGNIZED is never returned.
         */
        public static ProgramBizType findByValue(int i) {
            if (i == 0) {
                return RESERVED_BIZ;
            }
            if (i == 1) {
                return LITTLE_GOAL;
            }
            if (i == 2) {
                return CALENDAR_TASK;
            }
            if (i != 3) {
                return null;
            }
            return TEAM_TASK;
        }
    }
}
