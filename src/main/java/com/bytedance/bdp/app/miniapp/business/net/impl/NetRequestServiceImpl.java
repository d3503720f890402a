/*
 * Carries out the app's socket operations by delegating to the SocketManager service of the same
 * app context. Creating a task returns the task id together with the socket type the manager
 * reports for it. Send and close take that id and report the outcome through an optional callback,
 * with an error message on failure.
 */
package com.bytedance.bdp.app.miniapp.business.net.impl;

import android.text.TextUtils;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.errorcode.NetErrorUtil;
import com.bytedance.bdp.appbase.service.protocol.request.NetRequestService;
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketRequest;
import com.tt.miniapp.websocket.task.SocketTaskConverter;
import com.tt.miniapp.websocket.mgr.SocketManager;
import com.tt.miniapphost.entity.ErrorInfo;

import java.nio.ByteBuffer;

import okio.ByteString;

public class NetRequestServiceImpl extends NetRequestService {

    public NetRequestServiceImpl(BdpAppContext appContext) {
        super(appContext);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public SocketRequest.RequestResult addSocketRequest(SocketRequest.RequestTask requestTask, SocketRequest.Callback callback) {
        // The request is converted into the manager's task form; the id returned here is the one
        // later send and close calls must pass.
        int socketId = getAppContext().getService(SocketManager.class).createTask(SocketTaskConverter.toSocketTask(requestTask), callback);
        String parseType = getAppContext().getService(SocketManager.class).getSocketType(socketId);

        return new SocketRequest.RequestResult(socketId, parseType);
    }

    @Override
    public void sendSocketData(int socketTaskId, SocketRequest.OperateTask.Send sendReq, final SocketRequest.OperateTask.Callback callback) {
        String data = sendReq.data;
        byte[] byteData = sendReq.byteData;

        boolean success = false;
        ErrorInfo callbackInfo = new ErrorInfo();

        // Text takes priority: when both text and bytes are set, only the text is sent. If neither
        // is set, nothing is sent and the callback gets onOperateFail with the message of the
        // fresh ErrorInfo.
        if (!TextUtils.isEmpty(data)) {
            success = getAppContext().getService(SocketManager.class).sendText(socketTaskId, data, callbackInfo);
        } else if (byteData != null) {
            // The bytes are wrapped in a ByteBuffer so an okio ByteString can be built and sent as
            // a binary frame.
            success = getAppContext().getService(SocketManager.class).sendArrayBuffer(socketTaskId, ByteString.of(ByteBuffer.wrap(byteData)), callbackInfo);
        }

        if (success) {
            if (callback != null) {
                callback.onOperateSuccess();
            }
        } else {
            if (callback != null) {
                callback.onOperateFail(callbackInfo.getErrorMsg());
            }
        }
    }

    @Override
    public void closeSocket(int socketTaskId, SocketRequest.OperateTask.Close closeReq, final SocketRequest.OperateTask.Callback callback) {
        // an invalid close code falls back to the normal closure code
        if (closeReq.code != null && !NetErrorUtil.validateWebSocketCloseCode(closeReq.code)) {
            // The replacement is written into closeReq itself, so the caller's request object
            // holds 1000 afterwards.
            closeReq.code = 1000;
        }

        // A missing code is passed to the manager as 0, while an invalid one has already been
        // replaced by 1000 above.
        if (getAppContext().getService(SocketManager.class).closeSocket(
                socketTaskId,
                closeReq.code == null ? 0 : closeReq.code.intValue(),
                closeReq.reason )) {
            if (callback != null) {
                callback.onOperateSuccess();
            }
        } else {
            if (callback != null) {
                callback.onOperateFail("close socket fail");
            }
        }
    }

}
