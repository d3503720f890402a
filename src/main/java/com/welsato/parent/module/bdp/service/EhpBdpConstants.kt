/*
 * Declares the singleton object EhpBdpConstants, which has no members.
 */
package com.welsato.parent.module.bdp.service

object EhpBdpConstants
