// Stand-in for the HTTP library's HttpURLConnection stack: opens the connection for a request.
package w1;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class g_2 {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    HttpURLConnection open(network.HttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(METHODS[request.method]);
        return connection;
    }
}
