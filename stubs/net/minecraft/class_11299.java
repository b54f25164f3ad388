// Stand-in for Minecraft's WaypointStyles (class_11299, inferred from ModWaypointStyles): the key of the waypoint style registry.
package net.minecraft;

public interface class_11299 {
    class_5321<class_2378<class_11298>> field_60167 = class_5321.method_29180(class_2960.method_60656("waypoint_style_asset"));
}
