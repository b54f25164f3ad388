// Stand-in for Minecraft's TntBlock (class_2530): the target of the mod's TntBlockMixin; nothing here primes TNT.
package net.minecraft;

public class class_2530 {
}
