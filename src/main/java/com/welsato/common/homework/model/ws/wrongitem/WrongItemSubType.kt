/*
 * Names the wrong-item sub-types, each built with a description string.
 */
package com.welsato.common.homework.model.ws.wrongitem

//错题本长推子类型
enum class WrongItemSubType constructor(description: String) {
    REFERESH_LIST("错题列表刷新");

}
