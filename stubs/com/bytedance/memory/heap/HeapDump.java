// Stand-in for the memory widget's heap dump record (com.bytedance.memory, the maker's SDK, not served): the dump's file, the references to leave out, the inspectors to add and the debug flag.
package com.bytedance.memory.heap;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class HeapDump implements Serializable {
    public final File heapDumpFile;
    /** Instance fields ("class#field") whose references the analysis does not follow. */
    public final ArrayList<String> excludedRefs;
    /** Classes of shark.ObjectInspector that tell more of the objects on a trace. */
    public final ArrayList<Class<?>> reachAbilityInspectorClasses;
    public final boolean isDebug;

    public HeapDump(File heapDumpFile, List<String> excludedRefs, List<Class<?>> reachAbilityInspectorClasses, boolean isDebug) {
        this.heapDumpFile = heapDumpFile;
        this.excludedRefs = new ArrayList<>(excludedRefs);
        this.reachAbilityInspectorClasses = new ArrayList<>(reachAbilityInspectorClasses);
        this.isDebug = isDebug;
    }

    @Override
    public String toString() {
        return "HeapDump{file=" + heapDumpFile + ", excludedRefs=" + excludedRefs + ", debug=" + isDebug + "}";
    }
}
