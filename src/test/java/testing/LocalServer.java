/*
 * Runs a JDK HTTP server on a loopback port chosen at start, serving fixed bodies registered per
 * path and counting every request. It also builds small multi-page PDFs to serve. A test creates
 * it, registers paths with serve, reads addresses from url and closes it, for example with
 * try-with-resources.
 */
package testing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** A web server on 127.0.0.1 for tests: serves fixed bodies by path and counts the requests. */
public class LocalServer implements AutoCloseable {
    public final AtomicInteger requests = new AtomicInteger();
    private final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, and url reads back the one chosen.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    public LocalServer serve(String path, byte[] body) {
        // Contexts match by path prefix, so a request under the path also gets this body.
        server.createContext(path, exchange -> {
            // Counted before the reply, so a request that fails while sending is still counted.
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return this;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // Stops at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    /** A PDF of the given number of blank pages. */
    public static byte[] pdf(int pages) {
        // Page objects are numbered from 3, after the catalog (1) and the page tree (2). For 2
        // pages the kids are "3 0 R 4 0 R " and /Count is 2.
        StringBuilder kids = new StringBuilder();
        StringBuilder objects = new StringBuilder("1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i).append(" 0 R ");
            objects.append(3 + i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >> endobj\n");
        }
        objects.append("2 0 obj << /Type /Pages /Kids [").append(kids).append("] /Count ").append(pages).append(" >> endobj\n");
        return ("%PDF-1.4\n" + objects + "trailer << /Root 1 0 R >>\n%%EOF\n").getBytes();
    }
}
