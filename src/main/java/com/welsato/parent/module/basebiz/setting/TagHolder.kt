/*
 * Wraps the feedback_tags array so Gson can parse it from an object.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

internal class TagHolder {
	@SerializedName("feedback_tags")
	val tags = arrayListOf<TagEntity>()
}
