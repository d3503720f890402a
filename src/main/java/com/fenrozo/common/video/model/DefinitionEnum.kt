/*
 * Seven definition values: four fixed resolutions plus UNKNOWN, AUTO and INIT.
 */
package com.fenrozo.common.video.model

@Suppress("EnumEntryName")
enum class DefinitionEnum {
    UNKNOWN, _240P, _360P, _480P, _720P, AUTO, INIT
}
