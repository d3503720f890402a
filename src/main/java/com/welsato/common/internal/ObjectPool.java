/*
 * Keeps a bounded FIFO queue of idle objects and hands their lifecycle to a PoolCallbacks factory.
 * The constructor checks its arguments and prefills the queue. acquire hands out an idle object or
 * a new one, and release returns an object for reuse or destroys it. Every access to the queue
 * happens while holding the pool's own monitor.
 */
package com.welsato.common.internal;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.security.InvalidParameterException;
import java.util.LinkedList;

public class ObjectPool<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    //对象池容量
    private int maxSize = 10;
    //初始数量
    private int initialSize = 0;
    //空闲队列
    private LinkedList<T> idleObjects = null;
    //工厂
    private PoolCallbacks<T> factory = null;

    /**
     *
     * @param factory 对象的创建/激活/休眠/释放 实现
     * @param maxSize 最大数量
     * @param initialSize 初始数量
     */
    public ObjectPool(PoolCallbacks<T> factory, int maxSize,int initialSize) {
        // maxSize must be positive and initialSize at most maxSize. A negative initialSize passes
        // this check and simply prefills nothing.
        if (null != factory && maxSize > 0 && initialSize <= maxSize) {
            this.factory = factory;
            this.maxSize = maxSize;
            this.initialSize = initialSize;
            idleObjects = new LinkedList<T>();
            //初始化
            fillPool(this.initialSize);
        } else {
            throw new InvalidParameterException("invalid params");
        }
    }

    //初始化
    private void fillPool(int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 2254).isSupported) {
            return;
        }
        synchronized (this) {
            for (int i = 0; i < size; i++) {
                // 建立一个对象
                T newObj = factory.activate(factory.create());
                if (null != newObj) {
                    idleObjects.offer(newObj);
                }
            }
        }
    }

    //从对象池中获取一个激活的对象
    public T acquire() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2259);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        synchronized (this) {
            // Idle objects are taken from the head, oldest release first, and are activated again.
            // With none idle, a fresh one is created with no limit, because maxSize bounds only
            // the idle queue.
            if (idleObjects.size() > 0) {
                return factory.activate(idleObjects.poll());
            } else {
                return factory.activate(factory.create());
            }
        }
    }

    //获取一个对象后，必须由调用者负责释放
    public boolean release(T obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2252);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean recycled = false;
        synchronized (this) {
            // contains compares with equals, so releasing an object that is already idle reports
            // success without passivating it again or queuing a duplicate.
            if (idleObjects.contains(obj)) {
                //已经存在了
                return true;
            }
            // Example: with maxSize 2 and two objects idle, another release skips passivate,
            // destroys the object and returns false. destroy also runs when passivate returns
            // null.
            if (idleObjects.size() < maxSize) {
                T passivated = factory.passivate(obj);
                if (null != passivated) {
                    idleObjects.offer(passivated);
                    recycled = true;
                }
            }

            if (!recycled) {
                factory.destroy(obj);
            }
        }
        return recycled;
    }
}
