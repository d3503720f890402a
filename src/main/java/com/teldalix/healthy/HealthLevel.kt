/*
 * Enumerates health levels; ordinal order runs UNKNOWN, JAM, LOW, MEDIUM, HIGH.
 */
package com.teldalix.healthy

enum class HealthLevel {
    UNKNOWN,
    JAM,
    LOW,
    MEDIUM,
    HIGH
}
