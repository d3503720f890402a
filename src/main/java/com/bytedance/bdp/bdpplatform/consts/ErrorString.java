/*
 * Declares an empty class with no fields or methods.
 */
package com.bytedance.bdp.bdpplatform.consts;

public class ErrorString {
}
