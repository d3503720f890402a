/*
 * Reads per-thread CPU time for a process from its /proc task entries and filters those threads by
 * recent usage. getThreadInfo lists every task directory and parses each stat line into a
 * ThreadTimeItem holding id, name and cumulative CPU time. filterThreads later re-reads the same
 * files, turns the CPU time gained since that snapshot into a usage ratio over deltaTime, and
 * prunes the list in place. Calling getThreadInfo first supplies the baseline times that
 * filterThreads compares against.
 */
package com.bytedance.apm.perf.methodtrace;

import com.bytedance.common.utility.io.IOUtils;
import com.bytedance.monitor.util.StreamUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class ThreadTimeUtil {
    public static LinkedList<ThreadTimeItem> getThreadInfo(int pidNum) {
        String path = "/proc/" + pidNum + "/task/";
        File file = new File(path);
        File[] files = file.listFiles();
        LinkedList<ThreadTimeItem> threadTimeList = new LinkedList<>();

        BufferedReader reader = null;
        // A task that vanishes before its stat file opens is skipped, but any other read or parse
        // failure makes the whole call return null.
        for (File items : files) {
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(items.getPath() + "/stat")), 1000);
                String line = reader.readLine();
                // The last ')' is used so a thread name that itself contains ')' stays whole.
                int startIndex = line.lastIndexOf(')');
                String children = line.substring(0, startIndex);
                // Skipping four characters passes ") ", the one-letter state and a space, so
                // stats[0] is the parent pid and stats[10..13] are the four time fields.
                String parent = line.substring(startIndex + 4);
                String[] stats = parent.split(" ");
                //  cpuTime = utime + stime + cutime + cstime
                long cpuTime = Long.parseLong(stats[10]) + Long.parseLong(stats[11]) + Long.parseLong(stats[12]) + Long.parseLong(stats[13]);
                int firstNameBit = children.indexOf('(');
                // The id ends one character before '(', dropping the separating space.
                int threadId = Integer.valueOf(children.substring(0, firstNameBit - 1));
                String threadName = children.substring(firstNameBit + 1);
                threadTimeList.add(new ThreadTimeItem(threadId, threadName, cpuTime));
            } catch (FileNotFoundException e) {
            } catch (Exception e) {
                return null;
            } finally {
                StreamUtils.close(reader);
            }
        }
        return threadTimeList;
    }

    public static void filterThreads(int pidNum, List<ThreadTimeItem> threadTimeList, long deltaTime) {
        String path = "/proc/" + pidNum + "/task/";
        ListIterator<ThreadTimeItem> iterator = threadTimeList.listIterator();
        BufferedReader reader = null;
        while (iterator.hasNext()) {
            try {
                ThreadTimeItem item = iterator.next();
                try {
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(path + item.threadId + "/stat")), 1000);
                } catch (FileNotFoundException e) {
                    // the thread no longer exists
                    iterator.remove();
                    continue;
                }
                String line = reader.readLine();
                int startIndex = line.lastIndexOf(')');
                String parent = line.substring(startIndex + 4);
                String[] stats = parent.split(" ");
                //  cpuTime = utime + stime + cutime + cstime
                long cpuTime = Long.parseLong(stats[10]) + Long.parseLong(stats[11]) + Long.parseLong(stats[12]) + Long.parseLong(stats[13]);
                // Example: a stored time of 200, a new time of 260 and deltaTime 100 give 0.6,
                // which is kept; a new time of 205 gives 0.05, which is removed.
                float usage = (cpuTime - item.threadTime) / (float) (deltaTime);
                if (usage >= 0.1) {
                    item.threadUsage = usage;
                    // Storing the new time makes the next call measure only the following
                    // interval.
                    item.threadTime = cpuTime;

                } else {
                    iterator.remove();
                }
            } catch (Exception e) {
                // Drop a thread whose stat line could not be read or parsed.
                iterator.remove();
            } finally {
                IOUtils.close(reader);
            }
        }
    }
}
