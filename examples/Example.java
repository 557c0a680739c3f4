// Registers a device with the LBAuth web service at URL using the registration code CODE, then
// prints the user and the accesses, authorizes the first access and prints the active accesses.
//
//   java -Djava.library.path=target/native -cp target/classes examples/Example.java URL CODE

import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import talroro.*;

/**
 * Registers through the unauthorized client, pulls the four credential fields out of the returned
 * JSON text, and opens an authorized session with them and no scanner. The session's listings are
 * plain iterators read to the end. authorize reports only through a callback, so main turns that
 * callback into a future and blocks on it before it lists the active accesses.
 */
public class Example {
    static String field(String json, String name) {
        // Finds only a string value written as "name":"value", with no space after the colon and
        // no quote inside it. A missing field gives "", so it reaches the session constructor as
        // an empty string.
        Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    public static void main(String[] args) throws Exception {
        String credentials = new UnauthorizedLBAuthSDKMobile(args[0], "android", "example-app", "1.0").register(args[1], "example-device", "Example phone");
        AuthorizedLBAuthSDKMobile session = new AuthorizedLBAuthSDKMobile(field(credentials, "host"), field(credentials, "clientID"),
                field(credentials, "clientSecret"), field(credentials, "apiKey"), "android", null);
        User user = session.getUser();
        System.out.println("user: " + user.getUserName() + " " + user.getSurname() + " <" + user.getEmail() + ">");
        String first = null;
        for (AccessIterator it = session.getAccesses(); it.hasNext(); ) {
            Access a = it.next();
            // Keeps the ID of the first access only; with no accesses, first stays null and is
            // passed to authorize as it is.
            first = first == null ? a.getID() : first;
            System.out.println("access: " + a.getID() + " " + a.getService() + (a.getSpecificLocation() ? " (needs a location)" : ""));
        }
        // Whichever callback runs first fixes the message, and a later complete call leaves it
        // unchanged; done.get() blocks main until one of them runs.
        CompletableFuture<String> done = new CompletableFuture<>();
        session.authorize(first, new ChannelCallback() {
            @Override public void onError(Exception e) {
                done.complete("failed: " + e.getMessage());
            }

            @Override public void onFinish() {
                done.complete("done");
            }
        });
        System.out.println("authorize " + first + ": " + done.get());
        for (AuthorizationIterator it = session.getActiveAccesses(); it.hasNext(); ) {
            Authorization a = it.next();
            System.out.println("active: " + a.getAccessID() + " " + a.getExternalServiceID() + " " + a.getState() + " until " + a.getExpirationTime());
        }
    }
}
