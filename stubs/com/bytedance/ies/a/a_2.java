// Stand-in for the offline-resource loader (com.bytedance.ies.a, not served): serves a URL from a folder. The
// part of the URL after the first rule that matches it (query and fragment dropped) is the file's path in the
// folder; a path that the filter leaves to the network, or no file, gives null.
package com.bytedance.ies.a;

import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class a_2 {
    private final File directory;
    private final List<Pattern> patterns = new ArrayList<>();
    private b_2 filter;
    private boolean enabled;

    private a_2(String directory) {
        this.directory = new File(directory);
    }

    public static a_2 a(String directory) {
        return new a_2(directory);
    }

    public a_2 a(List<Pattern> rules) {
        patterns.addAll(rules);
        return this;
    }

    public a_2 a(b_2 filter) {
        this.filter = filter;
        return this;
    }

    /** Serving on or off. */
    public a_2 a(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public WebResourceResponse b(String url) {
        if (!enabled || url == null) {
            return null;
        }
        String path = url.replaceAll("[?#].*$", "");
        for (Pattern pattern : patterns) {
            Matcher m = pattern.matcher(path);
            if (m.find()) {
                return serve(path.substring(m.end()));
            }
        }
        return null;
    }

    private WebResourceResponse serve(String relative) {
        if (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        if (relative.isEmpty() || (filter != null && filter.a(relative))) {
            return null;
        }
        File file = new File(directory, relative);
        try {
            if (!file.isFile() || !file.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator)) {
                return null;
            }
            String mime = URLConnection.guessContentTypeFromName(file.getName());
            return new WebResourceResponse(mime != null ? mime : "application/octet-stream", "UTF-8", new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }
}
