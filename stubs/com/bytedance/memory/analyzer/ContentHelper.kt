// Stand-in for the memory widget's heap analyser (com.bytedance.memory, the maker's SDK, not served): hands the dump to the shark library, which finds each object's path from a GC root and what it keeps alive.
package com.bytedance.memory.analyzer

import com.bytedance.memory.analyzer.AnalyzerProgressListener.Step
import com.bytedance.memory.model.AnalyseExtraInfo
import com.bytedance.memory.model.AnalysisResult
import com.bytedance.memory.model.AnalysisResultItem
import com.bytedance.memory.model.MemoryWidgetConfig
import shark.AndroidObjectInspectors
import shark.FilteringLeakingObjectFinder
import shark.HeapAnalysisSuccess
import shark.HeapAnalyzer
import shark.HeapGraph
import shark.HeapObject
import shark.HprofHeapGraph.Companion.openHeapGraph
import shark.IgnoredReferenceMatcher
import shark.ObjectInspector
import shark.OnAnalysisProgressListener
import shark.ReferencePattern
import java.io.File

/**
 * Finds in a heap dump the destroyed activities still reachable, the bitmaps, and the biggest
 * objects (the topK of at least bigObjectSize bytes), each with its path from a GC root; the
 * references named in excludedRefs ("class#field") are not followed.
 */
class ContentHelper(
    excludedRefs: List<String>,
    private val listener: AnalyzerProgressListener,
    inspectorClasses: List<Class<*>>
) {
    private val referenceMatchers = excludedRefs.map {
        IgnoredReferenceMatcher(ReferencePattern.InstanceFieldPattern(it.substringBefore('#'), it.substringAfter('#')))
    }
    private val inspectors: List<ObjectInspector> =
        AndroidObjectInspectors.appDefaults + inspectorClasses.map { it.getDeclaredConstructor().newInstance() as ObjectInspector }

    fun analyze(heapDumpFile: File, extraInfo: AnalyseExtraInfo, config: MemoryWidgetConfig, computeRetainedHeapSize: Boolean): AnalysisResult {
        val result = AnalysisResult()
        listener.onProgress(Step.START_ANALYSE)
        listener.onProgress(Step.MAP_FILE_HPROF_BUFFER)
        listener.onProgress(Step.TRANS_BUFFER_HPROF_PARSER)
        heapDumpFile.openHeapGraph().use { graph ->
            listener.onProgress(Step.PARSING_HEAP_DUMP_SNAPSHOT)
            result.classNumbers = graph.classCount
            extraInfo.instanceCount = graph.instanceCount

            listener.onProgress(Step.FIND_TOPK)
            val bigObjects = graph.objects
                .map { it to byteSize(it) }
                .filter { it.second >= config.bigObjectSize }
                .sortedByDescending { it.second }
                .take(config.topK)
                .map { it.first.objectId }
                .toSet()

            listener.onProgress(Step.FIND_EXTRA_INFO)
            val activityFilters = AndroidObjectInspectors.createLeakingObjectFilters(setOf(AndroidObjectInspectors.ACTIVITY))
            val activities = graph.instances.filter { instance -> activityFilters.any { it.isLeakingObject(instance) } }
                .map { it.objectId }.toSet()
            val bitmaps = graph.instances.filter { it.instanceOf("android.graphics.Bitmap") }.map { it.objectId }.toSet()
            extraInfo.destroyedActivityCount = activities.size
            extraInfo.bitmapCount = bitmaps.size

            listener.onProgress(Step.TOPK_ANALYSIS)
            result.bigObjItems += findPaths(heapDumpFile, graph, bigObjects, computeRetainedHeapSize)
            result.activityItems += findPaths(heapDumpFile, graph, activities, computeRetainedHeapSize)
            result.bitmapItems += findPaths(heapDumpFile, graph, bitmaps, computeRetainedHeapSize)
        }
        return result
    }

    private fun byteSize(heapObject: HeapObject): Int = when (heapObject) {
        is HeapObject.HeapInstance -> heapObject.byteSize
        is HeapObject.HeapObjectArray -> heapObject.byteSize
        is HeapObject.HeapPrimitiveArray -> heapObject.byteSize
        is HeapObject.HeapClass -> 0
    }

    /** The paths to the objects of one kind (an object held through another of them is reported with it). */
    private fun findPaths(file: File, graph: HeapGraph, objectIds: Set<Long>, computeRetainedHeapSize: Boolean): List<AnalysisResultItem> {
        if (objectIds.isEmpty()) return emptyList()
        val progress = OnAnalysisProgressListener { step ->
            when (step) {
                OnAnalysisProgressListener.Step.FINDING_PATHS_TO_RETAINED_OBJECTS -> listener.onProgress(Step.DEDUPLICATE_GC_ROOTS)
                OnAnalysisProgressListener.Step.FINDING_DOMINATORS -> listener.onProgress(Step.COMPUTING_DOMINATORS)
                else -> Unit
            }
        }
        val analysis = HeapAnalyzer(progress).analyze(
            heapDumpFile = file,
            graph = graph,
            leakingObjectFinder = FilteringLeakingObjectFinder(listOf(FilteringLeakingObjectFinder.LeakingObjectFilter { it.objectId in objectIds })),
            referenceMatchers = referenceMatchers,
            computeRetainedHeapSize = computeRetainedHeapSize,
            objectInspectors = inspectors
        )
        val leaks = (analysis as? HeapAnalysisSuccess)?.allLeaks ?: emptySequence()
        return leaks.flatMap { it.leakTraces.asSequence() }.map {
            AnalysisResultItem(it.leakingObject.className, (it.retainedHeapByteSize ?: 0).toLong(), it)
        }.toList()
    }
}
