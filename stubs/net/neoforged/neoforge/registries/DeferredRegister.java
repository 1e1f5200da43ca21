// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
    private final String namespace;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(String namespace) { this.namespace = namespace; }

    public static DataComponents createDataComponents(ResourceKey<?> registry, String namespace) { return new DataComponents(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }

    protected <T> Supplier<T> register(String name, Function<Identifier, T> factory) {
        final Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
        final AtomicReference<T> value = new AtomicReference<>();
        entries.add(() -> value.set(factory.apply(id)));
        return () -> Objects.requireNonNull(value.get(), id::toString);
    }

    /**
     * Ignores the bus and builds every entry at once, where NeoForge listens on the bus, builds
     * entries when registration fires and throws if a second bus is given.
     */
    public void register(IEventBus bus) { entries.forEach(Runnable::run); }

    public static class DataComponents extends DeferredRegister {
        private DataComponents(String namespace) { super(namespace); }

        public <D> Supplier<DataComponentType<D>> registerComponentType(String name, UnaryOperator<DataComponentType.Builder<D>> builder) {
            return register(name, id -> builder.apply(new DataComponentType.Builder<>()).build());
        }
    }

    public static class Items extends DeferredRegister {
        private Items(String namespace) { super(namespace); }

        public Supplier<Item> registerSimpleItem(String name, UnaryOperator<Item.Properties> properties) {
            return register(name, id -> new Item(properties.apply(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)))));
        }
    }
}
