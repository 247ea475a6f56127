// Stand-in for the vendor's update server (https://downloads.vendor-app.example), which can't be had here.
// Serves the given manifest file at /app/release.json on 127.0.0.1; every other path answers 404.
// Usage: java stubs/update-server/UpdateServer.java <port> <manifest file> [status]
// With [status] (e.g. 500) /app/release.json answers that status with an empty body instead of the file.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class UpdateServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path manifest = Path.of(args[1]);
        int status = args.length > 2 ? Integer.parseInt(args[2]) : 200;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/app/release.json");
            int code = found ? status : 404;
            byte[] body = code == 200 ? Files.readAllBytes(manifest) : new byte[0];
            if (code == 200) exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Update server stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/app/release.json");
    }
}
