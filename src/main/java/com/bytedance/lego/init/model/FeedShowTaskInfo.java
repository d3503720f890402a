package com.bytedance.lego.init.model;

/** Type of InitTaskRegistry's feed-show tasks, which the registry declares and never fills. */
public class FeedShowTaskInfo {
}
