/*
 * Wraps an HTTP request around a lazily opened HttpURLConnection. The constructor only parses the
 * URL. The connection is opened on the first getConnection call, through a static
 * ConnectionFactory and through an HTTP proxy when proxyHost is set, and every accessor goes
 * through that call, so toString, getUrl and disconnect also open it. Reading the status or a
 * header first runs closeOutput, which finishes any request body and resets the upload callback.
 * IOExceptions are rethrown wrapped in the unchecked HttpRequestException.
 */
package com.bytedance.app_updater.utils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;

public class HttpRequest {

    /**
     * Whether errors when closing the body stream are ignored
     */
    private boolean ignoreCloseErrors = true;

    public interface UploadProgress {

        /**
         * UploadProgress declares no methods. DEFAULT is what setUploadProgress falls back to for
         * null, so that setter never leaves uploadProgress null.
         */
        UploadProgress DEFAULT = new UploadProgress() {
        };
    }

    /**
     * Buffered stream for the request body
     */
    public static class FormOutputStream extends BufferedOutputStream {

        /**
         * Encoder used to write strings
         */
        public CharsetEncoder encoder;

        protected FormOutputStream() {
            super(null);
        }

        /**
         * encoder must be set before this is called. Only bytes up to limit() are written, because
         * the backing array can be longer than the encoded text.
         */
        public FormOutputStream writeString(final String string) throws IOException {
            ByteBuffer bytes = encoder.encode(CharBuffer.wrap(string));
            super.write(bytes.array(), 0, bytes.limit());

            return this;
        }
    }

    public static class HttpRequestException extends RuntimeException {

        private static final long serialVersionUID = -1170466989781746231L;

        /**
         * Only IOExceptions can be wrapped, which is why the cast in getCause holds.
         */
        public HttpRequestException(final IOException cause) {
            super(cause);
        }

        @Override
        public IOException getCause() {
            // The covariant return type spares callers a cast to IOException.
            return (IOException)super.getCause();
        }
    }
    public interface ConnectionFactory {

        /**
         * Open non-proxy connection
         *
         * @param url
         * @return non-proxy connection
         * @throws IOException
         */
        HttpURLConnection openConnection(URL url) throws IOException;

        /**
         * Open proxy connection
         *
         * @param url
         * @param proxy
         * @return proxy connection
         * @throws IOException
         */
        HttpURLConnection openProxyConnection(URL url, Proxy proxy) throws IOException;

        /**
         * Default connection factory
         */
        ConnectionFactory DEFAULT = new ConnectionFactory() {

            public HttpURLConnection openConnection(URL url)
                    throws IOException {
                return (HttpURLConnection) url.openConnection();
            }

            public HttpURLConnection openProxyConnection(URL url, Proxy proxy)
                    throws IOException {
                return (HttpURLConnection) url.openConnection(proxy);
            }
        };
    }
    /**
     * Empty string array
     */
    private static final String[] EMPTY_STRINGS = new String[0];

    /**
     * This is static, so it is shared by every HttpRequest instance.
     */
    private static ConnectionFactory connectionFactory = ConnectionFactory.DEFAULT;

    private final URL url;

    private final String method;

    /**
     * openConnection goes through a proxy only when this is non-null.
     */
    private String proxyHost;
    private int proxyPort;

    /**
     * This stays null until the first getConnection, and later calls reuse it.
     */
    private HttpURLConnection connection = null;

    private boolean unused = false;

    private boolean multipart;

    private FormOutputStream bodyStream;

    public int bufferSize = 8192;

    public long contentLength = -1;

    public long transferred = 0;

    /**
     * Request upload progress callback
     */
    public UploadProgress uploadProgress = UploadProgress.DEFAULT;

    /**
     * Throws HttpRequestException for a malformed URL. No network activity happens here.
     */
    public static HttpRequest get(final CharSequence url) throws HttpRequestException {
        return new HttpRequest(url, "GET");
    }

