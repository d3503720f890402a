package com.welsato.parent.module.commonui.alert.alertbase

import android.app.Activity
import android.app.Dialog
import android.view.View

/** Runs on one of the alert's actions (a button, close, show, cancel, dismiss, the icon). */
typealias Action = (AlertRequest) -> Unit

/** Gets every action code first; true means the action is handled and the alert stays. */
typealias CustomAction = (AlertRequest, Int) -> Boolean

/** A tap on a link of the message: the link's text and its address. */
typealias LinkAction = (AlertRequest, CharSequence, String) -> Unit

/** The view inflated from the top (true) or the bottom (false) stub. */
typealias StubViewDrawCallback = (AlertRequest, View, Boolean) -> Unit

/** The alert's window view, once the dialog is built. */
typealias AlertViewDrawCallback = (AlertRequest, View) -> Unit

/** Builds the alert's dialog in place of the kit's builder. */
typealias DialogBuilder = (Activity, AlertRequest) -> Dialog
