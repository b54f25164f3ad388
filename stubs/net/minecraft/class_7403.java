// Stand-in for Minecraft's DataWriter (class_7403): writes a generated file.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface class_7403 {

    /** Writes straight to disk, creating the parent folders. */
    class_7403 UNCACHED = (path, data) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    void write(Path path, byte[] data) throws IOException;
}
