/*
 * Marker interface with no members, used as PresenterHolder's view bound.
 */
package com.android.ttcjpaysdk.base.presenter

interface MvpView
