/*
 * Turns a hex string into bytes, two characters per byte and without regard to case; null or empty
 * input returns null.
 */
package com.torrezo.lib_bluetooth.helper;

public class FsDoorHelper {

    public byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // Integer division drops a trailing odd character.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    private byte charToByte(char c) {
        // A non-hex character gives -1 instead of an exception.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }
}
