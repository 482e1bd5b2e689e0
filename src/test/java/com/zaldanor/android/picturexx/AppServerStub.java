/*
 * Launches a Python server script once per JVM and reads the port it reports. On every call it
 * repoints the app's two server host settings at that port and returns the base URL. start is
 * synchronized and the URL is cached in a static field, so repeated or concurrent callers share
 * one process.
 */
package com.zaldanor.android.picturexx;

import com.zaldanor.android.core.app.AppContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the app server's stand-in (stubs/app-server/server.py) once per JVM on a free port of
 * this machine and points the app's server settings (AppContext configuration) at it.
 */
public final class AppServerStub {
    /**
     * Null until the first successful start. A failed start leaves it null, so the next call
     * launches another process.
     */
    private static String baseUrl;

    private AppServerStub() {
    }

    public static synchronized String start() throws Exception {
        if (baseUrl == null) {
            File script = new File(System.getProperty("stubs.dir", "stubs"), "app-server/server.py");
            Process process = new ProcessBuilder("python3", script.getAbsolutePath(), "--port", "0")
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line = out.readLine();
            if (line == null || !line.startsWith("LISTENING ")) {
                throw new IllegalStateException("app server stand-in did not start: " + line);
            }
            baseUrl = "http://127.0.0.1:" + line.substring("LISTENING ".length()).trim() + "/";
        }
        AppContext.setConfig("APP_SERVER_HOST", baseUrl);
        AppContext.setConfig("CMS_SEARCH_HOST", baseUrl);
        return baseUrl;
    }
}
