// Stand-in for the settings SDK's update listener (com.bytedance.news.common.settings, not served):
// told each time new settings arrive.
package com.bytedance.news.common.settings;

import com.bytedance.news.common.settings.api.SettingsData;

public interface c_2 {
    void a(SettingsData data);
}
