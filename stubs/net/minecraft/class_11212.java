// Stand-in for Minecraft's ServerWaypoint (class_11212): something the server tracks as a locator-bar waypoint.
package net.minecraft;

public interface class_11212 {
}
