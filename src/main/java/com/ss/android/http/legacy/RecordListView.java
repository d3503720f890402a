package com.ss.android.http.legacy;

/** A request parameter: a name and its value, which may be null. */
public interface RecordListView {
    String getName();

    String getValue();
}
