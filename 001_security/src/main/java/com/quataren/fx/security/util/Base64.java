package com.quataren.fx.security.util;

/**
 * Base64 encoding and decoding of byte arrays (RFC 2045 alphabet, no line
 * breaks). The work is done by java.util.Base64.
 */
public class Base64 {

    private Base64() {
    }

    public static byte[] encodeBase64(byte[] binaryData) {
        return java.util.Base64.getEncoder().encode(binaryData);
    }

    public static byte[] decodeBase64(byte[] base64Data) {
        return java.util.Base64.getMimeDecoder().decode(base64Data);
    }

    /**
     * Tells whether every byte of the array is a Base64 character (the
     * alphabet, the pad character or white space).
     */
    public static boolean isArrayByteBase64(byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (int i = 0; i < arrayOctet.length; i++) {
            byte b = arrayOctet[i];
            boolean base64 = (b >= 'A' && b <= 'Z') || (b >= 'a' && b <= 'z') || (b >= '0' && b <= '9')
                    || b == '+' || b == '/' || b == '=' || b == ' ' || b == '\t' || b == '\r' || b == '\n';
            if (!base64) {
                return false;
            }
        }
        return true;
    }
}
