/*
 * Assigns every registered block a color function, which the minimap uses to color terrain. On
 * each resource reload it rebuilds the block-to-getter map: a few fixed block sets get a biome
 * color method, one block gets a constant, and other blocks that pass the render-type check get
 * the average color of their particle sprite. Lookups through get return the getter's result with
 * alpha forced to 0xFF, or -1 when a block has no entry. The map must be filled by a reload before
 * get returns anything but -1.
 */
package com.welnoza.hideandseek.client.texture;

import com.welnoza.hideandseek.core.ModInit;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_10716;
import net.minecraft.class_1087;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_6880;
import net.minecraft.class_773;
import net.minecraft.class_7764;
import net.minecraft.class_7923;
import net.minecraft.class_9848;

public class BlockColorLoader implements SimpleSynchronousResourceReloadListener {

    /**
     * Identifier that getFabricId reports for this listener to Fabric's reload system.
     */
    private static final class_2960 ID = ModInit.id("block_color_loader");

    /**
     * Filled only by method_14491, which clears it first, so each reload starts fresh. Blocks with
     * no entry make get return -1.
     */
    private final Map<class_2248, ColorGetter> colors = new Object2ObjectOpenHashMap<>();

    public static final BlockColorLoader INSTANCE = new BlockColorLoader();

    private BlockColorLoader() {}

    @Override
    public class_2960 getFabricId() {
        return ID;
    }

    public void registerEvents() {
        // Hooks the singleton into reloads of this resource type, so method_14491 runs each time
        // those resources reload.
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(this);
    }

    public int get(class_2680 state, class_6880<class_1959> biome) {
        // Resolves the state to its block and defers to the block overload, so every state of a
        // block shares one color.
        return get(state.method_26204(), biome);
    }

    /**
     * Returns -1 (0xFFFFFFFF as ARGB) for a block with no getter. Otherwise the biome-holder
     * overload of ColorGetter unwraps the biome and forces alpha to 0xFF.
     */
    public int get(class_2248 block, class_6880<class_1959> biome) {
        ColorGetter colorGetter = this.colors.get(block);
        if(colorGetter == null) {
            return -1;
        }
        return colorGetter.getColor(biome);
    }

    @Override
    public void method_14491(class_3300 manager) {
        // Clearing first stops getters from an earlier reload from staying for blocks that no
        // longer match a branch.
        this.colors.clear();
        // Model lookup from the client, used only for the sprite-average branch below.
        class_773 blockModels = class_310.method_1551().method_1554().method_4743();
        // The branches are checked in order and the first match wins. A block that fails them all
        // gets no entry.
        for(class_2248 block : class_7923.field_41175) {
            class_2680 state = block.method_9564();
            if(block == class_2246.field_10219 || block == class_2246.field_10214 || block == class_2246.field_10313
                    || block == class_2246.field_10479 || block == class_2246.field_10112
                    || block == class_2246.field_56454) {
                // A method reference taking a biome and returning an int fits ColorGetter's
                // abstract method directly.
                this.colors.put(block, class_1959::method_66386);
            } else if(block == class_2246.field_55742) {
                this.colors.put(block, class_1959::method_68145);
            } else if(block instanceof class_10716 || block == class_2246.field_10597) {
                this.colors.put(block, class_1959::method_8698);
            } else if(block == class_2246.field_10382 || block == class_2246.field_10422) {
                this.colors.put(block, class_1959::method_8687);
            } else if(block == class_2246.field_10164) {
                // Constant color whatever the biome. ColorGetter still ORs in full alpha.
                this.colors.put(block, biome -> -6743808);
            } else if(block.method_9604(state) == class_2464.field_11458) {
                // Other model-rendered blocks use the average color of their particle sprite
                class_1087 model = blockModels.method_3335(block.method_9564());
                class_7764 sprite = model.method_68511().method_45851();
                try {
                    // A sprite with no counted pixels throws, and the catch leaves the block
                    // without an entry, so get returns -1 for it.
                    int color = getAverageColor(sprite.field_40539.method_48463());
                    this.colors.put(block, biome -> color);
                } catch (IllegalArgumentException ignore) {}
            }
        }
    }

    /**
     * Averages r, g and b over the pixels whose method_61320 value is nonzero, which the exception
     * message treats as opaque. For example, two counted pixels with red 200 and 100 average to
     * red 150, and uncounted pixels add nothing.
     */
    private static int getAverageColor(int[] pixels) {
        int size = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for(int rgba : pixels) {
            if(class_9848.method_61320(rgba) != 0) {
                size++;
                r += class_9848.method_61331(rgba);
                g += class_9848.method_61329(rgba);
                b += class_9848.method_61327(rgba);
            }
        }
        // Guards the divisions below against zero and signals the caller to skip this block.
        if(size == 0) throw new IllegalArgumentException("The sprite has no opaque pixel");
        r /= size;
        // The masks keep each averaged channel inside one byte before it is packed.
        r &= 0xFF;
        g /= size;
        g &= 0xFF;
        b /= size;
        b &= 0xFF;
        // Packs the channels as ARGB with alpha fixed to 0xFF.
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    @FunctionalInterface
    public interface ColorGetter {
        int getColor(class_1959 biome);
        default int getColor(class_6880<class_1959> biomeEntry) {
            return this.getColor(biomeEntry.comp_349()) | 0xFF000000;
        }
    }

}
