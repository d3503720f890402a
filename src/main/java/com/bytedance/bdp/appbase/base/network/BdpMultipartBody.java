/*
 * Builder collects parts in the order they are added. build() freezes a copy of that list,
 * together with the boundary and media type. toBytes() then writes each part after a boundary line
 * and ends with the closing delimiter. The media type is not written into the bytes; callers read
 * type() and boundary() for the request's header.
 */
package com.bytedance.bdp.appbase.base.network;

import com.bytedance.bdp.serviceapi.defaults.network.BdpMediaType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A multipart body (RFC 2046): form fields and file parts, each under its Content-Disposition,
 * between lines of the boundary.
 */
public final class BdpMultipartBody {
    private static final byte[] CRLF = {'\r', '\n'};
    private static final byte[] DASHDASH = {'-', '-'};

    private final String boundary;
    private final BdpMediaType type;
    private final List<Part> parts;

    private BdpMultipartBody(String boundary, BdpMediaType type, List<Part> parts) {
        this.boundary = boundary;
        this.type = type;
        this.parts = parts;
    }

    public String boundary() {
        return boundary;
    }

    public BdpMediaType type() {
        return type;
    }

    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded once and reused for every delimiter line.
        byte[] boundaryBytes = boundary.getBytes(StandardCharsets.UTF_8);
        for (Part part : parts) {
            out.write(DASHDASH);
            out.write(boundaryBytes);
            out.write(CRLF);
            // Form fields carry no fileName, so only file parts get the filename attribute.
            String disposition = "Content-Disposition: form-data; name=\"" + part.name + "\""
                    + (part.fileName != null ? "; filename=\"" + part.fileName + "\"" : "");
            out.write(disposition.getBytes(StandardCharsets.UTF_8));
            out.write(CRLF);
            // Form fields added by value report a null type, so they get no Content-Type line.
            if (part.body.contentType() != null) {
                out.write(("Content-Type: " + part.body.contentType()).getBytes(StandardCharsets.UTF_8));
                out.write(CRLF);
            }
            // This blank line ends the part's headers; without it the content would be read as a
            // header.
            out.write(CRLF);
            // A file body reads its file here, so an IOException from that read leaves toBytes.
            out.write(part.body.bytes());
            out.write(CRLF);
        }
        // With one field a=1 and boundary b the whole body is "--b\r\nContent-Disposition:
        // form-data; name=\"a\"\r\n\r\n1\r\n--b--\r\n"; with no parts only "--b--\r\n" is written.
        out.write(DASHDASH);
        out.write(boundaryBytes);
        out.write(DASHDASH);
        out.write(CRLF);
        return out.toByteArray();
    }

    private static final class Part {
        final String name;
        final String fileName;
        final BdpRequestBody body;

        Part(String name, String fileName, BdpRequestBody body) {
            this.name = name;
            this.fileName = fileName;
            this.body = body;
        }
    }

    public static final class Builder {
        /**
         * A fresh random UUID for each builder, so two bodies never share a boundary.
         */
        private final String boundary = UUID.randomUUID().toString();
        private BdpMediaType type = BdpMediaType.parse("multipart/mixed");
        private final List<Part> parts = new ArrayList<>();

        public Builder setType(BdpMediaType type) {
            this.type = type;
            return this;
        }

        public Builder addFormDataPart(String name, final String value) {
            parts.add(new Part(name, null, new BdpRequestBody() {
                @Override
                public BdpMediaType contentType() {
                    return null;
                }

                @Override
                public byte[] bytes() {
                    // A null value becomes empty content, not the text "null".
                    return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
                }
            }));
            return this;
        }

        public Builder addFormDataPart(String name, String fileName, BdpRequestBody body) {
            parts.add(new Part(name, fileName, body));
            return this;
        }

        public BdpMultipartBody build() {
            // Parts added to the builder after build() do not change this body.
            return new BdpMultipartBody(boundary, type, new ArrayList<>(parts));
        }
    }
}
