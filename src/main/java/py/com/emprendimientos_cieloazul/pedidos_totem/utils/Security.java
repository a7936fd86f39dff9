/*
 * Hashes text with MD5 and returns the digest as lowercase hex.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Security {

    private Security() {
    }

    /**
     * MD5 of the UTF-8 text as 32 lowercase hex digits, the form the server compares.
     */
    public static String encryptMD5(String text) {
        try {
            // A null text throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits and prints a negative byte by its unsigned
                // value, so byte -1 becomes "ff". The 16 bytes give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must supply MD5, so this only turns the checked exception into an
            // unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
