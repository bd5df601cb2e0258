// Stand-in for the B4A runtime's ByteConverter library (agraham.byteconverter): bytes to and from
// hexadecimal text.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
    /** Two upper-case hex digits per byte. */
    public String HexFromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes)
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 15, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 15, 16)));
        return sb.toString();
    }

    /** The bytes of a text of hex digit pairs, either case. */
    public byte[] HexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
