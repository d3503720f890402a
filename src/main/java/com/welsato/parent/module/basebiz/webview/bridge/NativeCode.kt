/*
 * Result codes returned to the H5 side: 1 for success, 0 for failure, negatives for specific
 * errors.
 */
package com.welsato.parent.module.basebiz.webview.bridge

enum class NativeCode(val code: Int) {
    /**
     * 调用失败
     */
    FAIL(0),

    /**
     * 调用成功
     */
    SUCCESS(1),

    /**
     * 无调用权限
     */
    NO_PERMISSION(-1),

    /**
     * 方法不存在
     */
    NO_METHOD(-2),

    /**
     * 调用参数错误
     */
    PARAM_ERROR(-3)
    ;

    /**
     * Prints the number, so NO_METHOD becomes "-2".
     */
    override fun toString(): String {
        return code.toString()
    }
}
