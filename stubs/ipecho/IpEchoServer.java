/*
 * Stand-in for the public IP echo web service that Utils.getNetIp asks: a plain-text HTTP server
 * on this machine's loopback address that answers each caller with the caller's own address.
 */
package ipecho;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class IpEchoServer {
    private final HttpServer server;

    /**
     * Starts the server on a free loopback port.
     */
    public IpEchoServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The reply is always a loopback address, because the server listens only on
                // loopback, unlike the public service, which gives the caller's public address.
                byte[] body = (exchange.getRemoteAddress().getAddress().getHostAddress() + "\n").getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "text/plain");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
