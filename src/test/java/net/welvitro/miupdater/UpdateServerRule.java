/*
 * Starts the update server as its own JVM from the source file, waits until it accepts
 * connections, and at the end stops it and deletes its folder. Tests change the catalogue and the
 * files between requests without a restart, because the server rereads both on every request.
 */
package net.welvitro.miupdater;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/** Runs stubs/UpdateServer.java, as README starts it, over a catalogue and files that each test writes. */
public class UpdateServerRule extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();
    private Process server;

    @Override
    protected void before() throws Throwable {
        // An empty catalogue means a request made before a test sets one finds no release, rather
        // than a missing file.
        folder.create();
        catalogue();
        String java = System.getProperty("java.home") + "/bin/java";
        // The script path is relative, so the tests must run from the project root.
        server = new ProcessBuilder(java, "stubs/UpdateServer.java", catalogueFile().getPath(),
                folder.getRoot().getPath()).inheritIO().start();
        // Polls up to 301 times, 100 ms apart (about 30 s), then rethrows the last connect
        // failure.
        for (int tries = 0; ; tries++) {
            try (Socket listening = new Socket("127.0.0.1", 80)) {
                return;
            } catch (IOException notYet) {
                if (tries == 300) {
                    throw notYet;
                }
                Thread.sleep(100);
            }
        }
    }

    @Override
    protected void after() {
        server.destroy();
        try {
            // Waiting for the exit frees port 80 before the next test class starts its own server.
            server.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        folder.delete();
    }

    private File catalogueFile() {
        return new File(folder.getRoot(), "catalogue");
    }

    /** Replaces the catalogue with these releases, each "device version date file". */
    public void catalogue(String... releases) throws IOException {
        Files.write(catalogueFile().toPath(), Arrays.asList(releases));
    }

    /** Puts a file of that many random bytes on the server and returns its bytes. */
    public byte[] file(String name, int size) throws IOException {
        byte[] bytes = new byte[size];
        // Seeded with the size, so a given size always yields the same bytes.
        new Random(size).nextBytes(bytes);
        Files.write(new File(folder.getRoot(), name).toPath(), bytes);
        return bytes;
    }
}
