/*
 * Empty interface shared by both schedulers and PlayControlStrategy.
 */
package com.welsato.parent.module.dictationtool.play.schedule

interface PlayStrategy {
}
