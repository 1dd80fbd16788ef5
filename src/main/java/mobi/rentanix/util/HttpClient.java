/*
 * Each instance builds its own pooled Apache client once, when it is constructed. newInstance is
 * the only factory, and execute passes the request through and returns the response, or the
 * client's IOException, unchanged.
 */
package mobi.rentanix.util;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * Hands each request on to Apache HttpClient 4 and returns its response. Only http is registered:
 * Android's framework keeps old org.apache.http.conn.ssl classes that break HttpClient 4's TLS set-up.
 */
public class HttpClient {
	/**
	 * Pooling is per instance, so two HttpClient objects never share connections, and a URL with
	 * any scheme but http finds no socket factory in this registry.
	 */
	private final org.apache.http.client.HttpClient client = HttpClients.custom()
			.setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
					.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
			.build();

	public static HttpClient newInstance() {
		return new HttpClient();
	}

	public HttpResponse execute(HttpUriRequest request) throws IOException {
		return client.execute(request);
	}
}
