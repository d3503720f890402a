/*
 * Runs a fixed sequence of permission filters over one request: duplicate, mixed-type, requested
 * and login-status checks, in that order. startFilter seeds an empty PermissionFilterResult. Each
 * filter then either returns early with its own outcome or calls doFilter to pass the shared
 * result object on to the next filter. Filters are removed from the list as they run, so a chain
 * instance is used up after a single pass.
 */
package com.bytedance.bdp.appbase.auth.filter

import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.PermissionFilterResult
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult

import java.util.LinkedList

class PermissionFilterChain(private val appContext: BdpAppContext, private val appPermissionRequest: AppPermissionRequest)  {

    private val mFilterList = LinkedList<IPermissionFilter>()

    init {
        mFilterList.add(PermissionDuplicateFilter(appContext))
        mFilterList.add(PermissionMixedTypeFilter(appContext))
        mFilterList.add(PermissionRequestedFilter(appContext))
        mFilterList.add(LoginStatusFilter(appContext))
    }

    fun startFilter(): ExtendDataFetchResult<PermissionFilterResult, AuthorizeError> {
        return doFilter(appPermissionRequest, PermissionFilterResult())
    }

    fun doFilter(appPermissionRequest: AppPermissionRequest,
                 result: PermissionFilterResult): ExtendDataFetchResult<PermissionFilterResult, AuthorizeError> {

        // pollFirst removes the head filter. Once the list is empty, the accumulated result is
        // returned as OK.
        val filter = mFilterList.pollFirst()
        return if (filter == null) {
            ExtendDataFetchResult.createOK(result)
        } else {
            filter.filter(appPermissionRequest, result, this) ?: ExtendDataFetchResult.createOK(result)
        }
    }

    /**
     * 权限过滤器
     */
    interface IPermissionFilter {

        /**
         * Filter核心
         */
        fun filter(appPermissionRequest: AppPermissionRequest,
                   result: PermissionFilterResult,
                   chain: PermissionFilterChain): ExtendDataFetchResult<PermissionFilterResult, AuthorizeError>
    }
}
