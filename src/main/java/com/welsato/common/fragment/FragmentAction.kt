/*
 * Describes one fragment to show and passes itself to an IFragmentExecutor, which does the work
 * and returns the Fragment. Callers set fields, or use setBundle and setCallback, before calling
 * execute. A Parcel carries only the superclass state, the fragment class name, the tag and the
 * bundle. An unparceled action therefore has no executor, instance, transaction block or callback,
 * and must be run with execute(executor).
 */
package com.welsato.common.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class FragmentAction @JvmOverloads constructor(
    private var executor: IFragmentExecutor? = null
): Action(), Parcelable {

    var fragment: Fragment? = null

    /**
     * FragmentInfo only for Fragment from bundle
     */
    var fragmentName: String = ""

    var fragmentTag: String = ""

    var bundle: Bundle? = null
    
    var transactionBlock: (FragmentTransaction.()->Unit)? = null

    internal var inst: Fragment? = null

    internal var dialogFragment by ActionFlagDelegate(this, 1 shl 6)

    var isExecuted by ActionFlagDelegate(this, 1 shl 30)
        internal set

    var callbackFragment: Fragment? = null

    var callbackCode: Int = 0

    constructor(s: Parcel) : this() {
        readFromParcel(s)
    }
    
    /**
     * Unless replace is true, entries from a different previous bundle are copied into the new one
     * and win on equal keys: old {a=1} and new {a=2, b=3} give {a=1, b=3}. The passed bundle is
     * changed in place.
     */
    fun setBundle(bundle: Bundle, replace: Boolean = false): Action = apply{
        val preBundle = this.bundle
        this.bundle = bundle

        if (preBundle != null && !replace && preBundle != bundle) {
            bundle.putAll(preBundle)
        }
    }

    fun setCallback(fragment: Fragment, requestCode: Int): Action = apply {
        this.callbackFragment = fragment
        this.callbackCode = requestCode
    }

    fun execute(): Fragment {
        // With no executor the error is reported, and when dispatchWithOwner returns true a
        // fallback fragment is returned instead.
        if (this.executor == null && FragmentErrorReporter.instance.dispatchWithOwner(
                null,
                FragmentException("should use execute(executor) since this FragmentAction from parcelable bundle"),
                true
            )
        ) {
            return makeDeadFragment()
        }
        return execute(this.executor!!)
    }

    fun execute(executor: IFragmentExecutor): Fragment {
        return executor.execute(this)
    }

    /**
     * returns [fragment], else a new instance of [fragmentName], else an empty [androidx.fragment.app.Fragment], never null
     * @return Fragment
     */
    internal fun makeDeadFragment(): Fragment {
        return try {
            // An existing instance is returned first. Otherwise fragmentName is loaded by
            // reflection, and any load, instantiation or cast failure falls back to a plain
            // Fragment.
            fragment ?: (Class.forName(fragmentName).newInstance() as Fragment)
        } catch (e: Exception) {
            Fragment()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(fragment?.javaClass?.name ?: fragmentName)
        dest.writeString(fragmentTag)
        dest.writeBundle(bundle)
    }

    /**
     * Reads in the same order that writeToParcel writes. A null string keeps the current value.
     */
    override fun readFromParcel(s: Parcel) {
        super.readFromParcel(s)
        fragmentName = s.readString() ?: fragmentName
        fragmentTag = s.readString() ?: fragmentTag
        bundle = s.readBundle()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FragmentAction> = object : Parcelable.Creator<FragmentAction> {
            override fun createFromParcel(source: Parcel): FragmentAction = FragmentAction(source)

            override fun newArray(i: Int): Array<FragmentAction?> = arrayOfNulls(i)
        }
    }
}
