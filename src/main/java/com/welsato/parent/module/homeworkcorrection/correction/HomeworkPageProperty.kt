/*
 * A hand-built Kotlin property reference to `homeworkPage` on a bound `HomeworkPageOwner`, usable
 * wherever a `KMutableProperty0` is expected. `get` and `set` cast the receiver and read or write
 * the property directly. `getOwner`, `getName` and `getSignature` supply reflection metadata, and
 * the signature must stay equal to the getter's JVM descriptor.
 */
package com.welsato.parent.module.homeworkcorrection.correction

import com.welsato.h.model_homework.proto.Model_Homework
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class HomeworkPageProperty(receiver: HomeworkPageOwner) :
    MutablePropertyReference0(receiver) {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeworkPageOwner::class.java)
    }

    override fun getName(): String {
        return "homeworkPage"
    }

    override fun getSignature(): String {
        return "getHomeworkPage()Lcom/welsato/h/model_homework/proto/Model_Homework\$HomeworkPage;"
    }

    override fun get(): Any? {
        return (receiver as HomeworkPageOwner).homeworkPage
    }

    /**
     * A value that is not a `HomeworkPage`, including null, throws `ClassCastException` here.
     */
    override fun set(value: Any?) {
        (receiver as HomeworkPageOwner).homeworkPage = value as Model_Homework.HomeworkPage
    }
}
