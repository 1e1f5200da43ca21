// Stand-in for Minecraft's RegistryAccess: a key is present when data/<namespace>/<registry>/<path>.json is on the classpath.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> registry) {
        return key -> Optional.ofNullable(RegistryAccess.class.getClassLoader().getResource("data/" + key.identifier().namespace()
                + "/" + registry.identifier().path() + "/" + key.identifier().path() + ".json")).map(file -> new Holder<>(key));
    }
}
