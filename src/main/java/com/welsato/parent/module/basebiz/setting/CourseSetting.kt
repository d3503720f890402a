/*
 * Holds course page titles and routes that Gson fills from the keys named by each SerializedName.
 * Each field starts with a built-in default, which stays when its key is absent. Every field is
 * private, and this class gives no accessor for any of them.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

/**
 * Package com.welsato.parent.module.basebiz.setting.CourseSetting.
 */
class CourseSetting {
	/**
	 * Returns a new instance with every default value rather than this instance.
	 */
	fun create(): CourseSetting {
		return CourseSetting()
	}

	@SerializedName("course_related_lessons_hide")
	private var courseRelatedLessonsHide = false

	/**
	 * Maps string keys to page paths, starting with the single key "8". A delivered map replaces
	 * the whole field, so the default entry is lost unless the new map repeats it.
	 */
	@SerializedName("to_pay_uri")
	private var toPayUri: Map<String, String> = mapOf("8" to "/fe_page/activity_qingbei_lesson/order/")

	@SerializedName("homepage_course_title")
	private var homepageCourseTitle = "名师课堂"

	@SerializedName("course_landing_page_uri")
	private var courseLandingPageUri = "fe_page/activity_qingbei_lesson/1"

	@SerializedName("course_order_page_uri")
	private var courseOrderPageUri = "fe_page/activity_qingbei_lesson/order"

	@SerializedName("course_list_title")
	private var courseListTitle = "课程中心"

	@SerializedName("sku_selection_title")
	private var skuSelectionTitle = "请选择课程"

	@SerializedName("course_related_lessons_title")
	private var courseRelatedLessonsTitle = "相关课程"

	@SerializedName("course_live_schedule_zlink")
	private var courseLiveScheduleZlink = "https://z.gamma-net.example/N2AV"

	@SerializedName("order_list_uri")
	private var orderListUri = "fe_page/parent_commerce_order_list"
}
