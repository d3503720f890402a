/*
 * Empty abstract base type; UpdaterConfig stores one supplied by callers.
 */
package com.bytedance.app_updater.core;

public abstract class UpdateStrategy {
}
