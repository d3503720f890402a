/*
 * Declares an interface that extends ITrackHandler and adds no members of its own.
 */
package com.welsato.common.track

interface ExtendedTrackHandler : ITrackHandler {
}
