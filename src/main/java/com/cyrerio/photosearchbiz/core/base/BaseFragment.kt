/*
 * Base fragment whose overridden lifecycle callbacks each pass the callback's name to
 * printFragmentLifeLog and then call the superclass method, changing nothing else. Subclasses must
 * implement bindLifeLogTag. Its result is stored in lifeTag at the start of onAttach, the earliest
 * callback overridden here.
 */
package com.cyrerio.photosearchbiz.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    /**
     * Holds "BaseFragment" until onAttach replaces it with the subclass's tag.
     */
    private var lifeTag: String = "BaseFragment"

    /**
     * Called from onAttach before super.onAttach runs.
     */
    abstract fun bindLifeLogTag(): String

    override fun onAttach(context: Context) {
        // The tag is assigned before the first printFragmentLifeLog call, so onAttach's own entry
        // already carries the subclass tag.
        lifeTag = bindLifeLogTag()
        printFragmentLifeLog("onAttach()")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        printFragmentLifeLog("onCreate()")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        printFragmentLifeLog("onCreateView()")
        // The superclass returns the view inflated from the layout id given to the Fragment
        // constructor, or null when none was given.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        printFragmentLifeLog("onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        printFragmentLifeLog("onActivityCreated()")
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        printFragmentLifeLog("onStart()")
        super.onStart()
    }

    override fun onResume() {
        printFragmentLifeLog("onResume()")
        super.onResume()
    }

    override fun onPause() {
        printFragmentLifeLog("onPause()")
        super.onPause()
    }

    override fun onStop() {
        printFragmentLifeLog("onStop()")
        super.onStop()
    }

    override fun onDestroyView() {
        printFragmentLifeLog("onDestroyView()")
        super.onDestroyView()
    }

    override fun onDestroy() {
        printFragmentLifeLog("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        printFragmentLifeLog("onDetach()")
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        printFragmentLifeLog("onSaveInstanceState()")
        super.onSaveInstanceState(outState)
    }

    private fun printFragmentLifeLog(content: String) {
    }

}
