/*
 * Derives a short command from a base frame and a dynamic password. getCommand puts the password's
 * decoded bytes before base and passes the result to md5B. md5B hashes it and keeps eight hex
 * characters of the digest, and FsEncodeUtil decodes those back to bytes. setRssi only stores a
 * value in rssi.
 */
package com.torrezo.lib_bluetooth.helper;

import com.torrezo.lib_bluetooth.util.FsEncodeUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class JsDoorHelper {

    private int rssi;

    public void setRssi(int rssi){
        this.rssi = rssi;
    }


    /**
     * @return byte[]
     * @Description: 获取命令
     */
    public byte[] getCommand(byte[] base, String dynamicPassword) {

        byte[] dynamicPwd = FsEncodeUtil.hexStringToBytes(dynamicPassword);

        // The password bytes come first and the base bytes follow.
        byte[] temp = new byte[base.length + dynamicPwd.length];
        for (int i = 0; i < temp.length; i++) {
            if (i < dynamicPwd.length) {
                temp[i] = dynamicPwd[i];
            } else {
                temp[i] = base[i - dynamicPwd.length];
            }
        }
        byte[] b = FsEncodeUtil.hexStringToBytes(md5B(temp));
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length - 1; i++) {
            sb.append(b[i]);
        }
        return b;
    }

    public static String md5B(byte[] res) {
        // Null or empty input returns an empty string.
        if (res == null || res.length == 0)
            return "";

        StringBuffer result = new StringBuffer();
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5")
                    .digest(res);
            for (byte b : digest) {
                String str2 = Integer.toHexString(b & 0xff);
                if (str2.length() == 1) {
                    str2 = "0" + str2;
                }
                result.append(str2);

            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        // Keeps hex characters 4 to 7 and 16 to 19 of the 32-character digest, which are digest
        // bytes 2, 3, 8 and 9; a digest starting "00112233445566778899" yields "22338899".
        return result.substring(4, 8) + result.substring(16, 20);
    }
}
