// Small working replacement for the ad-config server and its picture host; see README.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Over TLS on port 443, app_services.php answers with the configuration that the data file holds
 * for the asked app_id, or 404. Its key is made when it starts, into the JVM's trust store file
 * (javax.net.ssl.trustStore), so the app trusts it. On port 80 it serves the pictures of the data
 * folder under /Ads/.
 */
public class AdsServer {
    public AdsServer(final File dataFolder) throws IOException, GeneralSecurityException, InterruptedException {
        String keyStore = System.getProperty("javax.net.ssl.trustStore");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        new File(keyStore).delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "ads", "-keyalg", "RSA", "-validity", "2", "-dname", "CN=ads-service.example",
                "-ext", "SAN=dns:ads-service.example,dns:ads.example", "-storetype", "PKCS12",
                "-keystore", keyStore, "-storepass", new String(password)).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer config = HttpsServer.create(new InetSocketAddress("localhost", 443), 0);
        config.setHttpsConfigurator(new HttpsConfigurator(tls));
        config.createContext("/Ads/Services/app_services.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String appId = Http.params(exchange.getRequestURI().getRawQuery()).get("app_id");
                try {
                    JSONObject apps = new JSONObject(new String(Files.readAllBytes(new File(dataFolder, "app_services.json").toPath()), "UTF-8"));
                    JSONObject app = appId == null ? null : apps.optJSONObject(appId);
                    Http.send(exchange, app == null ? 404 : 200, app == null ? "" : app.toString());
                } catch (JSONException e) {
                    Http.send(exchange, 500, e.getMessage());
                }
            }
        });
        config.start();

        HttpServer pictures = HttpServer.create(new InetSocketAddress("localhost", 80), 0);
        pictures.createContext("/Ads/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File picture = new File(dataFolder, new File(exchange.getRequestURI().getPath()).getName());
                Http.send(exchange, picture.isFile() ? 200 : 404, picture.isFile() ? Files.readAllBytes(picture.toPath()) : new byte[0]);
            }
        });
        pictures.start();
    }
}
