// Stand-in for Minecraft's BakedModelManager (class_1092): holds the block models.
package net.minecraft;

public class class_1092 {
    private final class_773 blockModels;

    public class_1092(class_3300 resourceManager) {
        this.blockModels = new class_773(resourceManager);
    }

    public class_773 method_4743() {
        return this.blockModels;
    }
}
