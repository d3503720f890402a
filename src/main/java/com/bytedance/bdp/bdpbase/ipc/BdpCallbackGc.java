/*
 * Tracks objects passed across IPC and tells the owning callback when they are garbage collected.
 * monitor registers a PhantomReference to the object on a shared ReferenceQueue, paired with its
 * callback and a key from Invoker.getKey. Each monitor call first runs gc, which drains the queue,
 * groups collected keys by callback and reports them in batches, so reporting happens only when
 * monitor is next called.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.RemoteException;
import android.util.Pair;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class BdpCallbackGc {
    private final ReferenceQueue<Object> mReferenceQueue;

    /**
     * Holding each PhantomReference as a map key keeps it reachable so it can be enqueued; removal
     * in gc drops it.
     */
    private final ConcurrentHashMap<PhantomReference<Object>, Pair<ICallback, Long>> mRequestIds;

    /**
     * The instance is created on the first getInstance call, with class initialization providing
     * thread safety.
     */
    private static class Holder {
        public static final BdpCallbackGc INSTANCE = new BdpCallbackGc();
    }

    private BdpCallbackGc() {
        mReferenceQueue = new ReferenceQueue<>();
        mRequestIds = new ConcurrentHashMap<>();
    }

    public static BdpCallbackGc getInstance() {
        return Holder.INSTANCE;
    }

    private void gc() {
        // Locking the queue keeps concurrent monitor calls from draining and reporting at the same
        // time.
        synchronized (mReferenceQueue) {
            Map<ICallback, ArrayList<Long>> gcMap = new HashMap<>();
            PhantomReference<?> reference;
            while ((reference = (PhantomReference<?>) mReferenceQueue.poll()) != null) {
                Pair<ICallback, Long> pair = mRequestIds.remove(reference);
                if (null != pair) {
                    ArrayList<Long> list = gcMap.get(pair.first);
                    if (null == list) {
                        list = new ArrayList<>();
                        gcMap.put(pair.first, list);
                    }
                    list.add(pair.second);
                }
            }

            for (Map.Entry<ICallback, ArrayList<Long>> entry : gcMap.entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                ArrayList<Long> list = entry.getValue();
                if (list.isEmpty()) {
                    continue;
                }

                // report collected ids in batches of at most 1024
                final int capacity = 1024;
                final int size = list.size();
                // Example: 2500 keys give batches [0,1024), [1024,2048) and [2048,2500), the last
                // holding 452.
                for (int i = 0; i < size; i += capacity) {
                    int transSize = capacity;
                    if (i + capacity > size) {
                        transSize = size - i;
                    }
                    List<Long> sub = list.subList(i, i + transSize);
                    try {
                        entry.getKey().gc(sub);
                    } catch (RemoteException e) {
                        // A failed batch is logged and the remaining batches still go out.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    void monitor(ICallback callback, Object module, long requestId, int pid) {
        gc();
        // A null module or callback is ignored, but the pending drain has already run.
        if (null != module && null != callback) {
            mRequestIds.put(new PhantomReference<>(module, mReferenceQueue), Pair.create(callback, Invoker.getKey(requestId, pid)));
        }
    }
}
