// Stand-in for Minecraft's DataOutput (class_7784): the output folder of data generation, and where a file of a given kind goes.
package net.minecraft;

import java.nio.file.Path;

public class class_7784 {
    private final Path path;

    public class_7784(Path path) {
        this.path = path;
    }

    public Path getPath() {
        return this.path;
    }

    /** The file for id under &lt;root&gt;/&lt;namespace&gt;/&lt;directory&gt;/&lt;path&gt;.json. */
    public Path resolveJson(class_7490 type, String directory, class_2960 id) {
        return this.path.resolve(type.directory).resolve(id.method_12836()).resolve(directory).resolve(id.method_12832() + ".json");
    }

    public enum class_7490 {
        DATA_PACK("data"),
        field_39368("assets");

        private final String directory;

        class_7490(String directory) {
            this.directory = directory;
        }
    }
}
