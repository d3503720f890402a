/*
 * One node of a tag tree: a name, an integer id and child tags, filled by Gson from the feedback
 * JSON.
 */
package com.welsato.parent.module.basebiz.setting

class TagEntity {

    var name: String = ""
        set(value) {
            field = value
        }

    var id: Int = 0

    var tags: ArrayList<TagEntity> = arrayListOf()
        set(value) {
            field = value
        }

    override fun toString(): String {
        return "name $name id $id"
    }
}
