/*
 * Converts between bytes and lowercase hex text and computes SHA-1 digests. hexToString and digest
 * both use the platform default charset, so results for non-ASCII text depend on the device.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HexDigest {

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff maps a negative byte like -1 to 255, printed ff; values under 16
            // get a leading zero, so 10 prints 0a.
            int cnt = b & 0xff;
            if (cnt < 16) sb.append("0");
            sb.append(Integer.toHexString(cnt));
        }
        return sb.toString();
    }
    /**
     * Decodes a string of hex digit pairs into bytes.
     */
    public static byte[] fromHex(String hex) {
        char[] chars = hex.toCharArray();
        int length = chars.length;
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i+=2) {
            // Each pair forms one byte, high digit first: "4a" gives 4<<4 + 10 = 74; the loop
            // reads chars[i + 1], so input needs an even length.
            bytes[i/2] = (byte) ((Character.digit(chars[i], 16) << 4)
                    + Character.digit(chars[i + 1], 16));
        }
        return bytes;
    }

    private static byte[] digest(String algorithm, String valueToDigest) {
        // Stays null when the input is null or the algorithm is unavailable.
        byte[] resultByte = null;
        if (valueToDigest != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                messageDigest.update(valueToDigest.getBytes());
                resultByte = messageDigest.digest();
            } catch (NoSuchAlgorithmException ex) {
                ex.printStackTrace();
            }
        }
        return resultByte;
    }

    public static String hexToString(String hex) {
        return new String(fromHex(hex));
    }

    public static byte[] sha1(String valueToDigest) {
        return digest("SHA-1", valueToDigest);
    }
}
