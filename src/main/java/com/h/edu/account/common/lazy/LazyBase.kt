/*
 * Empty generic base class whose type parameter names the subclass that extends it.
 */
package com.h.edu.account.common.lazy

abstract class LazyBase<Subclass>
