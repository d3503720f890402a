package com.bytedance.bdp.appbase.base.network;

import com.bytedance.bdp.serviceapi.defaults.network.BdpMediaType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A part's content and its media type.
 */
public abstract class BdpRequestBody {
    public abstract BdpMediaType contentType();

    public abstract byte[] bytes() throws IOException;

    /**
     * The file is read when the body is written.
     */
    public static BdpRequestBody create(final BdpMediaType contentType, final File file) {
        return new BdpRequestBody() {
            @Override
            public BdpMediaType contentType() {
                return contentType;
            }

            @Override
            public byte[] bytes() throws IOException {
                return Files.readAllBytes(file.toPath());
            }
        };
    }
}
