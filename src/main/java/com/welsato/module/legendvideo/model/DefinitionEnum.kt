/*
 * Definition levels: four fixed resolutions plus UNKNOWN, AUTO and INIT states.
 */
package com.welsato.module.legendvideo.model

enum class DefinitionEnum {
    UNKNOWN, _240P, _360P, _480P, _720P, AUTO, INIT
}
