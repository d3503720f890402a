/*
 * Static client facade for the play business RPC service: each public method forwards one request
 * to a remote endpoint and hands back the typed response. A call goes from a public static
 * wrapper, through a PatchProxy check against the shared changeQuickRedirect field, and, when no
 * patch claims it, into getApi(), which asks RpcServiceFactory for an implementation of the
 * private PlayServiceApi interface. That interface's annotations supply the HTTP method, path and
 * serialization for each call. Every endpoint is offered twice: as an RxJava Observable and as a
 * void method that reports through an RpcCallback. Request and response types come from
 * PB_Play_Biz, except the hello pair, which is declared at the bottom of this class.
 */
package com.welsato.h.play.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.RpcServiceFactory;
import com.bytedance.rpc.annotation.RpcEndpoint;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcOption;
import com.bytedance.rpc.annotation.RpcSerialize;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.serialize.SerializeType;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.play_biz.proto.PB_Play_Biz;

import io.reactivex.Observable;

import java.io.Serializable;

/**
 * Holds no instance state and every member is static, so callers use it purely as a namespace of
 * remote calls.
 */
public final class Pb_Play_Service {
    /**
     * Shared by every patchable method in this class: each one hands this value to
     * PatchProxy.proxy, and when the returned result reports isSupported, the method's normal body
     * is skipped. It is public and non-final so that code outside this class can assign it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unlike the other methods, this one skips the PatchProxy check and creates no proxy. It only
     * exposes the Class object of the private interface, so code outside this class can reach the
     * interface type without being able to name it.
     */
    public static Class<?> getApiClass() {
        return PlayServiceApi.class;
    }

    /**
     * Every wrapper reaches the remote service through this method. Nothing in this class stores
     * the result, so each call asks RpcServiceFactory.create again and gets whatever that factory
     * returns for the interface.
     */
    private static PlayServiceApi getApi() {
        // The argument array is empty because this method takes no parameters, and the target is
        // null because the method is static. The boolean and the integer are passed through
        // unchanged to the patch lookup.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6178);
        if (proxy.isSupported) {
            // A patch that claims this call must return a PlayServiceApi; any other object makes
            // this cast throw ClassCastException.
            return (PlayServiceApi) proxy.result;
        }
        // The factory builds the implementation from the annotations on PlayServiceApi. This means
        // endpoint paths, HTTP method and serialization are changed on the interface, never in the
        // wrappers.
        return RpcServiceFactory.create(PlayServiceApi.class);
    }

    /**
     * Stays private, so callers only ever go through the static wrappers. Every method carries the
     * same three annotations: an endpoint value combining the $POST method with a path, RpcOption
     * enabled, and PB serialization. The methods come in pairs that share one path, an
     * Observable-returning flavor and a void flavor taking an RpcCallback.
     */
    private interface PlayServiceApi {
        // Reference to the serializer type class used by the annotations below.
        Class serializeTypeClass = SerializeType.class;

