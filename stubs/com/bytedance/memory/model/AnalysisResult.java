// Stand-in for the memory widget's analysis result (com.bytedance.memory, the maker's SDK, not served): the big objects, destroyed activities and bitmaps found, and the number of classes.
package com.bytedance.memory.model;

import java.util.ArrayList;
import java.util.List;

public final class AnalysisResult {
    public final List<AnalysisResultItem> bigObjItems = new ArrayList<>();
    public final List<AnalysisResultItem> activityItems = new ArrayList<>();
    public final List<AnalysisResultItem> bitmapItems = new ArrayList<>();
    public int classNumbers;
}
