package com.teldalix.healthy

/*
    接收请求
 */
abstract class RequestHandler constructor() {
}
