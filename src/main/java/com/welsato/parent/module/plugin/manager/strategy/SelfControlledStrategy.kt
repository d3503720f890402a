/*
 * Abstract subclass of LoadStrategy that adds no members of its own.
 */
package com.welsato.parent.module.plugin.manager.strategy

abstract class SelfControlledStrategy : LoadStrategy()
