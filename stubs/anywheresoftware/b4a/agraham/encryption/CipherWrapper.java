// Stand-in for the B4A runtime's Encryption library (agraham.encryption); the app uses only its
// message digest.
package anywheresoftware.b4a.agraham.encryption;

import java.security.MessageDigest;

public class CipherWrapper {
    /** Hashes bytes with a java.security algorithm such as "SHA-1". */
    public static class MessageDigestWrapper {
        public byte[] GetMessageDigest(byte[] data, String algorithm) throws Exception {
            return MessageDigest.getInstance(algorithm).digest(data);
        }
    }
}
