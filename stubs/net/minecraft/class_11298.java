// Stand-in for Minecraft's WaypointStyle (class_11298, inferred from ModWaypointStyles): the value type of the waypoint style registry keys.
package net.minecraft;

public interface class_11298 {
}
