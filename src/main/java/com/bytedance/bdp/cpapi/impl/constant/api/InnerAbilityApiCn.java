/*
 * Declares an empty InnerAbilityApiCn class with no members or nested types.
 */
package com.bytedance.bdp.cpapi.impl.constant.api;

public class InnerAbilityApiCn {
}
