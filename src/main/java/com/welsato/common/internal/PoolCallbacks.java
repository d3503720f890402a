/*
 * Lifecycle callbacks ObjectPool uses to create, activate, passivate and destroy pooled objects.
 */
package com.welsato.common.internal;

public interface PoolCallbacks<T> {

  /** 创建一个对象 */
  T create();

  /** 销毁一个对象 */
  void destroy(T target);

  /** 激活一个对象 */
  T activate(T target);

  /** 休眠一个对象 */
  T passivate(T target);
}
