/*
 * Lists the child profile sections, each paired with the lowercase string key it represents.
 */
package com.welsato.parent.module.babycenter.activity

enum class ChildProfileSectionEnum(val value: String) {
    NICKNAME("nickname"),
    PROFILE_PHOTO("profile_photo"),
    GRADE("grade"),
    SCHOOL("school"),
    GENDER("gender"),
    BIRTHDAY("birthday"),
    IDENTITY("identity")
}
