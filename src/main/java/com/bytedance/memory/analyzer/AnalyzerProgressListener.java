/*
 * Defines a callback for reporting heap-analysis stages, the stage names it can report, and a
 * shared no-op listener for callers that track nothing.
 */
package com.bytedance.memory.analyzer;

public interface AnalyzerProgressListener {

  enum Step {
    START_ANALYSE,
    MAP_FILE_HPROF_BUFFER,
    TRANS_BUFFER_HPROF_PARSER,
    PARSING_HEAP_DUMP_SNAPSHOT,
    DEDUPLICATE_GC_ROOTS,
    COMPUTING_DOMINATORS,
    FIND_TOPK,
    FIND_EXTRA_INFO,
    TOPK_ANALYSIS
  }

  AnalyzerProgressListener EMPTY_LISTENER = new AnalyzerProgressListener() {
    @Override
    public void onProgress(Step step) {
      // Empty
    }
  };

  void onProgress(Step step);

}
