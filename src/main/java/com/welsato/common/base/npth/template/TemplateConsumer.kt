package com.welsato.common.base.npth.template

import org.json.JSONObject

/**
 * Handles the cloud templates of one name; handleTemplateMessage says whether it applied the
 * template and a message for the reply.
 */
abstract class TemplateConsumer {
    abstract fun getTemplateName(): String

    abstract fun handleTemplateMessage(template: JSONObject): Pair<Boolean, String>
}
