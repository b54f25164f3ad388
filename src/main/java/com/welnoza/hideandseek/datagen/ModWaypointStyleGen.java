/*
 * Writes the single waypoint style this mod defines as a data file encoded with a codec. The
 * constructor fixes the output path type, the directory name waypoint_style and the codec.
 * configure then emits one MARKER entry, keyed by that registry key's identifier, whose value
 * holds two integers and four ids built with ModInit.id.
 */
package com.welnoza.hideandseek.datagen;

import com.welnoza.hideandseek.core.ModInit;
import com.welnoza.hideandseek.core.ModWaypointStyles;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricCodecDataProvider;
import net.minecraft.class_11326;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7784;

public class ModWaypointStyleGen extends FabricCodecDataProvider<class_11326> {
    public ModWaypointStyleGen(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(dataOutput, registriesFuture, class_7784.class_7490.field_39368, "waypoint_style", class_11326.field_60323);
    }

    @Override
    protected void configure(BiConsumer<class_2960, class_11326> consumer, class_7225.class_7874 wrapperLookup) {
        // The output file's location comes from MARKER's identifier, so renaming that key moves
        // the generated file.
        consumer.accept(ModWaypointStyles.MARKER.method_29177(), new class_11326(128, 332, List.of(
                ModInit.id("marker_0"),
                ModInit.id("marker_1"),
                ModInit.id("marker_2"),
                ModInit.id("marker_3")
        )));
    }

    @Override
    public String method_10321() {
        return "Waypoint Styles";
    }
}