    public HttpRequest(final CharSequence url, final String method)
            throws HttpRequestException {
        try {
            // A null url throws NullPointerException here, which is not wrapped.
            this.url = new URL(url.toString());
        } catch (MalformedURLException e) {
            throw new HttpRequestException(e);
        }
        this.method = method;
    }

    private Proxy createProxy() {
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost,
                proxyPort));
    }

    private HttpURLConnection openConnection() {
        try {
            final HttpURLConnection connection;
            if (proxyHost != null)
                connection = connectionFactory.openProxyConnection(url,
                        createProxy());
            else
                connection = connectionFactory.openConnection(url);
            // setRequestMethod throws ProtocolException, an IOException, for an unsupported
            // method, and that ends up wrapped below.
            connection.setRequestMethod(method);
            return connection;
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /*
         * (non-Javadoc)
         *
         * @see java.lang.Object#toString()
         */
    public String toString() {
        return getMethod() + ' ' + getUrl();
    }

    /**
     * Get underlying connection
     *
     * @return connection
     */
    public HttpURLConnection getConnection() {
        if (connection == null) {
            connection = openConnection();
        }
        return connection;
    }
    /**
     * Get the status code of the response
     *
     * @return response code
     * @throws HttpRequestException
     */
    public int getResponseCode() throws HttpRequestException {
        try {
            // The request body has to be finished before the response status can be read.
            closeOutput();
            return getConnection().getResponseCode();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /**
     * Is the response code a 200 OK?
     *
     * @return true if 200 , false otherwise
     * @throws HttpRequestException
     */
    public boolean isOk() throws HttpRequestException {
        // Only exactly 200 counts, so 204 or 206 return false.
        return 200 == getResponseCode();
    }

    /**
     * Disconnect the connection
     *
     * @return this request
     */
    public HttpRequest disconnect() {
        // If no connection exists yet, one is opened first and then disconnected.
        getConnection().disconnect();
        return this;
    }

    public int getIntHeader(final String name) throws HttpRequestException {
        return getIntHeaderOrDefault(name, -1);
    }

    public int getIntHeaderOrDefault(final String name, final int defaultValue) throws HttpRequestException {
        closeOutputUnchecked();
        // getHeaderFieldInt returns the default when the header is absent or cannot be parsed as
        // an int.
        return getConnection().getHeaderFieldInt(name, defaultValue);
    }

    public int getContentLength() {
        // A length above Integer.MAX_VALUE, such as 3000000000, fails int parsing, so this returns
        // -1.
        return getIntHeader("Content-Length");
    }

    /**
     * Set the upload progress callback, falling back to the default when null
     *
     * @param callback
     * @return this request
     */
    public HttpRequest setUploadProgress(final UploadProgress callback) {
        if (callback == null)
            uploadProgress = UploadProgress.DEFAULT;
        else
            uploadProgress = callback;
        return this;
    }

    /**
     * Close the request body stream, if any
     *
     * @return this request
     * @throws IOException
     */
    protected HttpRequest closeOutput() throws IOException {
        // The callback is reset even when there is no body stream to close.
        setUploadProgress(null);
        if (bodyStream == null)
            return this;
        // Multipart bodies are ended with the closing boundary line before the stream is closed.
        if (multipart)
            bodyStream.writeString("\r\n--" + "00content0boundary00" + "--\r\n");
        if (ignoreCloseErrors)
            try {
                bodyStream.close();
            } catch (IOException ignored) {
                // Ignored
            }
        else
            bodyStream.close();
        // Clearing the field makes repeated calls no-ops apart from the callback reset.
        bodyStream = null;
        return this;
    }

    protected HttpRequest closeOutputUnchecked() throws HttpRequestException {
        try {
            return closeOutput();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }
    
    /**
     * Returns the connection's URL, opening the connection if needed.
     */
    public URL getUrl() {
        return getConnection().getURL();
    }

    public String getMethod() {
        return getConnection().getRequestMethod();
    }

}