        /**
         * The request object is serialized with PB serialization and POSTed to the presale notify
         * path. The Observable emits the BizNotifyParentResp decoded from the reply.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/presale/notify")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.BizNotifyParentResp> bizNotifyParent(PB_Play_Biz.BizNotifyParentReq bizNotifyParentReq);

        /**
         * Shares its endpoint value with bizNotifyParent; changing the path on only one of the
         * pair would send the two flavors to different servers' routes. The result comes back only
         * through rpcCallback, since the method returns nothing.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/presale/notify")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void bizNotifyParentAsync2(PB_Play_Biz.BizNotifyParentReq bizNotifyParentReq, RpcCallback<PB_Play_Biz.BizNotifyParentResp> rpcCallback);

        /**
         * Posts a CalculateBizOrderPriceReq to the order calculate path. The returned Observable
         * carries the typed CalculateBizOrderPriceResp.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/calculate")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.CalculateBizOrderPriceResp> calculateBizOrderPrice(PB_Play_Biz.CalculateBizOrderPriceReq calculateBizOrderPriceReq);

        /**
         * Callback twin of calculateBizOrderPrice on the identical path, with the same request and
         * response types.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/calculate")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void calculateBizOrderPriceAsync2(PB_Play_Biz.CalculateBizOrderPriceReq calculateBizOrderPriceReq, RpcCallback<PB_Play_Biz.CalculateBizOrderPriceResp> rpcCallback);

        /**
         * Observable flavor for the order cancel path, which sits next to order/create, order/get
         * and order/list under the same /biz/order prefix.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/cancel")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.CancelBizOrderResp> cancelBizOrder(PB_Play_Biz.CancelBizOrderReq cancelBizOrderReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/cancel")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void cancelBizOrderAsync2(PB_Play_Biz.CancelBizOrderReq cancelBizOrderReq, RpcCallback<PB_Play_Biz.CancelBizOrderResp> rpcCallback);

        /**
         * Posts to the order/pay/heartbeat path. Keep it separate from the order/status/heartbeat
         * endpoint further down, which uses different request and response types.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/pay/heartbeat")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.ConfirmPayHeartBeatResp> confirmPayHeartBeat(PB_Play_Biz.ConfirmPayHeartBeatReq confirmPayHeartBeatReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/pay/heartbeat")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void confirmPayHeartBeatAsync2(PB_Play_Biz.ConfirmPayHeartBeatReq confirmPayHeartBeatReq, RpcCallback<PB_Play_Biz.ConfirmPayHeartBeatResp> rpcCallback);

        /**
         * Observable flavor for the free/create path. Its read counterpart, getBizFree, posts to
         * free/get.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/free/create")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.CreateBizFreeResp> createBizFree(PB_Play_Biz.CreateBizFreeReq createBizFreeReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/free/create")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void createBizFreeAsync2(PB_Play_Biz.CreateBizFreeReq createBizFreeReq, RpcCallback<PB_Play_Biz.CreateBizFreeResp> rpcCallback);

        /**
         * Posts to exchange/create. The same exchange prefix also serves precheck and list, each
         * with its own request and response pair.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/exchange/create")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.CreateExchangeOrderResp> createExchangeOrder(PB_Play_Biz.CreateExchangeOrderReq createExchangeOrderReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/exchange/create")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void createExchangeOrderAsync2(PB_Play_Biz.CreateExchangeOrderReq createExchangeOrderReq, RpcCallback<PB_Play_Biz.CreateExchangeOrderResp> rpcCallback);

        /**
         * The Java method name says BizOrder, but the request and response types are the plain
         * CreateOrderReq and CreateOrderResp from PB_Play_Biz.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/create")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.CreateOrderResp> createBizOrder(PB_Play_Biz.CreateOrderReq createOrderReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/create")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void createBizOrderAsync2(PB_Play_Biz.CreateOrderReq createOrderReq, RpcCallback<PB_Play_Biz.CreateOrderResp> rpcCallback);

        /**
         * Posts to pay_order/create. This path is distinct from order/create even though both
         * create an order-like record; each pairs with its own request type.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/pay_order/create")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.CreatePayOrderResp> createBizPayOrder(PB_Play_Biz.CreatePayOrderReq createPayOrderReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/pay_order/create")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void createBizPayOrderAsync2(PB_Play_Biz.CreatePayOrderReq createPayOrderReq, RpcCallback<PB_Play_Biz.CreatePayOrderResp> rpcCallback);

        /**
         * Observable flavor for exchange/precheck, taking ExchangePreCheckReq and emitting
         * ExchangePreCheckResp.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/exchange/precheck")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.ExchangePreCheckResp> exchangePreCheck(PB_Play_Biz.ExchangePreCheckReq exchangePreCheckReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/exchange/precheck")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void exchangePreCheckAsync2(PB_Play_Biz.ExchangePreCheckReq exchangePreCheckReq, RpcCallback<PB_Play_Biz.ExchangePreCheckResp> rpcCallback);

        /**
         * Posts to presale/generate. The presale prefix is shared with notify, info and status,
         * each bound to its own types.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/presale/generate")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.GeneratePreSaleResp> generatePreSale(PB_Play_Biz.GeneratePreSaleReq generatePreSaleReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/presale/generate")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void generatePreSaleAsync2(PB_Play_Biz.GeneratePreSaleReq generatePreSaleReq, RpcCallback<PB_Play_Biz.GeneratePreSaleResp> rpcCallback);

        /**
         * Observable flavor for free/get, returning GetBizFreeResp.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/free/get")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.GetBizFreeResp> getBizFree(PB_Play_Biz.GetBizFreeReq getBizFreeReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/free/get")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getBizFreeAsync2(PB_Play_Biz.GetBizFreeReq getBizFreeReq, RpcCallback<PB_Play_Biz.GetBizFreeResp> rpcCallback);

        /**
         * As with createBizOrder, the method name includes Biz while the message types are
         * GetOrderReq and GetOrderResp.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/get")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.GetOrderResp> getBizOrder(PB_Play_Biz.GetOrderReq getOrderReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/get")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getBizOrderAsync2(PB_Play_Biz.GetOrderReq getOrderReq, RpcCallback<PB_Play_Biz.GetOrderResp> rpcCallback);

        /**
         * Posts GetBizSkuReq to sku/get. The lookup-by-code variant below uses a separate path
         * ending in v2.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/sku/get")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.GetBizSkuResp> getBizSku(PB_Play_Biz.GetBizSkuReq getBizSkuReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/sku/get")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getBizSkuAsync2(PB_Play_Biz.GetBizSkuReq getBizSkuReq, RpcCallback<PB_Play_Biz.GetBizSkuResp> rpcCallback);

        /**
         * Bound to sku/get/v2 rather than sku/get, with GetBizSkuByCodeReq and
         * GetBizSkuByCodeResp. Editing one of the two sku paths does not affect the other.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/sku/get/v2")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.GetBizSkuByCodeResp> getBizSkuByCode(PB_Play_Biz.GetBizSkuByCodeReq getBizSkuByCodeReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/sku/get/v2")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getBizSkuByCodeAsync2(PB_Play_Biz.GetBizSkuByCodeReq getBizSkuByCodeReq, RpcCallback<PB_Play_Biz.GetBizSkuByCodeResp> rpcCallback);

        /**
         * Posts to user/child/get under the biz prefix, emitting GetChildInfoResp.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/user/child/get")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.GetChildInfoResp> getChildInfo(PB_Play_Biz.GetChildInfoReq getChildInfoReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/user/child/get")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getChildInfoAsync2(PB_Play_Biz.GetChildInfoReq getChildInfoReq, RpcCallback<PB_Play_Biz.GetChildInfoResp> rpcCallback);

        /**
         * Posts to user/userinfo, returning GetLoginUserInfoResp; the request type is
         * GetLoginUserInfoReq.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/user/userinfo")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.GetLoginUserInfoResp> getLoginUserInfo(PB_Play_Biz.GetLoginUserInfoReq getLoginUserInfoReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/user/userinfo")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getLoginUserInfoAsync2(PB_Play_Biz.GetLoginUserInfoReq getLoginUserInfoReq, RpcCallback<PB_Play_Biz.GetLoginUserInfoResp> rpcCallback);

        /**
         * Observable flavor for presale/info.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/presale/info")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.GetPreSaleInfoResp> getPreSaleInfo(PB_Play_Biz.GetPreSaleInfoReq getPreSaleInfoReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/presale/info")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getPreSaleInfoAsync2(PB_Play_Biz.GetPreSaleInfoReq getPreSaleInfoReq, RpcCallback<PB_Play_Biz.GetPreSaleInfoResp> rpcCallback);

        /**
         * Observable flavor for presale/status, taking GetPreSaleStatusReq.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/presale/status")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.GetPreSaleStatusResp> getPreSaleStatus(PB_Play_Biz.GetPreSaleStatusReq getPreSaleStatusReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/presale/status")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getPreSaleStatusAsync2(PB_Play_Biz.GetPreSaleStatusReq getPreSaleStatusReq, RpcCallback<PB_Play_Biz.GetPreSaleStatusResp> rpcCallback);

        /**
         * Posts to promocode/get. The separate trade/promocode path below is bound to different
         * QueryTradePromoCode types.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/promocode/get")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.GetPromoCodeResp> getPromoCode(PB_Play_Biz.GetPromoCodeReq getPromoCodeReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/promocode/get")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getPromoCodeAsync2(PB_Play_Biz.GetPromoCodeReq getPromoCodeReq, RpcCallback<PB_Play_Biz.GetPromoCodeResp> rpcCallback);

        /**
         * The only path here outside /biz. Its request and response types are the HelloRequest and
         * HelloReply classes declared in this file rather than PB_Play_Biz messages.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/hello")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<HelloReply> sayHello(HelloRequest helloRequest);

        /**
         * Callback twin of sayHello on the same hello path, reporting a HelloReply through
         * rpcCallback.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/hello")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void sayHelloAsync2(HelloRequest helloRequest, RpcCallback<HelloReply> rpcCallback);

        /**
         * Posts to order/list, returning ListBizOrderResp.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/list")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.ListBizOrderResp> listBizOrder(PB_Play_Biz.ListBizOrderReq listBizOrderReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/list")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void listBizOrderAsync2(PB_Play_Biz.ListBizOrderReq listBizOrderReq, RpcCallback<PB_Play_Biz.ListBizOrderResp> rpcCallback);

        /**
         * Observable flavor for exchange/list, returning ListExchangeOrderResp.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/exchange/list")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.ListExchangeOrderResp> listExchangeOrder(PB_Play_Biz.ListExchangeOrderReq listExchangeOrderReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/exchange/list")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void listExchangeOrderAsync2(PB_Play_Biz.ListExchangeOrderReq listExchangeOrderReq, RpcCallback<PB_Play_Biz.ListExchangeOrderResp> rpcCallback);

        /**
         * Posts to order/status/heartbeat. The public wrappers that reach this pair carry an extra
         * biz prefix in their names.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/status/heartbeat")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.OrderStatusHeartBeatResp> orderStatusHeartBeat(PB_Play_Biz.OrderStatusHeartBeatReq orderStatusHeartBeatReq);

        /**
         * Every other callback method in this interface ends in Async2, but this one is named
         * orderStatusHeartBeatAsync. bizOrderStatusHeartBeatAsync calls it by this exact name, so
         * renaming it means updating that call too.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/status/heartbeat")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void orderStatusHeartBeatAsync(PB_Play_Biz.OrderStatusHeartBeatReq orderStatusHeartBeatReq, RpcCallback<PB_Play_Biz.OrderStatusHeartBeatResp> rpcCallback);

        /**
         * Posts to trade/coupon, returning QueryTradeCouponResp.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/trade/coupon")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.QueryTradeCouponResp> queryTradeCoupon(PB_Play_Biz.QueryTradeCouponReq queryTradeCouponReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/trade/coupon")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void queryTradeCouponAsync2(PB_Play_Biz.QueryTradeCouponReq queryTradeCouponReq, RpcCallback<PB_Play_Biz.QueryTradeCouponResp> rpcCallback);

        /**
         * Posts to trade/promocode. This path is separate from promocode/get and bound to
         * QueryTradePromoCodeReq and QueryTradePromoCodeResp.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/trade/promocode")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.QueryTradePromoCodeResp> queryTradePromoCode(PB_Play_Biz.QueryTradePromoCodeReq queryTradePromoCodeReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/trade/promocode")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void queryTradePromoCodeAsync2(PB_Play_Biz.QueryTradePromoCodeReq queryTradePromoCodeReq, RpcCallback<PB_Play_Biz.QueryTradePromoCodeResp> rpcCallback);

        /**
         * Posts to product/scan, returning ScanProductResp.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/product/scan")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.ScanProductResp> scanProduct(PB_Play_Biz.ScanProductReq scanProductReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/product/scan")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void scanProductAsync2(PB_Play_Biz.ScanProductReq scanProductReq, RpcCallback<PB_Play_Biz.ScanProductResp> rpcCallback);

        /**
         * Method name says BizStall, but the path is stall/scan and the types are ScanStallReq and
         * ScanStallResp.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/stall/scan")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.ScanStallResp> scanBizStall(PB_Play_Biz.ScanStallReq scanStallReq);

        @RpcEndpoint(value = "$POST /h_cloud/play/biz/stall/scan")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void scanBizStallAsync2(PB_Play_Biz.ScanStallReq scanStallReq, RpcCallback<PB_Play_Biz.ScanStallResp> rpcCallback);

        /**
         * Posts to order/delivery/update. The parameter is named req here rather than after its
         * type, as the other methods are.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/delivery/update")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        Observable<PB_Play_Biz.UpdateOrderDeliveryAddressResp> updateOrderDeliveryAddress(PB_Play_Biz.UpdateOrderDeliveryAddressReq req);

        /**
         * Callback twin of updateOrderDeliveryAddress; it shares the delivery/update path and
         * reports through rpcCallback.
         */
        @RpcEndpoint(value = "$POST /h_cloud/play/biz/order/delivery/update")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void updateOrderDeliveryAddressAsync2(PB_Play_Biz.UpdateOrderDeliveryAddressReq req, RpcCallback<PB_Play_Biz.UpdateOrderDeliveryAddressResp> rpcCallback);
    }

