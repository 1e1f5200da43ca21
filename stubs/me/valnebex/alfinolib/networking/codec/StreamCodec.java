// Replacement for alfinolib's StreamCodec.
package me.valnebex.alfinolib.networking.codec;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface StreamCodec<B, T> {
    void encode(B buffer, T value);

    T decode(B buffer);

    static <B, T> StreamCodec<B, T> of(BiConsumer<B, T> encoder, Function<B, T> decoder) {
        return new StreamCodec<>() {
            public void encode(B buffer, T value) { encoder.accept(buffer, value); }
            public T decode(B buffer) { return decoder.apply(buffer); }
        };
    }

    /** Writes no bytes and always decodes to the given value. */
    static <B, T> StreamCodec<B, T> unit(T value) {
        return of((buffer, ignored) -> {}, buffer -> value);
    }
}
