// Stand-in for Minecraft's DataProvider (class_2405): one data generator that writes its files through a DataWriter.
package net.minecraft;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public interface class_2405 {

    CompletableFuture<?> method_10319(class_7403 writer);

    String method_10321();

    /** Writes json, pretty-printed, to path. */
    static CompletableFuture<?> writeToPath(class_7403 writer, JsonElement json, Path path) {
        try {
            writer.write(path, (new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n").getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }
}
