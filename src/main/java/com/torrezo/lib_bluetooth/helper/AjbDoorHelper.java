/*
 * Reads the manufacturer-specific part of a Bluetooth LE advertising record as lowercase hex, and
 * judges a door's reply. isSuccess copies at most eight reply bytes and needs exactly eight with a
 * matching sumDataVerify checksum. It then maps the state byte to 0, 1998 or 1999. The class holds
 * no fields, so its calls need no order.
 */
package com.torrezo.lib_bluetooth.helper;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AjbDoorHelper {

    public String getAjbManufacturer(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        } else {
            ByteBuffer buffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN);
            byte[] manufacturerData = null;

            // Each advertising record is: length, type, data; type 0xFF holds manufacturer specific data
            while (buffer.remaining() > 2) {
                // Masking with 255 reads the length as 0 to 255; it counts the type byte plus the
                // data bytes.
                int length = buffer.get() & 255;
                // A zero length ends the scan, as happens with padding after the last record.
                if (length == 0) {
                    break;
                }

                int type = buffer.get() & 255;
                // A record longer than the bytes left stops parsing; for example 03 FF 12 34 gives
                // length 3, type 255 and two data bytes, returned as "1234".
                if (length - 1 > buffer.remaining()) {
                    break;
                }
                // If several type 255 records occur, each overwrites the previous one, so the last
                // is returned.
                if (type == 255) {
                    manufacturerData = new byte[length - 1];
                    buffer.get(manufacturerData);
                } else {
                    // Skipping length - 1 bytes lands on the next record's length byte.
                    buffer.position(buffer.position() + length - 1);
                }
            }

            // Null input gives null, but a record with no manufacturer data gives an empty string.
            return manufacturerData == null ? "" : bytes2hex(manufacturerData);
        }
    }

    private static String bytes2hex(final byte[] byteArray) {
        byte[] hexCharsArray = new byte[] {
                '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'
        };
        StringBuilder result = new StringBuilder(byteArray.length << 1);
        for(byte b : byteArray) {
            // The mask after the shift drops sign bits, so the byte -1 gives index 15 for both
            // halves and prints "ff".
            result.append((char)hexCharsArray[(b >> 4) & 0xf]);
            result.append((char)hexCharsArray[b & 0xf]);
        }
        return result.toString();
    }

    public int isSuccess(byte[] data, String openCode, String deviceName) {
        byte[] temp = new byte[8];
        // Longer replies are cut to their first eight bytes; shorter ones leave lenSum below 8 and
        // go to the failure branch.
        int byteLen = Math.min(data.length, temp.length);

        System.arraycopy(data, 0, temp, 0, byteLen);
        int lenSum = 0;
        lenSum = lenSum + byteLen;
        if(lenSum == temp.length && sumDataVerify(temp)) {
            // Only replies whose first byte is -113 reach the state switch; others fall through to
            // 1999 without logging.
            if (temp[0] == -113) {
                // 安居宝
                byte state = temp[2];
                switch (state) {
                    case 0x01:
                        Log.e("mResponseData===","0x01");
                        Log.e("安居宝", "success");
                        return 0;
                    case 0x02:
                        Log.e("mResponseData===", "0x02");
                        return 1998;
                    default:
                        Log.e("mResponseData===", "STATE_WRONG_DOOR_CODE");
                        Log.e("安居宝", "failed 1");
                        // A non-empty openCode needs a deviceName of at least 10 characters and an
                        // openCode of at least 4, or substring throws; a null openCode also throws
                        // here.
                        if (!"".equals(openCode)) {
                            String reversed = deviceName.substring(6, 10);
                            reversed.equals(openCode.substring(0, 4));
                        }
                        return 1999;
                }
            }
        } else {
            Log.e("安居宝", "failed 2");
        }
        return 1999;
    }


    /**
     * @return boolean
     * @Description: 校验
     */
    public boolean sumDataVerify(byte[] data) {
        int len = 0;
        int len_temp = 0;
        if (data.length > 1) {
            len = data.length;
        } else {
            len = 1;
        }

        // Sums every byte but the last as unsigned values; for one-byte input len is 1, the loop
        // is skipped and data[0] must be 0, and an empty array throws on data[0].
        for (int i = 0; i < len - 1; i++) {
            len_temp = len_temp + (data[i] & 0xff);
        }
        // Casting the low eight bits to byte lets a signed last byte match; {1, 2, 3} sums to 3
        // and passes.
        if (data[len - 1] == (byte) (len_temp & 0xff)) {
            return true;
        } else {
            return false;
        }
    }

}
