// Stand-in for Fabric API's DynamicRegistries: the data-driven registries a mod adds, with their file and network codecs, loaded from the data packs.
package net.fabricmc.fabric.api.event.registry;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class DynamicRegistries {
    public static final List<Entry<?>> SYNCED = new ArrayList<>();

    /**
     * The network codec is only stored in SYNCED; nothing here sends the registry to clients,
     * unlike Fabric API.
     */
    public static <T> void registerSynced(class_5321<class_2378<T>> key, Codec<T> codec, Codec<T> networkCodec) {
        SYNCED.add(new Entry<>(key, codec, networkCodec));
    }

    // Fills each registry not yet loaded from the data packs on the classpath (data/<namespace>/<registry dir>/<path>.json,
    // decoded with its codec) and adds it to the global registries, as the server does at start.
    public static synchronized void load() {
        for (Entry<?> entry : SYNCED) {
            if (class_7923.getRegistry(entry.key()) == null) {
                class_7923.addRegistry(load(entry));
            }
        }
    }

    private static <T> class_2378<T> load(Entry<T> entry) {
        class_2378<T> registry = new class_2378<>(entry.key());
        class_2960 registryId = entry.key().method_29177();
        String directory = registryId.method_12836().equals("minecraft") ? registryId.method_12832() : registryId.method_12836() + "/" + registryId.method_12832();
        try {
            for (URL url : Collections.list(DynamicRegistries.class.getClassLoader().getResources("data"))) {
                // Only folders on the classpath are read and data inside jars is skipped, unlike
                // the game, which also loads data packs from mod jars.
                if (!url.getProtocol().equals("file")) {
                    continue;
                }
                try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
                    for (Path namespace : namespaces.sorted().toList()) {
                        Path dir = namespace.resolve(directory);
                        if (!Files.isDirectory(dir)) {
                            continue;
                        }
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path file : files.filter(file -> file.toString().endsWith(".json")).sorted().toList()) {
                                String path = dir.relativize(file).toString().replace(File.separatorChar, '/');
                                class_2960 id = class_2960.method_60655(namespace.getFileName().toString(), path.substring(0, path.length() - ".json".length()));
                                T value = entry.codec().parse(JsonOps.INSTANCE, JsonParser.parseString(Files.readString(file)))
                                        .getOrThrow(message -> new IllegalStateException("Cannot load " + id + " of " + registryId + ": " + message));
                                registry.register(class_5321.of(entry.key(), id), value);
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read data packs", e);
        }
        return registry;
    }

    public record Entry<T>(class_5321<class_2378<T>> key, Codec<T> codec, Codec<T> networkCodec) {
    }
}
