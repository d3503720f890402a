/*
 * Plain enum with exactly two constants, LOCAL and REMOTE, and no behaviour.
 */
package com.welsato.parent.module.home.tracker

enum class ParentCommunityPath {
    LOCAL,
    REMOTE
}
