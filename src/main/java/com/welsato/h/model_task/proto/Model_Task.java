/*
 * Task records and the enums that label them, for RPC and Gson JSON. A Task stores its type,
 * status and business type as plain ints and nests a TaskDisplay whose shape and color are ints
 * too. The five enums turn these numbers into constants through findByValue and back through
 * getValue. Each getValue first offers the call to PatchProxy, then throws for UNRECOGNIZED and
 * otherwise returns the stored number. A Task also carries a Model_Ai.Command and free-form
 * business id and context strings.
 */
package com.welsato.h.model_task.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai.proto.Model_Ai;

import java.io.Serializable;

public final class Model_Task {

    public enum TaskType {
        /**
         * <pre>
         * 未使用
         * </pre>
         */
        @SerializedName("0")
        TaskType_NOT_USED(0),
        /**
         * <pre>
         * 短期任务, 如批改作业
         * </pre>
         */
        @SerializedName("1")
        SHORT_TERM_TASK(1),
        /**
         * UNRECOGNIZED (-1) is left out of findByValue, so a number looked up through it never
         * yields this constant.
         */
        UNRECOGNIZED(-1),
        ;
        /**
         * Shared by every TaskType constant; it is public and non-final, so it can be assigned
         * from outside, and getValue reads it on each call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;


        private final int value;

        public final int getValue() {
            // A result with isSupported set ends the method early, cast to int; otherwise the
            // UNRECOGNIZED check below runs.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5719);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }


        public static TaskType findByValue(int value) {
            switch (value) {
                case 0:
                    return TaskType_NOT_USED;
                case 1:
                    return SHORT_TERM_TASK;
                default:
                    // Only 0 and 1 map to constants, so findByValue(2) and findByValue(-1) both
                    // return null.
                    return null;
            }
        }

        /**
         * Stores the number that getValue returns; UNRECOGNIZED is built with -1 in the same way.
         */
        TaskType(int value) {
            this.value = value;
        }
    }

    public enum TaskDisplayShape {
        /**
         * <pre>
         * 未使用
         * </pre>
         */
        @SerializedName("0")
        TaskDisplayShape_NOT_USED(0),
        /**
         * <pre>
         * 圆点
         * </pre>
         */
        @SerializedName("1")
        Circle(1),
        /**
         * <pre>
         * 长方形
         * </pre>
         */
        @SerializedName("2")
        Square(2),
        /**
         * <pre>
         * 三角形
         * </pre>
         */
        @SerializedName("3")
        Triangle(3),
        UNRECOGNIZED(-1),
        ;
        public static ChangeQuickRedirect changeQuickRedirect;


        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5715);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

