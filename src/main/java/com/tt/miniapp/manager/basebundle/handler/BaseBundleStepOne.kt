package com.tt.miniapp.manager.basebundle.handler

/** The update's first step: takes the request and hands it to the download step. */
class BaseBundleStepOne : BaseBundleHandler()
