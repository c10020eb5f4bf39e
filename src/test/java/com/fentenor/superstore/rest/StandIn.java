/*
 * Starts StandInServer.java in a separate JVM, launched from its source file, and blocks until the
 * port accepts connections, so callers can use url at once. close ends that process.
 */
package com.fentenor.superstore.rest;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

/** Runs the README's stand-in server (stubs/server) as a process on a free loopback port. */
public final class StandIn implements AutoCloseable {

    public final int port;
    public final String url;
    public final Path files;
    private final Process process;

    public StandIn() throws IOException, InterruptedException {
        // Port 0 asks the system for a free port. The probe socket is closed before the child
        // process starts, so the child can bind that same port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        url = "http://127.0.0.1:" + port + "/";
        files = Files.createTempDirectory("standin-files");
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "-Dstandin.port=" + port, "-Dstandin.files=" + files,
                "stubs/server/StandInServer.java").redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Tries to connect up to 300 times, 100 ms apart, which is about 30 seconds. It then kills
        // the process and throws.
        for (int i = 0; i < 300; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        process.destroy();
        throw new IOException("stand-in server did not start on port " + port);
    }

    @Override
    public void close() {
        process.destroy();
    }
}
