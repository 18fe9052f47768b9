/*
 * Builds 16-byte command frames and an encrypted access token. Each of the six frame builders puts
 * a GenerateType byte at index 0 and fills a payload. It then overwrites index 15 with
 * GenerateChecksum over indexes 0 to 14. getEncryptData has GenerateEncryptKey AES-encrypt unitNum
 * plus ten zeros under a zero-padded string key, and uses the result to encrypt the access code
 * with encryptAESByte. It then prefixes a version byte and Base64-encodes the 17 bytes. Hex
 * strings are decoded by DnkUtil.hexStringToBytes, and all methods are static with no shared
 * state.
 */
package com.torrezo.lib_bluetooth.helper;

import android.util.Base64;
import android.util.Log;

import com.torrezo.lib_bluetooth.util.DnkUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DnkHelper {

    /**
     * @Description: 秘钥加密
     */
    public static String getEncryptData(byte encryptKeyVersion, byte[] accessCodeByte, String unitNum, String keyCodeByte) {

        // One version byte followed by 16 cipher bytes.
        byte[] sendContent = new byte[17];
        /* **********待加密内容************ */

        Log.d("OEM门禁", "待加密内容：" + bytes2hex02(accessCodeByte));
        /* **********版本拼接************ */
        byte keyVersion = DnkHelper.GenerateVersion(encryptKeyVersion, (byte) 0x01);
        sendContent[0] = keyVersion;


        /* **********生成秘钥************ */
        // 生成加密密钥
        byte[] encryptKey = GenerateEncryptKey(unitNum, keyCodeByte);
        Log.d("OEM门禁", "生成加密秘钥");


        /* **********加密************ */
        // 对反向密码&密钥明文加密，获得密钥密文
        byte[] resultbyte = encryptAESByte(accessCodeByte, encryptKey);
        Log.d("OEM门禁", "已加密内容：" + bytes2hex02(resultbyte));
        byte[] resultByte16 = new byte[16];

        // Keeps only the first cipher block; under ECB that block depends only on the first 16
        // plaintext bytes.
        for (int i = 0; i < 16; i++) {
            resultByte16[i] = resultbyte[i];
        }
        Log.d("OEM门禁", "截取后的加密内容" + bytes2hex02(resultByte16));


        /* **********拼接版本和加密信息************ */
        for (int i = 1; i < 17; i++) {
            sendContent[i] = resultByte16[i - 1];
        }
        // URL_SAFE uses '-' and '_' and keeps '=' padding; without NO_WRAP the Android encoder
        // also ends the string with a newline, so 17 bytes give 24 characters plus that newline.
        String result = DnkHelper.encode(sendContent);
        Log.d("OEM门禁", "版本拼接密文" + bytes2hex02(sendContent));
        Log.d("OEM门禁", "最终传输密文" + result);

        return result;
    }


    /**
     * @Description: 生成编码
     */
    public static byte[] GenerateEstateCode(String deviceID) {
        // 将deviceID十六进制字符串转化为byte[]，取前3个字节
        byte[] deviceIdBytes = DnkUtil.hexStringToBytes(deviceID);
        byte[] unit = new byte[16];
        unit[0] = GenerateType();
        // The decoded id must hold at least three bytes or indexing throws.
        unit[1] = deviceIdBytes[0];
        unit[2] = deviceIdBytes[1];
        unit[3] = deviceIdBytes[2];
        // Bytes 4 to 14 are zero, so the checksum is just the type byte plus the three id bytes.
        for (int i = 4; i < 16; i++) {
            unit[i] = (byte) 0x00;
        }
        byte checkNo = DnkHelper.GenerateChecksum(unit);
        unit[15] = checkNo;

        return unit;
    }

    /**
     * @Description: 生成密钥
     */
    public static byte[] GenerateKeyCode(String newKey, String deviceID) {
        // Arguments pass through in order, so newKey becomes the plaintext seed and deviceID the
        // AES key string.
        return GenerateEncryptKey(newKey, deviceID);
    }

    /**
     * @Description: 生成广播编码
     */
    public static byte[] GenerateBroadcastCode(String unitNum, boolean isDoor) {

        byte[] deviceIdBytes = DnkUtil.hexStringToBytes(unitNum);
        byte[] unit = new byte[16];
        unit[0] = GenerateType();

        Log.d("楼栋单元主副号", unitNum);


        // unitNum must decode to at least three bytes.
        unit[1] = deviceIdBytes[0];
        unit[2] = deviceIdBytes[1];
        unit[3] = deviceIdBytes[2];
        if (isDoor) {
            Log.d("门口类型", "0x01");
            // Byte 4 flags the entrance type: 1 when isDoor, 0 otherwise.
            unit[4] = (byte) 0x01;
        } else {
            unit[4] = (byte) 0x00;
            Log.d("门口类型", "0x00");

        }

        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);
        final int second = calendar.get(Calendar.SECOND);
        Log.d("当前时间", year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second);


        // Bytes 5 to 10 hold the current local time from the same Calendar that was logged, with
        // the year as its offset from 2000 and the month made 1-based.
        unit[5] = intToByte(calendar.get(calendar.YEAR) - 2000);
        unit[6] = intToByte(calendar.get(calendar.MONTH) + 1);
        unit[7] = intToByte(calendar.get(calendar.DAY_OF_MONTH));
        unit[8] = intToByte(calendar.get(calendar.HOUR_OF_DAY));
        unit[9] = intToByte(calendar.get(calendar.MINUTE));
        unit[10] = intToByte(calendar.get(calendar.SECOND));

        // Bytes 11 to 14 stay zero.
        for (int i = 11; i < 16; i++) {
            unit[i] = (byte) 0x00;
        }
        byte checkNo = DnkHelper.GenerateChecksum(unit);
        unit[15] = checkNo;


        return unit;
    }

    private static byte intToByte(int time) {

        // Values below 16 get a leading zero so the hex string has two digits; 5 becomes "05" and
        // 25 becomes "19", and the first decoded byte is returned.
        if (time < 0x10) {
            String ss = "0" + Integer.toHexString(time);
            return DnkUtil.hexStringToBytes(ss)[0];

        } else {
            String ss = Integer.toHexString(time);

            return DnkUtil.hexStringToBytes(ss)[0];
        }
    }

    public static byte[] GenerateResetCode() {

        byte[] unit = new byte[16];
        unit[0] = GenerateType();
        for (int i = 1; i < 16; i++) {
            // Among indexes 1 to 14 only index 11 is 1, so the checksum is the type byte plus 1.
            if (i == 0x0b) {
                unit[i] = (byte) 0x01;
            } else {
                unit[i] = (byte) 0x00;
            }
        }
        byte checkNo = DnkHelper.GenerateChecksum(unit);
        unit[15] = checkNo;

        return unit;
    }

    public static byte[] GenerateSettingCode(String unitNum, String newValueFlag, String newValue) {
        byte[] deviceIdBytes = DnkUtil.hexStringToBytes(unitNum);
        byte[] unit = new byte[16];
        unit[0] = GenerateType();

        Log.d("参数类型", newValueFlag);

        // The first decoded byte of newValueFlag is stored as the parameter type at index 1, ahead
        // of the three unit bytes.
        unit[1] = DnkUtil.hexStringToBytes(newValueFlag)[0];

        Log.d("楼栋单元主副号", unitNum);

        unit[2] = deviceIdBytes[0];
        unit[3] = deviceIdBytes[1];
        unit[4] = deviceIdBytes[2];

        Log.d("参数值", newValue);

        // Only the exact upper-case flags "A1" and "A2" carry a value, taken from newValue's first
        // decoded byte; any other flag leaves byte 5 zero and newValue is not read.
        if ("A1".equals(newValueFlag) || "A2".equals(newValueFlag)) {
            unit[5] = DnkUtil.hexStringToBytes(newValue)[0];
        } else {
            unit[5] = (byte) 0x00;
        }

        for (int k = 6; k < 16; k++) {
            unit[k] = (byte) 0x00;
        }
        byte checkNo = DnkHelper.GenerateChecksum(unit);
        unit[15] = checkNo;

        return unit;
    }

    public static byte[] GenerateDoorCode(String publicNo, String deviceNo) {
        byte[] publicNoByte = DnkUtil.hexStringToBytes(publicNo);
        byte[] deviceNoByte = DnkUtil.hexStringToBytes(deviceNo);

        // publicNo must decode to at least seven bytes and deviceNo to at least five; indexes 4
        // and 7 are fixed 0xff separators and index 15 is a placeholder for the checksum.
        byte[] sendContent = new byte[]{
                GenerateType(),
                publicNoByte[0],
                publicNoByte[1],
                publicNoByte[2],
                (byte) 0xff,
                publicNoByte[3],
                publicNoByte[4],
                (byte) 0xff,
                publicNoByte[5],
                publicNoByte[6],
                deviceNoByte[0],
                deviceNoByte[1],
                deviceNoByte[2],
                deviceNoByte[3],
                deviceNoByte[4],
                (byte) 0x00,
        };
        byte checkNo = GenerateChecksum(sendContent);
        sendContent[15] = checkNo;

        return sendContent;
    }


    public static byte[] GenerateExpressDate() {
        byte[] sendContent = new byte[16];
        sendContent[0] = DnkHelper.GenerateType();

        Date date = new Date();
        // Formats in the device's default time zone; substring(2, 14) drops the first two year
        // digits and leaves twelve digits in yyMMddHHmmss order.
        SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr = ft.format(date);

        // Str2Bcd packs the twelve digits two per byte into six bytes for indexes 1 to 6, so "12"
        // becomes 0x12.
        byte[] dateStrByte = Str2Bcd(dateStr.substring(2, 14));
        Log.d("GenerateExpressDate", "截取的时间" + dateStr.substring(2, 14));
        for (int i = 0; i < 6; i++) {
            sendContent[i + 1] = dateStrByte[i];  //0-5,共6位，写入1-6
        }


        byte[] uid = new byte[8];
        // Eight random bytes from java.util.Random fill indexes 7 to 14.
        new Random().nextBytes(uid);
        for (int i = 0; i < 8; i++) {
            sendContent[i + 7] = uid[i];
        }


        // The checksum reads only indexes 0 to 14, so zeroing index 15 first does not change it.
        sendContent[15] = 0x00;
        byte checkNo = DnkHelper.GenerateChecksum(sendContent);
        sendContent[15] = checkNo;


        return sendContent;
    }


    public static String bytes2hex02(byte[] bytes) {
        StringBuilder tmp = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF avoids the sign-extended form and yields lowercase two-digit hex.
            String str = Integer.toHexString(aByte & 0xFF);
            if (str.length() == 1) {
                tmp.append("0").append(str);
            } else {
                tmp.append(str);
            }
        }
        return tmp.toString();
    }

    public static byte[] GenerateEncryptKey(String unitNum, String userOpenCode) {

        byte[] temp = new byte[16];

        // Appends ten '0' characters; a 6-character ASCII unitNum gives 16 bytes of UTF-8
        // plaintext and so 32 cipher bytes.
        String big_func3 = unitNum + "0000000000";
        Log.d("GenerateEncryptKey", "密钥种子的明文：" + big_func3);

        byte[] big_func3_encrypt = encryptKeyAndPassword(big_func3, userOpenCode);

        // Only the first block is kept; a null result on failure makes this loop throw.
        for (int i = 0; i < 16; i++) {
            temp[i] = big_func3_encrypt[i];
        }

        return temp;
    }

    public static byte[] encryptAESByte(byte[] content, byte[] keyString) {
        try {
            // The key bytes are used as given; cipher.init accepts only 16, 24 or 32 bytes for
            // AES, and any failure is caught and turns into a null return.
            SecretKeySpec key = getKeyByte(keyString);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建加密工具(参数为加密算法)
            cipher.init(Cipher.ENCRYPT_MODE, key);// 完成初始化工作  参数：加密或解密、密钥
            return cipher.doFinal(content);// doFinal 加密 返回秘文字节数组
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String encode(byte[] content) {
        return Base64.encodeToString(content, Base64.URL_SAFE);
    }


    /**
     * @Description: 生成8位版本号
     */
    public static byte GenerateType() {

        byte stc = 0;
        // Math.random() * 15 lies in [0, 15), so the truncated value is 0 to 14 and the high
        // nibble never reaches 15; a draw of 3 shifts to 48, plus 1 gives 49.
        byte big_rand = (byte) (Math.random() * 15);
        big_rand = (byte) (big_rand << 4);

        stc = (byte) (stc + big_rand);
        byte last = (byte) 0x01;
        stc = (byte) (stc + last);
        return stc;
    }


    /**
     * @Description: 将字符串编码转换为bcd编码
     */
    public static byte[] Str2Bcd(String asc) {
        int i;
        int k = 0;
        // An odd-length string gets a leading '0' so the digits pair up; "123" becomes "0123" and
        // packs to 0x01, 0x23.
        if ((asc.length() % 2) != 0) {
            asc = "0" + asc;
            k = asc.length();
        } else {
            k = asc.length();
        }
        byte[] abt = new byte[k];
        byte c = 0, rc = 0;
        int x = 0, y = 0;
        abt = new byte[k >= 2 ? k / 2 : k];
        byte[] bbt = asc.getBytes();
        for (i = 0; i < asc.length() / 2; i++) {
            // A digit maps to its value and a letter to 10 plus its offset from 'a' or 'A', so
            // "1b" packs to 0x1B; other characters go through the 'A' branch.
            if (bbt[2 * i] >= '0' && bbt[2 * i] <= '9')
                c = (byte) (bbt[2 * i] - '0');
            else {
                if (bbt[2 * i] >= 'a' && bbt[2 * i] <= 'z')
                    c = (byte) (bbt[2 * i] - 'a');
                else
                    c = (byte) (bbt[2 * i] - 'A');
                c += 10;
            }
            x = c;
            if (bbt[2 * i + 1] >= '0' && bbt[2 * i + 1] <= '9')
                c = (byte) (bbt[2 * i + 1] - '0');
            else {
                if (bbt[2 * i + 1] >= 'a' && bbt[2 * i + 1] <= 'z')
                    c = (byte) (bbt[2 * i + 1] - 'a');
                else
                    c = (byte) (bbt[2 * i + 1] - 'A');
                c += 10;
            }
            y = c;
            rc = (byte) ((x << 4) + y);
            abt[i] = rc;
        }
        return abt;
    }


    public static byte GenerateChecksum(byte[] array) {
        int sum = 0;

        // Adds the signed bytes at indexes 0 to 14, so the array needs at least 15 elements; index
        // 15 is left out because it receives the result.
        for (int i = 0; i < 15; i++) {
            sum += array[i];
        }

        // The sum may be negative, but the byte cast keeps the low eight bits, so the result
        // matches the unsigned sum modulo 256; bytes -127 and 1 sum to -126, which is 130
        // unsigned.
        return (byte) (sum % 256);//byte的大小范围是-128到127
    }


    /**
     * 版本号算法
     */
    public static byte GenerateVersion(byte encryptKeyVersion, byte targetVersion) {
        // Targets 1, 2 and 3 add that number to encryptKeyVersion with byte wraparound; any other
        // target returns 0.
        switch (targetVersion) {
            case 0x01:
                return (byte) (encryptKeyVersion + (byte) 0x01);
            case 0x02:
                return (byte) (encryptKeyVersion + (byte) 0x02);
            case 0x03:
                return (byte) (encryptKeyVersion + (byte) 0x03);
            default:
                return 0;
        }
    }

    public static byte[] encryptKeyAndPassword(String content, String keyString) {
        try {

            // getKey uses the first 16 bytes of keyString and pads shorter strings with zeros.
            SecretKeySpec key = getKey(keyString);
            Log.d("encryptKeyAndPassword", content + "-------------");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器
            // The plaintext is UTF-8; every exception below is printed and turns into a null
            // return.
            byte[] byteContent = content.getBytes("utf-8");
            Log.d("encryptKeyAndPassword", "生成密钥的明文" + bytes2hex02(byteContent));
            cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化
            byte[] result = cipher.doFinal(byteContent);
            return result; // 加密
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static SecretKeySpec getKeyByteForDecode(byte[] value) throws Exception {
        byte[] two = new byte[16];
        Log.d("getKeyByteForDecode", value.length + "");
        // Copies at most 16 bytes into a zero-filled array, so any input length yields a 128-bit
        // key.
        for (int i = 0; i < value.length && i < two.length; i++) {
            two[i] = value[i];
        }
        SecretKeySpec key = new SecretKeySpec(two, "AES");
        return key;
    }

    private static SecretKeySpec getKeyByte(byte[] value) throws Exception {

        SecretKeySpec key = new SecretKeySpec(value, "AES");
        return key;
    }

    private static SecretKeySpec getKey(String strKey) throws Exception {
        // getBytes uses the platform default charset, not the UTF-8 used for the plaintext.
        byte[] arrBTmp = strKey.getBytes();
        byte[] arrB = new byte[16]; // 创建一个空的

        for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
            arrB[i] = arrBTmp[i];
        }

        SecretKeySpec skey = new SecretKeySpec(arrB, "AES");

        return skey;
    }
}
