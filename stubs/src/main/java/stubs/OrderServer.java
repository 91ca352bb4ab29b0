package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the order server (the billing backend), which can't be had here: a small JDK HTTP
 * server on this machine. /init answers "ok"; /order answers a new order id (the time in ms, then
 * a count); /cancel?order_id=ID answers "ok" for an open order and 404 for any other.
 * Alone: java -cp target/classes stubs.OrderServer [port] (8765, the manifest's, by default).
 */
public class OrderServer {
	private static final AtomicLong sCount = new AtomicLong();
	private static final Map<String, String> sOrders = new ConcurrentHashMap<String, String>();

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(
				InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				String query = String.valueOf(exchange.getRequestURI().getQuery());
				String answer = null;
				if (path.equals("/init")) {
					answer = "ok";
				} else if (path.equals("/order")) {
					answer = System.currentTimeMillis() + "" + sCount.incrementAndGet();
					sOrders.put(answer, query);
				} else if (path.equals("/cancel") && query.startsWith("order_id=")
						&& sOrders.remove(query.substring(9)) != null) {
					answer = "ok";
				}
				byte[] body = answer == null ? new byte[0] : answer.getBytes("UTF-8");
				exchange.sendResponseHeaders(answer == null ? 404 : 200,
						answer == null ? -1 : body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
	}
}
