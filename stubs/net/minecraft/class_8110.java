// Stand-in for Minecraft's DamageType (class_8110): a kind of damage and the damage type tags it is in.
package net.minecraft;

import java.util.Set;

public record class_8110(String id, Set<class_6862<class_8110>> tags) {
}
