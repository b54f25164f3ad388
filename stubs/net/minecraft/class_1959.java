// Stand-in for Minecraft's Biome (class_1959): a biome's grass, foliage, dry foliage and water colors; the few biomes the world uses, registered.
package net.minecraft;

public final class class_1959 {
    private static final class_2378<class_1959> REGISTRY = class_7923.addRegistry(new class_2378<>(class_7924.BIOME));
    static final class_6880<class_1959> PLAINS = entry("plains", new class_1959(0x91BD59, 0x77AB2F, 0xA0A69C, 0x3F76E4));

    static {
        entry("desert", new class_1959(0xBFB755, 0xAEA42A, 0xA0A69C, 0x3F76E4));
        entry("snowy_plains", new class_1959(0x80B497, 0x60A17B, 0xA0A69C, 0x3F76E4));
    }

    private final int grassColor;
    private final int foliageColor;
    private final int dryFoliageColor;
    private final int waterColor;

    public class_1959(int grassColor, int foliageColor, int dryFoliageColor, int waterColor) {
        this.grassColor = grassColor;
        this.foliageColor = foliageColor;
        this.dryFoliageColor = dryFoliageColor;
        this.waterColor = waterColor;
    }

    // Registers a biome under its id; the entry is for World.setBiome.
    public static class_6880<class_1959> entry(String id, class_1959 biome) {
        return REGISTRY.register(class_5321.of(REGISTRY.getKey(), class_2960.method_60656(id)), biome);
    }

    public int method_66386() {
        return this.grassColor;
    }

    public int method_8698() {
        return this.foliageColor;
    }

    public int method_68145() {
        return this.dryFoliageColor;
    }

    public int method_8687() {
        return this.waterColor;
    }
}
