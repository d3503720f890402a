// Stand-in for the payment back end (a billing service, not rebuilt here): a small HTTP server on
// this machine that answers every payment call "not paid". No order is ever paid through it; only
// a test's own call to setAnswerForTest gives another answer. The SDK reaches it through the
// local stand-in server setting (system property rpc.base.url), see CJPayHost.
package payserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class PayBackendStandIn {
    public static final String UNPAID =
            "{\"code\":\"CD002104\",\"msg\":\"Not paid: the payment stand-in takes no payment\"}";

    private final HttpServer server;
    private volatile String answer = UNPAID;

    private PayBackendStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts the stand-in on a free port of this machine's loopback address. */
    public static PayBackendStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final PayBackendStandIn standIn = new PayBackendStandIn(server);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = standIn.answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return standIn;
    }

    /** The base URL to put in the rpc.base.url setting. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** For tests only: the answer that every call gets from now on. */
    public void setAnswerForTest(String json) {
        answer = json;
    }

    public void stop() {
        server.stop(0);
    }
}
