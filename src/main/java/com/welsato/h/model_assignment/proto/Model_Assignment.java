/*
 * Defines the assignment data model as Serializable classes of public fields, each field tagged by
 * RpcFieldTag with a per-class number a, and list fields also with b = REPEATED. The classes nest:
 * a plan holds tasks, a task holds tools, submit tools, resources and exercise media, a daily
 * summary holds task results, a patch holds task patches and a template group holds templates.
 * States and kinds are kept as raw ints, while the enums pair names with numbers, using the number
 * as text for Gson. Each enum's getValue first consults PatchProxy and then returns its number;
 * findByValue maps a number back, or gives null.
 */
package com.welsato.h.model_assignment.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.launcher.proto.PB_Launcher;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_homework.proto.Model_Homework;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a final container for the nested model types and enums; it declares no fields or
 * methods of its own, so all use goes through its static nested members.
 */
public final class Model_Assignment {
    /**
     * Pairs task state names with numbers that are not contiguous: 0, 2 to 5, 8 to 14 and 31 to
     * 33, with UNRECOGNIZED as a sentinel that has no number it will report. getValue goes from
     * constant to number and findByValue goes from number to constant.
     */
    public enum AssignmentTaskState {
        /**
         * Each SerializedName string is the constant's own number written as text, so Gson reads
         * and writes this enum as a quoted number such as "8" for SUBMITTED rather than as the
         * constant name. Renaming a constant leaves its JSON form unchanged, while editing the
         * string changes it.
         */
        @SerializedName("0") AssignmentTaskState_NOT_USED(0),
        @SerializedName("2") AssignmentTaskState_EDITING(2),
        @SerializedName("3") AssignmentTaskState_ARRANGED(3),
        @SerializedName("4") AssignmentTaskState_STARTED(4),
        @SerializedName("5") AssignmentTaskState_PAUSED(5),
        @SerializedName("8") AssignmentTaskState_SUBMITTED(8),
        @SerializedName("9") AssignmentTaskState_TERMINATED(9),
        @SerializedName("10") AssignmentTaskState_SUBMITTED_ERR(10),
        @SerializedName("11") AssignmentTaskState_OUTDATED(11),
        @SerializedName("12") AssignmentTaskState_DELETED(12),
        @SerializedName("13") AssignmentTaskState_MEDIA_REVIEWING(13),
        @SerializedName("14") AssignmentTaskState_MEDIA_REVIEW_FAILED(14),
        @SerializedName("31") AssignmentTaskState_PATCH_INITED(31),
        @SerializedName("32") AssignmentTaskState_PATCH_ACCEPTED(32),
        @SerializedName("33") AssignmentTaskState_PATCH_IGNORED(33),
        /**
         * UNRECOGNIZED carries -1 and no SerializedName, so Gson falls back to the constant name
         * for it. getValue refuses to return its -1, and findByValue never yields it because -1
         * lands in the default branch.
         */
        UNRECOGNIZED(-1);


        /**
         * Static and not final, so one value is shared by every constant of this enum and can be
         * assigned from outside. It is handed to PatchProxy on each getValue call and stays null
         * until something assigns it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set once by the constructor and never changed. For every constant except UNRECOGNIZED it
         * equals the number in that constant's SerializedName.
         */
        private final int value;

        /**
         * Returns the constant's number in three steps: a possible override from the PatchProxy
         * call, a refusal for UNRECOGNIZED, and then the stored value. For example, STARTED
         * returns 4 when the proxy result does not report isSupported.
         */
        public final int getValue() {
            // Passes an empty argument array, this constant, the shared redirect field, false and
            // a fixed number. Each getValue in this class passes a different fixed number, and the
            // returned result decides whether the normal path runs at all.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4928);
            // When the proxy result reports isSupported, its result is cast to Integer and
            // unboxed. In that case neither the UNRECOGNIZED check nor the stored value is
            // consulted.
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Maps a number back to its constant. It returns null rather than UNRECOGNIZED for any
         * number without a constant, so callers must null-check the result. For example, 13 gives
         * MEDIA_REVIEWING, while 6, 15 or -1 give null. Unlike getValue, it makes no PatchProxy
         * call.
         */
        public static AssignmentTaskState findByValue(int number) {
            switch(number) {
                case 0:
                    return AssignmentTaskState_NOT_USED;
                // 1, 6 and 7 share the default branch, so they return null like any number outside
                // the listed cases. They are the gaps among the assigned numbers below 15.
                case 1:
                case 6:
                case 7:
                default:
                    return null;
                // Java allows case labels to follow default, and the switch still jumps straight
                // to the matching label. So 2 reaches EDITING and is not swallowed by the default
                // group above.
                case 2:
                    return AssignmentTaskState_EDITING;
                case 3:
                    return AssignmentTaskState_ARRANGED;
                case 4:
                    return AssignmentTaskState_STARTED;
                case 5:
                    return AssignmentTaskState_PAUSED;
                case 8:
                    return AssignmentTaskState_SUBMITTED;
                case 9:
                    return AssignmentTaskState_TERMINATED;
                case 10:
                    return AssignmentTaskState_SUBMITTED_ERR;
                case 11:
                    return AssignmentTaskState_OUTDATED;
                case 12:
                    return AssignmentTaskState_DELETED;
                case 13:
                    return AssignmentTaskState_MEDIA_REVIEWING;
                case 14:
                    return AssignmentTaskState_MEDIA_REVIEW_FAILED;
                // 31, 32 and 33 are the same numbers PatchState gives to INITED, ACCEPTED and
                // IGNORED, and 12 matches PatchState_DELETED; nothing in this class converts
                // between the two enums.
                case 31:
                    return AssignmentTaskState_PATCH_INITED;
                case 32:
                    return AssignmentTaskState_PATCH_ACCEPTED;
                case 33:
                    return AssignmentTaskState_PATCH_IGNORED;
            }
        }

        /**
         * Private, as for every enum, so the set of constants above is fixed. Its only work is
         * storing the number that getValue later returns.
         */
        private AssignmentTaskState(int value) {
            this.value = value;
        }
    }

