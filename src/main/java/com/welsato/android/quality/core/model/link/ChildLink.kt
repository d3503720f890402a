/*
 * Adds nothing to AbsLink, so a child link times itself under the same state rules.
 */
package com.welsato.android.quality.core.model.link

internal class ChildLink(state: AbsLinkState) : AbsLink(state)
