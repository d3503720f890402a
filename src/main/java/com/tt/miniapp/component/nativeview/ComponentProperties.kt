package com.tt.miniapp.component.nativeview

import org.json.JSONObject

/** A native component's properties as the page's script gives them: its JSON parameters. */
class ComponentProperties(private val params: JSONObject?) {

    fun provideParams(): JSONObject? = params

    fun toJson(): JSONObject = params ?: JSONObject()

    /** Takes over the keys that the update names; the others keep their values. */
    fun update(updateProperties: ComponentProperties) {
        val target = params ?: return
        val source = updateProperties.params ?: return
        source.keys().forEach { target.put(it, source.opt(it)) }
    }

    companion object {
        /** No properties yet: a new, empty set each time. */
        val EMPTY: ComponentProperties
            get() = ComponentProperties(JSONObject())
    }
}
