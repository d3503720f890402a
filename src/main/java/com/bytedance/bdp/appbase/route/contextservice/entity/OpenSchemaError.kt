package com.bytedance.bdp.appbase.route.contextservice.entity

/**
 * Failures of opening a schema beyond the common result types; the router names none of its own.
 */
enum class OpenSchemaError
