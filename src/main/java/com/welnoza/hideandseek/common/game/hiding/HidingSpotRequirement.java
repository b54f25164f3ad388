/*
 * Pairs a translation key with a test on a player that decides whether the player's spot meets one
 * hiding rule. DEFAULT is a fixed list of all four rules declared here.
 */
package com.welnoza.hideandseek.common.game.hiding;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1944;
import net.minecraft.class_3222;

public record HidingSpotRequirement(String translationKey, Predicate<class_3222> predicate) {
    public static final HidingSpotRequirement ON_GROUND = new HidingSpotRequirement("hiding_spot_requirement.on_ground", class_1297::method_24828);
    /**
     * Fails if method_5799 or method_5771 returns true, or if the field_27857 flag is set.
     */
    public static final HidingSpotRequirement DRY = new HidingSpotRequirement("hiding_spot_requirement.dry", player -> !player.method_5799() && !player.method_5771() && !player.field_27857);
    /**
     * Uses >=, so a method_23318 value exactly equal to the world's method_8615 passes.
     */
    public static final HidingSpotRequirement ABOVE_SEA_LEVEL = new HidingSpotRequirement("hiding_spot_requirement.above_sea_level", player -> player.method_23318() >= player.method_51469().method_8615());
    /**
     * Requires the method_8314 value for class_1944.field_9284 at the player's method_24515
     * position to be above zero, so zero fails.
     */
    public static final HidingSpotRequirement NEAR_SKY_LIGHT = new HidingSpotRequirement("hiding_spot_requirement.near_sky_light", player -> player.method_51469().method_8314(class_1944.field_9284, player.method_24515()) > 0);

    public static final List<HidingSpotRequirement> DEFAULT = List.of(
            HidingSpotRequirement.ON_GROUND,
            HidingSpotRequirement.DRY,
            HidingSpotRequirement.ABOVE_SEA_LEVEL,
            HidingSpotRequirement.NEAR_SKY_LIGHT
    );
}
