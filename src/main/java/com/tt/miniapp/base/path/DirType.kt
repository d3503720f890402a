package com.tt.miniapp.base.path

/** The directories of a mini-app that PathServiceImpl resolves; value names them in reports. */
enum class DirType(val value: String) {
    DIR_USER("user"),
    DIR_TEMP("temp"),
    DIR_CODE_ROOT("code_root"),
    DIR_SDCARD_ROOT("sdcard_root")
}
