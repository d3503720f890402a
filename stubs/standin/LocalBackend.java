// Stand-in for the app's back end, which can't be had: a small HTTP server on 127.0.0.1 that
// answers each request path from a folder of JSON files supplied by whoever runs it, the file named
// by the path ("/h_cloud/a/b" and "/h_cloud/a/b/" are answered by FOLDER/h_cloud/a/b.json). A path with no file gets
// HTTP 404, which the rpc client delivers as its failure. Each request is kept as
// "VERB /path?query body" in requests(). A meta answer (/api/apps/meta) goes out with its secret
// fields encrypted under the request's key and iv (MetaAnswer). Run: java standin.LocalBackend FOLDER [PORT] (PORT 0 = any
// free one); the app reaches it when the system property rpc.base.url is baseUrl().
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalBackend {
    private final Path folder;
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private LocalBackend(Path folder, int port) throws IOException {
        this.folder = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public static LocalBackend start(Path folder, int port) throws IOException {
        return new LocalBackend(folder, port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                + " " + new String(body, StandardCharsets.UTF_8));
        Path file = folder.resolve(path.replaceFirst("^/+", "").replaceFirst("/+$", "") + ".json").normalize();
        int status = 200;
        byte[] answer;
        if (file.startsWith(folder) && Files.isRegularFile(file)) {
            answer = Files.readAllBytes(file);
            if (path.endsWith("/api/apps/meta")) {
                answer = MetaAnswer.encryptSecrets(answer, query);
            }
        } else {
            status = 404;
            answer = ("{\"error\":\"no data for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        LocalBackend backend = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8765);
        System.out.println("answering from " + backend.folder + " at " + backend.baseUrl());
    }
}
