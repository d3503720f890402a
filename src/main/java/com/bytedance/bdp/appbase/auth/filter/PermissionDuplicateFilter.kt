/*
 * Opens the permission filter chain. It copies the request's permissions, with repeats dropped and
 * order kept, into the result's list of app permissions to ask. It then hands the same request and
 * result on to the next filter.
 */
package com.bytedance.bdp.appbase.auth.filter

import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.PermissionFilterResult
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult

/**
 * The first filter: the requested permissions, each once, in their order, become the ones to ask.
 */
class PermissionDuplicateFilter(val appContext: BdpAppContext) : PermissionFilterChain.IPermissionFilter {

    override fun filter(
        appPermissionRequest: AppPermissionRequest,
        result: PermissionFilterResult,
        chain: PermissionFilterChain
    ): ExtendDataFetchResult<PermissionFilterResult, AuthorizeError> {
        // distinct keeps the first of equal items, so [A, B, A] adds A then B. Entries already in
        // the result list are not checked against.
        appPermissionRequest.needAuthPermissions.distinct().forEach {
            result.needAuthAppPermissions.add(it)
        }
        // The chain's outcome, success or AuthorizeError, is returned unchanged.
        return chain.doFilter(appPermissionRequest, result)
    }
}