    /**
     * Holds one task: identifiers, timing numbers, display text, three lists for tools, submit
     * tools and resources, and an optional nested ExerciseTaskResources. The no-argument
     * constructor leaves every field at its Java default, so numbers start at 0 and strings, lists
     * and nested objects start at null. Readers must treat a null list as distinct from an empty
     * one.
     */
    public static final class AssignmentTask implements Serializable {
        /**
         * Fixed at 0 in every class here. Java serialization compares this value when it reads an
         * object back, so changing it makes earlier serialized instances fail to load.
         */
        private static final long serialVersionUID = 0L;
        /**
         * The a value of each RpcFieldTag numbers the field within its class, running 1 to 33 here
         * without gaps or repeats. Moving a number from one field to another changes what the
         * annotation reports for both fields.
         */
        @RpcFieldTag(a = 1)
        public long taskId;
        @RpcFieldTag(a = 2)
        public long planId;
        @RpcFieldTag(a = 3)
        public int index;
        /**
         * state, subject, taskType and bizType are plain ints, so any number can be stored,
         * including numbers for which an enum's findByValue returns null.
         */
        @RpcFieldTag(a = 4)
        public int state;
        @RpcFieldTag(a = 5)
        public int subject;
        @RpcFieldTag(a = 6)
        public int taskType;
        @RpcFieldTag(a = 7)
        public String displayTitle;
        @RpcFieldTag(a = 8)
        public long planDuration;
        @RpcFieldTag(a = 9)
        public long startTime;
        @RpcFieldTag(a = 10)
        public long finishTime;
        @RpcFieldTag(a = 11)
        public long duration;
        /**
         * List fields add b = REPEATED to their tag, which sets them apart from the single-valued
         * fields. The element type here is AssignmentTool, the same type that each
         * AssignmentSubmitTool in the next field wraps.
         */
        @RpcFieldTag(
                a = 12,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AssignmentTool> tools;
        @RpcFieldTag(
                a = 13,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AssignmentSubmitTool> submitTools;
        @RpcFieldTag(
                a = 14,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AssignmentResource> resources;
        @RpcFieldTag(a = 15)
        public String extra;
        @RpcFieldTag(a = 16)
        public long defaultDuration;
        @RpcFieldTag(a = 17)
        public int pauseCount;
        @RpcFieldTag(a = 18)
        public long pauseDuration;
        @RpcFieldTag(a = 19)
        public String desc;
        @RpcFieldTag(a = 20)
        public long relatedTaskId;
        @RpcFieldTag(a = 21)
        public long creator;
        @RpcFieldTag(a = 22)
        public long lastPatchUser;
        @RpcFieldTag(a = 23)
        public String attachment;
        @RpcFieldTag(a = 24)
        public String displaySubTitle;
        @RpcFieldTag(
                a = 25,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Common.MediaResource> draftResources;
        @RpcFieldTag(a = 26)
        public long workBookId;
        @RpcFieldTag(a = 27)
        public String workBookName;
        /**
         * lastPatchUser holds a number while lastPatchUserInfo holds a Model_User.UserInfo object.
         * They are separate fields, and nothing here keeps them in step.
         */
        @RpcFieldTag(a = 28)
        public Model_User.UserInfo lastPatchUserInfo;
        @RpcFieldTag(a = 29)
        public long lastModifyTime;
        @RpcFieldTag(a = 30)
        public long belongDate;
        @RpcFieldTag(a = 31)
        public long customTaskType;
        @RpcFieldTag(a = 32)
        public int bizType;
        /**
         * Tag 33 points to a nested ExerciseTaskResources. Java serialization of a task walks into
         * it and into every list and object above, and it succeeds only if each non-null object it
         * reaches is itself serializable.
         */
        @RpcFieldTag(a = 33)
        public ExerciseTaskResources exerciseTaskResources;

        /**
         * Empty, so a new task has no lists allocated. Code that appends tools or resources must
         * first assign a list to the field.
         */
        public AssignmentTask() {
        }
    }

    /**
     * Groups media for an exercise task into five independent lists of keys, images, audio and
     * video. Nothing here ties an entry in one list to the entry at the same index in another
     * list.
     */
    public static final class ExerciseTaskResources implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * uploadTosKeys holds plain strings, while the image, audio and video lists hold
         * Model_Common types.
         */
        @RpcFieldTag(
                a = 1,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<String> uploadTosKeys;
        @RpcFieldTag(
                a = 2,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Common.Image> originImageUrls;
        @RpcFieldTag(
                a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Common.Image> thumbImagesUrls;
        @RpcFieldTag(
                a = 4,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Common.Audio> audioList;
        @RpcFieldTag(
                a = 5,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Common.Video> videoList;

        /**
         * Leaves all five lists null until they are assigned.
         */
        public ExerciseTaskResources() {
        }
    }

    /**
     * Names one resource of a task by a string id together with a submitType number.
     * AssignmentTask.resources holds these entries.
     */
    public static final class AssignmentResource implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int submitType;
        @RpcFieldTag(a = 2)
        public String resourceId;

        public AssignmentResource() {
        }
    }

    /**
     * Wraps exactly one AssignmentTool together with a submitType number. It appears in the
     * submitTools lists of AssignmentTask, AssignmentTaskResult, AssignmentTaskPatch and
     * AssignmentTaskTemplate. The tool field starts null, so readers should check it before use.
     */
    public static final class AssignmentSubmitTool implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int submitType;
        @RpcFieldTag(a = 2)
        public AssignmentTool tool;

        public AssignmentSubmitTool() {
        }
    }

    /**
     * Describes a tool by a type number, several strings, an icon image and a miniVersion number.
     * It is the element type of the tools lists in tasks, task patches and templates, and it is
     * nested inside AssignmentSubmitTool.
     */
    public static final class AssignmentTool implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int toolType;
        @RpcFieldTag(a = 2)
        public String toolName;
        @RpcFieldTag(a = 3)
        public String toolIntention;
        /**
         * isPrior is a primitive boolean, so an unset value reads as false and cannot be told
         * apart from an explicit false.
         */
        @RpcFieldTag(a = 4)
        public boolean isPrior;
        @RpcFieldTag(a = 5)
        public String voiceTips;
        @RpcFieldTag(a = 6)
        public Model_Common.Image icon;
        @RpcFieldTag(a = 7)
        public String toolDomain;
        @RpcFieldTag(a = 8)
        public String nlg;
        @RpcFieldTag(a = 9)
        public int miniVersion;

        public AssignmentTool() {
        }
    }

    /**
     * Holds a plan: its id, state and mode numbers, timing and pause figures, and its list of
     * AssignmentTask objects. Each task also carries a planId, so the task's copy and the plan's
     * own planId are separate values that nothing here keeps equal.
     */
    public static final class AssignmentPlan implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long planId;
        @RpcFieldTag(a = 2)
        public int state;
        @RpcFieldTag(a = 3)
        public long arrangeTime;
        @RpcFieldTag(a = 4)
        public long tickingTime;
        @RpcFieldTag(a = 5)
        public long startTime;
        @RpcFieldTag(a = 6)
        public long finishTime;
        @RpcFieldTag(a = 7)
        public long duration;
        @RpcFieldTag(a = 8)
        public String extra;
        @RpcFieldTag(a = 9)
        public long belongDate;
        @RpcFieldTag(a = 10)
        public int pauseCount;
        @RpcFieldTag(a = 11)
        public long pauseDuration;
        @RpcFieldTag(
                a = 12,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AssignmentTask> tasks;
        /**
         * The tags run 1 to 13 and then jump to 33 for appId. No field of this class carries the
         * numbers 14 to 32.
         */
        @RpcFieldTag(a = 13)
        public int mode;
        @RpcFieldTag(a = 33)
        public int appId;

        public AssignmentPlan() {
        }
    }

    /**
     * Reports one task's outcome and is the element type of DailyAssignment.taskResults. It
     * repeats many AssignmentTask fields under different tag numbers; for example, taskId is tag
     * 11 here but tag 1 in AssignmentTask, so tag numbers cannot be copied between the two
     * classes.
     */
    public static final class AssignmentTaskResult implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int index;
        @RpcFieldTag(a = 2)
        public int state;
        @RpcFieldTag(a = 3)
        public int subject;
        @RpcFieldTag(a = 4)
        public int taskType;
        @RpcFieldTag(a = 5)
        public String displayTitle;
        @RpcFieldTag(a = 6)
        public long planDuration;
        @RpcFieldTag(a = 7)
        public long startTime;
        @RpcFieldTag(a = 8)
        public long finishTime;
        @RpcFieldTag(a = 9)
        public long duration;
        /**
         * homework is a list of Model_Homework.GeneralHomework entries and starts null.
         */
        @RpcFieldTag(
                a = 10,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Homework.GeneralHomework> homework;
        @RpcFieldTag(a = 11)
        public long taskId;
        @RpcFieldTag(
                a = 12,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AssignmentSubmitTool> submitTools;
        @RpcFieldTag(a = 13)
        public String attachment;
        @RpcFieldTag(a = 14)
        public long pauseDuration;
        @RpcFieldTag(a = 15)
        public String displaySubTitle;
        @RpcFieldTag(a = 16)
        public String desc;
        @RpcFieldTag(a = 17)
        public long creatorId;
        /**
         * thirdResourceType is a plain int; the ThirdResourceType enum below names only 0 and 1.
         */
        @RpcFieldTag(a = 18)
        public int thirdResourceType;

        public AssignmentTaskResult() {
        }
    }

    /**
     * Summarises a day for one userId: a state, timing numbers, totalTask and finishTask counts,
     * and the per-task results. Both counts are stored rather than computed from taskResults, so
     * nothing here guarantees that finishTask is at most totalTask or that either count matches
     * the list size.
     */
    public static final class DailyAssignment implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int state;
        @RpcFieldTag(a = 2)
        public long arrangeTime;
        @RpcFieldTag(a = 3)
        public long startTime;
        @RpcFieldTag(a = 4)
        public long finishTime;
        @RpcFieldTag(a = 5)
        public long duration;
        @RpcFieldTag(a = 6)
        public int totalTask;
        @RpcFieldTag(a = 7)
        public int finishTask;
        @RpcFieldTag(
                a = 8,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AssignmentTaskResult> taskResults;
        @RpcFieldTag(a = 9)
        public long userId;

        public DailyAssignment() {
        }
    }

    /**
     * Holds a single totalDays count, 0 by default.
     */
    public static final class AssignmentCounter implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int totalDays;

        public AssignmentCounter() {
        }
    }

    /**
     * Carries an estimate prompt: title, content, tags, a questionnaire id, a ttsText string, a
     * mandatory flag, and a lower and an upper duration. Nothing here checks that lowerDuration is
     * at most upperDuration.
     */
    public static final class EstimateInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String title;
        @RpcFieldTag(a = 2)
        public String content;
        @RpcFieldTag(a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<String> tags;
        @RpcFieldTag(a = 4)
        public long questionnaireId;
        @RpcFieldTag(a = 5)
        public String ttsText;
        /**
         * mandatory is false on a new instance until it is set.
         */
        @RpcFieldTag(a = 6)
        public boolean mandatory;
        @RpcFieldTag(a = 7)
        public long lowerDuration;
        @RpcFieldTag(a = 8)
        public long upperDuration;

        public EstimateInfo() {
        }
    }

    /**
     * Describes a habit by id, habitType number, display strings and a list of HabitExpertInfo
     * entries. Its icon is a String, unlike the Model_Common.Image icon in AssignmentTool.
     */
    public static final class HabitInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long habitId;
        @RpcFieldTag(a = 2)
        public int habitType;
        @RpcFieldTag(a = 3)
        public String name;
        @RpcFieldTag(a = 4)
        public String icon;
        @RpcFieldTag(a = 5)
        public String desc;
        @RpcFieldTag(a = 6,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<HabitExpertInfo> expertInfo;
        @RpcFieldTag(a = 7)
        public String fullName;

        public HabitInfo() {
        }
    }

    /**
     * Four strings describing one expert entry of a habit; every field starts null.
     */
    public static final class HabitExpertInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String name;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String desc;
        @RpcFieldTag(a = 4)
        public String icon;

        public HabitExpertInfo() {
        }
    }

    /**
     * Holds one diary entry with a title, tags, a diaryTime number, text and an optional nested
     * DiaryMemory, which starts null.
     */
    public static final class Diary implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long diaryId;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<String> tags;
        @RpcFieldTag(a = 4)
        public long diaryTime;
        @RpcFieldTag(a = 5)
        public String text;
        @RpcFieldTag(a = 6)
        public DiaryMemory memory;

        public Diary() {
        }
    }

    /**
     * Holds a memory attached to a diary: an id, a status number, text fields, and one
     * Model_Common video and one Model_Common audio object. status is a plain int, while the
     * DiaryMemoryStatus enum names 0, 1 and 2.
     */
    public static final class DiaryMemory implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long memoryId;
        @RpcFieldTag(a = 2)
        public int status;
        @RpcFieldTag(a = 3)
        public String title;
        @RpcFieldTag(a = 4)
        public String text;
        @RpcFieldTag(a = 5)
        public String tts;
        @RpcFieldTag(a = 6)
        public Model_Common.Video video;
        @RpcFieldTag(a = 7)
        public Model_Common.Audio audio;

        public DiaryMemory() {
        }
    }

    /**
     * Three long totals for days, tasks and diaries. They start at 0 and are stored independently
     * of each other.
     */
    public static final class AssignmentStatistics implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long totalDay;
        @RpcFieldTag(a = 2)
        public long totalTask;
        @RpcFieldTag(a = 3)
        public long totalDiary;

        public AssignmentStatistics() {
        }
    }

