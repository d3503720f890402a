/*
 * Marker type with no members, stored by ConsumerRegistry.
 */
package com.welsato.parent.module.feedcore.a

interface Consumer
