// Stand-in for the settings SDK's marker of a local (client-side) settings interface
// (com.bytedance.news.common.settings.api.annotation, not served).
package com.bytedance.news.common.settings.api.annotation;

public interface ILocalSettings {
}
