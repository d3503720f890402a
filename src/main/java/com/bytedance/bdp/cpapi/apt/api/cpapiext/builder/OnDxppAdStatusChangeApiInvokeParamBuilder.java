/*
 * Fluent builder that collects the onDxppAdStatusChange parameters into one SandboxJsonObject and
 * wraps it in a BdpCpApiInvokeParam. Callers start with create(), chain any of the setters, then
 * call build(); each setter writes exactly one JSON key and returns the same builder.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapiext.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

import org.json.JSONObject;

public final class OnDxppAdStatusChangeApiInvokeParamBuilder {
  /**
   * build() passes this very instance to BdpCpApiInvokeParam rather than building a new object
   * from it.
   */
  private final SandboxJsonObject params = new SandboxJsonObject();

  /**
   * Private, so the only way to get an instance is create().
   */
  private OnDxppAdStatusChangeApiInvokeParamBuilder() {

  }

  public static OnDxppAdStatusChangeApiInvokeParamBuilder create() {
    return new OnDxppAdStatusChangeApiInvokeParamBuilder();
  }

  public BdpCpApiInvokeParam build() {
    return new BdpCpApiInvokeParam(params);
  }

  
  
  public OnDxppAdStatusChangeApiInvokeParamBuilder appad(JSONObject value) {
    params.put("appad", value);
    return this;
  }

  
  public OnDxppAdStatusChangeApiInvokeParamBuilder status(String value) {
    params.put("status", value);
    return this;
  }

  
  /**
   * The byte counts are boxed Long values, so a caller can pass null as well as a number.
   */
  public OnDxppAdStatusChangeApiInvokeParamBuilder total_bytes(Long value) {
    params.put("total_bytes", value);
    return this;
  }

  
  public OnDxppAdStatusChangeApiInvokeParamBuilder current_bytes(Long value) {
    params.put("current_bytes", value);
    return this;
  }

  
  public OnDxppAdStatusChangeApiInvokeParamBuilder message(String value) {
    params.put("message", value);
    return this;
  }

}
