// Replacement for the app site www.appsite.example, which can't be had here: an HTTPS server on
// this machine serving our own stubs/appsite/apps.html at /apps/apps.html. The JVM reaches it
// through settings (surefire's argLine: a hosts file naming 127.0.0.1, and a trust store holding
// the self-signed certificate that the build makes with keytool).
package appsite;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class AppSiteServer {
	private AppSiteServer() {
	}

	/** Starts the site; the caller stops it with stop(0). */
	public static HttpsServer start() throws Exception {
		char[] password = System.getProperty("appsite.password").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("appsite.keystore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers =
				KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);

		byte[] page = Files.readAllBytes(Paths.get("stubs/appsite/apps.html"));
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/apps/apps.html", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
		return server;
	}
}
