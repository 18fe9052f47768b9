// Stand-in for the Flutter embedding (no Flutter engine or Dart code here): the engine's messenger. A message sent on
// a channel that has a native handler is delivered to it (as Dart's call would be); any other message is meant for
// Dart and is kept in sentToDart, where a caller can read it and answer it.
package io.flutter.embedding.engine.dart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    /** One message sent towards Dart: its channel, its bytes (ready to read) and where Dart's answer goes. */
    public static final class Message {
        @NonNull public final String channel;
        @Nullable public final ByteBuffer message;
        @Nullable public final BinaryReply reply;

        Message(@NonNull String channel, @Nullable ByteBuffer message, @Nullable BinaryReply reply) {
            this.channel = channel;
            this.message = message;
            this.reply = reply;
        }
    }

    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    public final List<Message> sentToDart = new ArrayList<>();

    @NonNull
    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(@NonNull String channel, @Nullable ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(@NonNull String channel, @Nullable ByteBuffer message, @Nullable BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMessage(readable(message),
                    reply -> { if (callback != null) callback.reply(readable(reply)); });
        } else {
            sentToDart.add(new Message(channel, readable(message),
                    callback == null ? null : reply -> callback.reply(readable(reply))));
        }
    }

    @Override
    public void setMessageHandler(@NonNull String channel, @Nullable BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Encoders leave a buffer positioned after its last byte; the reader gets it from its first byte. */
    @Nullable
    private static ByteBuffer readable(@Nullable ByteBuffer buffer) {
        if (buffer == null || buffer.position() == 0) {
            return buffer;
        }
        ByteBuffer copy = buffer.duplicate();
        copy.flip();
        return copy;
    }
}
