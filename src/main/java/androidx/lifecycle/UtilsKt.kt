/*
 * Adds index-assignment syntax to ViewModelStore, so store[key] = value calls put.
 */
package androidx.lifecycle

operator fun ViewModelStore.set(key: String, value: ViewModel?)
{
    put(key, value)
}
