// Stand-in for the HTTP library's network: runs a request on the stack and returns the body of a 2xx answer.
package com.android.volley.toolbox;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import network.HttpRequest;

public class BasicNetwork {
    private final HurlStack stack;

    public BasicNetwork(HurlStack stack) {
        this.stack = stack;
    }

    /**
     * One attempt only, unlike Volley, whose BasicNetwork retries by the request's RetryPolicy.
     */
    public byte[] perform(HttpRequest request) throws IOException {
        HttpURLConnection connection = stack.open(request);
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) throw new IOException("HTTP " + status);
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
