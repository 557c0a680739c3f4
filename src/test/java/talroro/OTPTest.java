/*
 * Feeds otpauth URIs to the authenticator, lists its accounts, and checks the code it generates
 * against a TOTP computed separately with the JDK. accounts drains an iterator into
 * "service:user;" pairs, so the same iterator must be reset before it is read again.
 */
package talroro;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class OTPTest {
    static final String RFC = "otpauth://totp/Example:ann?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ&issuer=Example";

    /**
     * The RFC 6238 code of the secret for the time step that holds second, computed with the JDK.
     */
    static String totp(byte[] secret, long second) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret, "HmacSHA1"));
        // The counter is the number of 30-second steps, written as 8 big-endian bytes; for
        // example, second 59 gives counter 1.
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(second / 30).array());
        // The low four bits of the last byte of the 20-byte SHA-1 MAC choose where four bytes are
        // read, and the sign bit is then cleared.
        int code = ByteBuffer.wrap(h, h[19] & 15, 4).getInt() & 0x7fffffff;
        // Keeps the last six decimal digits, zero-padded, so 1234 becomes "001234".
        return String.format("%06d", code % 1000000);
    }

    static String accounts(OTPIterator it) {
        StringBuilder b = new StringBuilder();
        while (it.hasNext()) {
            OTP o = it.next();
            b.append(o.getServiceID()).append(':').append(o.getUsername()).append(';');
        }
        return b.toString();
    }

    @Test public void authenticatorKeepsAccountsAndGivesTheirCodes() throws Exception {
        OTPMobileInitializer initializer = new OTPMobileInitializer("t");
        assertEquals("t", initializer.getToken());
        OTPMobileInterface otp = initializer.getOTPService();
        otp.setOTP(RFC);
        // The listing below shows both accounts, so the interfaces this initializer hands out
        // share one account list.
        initializer.getOTPService().setOTP("otpauth://totp/Other:bob?secret=JBFHX9CSUMMI2IFV&issuer=Other");
        OTPIterator it = otp.getOTPs();
        assertEquals("Example:ann;Other:bob;", accounts(it));
        it.reset();
        assertEquals("Example:ann;Other:bob;", accounts(it));
        long before = System.currentTimeMillis() / 1000;
        OTPSecret secret = otp.generateOTPKey("Example", "ann");
        long after = System.currentTimeMillis() / 1000;
        byte[] rfcSecret = "12345678901234567890".getBytes();
        // The clock can cross a step boundary during the call, so the code may match the step at
        // either end.
        assertTrue(secret.getCode(), secret.getCode().equals(totp(rfcSecret, before)) || secret.getCode().equals(totp(rfcSecret, after)));
        assertTrue(secret.getTimeout() >= 1 && secret.getTimeout() <= 30);
        // The timeout is the seconds left in the current step; for example, after 65 gives 30 - 5
        // = 25, within one.
        assertEquals(30 - after % 30, secret.getTimeout(), 1);
        otp.removeOTP("Example", "ann");
        assertEquals("Other:bob;", accounts(initializer.getOTPService().getOTPs()));
        assertEquals("[]", new OTPSJson().toJsonString());
    }

    @Test public void refusals() throws Exception {
        OTPMobileInterface otp = Talroro.newOTPMobileInterface("device", "signal");
        otp.setOTP(RFC);
        assertThrows(Exception.class, () -> otp.generateOTPKey("Example", "bob"));
        assertThrows(Exception.class, () -> otp.removeOTP("Other", "ann"));
        // Each refused call throws, and the final listing shows that none of them added or removed
        // an account.
        assertThrows(Exception.class, () -> otp.setOTP("https://example.com/?secret=GEZDGNBV"));
        assertThrows(Exception.class, () -> otp.setOTP("otpauth://totp/Example:bob?secret=not-base32!"));
        assertEquals("Example:ann;", accounts(otp.getOTPs()));
    }
}