                // UNRECOGNIZED is the only constant whose getValue throws once the proxy has not
                // handled the call.
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }


        public static TaskDisplayShape findByValue(int value) {
            switch (value) {
                case 0:
                    return TaskDisplayShape_NOT_USED;
                case 1:
                    return Circle;
                case 2:
                    return Square;
                case 3:
                    return Triangle;
                default:
                    // Values 0 to 3 map to the constants in declaration order, so findByValue(2)
                    // gives Square and findByValue(4) gives null.
                    return null;
            }
        }

        TaskDisplayShape(int value) {
            this.value = value;
        }
    }

    public enum TaskDisplayColor {
        /**
         * <pre>
         * 未使用
         * </pre>
         */
        @SerializedName("0")
        TaskDisplayColor_NOT_USED(0),
        /**
         * <pre>
         * 蓝色
         * </pre>
         */
        @SerializedName("1")
        Blue(1),
        /**
         * <pre>
         * 红色
         * </pre>
         */
        @SerializedName("2")
        Red(2),
        /**
         * <pre>
         * 绿色
         * </pre>
         */
        @SerializedName("3")
        Green(3),
        /**
         * <pre>
         * 黄色
         * </pre>
         */
        @SerializedName("4")
        Yellow(4),
        /**
         * In JSON each named constant appears as its number in string form, such as "2" for Red,
         * while this one has no such name.
         */
        UNRECOGNIZED(-1),
        ;
        public static ChangeQuickRedirect changeQuickRedirect;


        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5710);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }


        public static TaskDisplayColor findByValue(int value) {
            switch (value) {
                case 0:
                    return TaskDisplayColor_NOT_USED;
                case 1:
                    return Blue;
                case 2:
                    return Red;
                case 3:
                    return Green;
                case 4:
                    return Yellow;
                default:
                    // 0 maps to the unused constant and 1 to 4 map to Blue, Red, Green and Yellow,
                    // while anything else, such as 5, gives null.
                    return null;
            }
        }

        TaskDisplayColor(int value) {
            this.value = value;
        }
    }

    public static final class TaskDisplay implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * <pre>
         * 见: TaskDisplayShape.x
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public int shape;
        /**
         * <pre>
         * 见: TaskDisplayColor.x
         * </pre>
         */
        @RpcFieldTag(a = 2)
        public int color;
        /**
         * shape and color above are raw ints, so a value outside the enums, such as 7, is stored
         * as is and findByValue then returns null for it.
         */
        @RpcFieldTag(a = 3)
        public String title;
        public TaskDisplay(){
        }
    }

    public enum TaskStatus {
        /**
         * <pre>
         * 未使用的值
         * </pre>
         */
        @SerializedName("0")
        TaskStatus_NOT_USED(0),
        /**
         * <pre>
         * 还没处理的任务
         * </pre>
         */
        @SerializedName("1")
        NOT_PROCESSED(1),
        /**
         * <pre>
         * 处理中的任务
         * </pre>
         */
        @SerializedName("2")
        RECEIVED(2),
        /**
         * <pre>
         * 处理完的任务
         * </pre>
         */
        @SerializedName("3")
        FINISHED(3),
        /**
         * The numbers rise from NOT_PROCESSED (1) through RECEIVED (2) to FINISHED (3), but
         * nothing in this enum makes a task pass through them in order.
         */
        UNRECOGNIZED(-1),
        ;
        public static ChangeQuickRedirect changeQuickRedirect;


        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5716);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }


        public static TaskStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return TaskStatus_NOT_USED;
                case 1:
                    return NOT_PROCESSED;
                case 2:
                    return RECEIVED;
                case 3:
                    return FINISHED;
                default:
                    return null;
            }
        }

        TaskStatus(int value) {
            this.value = value;
        }
    }

    public enum TaskBusiType {
        /**
         * <pre>
         * 未使用的值
         * </pre>
         */
        @SerializedName("0")
        TaskBusiType_NOT_USED(0),
        /**
         * <pre>
         * 作业批改
         * </pre>
         */
        @SerializedName("1")
        HOMEWORK_CORRECTION(1),
        UNRECOGNIZED(-1),
        ;
        public static ChangeQuickRedirect changeQuickRedirect;


        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5707);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }


        public static TaskBusiType findByValue(int value) {
            switch (value) {
                case 0:
                    return TaskBusiType_NOT_USED;
                case 1:
                    return HOMEWORK_CORRECTION;
                default:
                    // Only HOMEWORK_CORRECTION is defined beyond the unused 0, so any other
                    // business type number looks up as null.
                    return null;
            }
        }

        TaskBusiType(int value) {
            this.value = value;
        }
    }

    public static final class Task implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Numbers read as 0 and references as null after the empty constructor, so an unset
         * taskStatus reads as 0, which findByValue maps to TaskStatus_NOT_USED.
         */
        @RpcFieldTag(a = 1)
        public long taskId;
        /**
         * <pre>
         * 见: TaskType.x
         * </pre>
         */
        @RpcFieldTag(a = 2)
        public int taskType;
        /**
         * <pre>
         * 见: TaskStatus.x
         * </pre>
         */
        @RpcFieldTag(a = 3)
        public int taskStatus;
        /**
         * The command type comes from Model_Ai; this class only holds the reference, which stays
         * null unless set.
         */
        @RpcFieldTag(a = 4)
        public Model_Ai.Command cmd;
        /**
         * <pre>
         * 创建时间
         * </pre>
         */
        @RpcFieldTag(a = 5)
        public long createTime;
        /**
         * <pre>
         * 更新时间
         * </pre>
         */
        @RpcFieldTag(a = 6)
        public long updateTime;
        /**
         * <pre>
         * 任务业务类型
         * </pre>
         */
        @RpcFieldTag(a = 7)
        public int taskBusiType;
        /**
         * <pre>
         * 任务业务唯一标识
         * </pre>
         */
        @RpcFieldTag(a = 8)
        public String taskBusiId;
        /**
         * <pre>
         * 任务业务上下文
         * </pre>
         */
        @RpcFieldTag(a = 9)
        public String busiContext;
        /**
         * Null when the sender did not set it, so its shape, color and title need a null check
         * first.
         */
        @RpcFieldTag(a = 10)
        public TaskDisplay display;
        /**
         * Gson reads and writes this field under the key UserId with a capital U, unlike the
         * snake_case user_id in Model_Subscription.
         */
        @RpcFieldTag(a = 11)
        @SerializedName("UserId")
        public long userId;
        public Task(){
        }
    }

}