    /**
     * Callback wrapper. Both request and callback go into the argument array so a patch can see
     * them. When a patch claims the call, the method returns at once: no proxy is built and this
     * method never invokes callback itself.
     */
    public static void sayHelloAsync(HelloRequest request, RpcCallback<HelloReply> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6185).isSupported) {
            return;
        }
        // Reaching this line always builds a new API instance through getApi and forwards the same
        // two arguments unchanged.
        getApi().sayHelloAsync2(request, callback);
    }

    /**
     * RxJava wrapper for the hello endpoint. Only the request goes into the patch arguments,
     * because this flavor takes no callback.
     */
    public static Observable<HelloReply> sayHelloRxJava(HelloRequest request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6171);
        if (proxy.isSupported) {
            // The cast is to raw Observable. A patch has to return an Observable; anything else
            // fails here with ClassCastException, and a wrongly typed emission would only fail
            // later in the subscriber.
            return (Observable) proxy.result;
        }
        // Hands back whatever Observable the factory-built implementation returns. This method
        // does not subscribe to it.
        return getApi().sayHello(request);
    }

    /**
     * Callback wrapper for the presale notify path. It follows the same patch-then-forward order
     * as sayHelloAsync.
     */
    public static void bizNotifyParentAsync(PB_Play_Biz.BizNotifyParentReq request, RpcCallback<PB_Play_Biz.BizNotifyParentResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6164).isSupported) {
            return;
        }
        getApi().bizNotifyParentAsync2(request, callback);
    }

    /**
     * RxJava wrapper for presale notify; the patch result, if any, replaces the remote call
     * entirely.
     */
    public static Observable<PB_Play_Biz.BizNotifyParentResp> bizNotifyParentRxJava(PB_Play_Biz.BizNotifyParentReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6186);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().bizNotifyParent(request);
    }

    /**
     * The public name has the biz prefix that the interface method lacks. It forwards to
     * orderStatusHeartBeatAsync, the one callback method without the Async2 suffix.
     */
    public static void bizOrderStatusHeartBeatAsync(PB_Play_Biz.OrderStatusHeartBeatReq request, RpcCallback<PB_Play_Biz.OrderStatusHeartBeatResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6205).isSupported) {
            return;
        }
        getApi().orderStatusHeartBeatAsync(request, callback);
    }

    /**
     * Forwards to orderStatusHeartBeat on the order/status/heartbeat path, despite its own name
     * starting with bizOrder.
     */
    public static Observable<PB_Play_Biz.OrderStatusHeartBeatResp> bizOrderStatusHeartBeatRxJava(PB_Play_Biz.OrderStatusHeartBeatReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6159);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().orderStatusHeartBeat(request);
    }

    /**
     * Callback wrapper for order price calculation. The callback receives a
     * CalculateBizOrderPriceResp.
     */
    public static void calculateBizOrderPriceAsync(PB_Play_Biz.CalculateBizOrderPriceReq request, RpcCallback<PB_Play_Biz.CalculateBizOrderPriceResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6168).isSupported) {
            return;
        }
        getApi().calculateBizOrderPriceAsync2(request, callback);
    }

    /**
     * RxJava wrapper for order price calculation.
     */
    public static Observable<PB_Play_Biz.CalculateBizOrderPriceResp> calculateBizOrderPriceRxJava(PB_Play_Biz.CalculateBizOrderPriceReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6173);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().calculateBizOrderPrice(request);
    }

    /**
     * Callback wrapper for order cancel.
     */
    public static void cancelBizOrderAsync(PB_Play_Biz.CancelBizOrderReq request, RpcCallback<PB_Play_Biz.CancelBizOrderResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6176).isSupported) {
            return;
        }
        getApi().cancelBizOrderAsync2(request, callback);
    }

    /**
     * RxJava wrapper for order cancel.
     */
    public static Observable<PB_Play_Biz.CancelBizOrderResp> cancelBizOrderRxJava(PB_Play_Biz.CancelBizOrderReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6206);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().cancelBizOrder(request);
    }

    /**
     * Callback wrapper for the pay heartbeat path, which is not the order status heartbeat.
     */
    public static void confirmPayHeartBeatAsync(PB_Play_Biz.ConfirmPayHeartBeatReq request, RpcCallback<PB_Play_Biz.ConfirmPayHeartBeatResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6179).isSupported) {
            return;
        }
        getApi().confirmPayHeartBeatAsync2(request, callback);
    }

    /**
     * RxJava wrapper for the pay heartbeat path.
     */
    public static Observable<PB_Play_Biz.ConfirmPayHeartBeatResp> confirmPayHeartBeatRxJava(PB_Play_Biz.ConfirmPayHeartBeatReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6169);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().confirmPayHeartBeat(request);
    }

    /**
     * Callback wrapper for free/create.
     */
    public static void createBizFreeAsync(PB_Play_Biz.CreateBizFreeReq request, RpcCallback<PB_Play_Biz.CreateBizFreeResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6187).isSupported) {
            return;
        }
        getApi().createBizFreeAsync2(request, callback);
    }

    /**
     * RxJava wrapper for free/create.
     */
    public static Observable<PB_Play_Biz.CreateBizFreeResp> createBizFreeRxJava(PB_Play_Biz.CreateBizFreeReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6163);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().createBizFree(request);
    }

    /**
     * Callback wrapper for exchange/create.
     */
    public static void createExchangeOrderAsync(PB_Play_Biz.CreateExchangeOrderReq request, RpcCallback<PB_Play_Biz.CreateExchangeOrderResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6190).isSupported) {
            return;
        }
        getApi().createExchangeOrderAsync2(request, callback);
    }

    /**
     * RxJava wrapper for exchange/create.
     */
    public static Observable<PB_Play_Biz.CreateExchangeOrderResp> createExchangeOrderRxJava(PB_Play_Biz.CreateExchangeOrderReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6203);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().createExchangeOrder(request);
    }

    /**
     * Takes a CreateOrderReq even though the method is named for a biz order. It forwards to
     * createBizOrderAsync2 on the order/create path.
     */
    public static void createBizOrderAsync(PB_Play_Biz.CreateOrderReq request, RpcCallback<PB_Play_Biz.CreateOrderResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6209).isSupported) {
            return;
        }
        getApi().createBizOrderAsync2(request, callback);
    }

    /**
     * RxJava wrapper for order/create, emitting CreateOrderResp.
     */
    public static Observable<PB_Play_Biz.CreateOrderResp> createBizOrderRxJava(PB_Play_Biz.CreateOrderReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6198);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().createBizOrder(request);
    }

    /**
     * Callback wrapper for pay_order/create, which is a separate path from order/create.
     */
    public static void createBizPayOrderAsync(PB_Play_Biz.CreatePayOrderReq request, RpcCallback<PB_Play_Biz.CreatePayOrderResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6157).isSupported) {
            return;
        }
        getApi().createBizPayOrderAsync2(request, callback);
    }

    /**
     * RxJava wrapper for pay_order/create.
     */
    public static Observable<PB_Play_Biz.CreatePayOrderResp> createBizPayOrderRxJava(PB_Play_Biz.CreatePayOrderReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6174);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().createBizPayOrder(request);
    }

    /**
     * Callback wrapper for exchange/precheck.
     */
    public static void exchangePreCheckAsync(PB_Play_Biz.ExchangePreCheckReq request, RpcCallback<PB_Play_Biz.ExchangePreCheckResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6162).isSupported) {
            return;
        }
        getApi().exchangePreCheckAsync2(request, callback);
    }

    /**
     * RxJava wrapper for exchange/precheck.
     */
    public static Observable<PB_Play_Biz.ExchangePreCheckResp> exchangePreCheckRxJava(PB_Play_Biz.ExchangePreCheckReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6210);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().exchangePreCheck(request);
    }

    /**
     * Callback wrapper for presale/generate.
     */
    public static void generatePreSaleAsync(PB_Play_Biz.GeneratePreSaleReq request, RpcCallback<PB_Play_Biz.GeneratePreSaleResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6199).isSupported) {
            return;
        }
        getApi().generatePreSaleAsync2(request, callback);
    }

    /**
     * RxJava wrapper for presale/generate.
     */
    public static Observable<PB_Play_Biz.GeneratePreSaleResp> generatePreSaleRxJava(PB_Play_Biz.GeneratePreSaleReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6204);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().generatePreSale(request);
    }

    /**
     * Callback wrapper for free/get.
     */
    public static void getBizFreeAsync(PB_Play_Biz.GetBizFreeReq request, RpcCallback<PB_Play_Biz.GetBizFreeResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6165).isSupported) {
            return;
        }
        getApi().getBizFreeAsync2(request, callback);
    }

    /**
     * RxJava wrapper for free/get.
     */
    public static Observable<PB_Play_Biz.GetBizFreeResp> getBizFreeRxJava(PB_Play_Biz.GetBizFreeReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6212);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getBizFree(request);
    }

    /**
     * Callback wrapper for order/get; its types are GetOrderReq and GetOrderResp.
     */
    public static void getBizOrderAsync(PB_Play_Biz.GetOrderReq request, RpcCallback<PB_Play_Biz.GetOrderResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6177).isSupported) {
            return;
        }
        getApi().getBizOrderAsync2(request, callback);
    }

    /**
     * RxJava wrapper for order/get.
     */
    public static Observable<PB_Play_Biz.GetOrderResp> getBizOrderRxJava(PB_Play_Biz.GetOrderReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6213);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getBizOrder(request);
    }

    /**
     * Callback wrapper for sku/get.
     */
    public static void getBizSkuAsync(PB_Play_Biz.GetBizSkuReq request, RpcCallback<PB_Play_Biz.GetBizSkuResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6191).isSupported) {
            return;
        }
        getApi().getBizSkuAsync2(request, callback);
    }

    /**
     * RxJava wrapper for sku/get.
     */
    public static Observable<PB_Play_Biz.GetBizSkuResp> getBizSkuRxJava(PB_Play_Biz.GetBizSkuReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6201);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getBizSku(request);
    }

    /**
     * Callback wrapper for the v2 sku path.
     */
    public static void getBizSkuByCodeAsync(PB_Play_Biz.GetBizSkuByCodeReq request, RpcCallback<PB_Play_Biz.GetBizSkuByCodeResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6172).isSupported) {
            return;
        }
        getApi().getBizSkuByCodeAsync2(request, callback);
    }

    /**
     * RxJava wrapper for the v2 sku path, emitting GetBizSkuByCodeResp.
     */
    public static Observable<PB_Play_Biz.GetBizSkuByCodeResp> getBizSkuByCodeRxJava(PB_Play_Biz.GetBizSkuByCodeReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6188);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getBizSkuByCode(request);
    }

    /**
     * Callback wrapper for user/child/get.
     */
    public static void getChildInfoAsync(PB_Play_Biz.GetChildInfoReq request, RpcCallback<PB_Play_Biz.GetChildInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6197).isSupported) {
            return;
        }
        getApi().getChildInfoAsync2(request, callback);
    }

    /**
     * RxJava wrapper for user/child/get.
     */
    public static Observable<PB_Play_Biz.GetChildInfoResp> getChildInfoRxJava(PB_Play_Biz.GetChildInfoReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6167);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getChildInfo(request);
    }

    /**
     * Callback wrapper for user/userinfo.
     */
    public static void getLoginUserInfoAsync(PB_Play_Biz.GetLoginUserInfoReq request, RpcCallback<PB_Play_Biz.GetLoginUserInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6180).isSupported) {
            return;
        }
        getApi().getLoginUserInfoAsync2(request, callback);
    }

    /**
     * RxJava wrapper for user/userinfo.
     */
    public static Observable<PB_Play_Biz.GetLoginUserInfoResp> getLoginUserInfoRxJava(PB_Play_Biz.GetLoginUserInfoReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6182);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getLoginUserInfo(request);
    }

    /**
     * Callback wrapper for presale/info.
     */
    public static void getPreSaleInfoAsync(PB_Play_Biz.GetPreSaleInfoReq request, RpcCallback<PB_Play_Biz.GetPreSaleInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6170).isSupported) {
            return;
        }
        getApi().getPreSaleInfoAsync2(request, callback);
    }

    /**
     * RxJava wrapper for presale/info.
     */
    public static Observable<PB_Play_Biz.GetPreSaleInfoResp> getPreSaleInfoRxJava(PB_Play_Biz.GetPreSaleInfoReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6200);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getPreSaleInfo(request);
    }

    /**
     * Callback wrapper for presale/status.
     */
    public static void getPreSaleStatusAsync(PB_Play_Biz.GetPreSaleStatusReq request, RpcCallback<PB_Play_Biz.GetPreSaleStatusResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6183).isSupported) {
            return;
        }
        getApi().getPreSaleStatusAsync2(request, callback);
    }

    /**
     * RxJava wrapper for presale/status.
     */
    public static Observable<PB_Play_Biz.GetPreSaleStatusResp> getPreSaleStatusRxJava(PB_Play_Biz.GetPreSaleStatusReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6166);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getPreSaleStatus(request);
    }

    /**
     * Callback wrapper for promocode/get.
     */
    public static void getPromoCodeAsync(PB_Play_Biz.GetPromoCodeReq request, RpcCallback<PB_Play_Biz.GetPromoCodeResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6194).isSupported) {
            return;
        }
        getApi().getPromoCodeAsync2(request, callback);
    }

    /**
     * RxJava wrapper for promocode/get.
     */
    public static Observable<PB_Play_Biz.GetPromoCodeResp> getPromoCodeRxJava(PB_Play_Biz.GetPromoCodeReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6160);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getPromoCode(request);
    }

    /**
     * Callback wrapper for order/list.
     */
    public static void listBizOrderAsync(PB_Play_Biz.ListBizOrderReq request, RpcCallback<PB_Play_Biz.ListBizOrderResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6175).isSupported) {
            return;
        }
        getApi().listBizOrderAsync2(request, callback);
    }

    /**
     * RxJava wrapper for order/list.
     */
    public static Observable<PB_Play_Biz.ListBizOrderResp> listBizOrderRxJava(PB_Play_Biz.ListBizOrderReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6181);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().listBizOrder(request);
    }

    /**
     * Callback wrapper for exchange/list.
     */
    public static void listExchangeOrderAsync(PB_Play_Biz.ListExchangeOrderReq request, RpcCallback<PB_Play_Biz.ListExchangeOrderResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6208).isSupported) {
            return;
        }
        getApi().listExchangeOrderAsync2(request, callback);
    }

    /**
     * RxJava wrapper for exchange/list.
     */
    public static Observable<PB_Play_Biz.ListExchangeOrderResp> listExchangeOrderRxJava(PB_Play_Biz.ListExchangeOrderReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6161);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().listExchangeOrder(request);
    }

    /**
     * Callback wrapper for trade/coupon.
     */
    public static void queryTradeCouponAsync(PB_Play_Biz.QueryTradeCouponReq request, RpcCallback<PB_Play_Biz.QueryTradeCouponResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6189).isSupported) {
            return;
        }
        getApi().queryTradeCouponAsync2(request, callback);
    }

    /**
     * RxJava wrapper for trade/coupon.
     */
    public static Observable<PB_Play_Biz.QueryTradeCouponResp> queryTradeCouponRxJava(PB_Play_Biz.QueryTradeCouponReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6192);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().queryTradeCoupon(request);
    }

    /**
     * Callback wrapper for trade/promocode.
     */
    public static void queryTradePromoCodeAsync(PB_Play_Biz.QueryTradePromoCodeReq request, RpcCallback<PB_Play_Biz.QueryTradePromoCodeResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6184).isSupported) {
            return;
        }
        getApi().queryTradePromoCodeAsync2(request, callback);
    }

    /**
     * RxJava wrapper for trade/promocode.
     */
    public static Observable<PB_Play_Biz.QueryTradePromoCodeResp> queryTradePromoCodeRxJava(PB_Play_Biz.QueryTradePromoCodeReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6202);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().queryTradePromoCode(request);
    }

    /**
     * Callback wrapper for product/scan.
     */
    public static void scanProductAsync(PB_Play_Biz.ScanProductReq request, RpcCallback<PB_Play_Biz.ScanProductResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6196).isSupported) {
            return;
        }
        getApi().scanProductAsync2(request, callback);
    }

    /**
     * RxJava wrapper for product/scan.
     */
    public static Observable<PB_Play_Biz.ScanProductResp> scanProductRxJava(PB_Play_Biz.ScanProductReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6207);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanProduct(request);
    }

    /**
     * Callback wrapper for stall/scan, named scanBizStall; its types are ScanStallReq and
     * ScanStallResp.
     */
    public static void scanBizStallAsync(PB_Play_Biz.ScanStallReq request, RpcCallback<PB_Play_Biz.ScanStallResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6195).isSupported) {
            return;
        }
        getApi().scanBizStallAsync2(request, callback);
    }

    /**
     * RxJava wrapper for stall/scan.
     */
    public static Observable<PB_Play_Biz.ScanStallResp> scanBizStallRxJava(PB_Play_Biz.ScanStallReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6193);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanBizStall(request);
    }

    /**
     * Callback wrapper for order/delivery/update. Both req and callback go into the patch argument
     * array, the same as the other callback wrappers.
     */
    public static void updateOrderDeliveryAddressAsync(PB_Play_Biz.UpdateOrderDeliveryAddressReq req, RpcCallback<PB_Play_Biz.UpdateOrderDeliveryAddressResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6211).isSupported) {
            return;
        }
        getApi().updateOrderDeliveryAddressAsync2(req, callback);
    }

    /**
     * RxJava wrapper for order/delivery/update and the last of the public wrappers.
     */
    public static Observable<PB_Play_Biz.UpdateOrderDeliveryAddressResp> updateOrderDeliveryAddressRxJava(PB_Play_Biz.UpdateOrderDeliveryAddressReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6158);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().updateOrderDeliveryAddress(req);
    }

    /**
     * Response body of the hello endpoint. The RpcFieldTag ids tie each field to a wire field
     * under PB serialization, and SerializedName gives its JSON key for Gson.
     */
    public static final class HelloReply implements Serializable {
        /**
         * Pinning the UID at 0 stops Java serialization from computing one from the class shape.
         * Adding or removing fields therefore does not by itself make previously serialized
         * instances unreadable.
         */
        private static final long serialVersionUID = 0;
        /**
         * Tag 255 sets this shared base response apart from the message's own fields, which start
         * at 1. Renumbering it would change which wire field the value is read from.
         */
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Tag 1 carries the reply text. Its JSON key is reply_message, not the Java field name.
         */
        @RpcFieldTag(id = 1)
        @SerializedName("reply_message")
        public String replyMessage;
    }

    /**
     * Request body of the hello endpoint. Like HelloReply, it is a plain Serializable holder with
     * public fields.
     */
    public static final class HelloRequest implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Has only an RpcFieldTag and no SerializedName, so its JSON key is left to Gson's field
         * naming. Tag 1 is its wire field under PB serialization.
         */
        @RpcFieldTag(id = 1)
        public String name;
    }
}