    /**
     * A reduced task with only an id, index, state, subject, type and two display strings. Only
     * taskId shares its tag number with AssignmentTask; for example, index is tag 2 here but tag 3
     * there.
     */
    public static final class AssignmentPreview implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long taskId;
        @RpcFieldTag(a = 2)
        public int index;
        @RpcFieldTag(a = 3)
        public int state;
        @RpcFieldTag(a = 4)
        public int subject;
        @RpcFieldTag(a = 5)
        public int taskType;
        @RpcFieldTag(a = 6)
        public String displayTitle;
        @RpcFieldTag(a = 7)
        public String displaySubTitle;

        public AssignmentPreview() {
        }
    }

    /**
     * Pairs a start and end time with a list of LiteAssignmentTask entries. Nothing here checks
     * that startTime precedes endTime or that the task durations fit between the two times.
     */
    public static final class AssignmentPlanTask implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long startTime;
        @RpcFieldTag(a = 2)
        public long endTime;
        @RpcFieldTag(a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<LiteAssignmentTask> tasks;

        public AssignmentPlanTask() {
        }
    }

    /**
     * The smallest task form, holding only a duration number and a title.
     */
    public static final class LiteAssignmentTask implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long duration;
        @RpcFieldTag(a = 2)
        public String title;

