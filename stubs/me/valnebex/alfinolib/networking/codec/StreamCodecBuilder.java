// Replacement for alfinolib's StreamCodecBuilder.
package me.valnebex.alfinolib.networking.codec;

import java.util.function.Function;

import net.minecraft.network.RegistryFriendlyByteBuf;

public class StreamCodecBuilder {
    public static StreamCodecBuilder create() { return new StreamCodecBuilder(); }

    public <T, A> Field<T, A> add(StreamCodec<RegistryFriendlyByteBuf, A> codec, Function<T, A> getter) { return new Field<>(codec, getter); }

    public record Field<T, A>(StreamCodec<RegistryFriendlyByteBuf, A> codec, Function<T, A> getter) {
        public StreamCodec<RegistryFriendlyByteBuf, T> build(Function<A, T> constructor) {
            return StreamCodec.of((buffer, value) -> codec.encode(buffer, getter.apply(value)), buffer -> constructor.apply(codec.decode(buffer)));
        }
    }
}
