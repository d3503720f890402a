/*
 * Serializes an H5Page type and an optional JSON payload into one object.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import org.json.JSONObject

class BridgeMessage(private val type: H5Page) {

	private var data: JSONObject? = null

	fun setData(data: JSONObject?) {
		this.data = data
	}

	fun toJson(): JSONObject {
		val json = JSONObject()
		with(json) {
			put("type", type.toString())
			// putOpt leaves the "data" key out while data is null.
			putOpt("data", data)
		}
		return json
	}
}
