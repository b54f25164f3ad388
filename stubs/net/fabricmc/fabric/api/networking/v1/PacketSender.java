// Stand-in for Fabric API's PacketSender: the connection a listener may answer over; src sends through ServerPlayNetworking instead.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
