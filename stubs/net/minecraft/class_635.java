// Stand-in for Minecraft's ClientLoginNetworkHandler (class_635): the client's connection during login; carries no state here.
package net.minecraft;

public class class_635 {
}
