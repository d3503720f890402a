/*
 * Declares an empty class with no constructor parameters, properties or methods.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu

class AppMenuDialogOptions
