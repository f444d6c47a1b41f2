/*
 * Stand-in for the app's frame server (the program names http://203.0.113.10). It serves the files
 * under stubs/frameserver/files by their path: /images/<cat>/<cat>_<n>.webp (grid and strip
 * thumbnails) and /profilepicmaker/<cat>/<cat>_<n>.webp (frames the editor downloads), for every
 * category and every position that is not bundled (1, 2, 3, 7, 8, 9 are drawables). Anything else
 * is 404. The files are plain placeholders: one ring shape each, in one colour.
 *
 * The program reads its server address from the system property "frameserver.url"
 * (app.lanvivo.FrameServerAddress); without it, the code's own address stays in use.
 *
 * Start it by hand from the project folder (default folder stubs/frameserver/files, port 8080):
 *     java stubs/frameserver/FrameServerStub.java [folder] [port]
 * and run the app with -Dframeserver.url=http://127.0.0.1:<port>.
 * Tests: server = FrameServerStub.start(new File(FrameServerStub.FOLDER), 0), then
 *     System.setProperty("frameserver.url", server.url()).
 */
package frameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class FrameServerStub {
    public static final String FOLDER = "stubs/frameserver/files";

    private final HttpServer server;
    private final File folder;

    private FrameServerStub(HttpServer server, File folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Serves folder on 127.0.0.1:port (0 picks a free port). */
    public static FrameServerStub start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        FrameServerStub stub = new FrameServerStub(server, folder.getCanonicalFile());
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    /** The value for the "frameserver.url" setting, e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            File file = new File(folder, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean found = file.isFile() && file.getPath().startsWith(folder.getPath() + File.separator)
                    && file.getName().endsWith(".webp");
            if (!found || !"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/webp");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : FOLDER);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        FrameServerStub stub = start(folder, port);
        System.out.println("Frame server stand-in serving " + folder + " at " + stub.url()
                + "; start the app with -Dframeserver.url=" + stub.url());
    }
}
