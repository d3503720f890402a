// Stand-in for the websocket channel SDK's message (com.bytedance.common.wschannel.model.WsChannelMsg):
// one frame of a channel, its routing fields and its payload, built with Builder.create(channelId).
package com.bytedance.common.wschannel.model;

public final class WsChannelMsg {
    private final int channelId;
    private long logId;
    private int service;
    private int method;
    private long seqId;
    private byte[] payload = new byte[0];
    private String payloadType = "";
    private String payloadEncoding = "";

    private WsChannelMsg(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() { return channelId; }
    public long getLogId() { return logId; }
    public int getService() { return service; }
    public int getMethod() { return method; }
    public long getSeqId() { return seqId; }
    public byte[] getPayload() { return payload; }
    public String getPayloadType() { return payloadType; }
    public String getPayloadEncoding() { return payloadEncoding; }

    public static final class Builder {
        private final WsChannelMsg msg;

        private Builder(int channelId) {
            msg = new WsChannelMsg(channelId);
        }

        public static Builder create(int channelId) {
            return new Builder(channelId);
        }

        public Builder setLogId(long logId) { msg.logId = logId; return this; }
        public Builder setService(int service) { msg.service = service; return this; }
        public Builder setMethod(int method) { msg.method = method; return this; }
        public Builder setSeqId(long seqId) { msg.seqId = seqId; return this; }
        public Builder setPayload(byte[] payload) { msg.payload = payload; return this; }
        public Builder setPayloadType(String type) { msg.payloadType = type; return this; }
        public Builder setPayloadEncoding(String encoding) { msg.payloadEncoding = encoding; return this; }

        public WsChannelMsg build() { return msg; }
    }
}
