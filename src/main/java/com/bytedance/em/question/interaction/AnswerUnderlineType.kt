package com.bytedance.em.question.interaction

 /**
  * Only two underline styles; no value means no underline.
  */
 enum class AnswerUnderlineType {
     LINE,DASHED_LINE

}