        public LiteAssignmentTask() {
        }
    }

    /**
     * Holds a patch: its id, state, creator user and arrangeTime, plus its list of
     * AssignmentTaskPatch entries. Each entry repeats patchId, and nothing here makes those copies
     * agree with the outer one.
     */
    public static final class AssignmentPatch implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long patchId;
        @RpcFieldTag(a = 2)
        public int state;
        @RpcFieldTag(a = 3)
        public Model_User.UserInfo creator;
        @RpcFieldTag(a = 4)
        public long arrangeTime;
        @RpcFieldTag(a = 5,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AssignmentTaskPatch> taskPatch;

        public AssignmentPatch() {
        }
    }

    /**
     * Describes one change inside a patch: its own id, the patch id, a state and an action number,
     * a relatedTaskId, and task fields such as tools, submit tools and durations. attachment
     * exists both as a String and, under tag 18, as a PB_Launcher.BusinessContentDetailInfo
     * object, and the two are separate fields.
     */
    public static final class AssignmentTaskPatch implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long taskPatchId;
        @RpcFieldTag(a = 2)
        public long patchId;
        @RpcFieldTag(a = 3)
        public int state;
        /**
         * action is a plain int. PatchAction names only 0, 10, 11 and 12, so any other number has
         * no constant.
         */
        @RpcFieldTag(a = 4)
        public int action;
        @RpcFieldTag(a = 5)
        public Model_User.UserInfo creator;
        @RpcFieldTag(a = 6)
        public long relatedTaskId;
        @RpcFieldTag(a = 7)
        public int index;
        @RpcFieldTag(a = 8)
        public int subject;
        @RpcFieldTag(a = 9)
        public int taskType;
        @RpcFieldTag(a = 10)
        public String displayTitle;
        @RpcFieldTag(a = 11)
        public long planDuration;
        @RpcFieldTag(a = 12,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AssignmentTool> tools;
        @RpcFieldTag(a = 13,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AssignmentSubmitTool> submitTools;
        @RpcFieldTag(a = 14)
        public long defaultDuration;
        @RpcFieldTag(a = 15)
        public String desc;
        @RpcFieldTag(a = 16)
        public long deviceUserId;
        @RpcFieldTag(a = 17)
        public String attachment;
        @RpcFieldTag(a = 18)
        public PB_Launcher.BusinessContentDetailInfo attachmentContent;
        @RpcFieldTag(a = 19)
        public Model_User.UserInfo lastPatchUserInfo;
        @RpcFieldTag(a = 20)
        public long lastModifyTime;
        @RpcFieldTag(a = 21)
        public long belongDate;

        public AssignmentTaskPatch() {
        }
    }

    /**
     * Holds a task template: id, name, type, subject, grade, default duration, a hint, and the
     * same tool and submit-tool lists that a task has. TemplateGroup collects these templates.
     */
    public static final class AssignmentTaskTemplate implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long templateId;
        @RpcFieldTag(a = 2)
        public String templateName;
        @RpcFieldTag(a = 3)
        public int templateType;
        @RpcFieldTag(a = 4)
        public int subject;
        @RpcFieldTag(a = 5,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AssignmentTool> tools;
        @RpcFieldTag(a = 6,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AssignmentSubmitTool> submitTools;
        @RpcFieldTag(a = 7)
        public int grade;
        @RpcFieldTag(a = 8)
        public long defaultDuration;
        @RpcFieldTag(a = 9)
        public String hint;

        public AssignmentTaskTemplate() {
        }
    }

    /**
     * Groups templates under one subject number. Each template also has its own subject field, and
     * nothing here forces the two to match.
     */
    public static final class TemplateGroup implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int subject;
        @RpcFieldTag(a = 2,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<AssignmentTaskTemplate> template;

        public TemplateGroup() {
        }
    }

    /**
     * Describes one member of a room: room id, user, three counts, a type and a status number, and
     * a current task title. type is a plain int, while RoommateType names 0, 1 and 2.
     */
    public static final class AssignmentRoommateInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2)
        public Model_User.UserInfo userInfo;
        @RpcFieldTag(a = 3)
        public long taskCount;
        @RpcFieldTag(a = 4)
        public long assignmentFinishCount;
        @RpcFieldTag(a = 5)
        public long taskFinishCount;
        @RpcFieldTag(a = 6)
        public int type;
        @RpcFieldTag(a = 7)
        public int status;
        @RpcFieldTag(a = 8)
        public String currentTaskTitle;

        public AssignmentRoommateInfo() {
        }
    }

