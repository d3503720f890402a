package com.welsato.parent.module.basebiz.components.rx.exception

/**
 * API 自定义异常
 **/
class ApiException(message: String) : Throwable(message)
