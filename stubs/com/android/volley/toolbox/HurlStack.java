// Stand-in for the HTTP library's HttpURLConnection stack: opens the connection for a request.
package com.android.volley.toolbox;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import network.HttpRequest;

public class HurlStack {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    HttpURLConnection open(HttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // Codes 0 to 3 follow Volley's Request.Method order; Volley also maps HEAD, OPTIONS, TRACE
        // and PATCH.
        connection.setRequestMethod(METHODS[request.method]);
        return connection;
    }
}
