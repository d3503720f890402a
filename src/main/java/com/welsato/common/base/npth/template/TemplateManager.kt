package com.welsato.common.base.npth.template

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/** The registered template consumers, by template name. */
object TemplateManager {
    private val consumers = ConcurrentHashMap<String, TemplateConsumer>()

    @JvmStatic
    fun registerTemplateConsumer(consumer: TemplateConsumer) {
        consumers[consumer.getTemplateName()] = consumer
    }

    /** Hands a template to its consumer; a template that no one consumes fails. */
    @JvmStatic
    fun dispatch(name: String, template: JSONObject): Pair<Boolean, String> {
        return consumers[name]?.handleTemplateMessage(template) ?: (false to "no consumer for $name")
    }
}
