// Stand-in for Minecraft's WaypointStyleAsset (class_11326, inferred from ModWaypointStyleGen): near and far distances and the marker sprites, with a codec.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

public record class_11326(int nearDistance, int farDistance, List<class_2960> sprites) {

    public static final Codec<class_11326> field_60323 = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("near_distance").forGetter(class_11326::nearDistance),
            Codec.INT.fieldOf("far_distance").forGetter(class_11326::farDistance),
            Codec.STRING.xmap(class_2960::method_60654, class_2960::toString).listOf().fieldOf("sprites").forGetter(class_11326::sprites)
    ).apply(instance, class_11326::new));
}
