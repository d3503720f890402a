/*
 * Adds no members to UpdateStrategy, so it behaves exactly like UpdateStrategy.
 */
package com.bytedance.app_updater.download;

import com.bytedance.app_updater.core.UpdateStrategy;

public class DefaultUpdateJob extends UpdateStrategy {
}
