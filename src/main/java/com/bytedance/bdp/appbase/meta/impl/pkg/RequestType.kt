package com.bytedance.bdp.appbase.meta.impl.pkg

/**
 * How a package was asked for, which also names the folder that its version is cached in: for a
 * launch, asynchronously after a launch, or ahead of any launch.
 */
enum class RequestType {
    normal,
    async,
    preload,
}
