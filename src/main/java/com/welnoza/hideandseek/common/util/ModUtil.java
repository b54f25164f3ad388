/*
 * Holds a codec for the nine properties of class_2784.class_5200, stored under fixed keys such as
 * BorderCenterX and BorderSize.
 */
package com.welnoza.hideandseek.common.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2784;

public class ModUtil {

    /**
     * Every field is optional, and a missing key falls back to the matching getter of
     * class_2784.field_24122, so an empty map decodes to exactly those values. The group order
     * must match the constructor's parameter order, because apply passes the values positionally;
     * e.g. swapping the two center entries would swap X and Z on decode.
     */
    public static final Codec<class_2784.class_5200> WORLD_BORDER_PROPERTIES_CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.DOUBLE.optionalFieldOf("BorderCenterX", class_2784.field_24122.method_27356()).forGetter(class_2784.class_5200::method_27356),
                Codec.DOUBLE.optionalFieldOf("BorderCenterZ", class_2784.field_24122.method_27359()).forGetter(class_2784.class_5200::method_27359),
                Codec.DOUBLE.optionalFieldOf("BorderDamagePerBlock", class_2784.field_24122.method_27360()).forGetter(class_2784.class_5200::method_27360),
                Codec.DOUBLE.optionalFieldOf("BorderSafeZone", class_2784.field_24122.method_27361()).forGetter(class_2784.class_5200::method_27361),
                Codec.INT.optionalFieldOf("BorderWarningBlocks", class_2784.field_24122.method_27362()).forGetter(class_2784.class_5200::method_27362),
                Codec.INT.optionalFieldOf("BorderWarningTime", class_2784.field_24122.method_27363()).forGetter(class_2784.class_5200::method_27363),
                Codec.DOUBLE.optionalFieldOf("BorderSize", class_2784.field_24122.method_27364()).forGetter(class_2784.class_5200::method_27364),
                Codec.LONG.optionalFieldOf("BorderSizeLerpTime", class_2784.field_24122.method_27365()).forGetter(class_2784.class_5200::method_27365),
                Codec.DOUBLE.optionalFieldOf("BorderSizeLerpTarget", class_2784.field_24122.method_27366()).forGetter(class_2784.class_5200::method_27366))
                .apply(instance, (centerX, centerZ, damagePerBlock, safeZone, warningBlocks, warningTime, size, sizeLerpTime, sizeLerpTarget) -> new class_2784.class_5200(centerX, centerZ, damagePerBlock, safeZone, warningBlocks, warningTime, size, sizeLerpTime, sizeLerpTarget)));
}
