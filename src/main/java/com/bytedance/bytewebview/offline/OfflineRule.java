/*
 * Pairs a local directory with URL patterns. OfflineInterceptor builds a loader only when both are
 * set.
 */
package com.bytedance.bytewebview.offline;

import java.util.List;
import java.util.regex.Pattern;

public class OfflineRule {
	/**
	 * 离线资源目录
	 */
	public String directory;

	/**
	 * 规则
	 */
	public List<Pattern> patterns;

	public OfflineRule(String directory, List<Pattern> patterns) {
		this.directory = directory;
		this.patterns = patterns;
	}
}
