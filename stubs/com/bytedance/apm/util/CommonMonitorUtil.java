// Stand-in for the APM SDK's CPU-time helpers (com.bytedance.apm.util): the jiffies that
// /proc/stat gives for the whole machine and /proc/self/stat for this process (0 where unreadable).
package com.bytedance.apm.util;

import java.io.BufferedReader;
import java.io.FileReader;

public final class CommonMonitorUtil {
    private CommonMonitorUtil() {
    }

    public static long getTotalCPUTime() {
        String[] f = fields("/proc/stat");
        long total = 0;
        // "cpu  user nice system idle iowait irq softirq ..."
        for (int i = 1; i < f.length && i <= 7; i++) {
            total += parse(f[i]);
        }
        return total;
    }

    public static long getAppCPUTime() {
        String line = firstLine("/proc/self/stat");
        // The command name may hold spaces: fields are counted after its closing bracket.
        String[] f = line.substring(line.lastIndexOf(')') + 1).trim().split("\\s+");
        // utime, stime, cutime, cstime are fields 14 to 17, that is 11 to 14 after the name
        return f.length > 14 ? parse(f[11]) + parse(f[12]) + parse(f[13]) + parse(f[14]) : 0;
    }

    private static String[] fields(String path) {
        return firstLine(path).trim().split("\\s+");
    }

    private static String firstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? "" : line;
        } catch (Exception e) {
            return "";
        }
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
