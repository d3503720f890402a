// Stand-in for the memory widget's result as it is broadcast (com.bytedance.memory, the maker's SDK, not served): the found objects by kind and the number of classes.
package com.bytedance.memory.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class MemoryWidgetResult implements Serializable {
    private List<ResultLeakNode> bigObjLeakNodes = new ArrayList<>();
    private List<ResultLeakNode> activityLeakNodes = new ArrayList<>();
    private List<ResultLeakNode> bitmapLeakNodes = new ArrayList<>();
    private int classNumbers;

    public static final class ResultLeakNode implements Serializable {
        private double retainedHeapSize;
        private String leakClass;
        private String leakTrace;

        /** In kilobytes. */
        public double getRetainedHeapSize() {
            return retainedHeapSize;
        }

        public void setRetainedHeapSize(double retainedHeapSize) {
            this.retainedHeapSize = retainedHeapSize;
        }

        public String getLeakClass() {
            return leakClass;
        }

        public void setLeakClass(String leakClass) {
            this.leakClass = leakClass;
        }

        public String getLeakTrace() {
            return leakTrace;
        }

        public void setLeakTrace(String leakTrace) {
            this.leakTrace = leakTrace;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("retainedHeapSize", retainedHeapSize).put("leakClass", leakClass).put("leakTrace", leakTrace);
        }
    }

    public List<ResultLeakNode> getBigObjLeakNodes() {
        return bigObjLeakNodes;
    }

    public void setBigObjLeakNodes(List<ResultLeakNode> nodes) {
        bigObjLeakNodes = new ArrayList<>(nodes);
    }

    public List<ResultLeakNode> getActivityLeakNodes() {
        return activityLeakNodes;
    }

    public void setActivityLeakNodes(List<ResultLeakNode> nodes) {
        activityLeakNodes = new ArrayList<>(nodes);
    }

    public List<ResultLeakNode> getBitmapLeakNodes() {
        return bitmapLeakNodes;
    }

    public void setBitmapLeakNodes(List<ResultLeakNode> nodes) {
        bitmapLeakNodes = new ArrayList<>(nodes);
    }

    public int getClassNumbers() {
        return classNumbers;
    }

    public void setClassNumbers(int classNumbers) {
        this.classNumbers = classNumbers;
    }

    /** The nodes as a JSON array, each with its kind. */
    @Override
    public String toString() {
        JSONArray array = new JSONArray();
        try {
            for (ResultLeakNode node : bigObjLeakNodes) {
                array.put(node.toJson().put("type", "bigObj"));
            }
            for (ResultLeakNode node : activityLeakNodes) {
                array.put(node.toJson().put("type", "activity"));
            }
            for (ResultLeakNode node : bitmapLeakNodes) {
                array.put(node.toJson().put("type", "bitmap"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }
}
