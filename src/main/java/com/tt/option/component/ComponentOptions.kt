package com.tt.option.component

/** The script's call that creates, updates, operates or removes a native component. */
interface ComponentOptions
