// Stand-in for the Flutter embedding (no Flutter engine here): the byte channel between native code and Dart.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(@NonNull String channel, @Nullable ByteBuffer message);

    void send(@NonNull String channel, @Nullable ByteBuffer message, @Nullable BinaryReply callback);

    void setMessageHandler(@NonNull String channel, @Nullable BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(@Nullable ByteBuffer message, @NonNull BinaryReply reply);
    }

    interface BinaryReply {
        void reply(@Nullable ByteBuffer reply);
    }
}
