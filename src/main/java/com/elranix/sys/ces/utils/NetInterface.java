/*
 * Single-method contract for supplying parameters as a string-to-string map.
 */
package com.elranix.sys.ces.utils;

import java.util.Map;

public interface NetInterface {
  Map<String, String> getParams();
}
