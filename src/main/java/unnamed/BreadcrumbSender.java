/*
 * Sends one breadcrumb as a GET request when run. The params map becomes the query string and the
 * headers map is added. The connection uses a TLS context whose only trust manager is
 * PinnedCertTrustManager, so the server must present the pinned key. Any failure ends the run
 * quietly.
 */
package unnamed;

import com.github.kevinsawicki.http.HttpRequest;
import com.lordelio.android.library.rlogger.RLogger;

import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class BreadcrumbSender implements Runnable {
    final RLogger logger;
    private final HashMap params;
    private final HashMap headers;

    public BreadcrumbSender(RLogger logger, HashMap params, HashMap headers) {
        this.logger = logger;
        this.params = params;
        this.headers = headers;
    }

    @Override
    public void run() {
        try {
            // The true argument URL-encodes the params map into query parameters.
            HttpRequest request = HttpRequest.get("https://mt.tracker.example/m.gif", this.params, true);
            HttpsURLConnection conn = (HttpsURLConnection) request.getConnection();
            TrustManager[] trustManager = new TrustManager[]{new PinnedCertTrustManager()};
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManager, null);
            SSLSocketFactory factory = sc.getSocketFactory();
            // The socket factory has to be set before request.code() opens the connection, or the
            // pinned check would not apply to it.
            conn.setSSLSocketFactory(factory);
            request.headers(headers);
            // code() is the call that actually sends the request; the status it returns is
            // ignored.
            request.code();
        } catch (Exception exception) {
            // Every exception, including a pin mismatch or a network error, ends the run with
            // nothing logged or retried.
            return;
        }
    }
}
