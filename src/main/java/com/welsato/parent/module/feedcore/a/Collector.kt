/*
 * Marker type with no members; BlockViewHolder implements it.
 */
package com.welsato.parent.module.feedcore.a

interface Collector
