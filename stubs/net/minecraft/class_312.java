// Stand-in for Minecraft's Mouse (class_312): the client's mouse; nothing drives it here (a mixin targets it).
package net.minecraft;

public class class_312 {
}
