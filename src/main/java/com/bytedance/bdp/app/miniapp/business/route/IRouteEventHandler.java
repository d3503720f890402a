package com.bytedance.bdp.app.miniapp.business.route;

/**
 * An app route event held until the JS core is ready, then acted on in arrival order.
 */
public interface IRouteEventHandler {
    void act();

    String getName();
}
