package com.tt.frontendapiinterface

/** The outcome of a guide's show: whether it showed, else why not. */
class FileSelectorContract(@JvmField val success: Boolean, @JvmField val message: String)
