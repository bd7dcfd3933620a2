// Stand-in for the app's remote balance server: keeps each (package, token) user's balance in memory.
package balanceserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BalanceServer {

    private static final Gson gson = new Gson();
    // Requests are handled one at a time on the server's own thread (no executor is set).
    private static final Map<String, UserBalance> users = new HashMap<>();

    private static class Body {
        String packageName;
        String token;
        double balance;
        int spins;
    }

    private static class UserBalance {
        double money;
        int dateRegistered = (int) (System.currentTimeMillis() / 1000L);
        int spins;
    }

    private static UserBalance user(Body body) {
        String key = body.packageName + "\n" + body.token;
        UserBalance user = users.get(key);
        if (user == null) {
            user = new UserBalance();
            users.put(key, user);
        }
        return user;
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                if (!"POST".equals(exchange.getRequestMethod())
                        || !(path.equals("/api/crane/GetBalance") || path.equals("/api/crane/SetExactBalance"))) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                Body body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Body.class);
                UserBalance user = user(body);
                if (path.equals("/api/crane/SetExactBalance")) {
                    user.money = body.balance;
                    user.spins = body.spins;
                    exchange.sendResponseHeaders(200, -1);
                    exchange.close();
                    return;
                }
                JsonObject result = new JsonObject();
                result.addProperty("money", user.money);
                result.addProperty("date_registered", user.dateRegistered);
                result.addProperty("spins", user.spins);
                JsonObject answer = new JsonObject();
                answer.addProperty("success", true);
                answer.add("result", result);
                byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = start(port);
        System.out.println("Balance server listening on http://" + server.getAddress().getHostString() + ":" + port);
    }
}
