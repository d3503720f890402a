// Stand-in for the screen monitor's event (com.bytedance.frameworks.core.monitor, not served): a
// screen switch that the monitor reports.
package com.bytedance.frameworks.core.monitor;

public class ScreenEvent {
}
