package com.h.edu.account.api.result

/**
 * 用于封装结果的回调
 *
 * @param R 结果类型
 * @param E 错误类型
 */
interface ResultCallback<R, E : AccountError> {
    /**
     * 返回结果
     *
     * @param result
     */
    fun onSuccess(result: R)

    /**
     * 返回错误信息
     *
     * @param error
     */
    fun onError(error: E)
}
