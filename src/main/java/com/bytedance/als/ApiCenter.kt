/*
 * A registry of API objects keyed by class, with an optional parent registry used for fallback
 * lookups. getInstance tries an exact class key first, then any stored class that implements or
 * extends the requested type, then the parent chain. It throws when nothing matches. The static
 * getInstance ties one parentless registry to an activity through a ViewModel, so that registry
 * lives as long as the activity's ViewModel store.
 */
package com.bytedance.als

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

@Deprecated("use ObjectContainer instead")
class ApiCenter(private var parent: ApiCenter? = null) {

    companion object {
        @JvmStatic
        fun getInstance(host: FragmentActivity): ApiCenter {
            return ViewModelProviders.of(host).get(ApiCenterCompatViewModel::class.java).center
        }
    }

    private val instances = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T : ApiObject> getInstance(cls: Class<T>): T {
        //类型精确匹配
        val instance = instances[cls]
        if (instance != null) {
            return instance as T
        }
        //api类型匹配
        val implCls = instances.keys.firstOrNull {
            matchesType(it, cls)
        }
        //从父级查找
        val parentCenter = this.parent
        return if (implCls == null) {
            if (parentCenter != null) {
                parentCenter.getInstance(cls)
            } else {
                throw IllegalStateException("not found $cls")
            }
        } else {
            instances[implCls] as T
        }
    }

    /**
     * Removal is keyed by the instance's runtime class, so it only removes an entry stored under
     * exactly that class.
     */
    fun <T : ApiObject> removeInstance(instance: T) {
        instances.remove(instance.javaClass)
    }

    /**
     * For an interface, this searches impl's interfaces, their superinterfaces and then the
     * superclass chain. For example, if class C extends B and B implements A, the lookup reaches A
     * through B. For a class, it walks superclasses up to Object. If the chain ends in null before
     * Object, as it does when impl is an interface, it throws TypeCastException.
     */
    private fun isAssignable(apiClass: Class<*>, impl: Class<*>): Boolean {
        if (apiClass.isInterface) {
            impl.interfaces.forEach { item ->
                if (item == apiClass) {
                    return true
                } else if (isAssignable(apiClass, item)) {
                    return true
                }
            }
            val superClass = impl.superclass
            if (superClass != null && isAssignable(apiClass, superClass)) {
                return true
            }
        } else {
            var targetClass: Class<*>? = impl
            while (targetClass != Any::class.java) {
                if (targetClass == apiClass) {
                    return true
                }
                targetClass = targetClass?.superclass ?: throw TypeCastException()
            }
        }
        return false
    }

    private fun matchesType(
        implClass: Class<*>,
        targetType: Class<*>
    ): Boolean {
        return isAssignable(targetType, implClass)
    }

    /**
     * Gives each activity one root ApiCenter that survives configuration changes.
     */
    class ApiCenterCompatViewModel : ViewModel() {
        val center = ApiCenter()
    }
}
