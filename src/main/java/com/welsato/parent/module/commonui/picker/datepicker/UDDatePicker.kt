/*
 * Declares an open class with no members, so subclasses supply all behavior.
 */
package com.welsato.parent.module.commonui.picker.datepicker

open class UDDatePicker
