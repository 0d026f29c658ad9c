// Stand-in for YouTube's upload endpoint, run with TOKEN SAVE_TO. Prints its URL; saves a body
// sent with Bearer TOKEN to SAVE_TO (200), refuses others (401).
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class UploadServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean allowed = ("Bearer " + args[0]).equals(exchange.getRequestHeaders().getFirst("Authorization"));
            if (allowed) {
                Files.write(Path.of(args[1]), exchange.getRequestBody().readAllBytes());
            }
            exchange.sendResponseHeaders(allowed ? 200 : 401, -1);
            exchange.close();
        });
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }
}
