// Backend replacement (stand-in for the real backend, which can't be had): a small HTTP server on a
// loopback port. POST <base>{customer,common,pay}/<path>/android/<version>?encrypt=true takes a
// DesUtils-encrypted JSON body and answers {code, message, data}; GET serves the agreement pages,
// placeholder pictures and the installer package. Tests start it in-process; main() starts it on -Delt.server.port.
package com.draradex.elt.server;

import com.draradex.elt.passenger.utils.DesUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class BackendServer {

    private final Backend backend = new Backend();
    private HttpServer http;

    /** Starts on the loopback port (0: a free one) and returns the port taken. */
    public int start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // No executor: one request at a time, so the state needs no locking.
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The address for the app's elt.baseurl, e.g. http://127.0.0.1:9999/pic/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/pic/";
    }

    /** The SMS code last made for a mobile (the SMS gateway's stand-in), or null. */
    public String lastSmsCode(String mobile) {
        return backend.lastSmsCode(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), query = exchange.getRequestURI().getQuery();
        String host = exchange.getRequestHeaders().getFirst("Host");
        backend.base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/pic/";
        String type = "application/json; charset=utf-8";
        byte[] out = null;
        if (path.startsWith("/pic/") && "POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer;
            try {
                // MyStringRequest sends a null body as a plain "{}"
                if (query != null && query.contains("encrypt=true") && !body.isBlank() && !body.trim().equals("{}")) {
                    body = DesUtils.decrypt(body);
                }
                answer = backend.answer(path.substring(5).replaceFirst("/android/[^/]+$", ""), body);
            } catch (Exception e) {
                answer = "{\"code\":1,\"message\":\"请求数据无法解密\"}";
            }
            out = answer.getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/pic/common/agreement/")) {
            String page = backend.agreement(path.substring(22));
            if (page != null) {
                type = "text/html; charset=utf-8";
                out = page.getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.startsWith("/pic/img/")) {
            type = "image/png";
            out = picture(path.substring(9));
        } else if (path.startsWith("/pic/apk/")) {
            // the installer package version/checkUpdate names: a placeholder of a few bytes
            type = "application/vnd.android.package-archive";
            out = ("stand-in installer package " + path.substring(9)).getBytes(StandardCharsets.UTF_8);
        }
        if (out == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
        }
        exchange.close();
    }

    /** A solid placeholder picture whose colour follows its name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        int colour = 0x406080 + (name.hashCode() & 0x3F3F3F);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) {
        BackendServer server = new BackendServer();
        server.start(Integer.getInteger("elt.server.port", 9999));
        System.out.println("Backend replacement at " + server.baseUrl() + " (demo customer 13800000000 / 123456; SMS codes print here)");
    }
}
