// Stand-in for the downloader SDK's host hook that adds JSON to its events (depend.ExtraJsonProvider).
package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;

public interface ExtraJsonProvider {
    JSONObject getExtraJson();
}
