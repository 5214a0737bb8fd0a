// Stand-in for the HTTP library's string request: the body as UTF-8 text to a listener, a failure to an error listener.
package com.android.volley.toolbox;

import java.nio.charset.StandardCharsets;

import network.HttpRequest;

public class StringRequest extends HttpRequest {
    public interface Listener {
        void onResponse(String response);
    }

    public interface ErrorListener {
        void onError(Exception error);
    }

    private final Listener listener;
    private final ErrorListener errorListener;

    public StringRequest(int method, String url, Listener listener, ErrorListener errorListener) {
        super(method, url);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    protected void onResponse(byte[] body) {
        // Always UTF-8, unlike Volley, which reads the Content-Type charset, else ISO-8859-1.
        listener.onResponse(new String(body, StandardCharsets.UTF_8));
    }

    @Override
    protected void onError(Exception error) {
        errorListener.onError(error);
    }
}
