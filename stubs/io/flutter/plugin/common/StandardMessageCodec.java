// Stand-in for the Flutter embedding's standard codec (no Flutter engine here): the values the app's channels carry
// (null, booleans, int, long, String, List, Map), each as a tag byte and its content (numbers and sizes big-endian).
// The Pigeon codecs add their own classes, tagged 128 and up, through readValueOfType and writeValue.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    /**
     * The embedding's codec gives strings, lists and maps other tag numbers.
     */
    private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, STRING = 5, LIST = 6, MAP = 7;

    /** The bytes, positioned after the last one (the messenger reads them from the first). */
    @Override
    @Nullable
    public ByteBuffer encodeMessage(@Nullable Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeValue(stream, message);
        return ByteBuffer.allocate(stream.size()).put(stream.toByteArray());
    }

    @Override
    @Nullable
    public Object decodeMessage(@Nullable ByteBuffer message) {
        // Bytes left after the value are ignored here; the embedding's codec throws on them.
        return message == null ? null : readValue(message);
    }

    /**
     * Fixed widths, big-endian: the embedding writes numbers in the device's byte order and sizes
     * in one, three or five bytes.
     */
    private static void writeNumber(@NonNull ByteArrayOutputStream stream, long value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            stream.write((int) (value >>> (8 * i)));
        }
    }

    protected void writeValue(@NonNull ByteArrayOutputStream stream, @Nullable Object value) {
        if (value == null) {
            stream.write(NULL);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer) {
            stream.write(INT);
            writeNumber(stream, (Integer) value, 4);
        } else if (value instanceof Long) {
            stream.write(LONG);
            writeNumber(stream, (Long) value, 8);
        } else if (value instanceof String) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            stream.write(STRING);
            writeNumber(stream, bytes.length, 4);
            stream.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            stream.write(LIST);
            writeNumber(stream, ((List<?>) value).size(), 4);
            for (Object o : (List<?>) value) {
                writeValue(stream, o);
            }
        } else if (value instanceof Map) {
            stream.write(MAP);
            writeNumber(stream, ((Map<?, ?>) value).size(), 4);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(stream, entry.getKey());
                writeValue(stream, entry.getValue());
            }
        } else {
            // Doubles, Short, Byte, BigInteger and arrays end here; the embedding's codec encodes
            // them.
            throw new IllegalArgumentException("Unsupported value: " + value.getClass());
        }
    }

    @Nullable
    protected final Object readValue(@NonNull ByteBuffer buffer) {
        return readValueOfType(buffer.get(), buffer);
    }

    @Nullable
    protected Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case STRING: {
                byte[] bytes = new byte[buffer.getInt()];
                buffer.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case LIST: {
                int size = buffer.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case MAP: {
                int size = buffer.getInt();
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Unknown type " + type);
        }
    }
}
