// Stand-in for the HTTP library's disk cache: response bodies in files in the given folder, named by a hash of the URL.
package com.android.volley.toolbox;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class DiskBasedCache {
    private final File dir;

    public DiskBasedCache(File dir) {
        this.dir = dir;
    }

    private File file(String url) {
        int half = url.length() / 2;
        return new File(dir, url.substring(0, half).hashCode() + "_" + url.substring(half).hashCode());
    }

    public synchronized byte[] get(String url) {
        try {
            return Files.readAllBytes(file(url).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    // A failed write only leaves the entry out.
    public synchronized void put(String url, byte[] body) {
        dir.mkdirs();
        try {
            Files.write(file(url).toPath(), body);
        } catch (IOException ignored) {
        }
    }
}
