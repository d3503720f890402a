// Stand-in for the sign-in SDK's request model base (com.bytedance.sdk.account.model, not served): the base that
// AccountParams extends; no member of it is called.
package com.bytedance.sdk.account.model;

public class BaseParams {
}
