// Stand-in for the network speed predictor's result type (com.bytedance.vcloud, the maker's SDK,
// not served): the code only passes it through a logger interface.
package com.bytedance.vcloud.networkpredictor;

public class SpeedPredictorResultCollection {
}
