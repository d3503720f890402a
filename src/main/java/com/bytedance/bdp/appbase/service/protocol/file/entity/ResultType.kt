package com.bytedance.bdp.appbase.service.protocol.file.entity

/**
 * The outcome of a file operation of the file service.
 */
enum class ResultType {
    SUCCESS,
    FAIL,
    PARAM_ERROR,
    NO_SUCH_FILE,
    PARENT_FILE_NOT_EXIST,
    NOT_FILE,
    NOT_DIRECTORY,
    ALREADY_EXIST,
    DIR_NOT_EMPTY,
    OVER_SIZE,
    READ_PERMISSION_DENIED,
    WRITE_PERMISSION_DENIED
}