    /**
     * One carousel item: a user, a carouselType number and a content string.
     * AssignmentCarouselType names 0, 1 and 2.
     */
    public static final class AssignmentCarousel implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
        @RpcFieldTag(a = 2)
        public int carouselType;
        @RpcFieldTag(a = 3)
        public String content;

        public AssignmentCarousel() {
        }
    }

    /**
     * A user offered as a room candidate, with followDirection and status numbers.
     * AssignmentRoomCandidateStatus names only 0 and 1.
     */
    public static final class AssignmentRoomCandidate implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
        @RpcFieldTag(a = 2)
        public int followDirection;
        @RpcFieldTag(a = 3)
        public int status;

        public AssignmentRoomCandidate() {
        }
    }

    /**
     * Summarises a room: id, user, assignment and task counts, finish counts, a roomType number, a
     * name and expireTime. The finish counts are stored separately, so nothing here ensures they
     * stay at or below the matching totals.
     */
    public static final class AssignmentRoomInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2)
        public long userCount;
        @RpcFieldTag(a = 3)
        public long assignmentCount;
        @RpcFieldTag(a = 4)
        public long taskCount;
        @RpcFieldTag(a = 5)
        public long assignmentFinishCount;
        @RpcFieldTag(a = 6)
        public long taskFinishCount;
        @RpcFieldTag(a = 7)
        public int roomType;
        @RpcFieldTag(a = 8)
        public String roomName;
        @RpcFieldTag(a = 9)
        public long expireTime;

        public AssignmentRoomInfo() {
        }
    }

    /**
     * Two numbers: a calendar instance id and a business type, both 0 until set.
     */
    public static final class AssignmentCalendar implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long calendarInstanceId;
        @RpcFieldTag(a = 2)
        public int calendarBizType;

        public AssignmentCalendar() {
        }
    }

    /**
     * Names plan modes 0 to 3 plus UNRECOGNIZED. The numbers are contiguous, so findByValue
     * returns null for anything outside 0 to 3, including -1.
     */
    public static enum AssignmentPlanMode {
        @SerializedName("0") AssignmentPlanMode_UNSET(0),
        @SerializedName("1") AssignmentPlanMode_FAST(1),
        @SerializedName("2") AssignmentPlanMode_BARRIER(2),
        @SerializedName("3") AssignmentPlanMode_ASSISTANT(3),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Follows the hook, sentinel check and stored value path described for task states; for
         * example, FAST returns 1 and BARRIER returns 2.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4915);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static AssignmentPlanMode findByValue(int number) {
            switch(number) {
                case 0:
                    return AssignmentPlanMode_UNSET;
                case 1:
                    return AssignmentPlanMode_FAST;
                case 2:
                    return AssignmentPlanMode_BARRIER;
                case 3:
                    return AssignmentPlanMode_ASSISTANT;
                default:
                    return null;
            }
        }

        private AssignmentPlanMode(int value) {
            this.value = value;
        }
    }

    /**
     * Plan states use 0 to 7 and then 11 and 12. REJECT takes 1 here, a number that
     * AssignmentTaskState leaves unassigned.
     */
    public static enum AssignmentPlanState {
        @SerializedName("0") AssignmentPlanState_UNSET(0),
        @SerializedName("1") AssignmentPlanState_REJECT(1),
        @SerializedName("2") AssignmentPlanState_EDITING(2),
        @SerializedName("3") AssignmentPlanState_ARRANGED(3),
        @SerializedName("4") AssignmentPlanState_STARTED(4),
        @SerializedName("5") AssignmentPlanState_PAUSED(5),
        @SerializedName("6") AssignmentPlanState_FINISHED(6),
        @SerializedName("7") AssignmentPlanState_UNARRANGED(7),
        @SerializedName("11") AssignmentPlanState_OUTDATED(11),
        @SerializedName("12") AssignmentPlanState_DELETED(12),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4918);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static AssignmentPlanState findByValue(int number) {
            switch(number) {
                case 0:
                    return AssignmentPlanState_UNSET;
                case 1:
                    return AssignmentPlanState_REJECT;
                case 2:
                    return AssignmentPlanState_EDITING;
                case 3:
                    return AssignmentPlanState_ARRANGED;
                case 4:
                    return AssignmentPlanState_STARTED;
                case 5:
                    return AssignmentPlanState_PAUSED;
                case 6:
                    return AssignmentPlanState_FINISHED;
                case 7:
                    return AssignmentPlanState_UNARRANGED;
                // 8, 9 and 10 sit in the default group, so findByValue(9) returns null while
                // findByValue(11) returns OUTDATED.
                case 8:
                case 9:
                case 10:
                default:
                    return null;
                case 11:
                    return AssignmentPlanState_OUTDATED;
                case 12:
                    return AssignmentPlanState_DELETED;
            }
        }

        private AssignmentPlanState(int value) {
            this.value = value;
        }
    }

    /**
     * Uses only 0, 12 and 31 to 33. So findByValue(2) or findByValue(30) returns null, while
     * findByValue(32) returns ACCEPTED.
     */
    public static enum PatchState {
        @SerializedName("0") PatchState_NOT_USED(0),
        @SerializedName("12") PatchState_DELETED(12),
        @SerializedName("31") PatchState_INITED(31),
        @SerializedName("32") PatchState_ACCEPTED(32),
        @SerializedName("33") PatchState_IGNORED(33),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4951);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Maps only the five listed numbers; for example, 31 gives INITED and 13 gives null.
         */
        public static PatchState findByValue(int number) {
            switch(number) {
                case 0:
                    return PatchState_NOT_USED;
                case 12:
                    return PatchState_DELETED;
                case 31:
                    return PatchState_INITED;
                case 32:
                    return PatchState_ACCEPTED;
                case 33:
                    return PatchState_IGNORED;
                default:
                    return null;
            }
        }

        private PatchState(int value) {
            this.value = value;
        }
    }

    /**
     * Patch actions are 0, 10, 11 and 12. Numbers 1 to 9 have no constant, so findByValue(5)
     * returns null.
     */
    public static enum PatchAction {
        @SerializedName("0") PatchAction_NOT_USED(0),
        @SerializedName("10") PatchAction_CREATE(10),
        @SerializedName("11") PatchAction_UPDATE(11),
        @SerializedName("12") PatchAction_DELETE(12),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4949);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(11) returns PatchAction_UPDATE; findByValue(-1) returns null, not
         * UNRECOGNIZED.
         */
        public static PatchAction findByValue(int number) {
            switch(number) {
                case 0:
                    return PatchAction_NOT_USED;
                case 10:
                    return PatchAction_CREATE;
                case 11:
                    return PatchAction_UPDATE;
                case 12:
                    return PatchAction_DELETE;
                default:
                    return null;
            }
        }

        private PatchAction(int value) {
            this.value = value;
        }
    }

    /**
     * Unlike the other enums, these constant names carry no type prefix, such as NotUsed rather
     * than a prefixed form. The numbers run 0 to 14 with no gaps.
     */
    public static enum AssignmentAction {
        @SerializedName("0") NotUsed(0),
        @SerializedName("1") CreateAssignment(1),
        @SerializedName("2") CreateAssignmentTask(2),
        @SerializedName("3") ArrangeAssignment(3),
        @SerializedName("4") EditAssignment(4),
        @SerializedName("5") FinishAssignment(5),
        @SerializedName("6") UpdateAssignmentTask(6),
        @SerializedName("7") FinishAssignmentTask(7),
        @SerializedName("8") DeleteAssignmentTask(8),
        @SerializedName("9") PauseAssignmentTask(9),
        @SerializedName("10") ResumeAssignmentTask(10),
        @SerializedName("11") NewAssignmentPatch(11),
        @SerializedName("12") AssignmentModeChange(12),
        @SerializedName("13") StartAssignmentTask(13),
        @SerializedName("14") RejectAssignment(14),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4909);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Any number from 0 to 14 finds a constant, for example 9 gives PauseAssignmentTask. 15 or
         * more, and negatives, return null.
         */
        public static AssignmentAction findByValue(int number) {
            switch(number) {
                case 0:
                    return NotUsed;
                case 1:
                    return CreateAssignment;
                case 2:
                    return CreateAssignmentTask;
                case 3:
                    return ArrangeAssignment;
                case 4:
                    return EditAssignment;
                case 5:
                    return FinishAssignment;
                case 6:
                    return UpdateAssignmentTask;
                case 7:
                    return FinishAssignmentTask;
                case 8:
                    return DeleteAssignmentTask;
                case 9:
                    return PauseAssignmentTask;
                case 10:
                    return ResumeAssignmentTask;
                case 11:
                    return NewAssignmentPatch;
                case 12:
                    return AssignmentModeChange;
                case 13:
                    return StartAssignmentTask;
                case 14:
                    return RejectAssignment;
                default:
                    return null;
            }
        }

        private AssignmentAction(int value) {
            this.value = value;
        }
    }

    /**
     * Names task business types 0 to 4. AssignmentTask.bizType is a plain int field, so it can
     * also hold numbers this enum has no constant for.
     */
    public static enum TaskBizType {
        @SerializedName("0") TaskBizType_NotUsed(0),
        @SerializedName("1") TaskBizType_SelfArranged(1),
        @SerializedName("2") TaskBizType_OthersPatch(2),
        @SerializedName("3") TaskBizType_ParentPatch(3),
        @SerializedName("4") TaskBizType_StudentArragedByParentPatch(4),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4963);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * For example, 3 gives TaskBizType_ParentPatch and 5 gives null.
         */
        public static TaskBizType findByValue(int number) {
            switch(number) {
                case 0:
                    return TaskBizType_NotUsed;
                case 1:
                    return TaskBizType_SelfArranged;
                case 2:
                    return TaskBizType_OthersPatch;
                case 3:
                    return TaskBizType_ParentPatch;
                case 4:
                    return TaskBizType_StudentArragedByParentPatch;
                default:
                    return null;
            }
        }

        private TaskBizType(int value) {
            this.value = value;
        }
    }

    /**
     * Submit types are 0, 1, 2 and 4. 3 is grouped with default and returns null, as does any
     * other unlisted number.
     */
    public static enum SubmitType {
        @SerializedName("0") SubmitType_NOT_USED(0),
        @SerializedName("1") SubmitType_HOMEWORK(1),
        @SerializedName("2") SubmitType_MEDIA_HOMEWORK(2),
        @SerializedName("4") SubmitType_BOTH_HOMEWORK_MEDIA(4),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4960);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Because case 4 follows default, findByValue(4) still jumps straight to
         * BOTH_HOMEWORK_MEDIA.
         */
        public static SubmitType findByValue(int number) {
            switch(number) {
                case 0:
                    return SubmitType_NOT_USED;
                case 1:
                    return SubmitType_HOMEWORK;
                case 2:
                    return SubmitType_MEDIA_HOMEWORK;
                case 3:
                default:
                    return null;
                case 4:
                    return SubmitType_BOTH_HOMEWORK_MEDIA;
            }
        }

        private SubmitType(int value) {
            this.value = value;
        }
    }

    /**
     * Only 0 and 1 are named, so findByValue(2) returns null.
     */
    public static enum HabitType {
        @SerializedName("0") HabitType_NOT_USED(0),
        @SerializedName("1") HabitType_ASSIGNMENT(1),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4945);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static HabitType findByValue(int number) {
            switch(number) {
                case 0:
                    return HabitType_NOT_USED;
                case 1:
                    return HabitType_ASSIGNMENT;
                default:
                    return null;
            }
        }

        private HabitType(int value) {
            this.value = value;
        }
    }

    /**
     * Names 0 to 2. DiaryMemory.status is a plain int field and can hold other numbers, for which
     * findByValue returns null.
     */
    public static enum DiaryMemoryStatus {
        @SerializedName("0") DiaryMemoryStatus_NotUsed(0),
        @SerializedName("1") DiaryMemoryStatus_NoContent(1),
        @SerializedName("2") DiaryMemoryStatus_HasContent(2),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4931);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static DiaryMemoryStatus findByValue(int number) {
            switch(number) {
                case 0:
                    return DiaryMemoryStatus_NotUsed;
                case 1:
                    return DiaryMemoryStatus_NoContent;
                case 2:
                    return DiaryMemoryStatus_HasContent;
                default:
                    return null;
            }
        }

        private DiaryMemoryStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Names 0, 1 and 2; any other number maps to null in findByValue.
     */
    public static enum GenerateDiaryStatus {
        @SerializedName("0") GenerateDiaryStatus_NotUsed(0),
        @SerializedName("1") GenerateDiaryStatus_Success(1),
        @SerializedName("2") GenerateDiaryStatus_NoResult(2),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4936);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static GenerateDiaryStatus findByValue(int number) {
            switch(number) {
                case 0:
                    return GenerateDiaryStatus_NotUsed;
                case 1:
                    return GenerateDiaryStatus_Success;
                case 2:
                    return GenerateDiaryStatus_NoResult;
                default:
                    return null;
            }
        }

        private GenerateDiaryStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Room types name only 0 and 1; AssignmentRoomInfo.roomType is a plain int field.
     */
    public static enum AssignmentRoomType {
        @SerializedName("0") ASSIGNMENT_ROOM_TYPE_NOT_USED(0),
        @SerializedName("1") ASSIGNMENT_ROOM_TYPE_GLOBAL(1),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4924);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static AssignmentRoomType findByValue(int number) {
            switch(number) {
                case 0:
                    return ASSIGNMENT_ROOM_TYPE_NOT_USED;
                case 1:
                    return ASSIGNMENT_ROOM_TYPE_GLOBAL;
                default:
                    return null;
            }
        }

        private AssignmentRoomType(int value) {
            this.value = value;
        }
    }

    /**
     * Names 0, 1 and 2; findByValue(3) returns null.
     */
    public static enum RoommateType {
        @SerializedName("0") ROOMMATE_TYPE_NOT_USED(0),
        @SerializedName("1") ROOMMATE_TYPE_PRE(1),
        @SerializedName("2") ROOMMATE_TYPE_NEXT(2),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4957);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static RoommateType findByValue(int number) {
            switch(number) {
                case 0:
                    return ROOMMATE_TYPE_NOT_USED;
                case 1:
                    return ROOMMATE_TYPE_PRE;
                case 2:
                    return ROOMMATE_TYPE_NEXT;
                default:
                    return null;
            }
        }

        private RoommateType(int value) {
            this.value = value;
        }
    }

    /**
     * Greeting types name 0, 1 and 2, with the number as the Gson text.
     */
    public static enum GreetingType {
        @SerializedName("0") GREETING_TYPE_NOT_USED(0),
        @SerializedName("1") GREETING_TYPE_WELCOME(1),
        @SerializedName("2") GREETING_TYPE_REPLY(2),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4942);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static GreetingType findByValue(int number) {
            switch(number) {
                case 0:
                    return GREETING_TYPE_NOT_USED;
                case 1:
                    return GREETING_TYPE_WELCOME;
                case 2:
                    return GREETING_TYPE_REPLY;
                default:
                    return null;
            }
        }

        private GreetingType(int value) {
            this.value = value;
        }
    }

    /**
     * Greeting results name 0, 1 and 2; findByValue(2) gives GREETING_RESULT_LIMITED.
     */
    public static enum GreetingResult {
        @SerializedName("0") GREETING_RESULT_NOT_USED(0),
        @SerializedName("1") GREETING_RESULT_SUCCESS(1),
        @SerializedName("2") GREETING_RESULT_LIMITED(2),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4939);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static GreetingResult findByValue(int number) {
            switch(number) {
                case 0:
                    return GREETING_RESULT_NOT_USED;
                case 1:
                    return GREETING_RESULT_SUCCESS;
                case 2:
                    return GREETING_RESULT_LIMITED;
                default:
                    return null;
            }
        }

        private GreetingResult(int value) {
            this.value = value;
        }
    }

    /**
     * Names 0, 1 and 2; AssignmentCarousel.carouselType is the plain int field in this class with
     * the matching name.
     */
    public static enum AssignmentCarouselType {
        @SerializedName("0") AssignmentCarouselType_NotUsed(0),
        @SerializedName("1") AssignmentCarouselType_Task(1),
        @SerializedName("2") AssignmentCarouselType_Plan(2),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4912);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static AssignmentCarouselType findByValue(int number) {
            switch(number) {
                case 0:
                    return AssignmentCarouselType_NotUsed;
                case 1:
                    return AssignmentCarouselType_Task;
                case 2:
                    return AssignmentCarouselType_Plan;
                default:
                    return null;
            }
        }

        private AssignmentCarouselType(int value) {
            this.value = value;
        }
    }

    /**
     * Only 0 and 1 are named, so findByValue(2) returns null.
     */
    public static enum AssignmentRoomCandidateStatus {
        @SerializedName("0") AssignmentRoomCandidateStatus_NotUsed(0),
        @SerializedName("1") AssignmentRoomCandidateStatus_InScope(1),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4921);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static AssignmentRoomCandidateStatus findByValue(int number) {
            switch(number) {
                case 0:
                    return AssignmentRoomCandidateStatus_NotUsed;
                case 1:
                    return AssignmentRoomCandidateStatus_InScope;
                default:
                    return null;
            }
        }

        private AssignmentRoomCandidateStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Names 0 to 3 contiguously; findByValue(3) returns ResourceNotificationType_Using and 4
     * returns null.
     */
    public static enum ResourceNotificationType {
        @SerializedName("0") ResourceNotificationType_Not_Used(0),
        @SerializedName("1") ResourceNotificationType_Start(1),
        @SerializedName("2") ResourceNotificationType_Finish(2),
        @SerializedName("3") ResourceNotificationType_Using(3),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4954);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static ResourceNotificationType findByValue(int number) {
            switch(number) {
                case 0:
                    return ResourceNotificationType_Not_Used;
                case 1:
                    return ResourceNotificationType_Start;
                case 2:
                    return ResourceNotificationType_Finish;
                case 3:
                    return ResourceNotificationType_Using;
                default:
                    return null;
            }
        }

        private ResourceNotificationType(int value) {
            this.value = value;
        }
    }

    /**
     * Only 0 and 1 are named; AssignmentTaskResult.thirdResourceType is a plain int field.
     */
    public static enum ThirdResourceType {
        @SerializedName("0") ThirdResourceType_Not_Used(0),
        @SerializedName("1") ThirdResourceType_QingBei(1),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4967);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static ThirdResourceType findByValue(int number) {
            switch(number) {
                case 0:
                    return ThirdResourceType_Not_Used;
                case 1:
                    return ThirdResourceType_QingBei;
                default:
                    return null;
            }
        }

        private ThirdResourceType(int value) {
            this.value = value;
        }
    }

    /**
     * Names 0 to 6 contiguously; findByValue(6) returns EstimateType_PlanEnd and 7 returns null.
     */
    public static enum EstimateType {
        @SerializedName("0") EstimateType_NotUsed(0),
        @SerializedName("1") EstimateType_PlanStart(1),
        @SerializedName("2") EstimateType_TaskArrangedStart(2),
        @SerializedName("3") EstimateType_TaskArrangedEnd(3),
        @SerializedName("4") EstimateType_TaskSubmittedStart(4),
        @SerializedName("5") EstimateType_TaskSubmittedEnd(5),
        @SerializedName("6") EstimateType_PlanEnd(6),
        UNRECOGNIZED(-1);


        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * As in every enum here, UNRECOGNIZED throws unless the proxy result reports isSupported
         * first; for example, EstimateType_TaskSubmittedStart returns 4.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4934);
            if (result.isSupported) {
                return (Integer)result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static EstimateType findByValue(int number) {
            switch(number) {
                case 0:
                    return EstimateType_NotUsed;
                case 1:
                    return EstimateType_PlanStart;
                case 2:
                    return EstimateType_TaskArrangedStart;
                case 3:
                    return EstimateType_TaskArrangedEnd;
                case 4:
                    return EstimateType_TaskSubmittedStart;
                case 5:
                    return EstimateType_TaskSubmittedEnd;
                case 6:
                    return EstimateType_PlanEnd;
                default:
                    return null;
            }
        }

        private EstimateType(int value) {
            this.value = value;
        }
    }
}
