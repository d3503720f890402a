package com.bytedance.bdp.appbase.meta.impl.meta

import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

/** What a meta request asks for: the app's schema, why it is asked, extra query parameters and headers. */
class MetaRequestParams(
    val schemaInfo: SchemaInfo,
    val triggerType: TriggerType,
    val queryParams: Map<String, String>?,
    val headers: Map<String, String>? = null
)
