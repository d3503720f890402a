package com.bytedance.em.question.interaction

 /**
  * An exhaustive when over this type must also cover NONE.
  */
 enum class AnswerDataType {
     NONE, STRING, DRAWABLE, VIEW
}
