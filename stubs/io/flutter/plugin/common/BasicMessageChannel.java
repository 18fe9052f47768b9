// Stand-in for the Flutter embedding (no Flutter engine here): a named channel that sends and receives values
// through a BinaryMessenger, encoded by its codec.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public final class BasicMessageChannel<T> {
    @NonNull private final BinaryMessenger messenger;
    @NonNull private final String name;
    @NonNull private final MessageCodec<T> codec;

    public BasicMessageChannel(@NonNull BinaryMessenger messenger, @NonNull String name, @NonNull MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(@Nullable T message) {
        send(message, null);
    }

    public void send(@Nullable T message, @Nullable final Reply<T> callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : reply -> callback.reply(codec.decodeMessage(reply)));
    }

    /**
     * A handler's exception reaches the sender here; the embedding's channel catches it, logs it
     * and replies null.
     */
    public void setMessageHandler(@Nullable final MessageHandler<T> handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, callback) ->
                handler.onMessage(codec.decodeMessage(message), reply -> callback.reply(codec.encodeMessage(reply))));
    }

    public interface MessageHandler<T> {
        void onMessage(@Nullable T message, @NonNull Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(@Nullable T reply);
    }
}
