/*
 * Starts the server binary with the seed data and learns its address from the first line it
 * prints. Its error output goes to a temporary log that tests read through log(). close kills the
 * process and waits for it to exit.
 */
package talroro;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the stand-in LBAuth web service, target/lbauth, on a free loopback port.
 */
final class LBAuth implements AutoCloseable {
    static final String CODE = "QR-1234";

    final Process process;
    final String url;
    final File log;

    LBAuth() throws Exception {
        log = File.createTempFile("lbauth", ".log");
        log.deleteOnExit();
        // Port 0 lets the system pick a free port, which is why the URL must be read from the
        // output.
        process = new ProcessBuilder("target/lbauth", "-addr", "127.0.0.1:0", "-data", "stubs/lbauth/seed.json")
                .redirectError(log).start();
        // Blocks until the server prints its first line; if the server exits first, readLine gives
        // null and the substring throws.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        url = line.substring("listening on ".length());
    }

    /**
     * Registers uuid and opens an authorized session with the credentials that come back.
     */
    AuthorizedLBAuthSDKMobile session(String uuid, ScannerInterface scanner) throws Exception {
        String c = new UnauthorizedLBAuthSDKMobile(url, "android", "app-1", "1.0").register(CODE, uuid, "phone");
        return new AuthorizedLBAuthSDKMobile(field(c, "host"), field(c, "clientID"), field(c, "clientSecret"), field(c, "apiKey"), "android", scanner);
    }

    String log() throws Exception {
        return Files.readString(log.toPath());
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(json);
        // A missing field fails the test, naming the field and the JSON, rather than giving "".
        assertTrue(name + " in " + json, m.find());
        return m.group(1);
    }

    @Override public void close() throws Exception {
        process.destroy();
        process.waitFor();
    }
}
