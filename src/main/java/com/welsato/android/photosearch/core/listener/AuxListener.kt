/*
 * Empty interface; EventDispatcher holds one but never calls it.
 */
package com.welsato.android.photosearch.core.listener

interface AuxListener
