// Replacement for alfinolib's ResourceId.
package me.valnebex.alfinolib.util;

import net.minecraft.resources.Identifier;

public record ResourceId(String namespace, String path) {
    public Identifier mc() { return Identifier.fromNamespaceAndPath(namespace, path); }
}
