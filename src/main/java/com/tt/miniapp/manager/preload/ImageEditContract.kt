package com.tt.miniapp.manager.preload

import com.bytedance.bdp.bdpbase.schema.SchemaInfo

/** A preload task: the app's schema and the extra parameters that came with the preload. */
class ImageEditContract(val schemaInfo: SchemaInfo, val extraParams: Map<String, String>?)
