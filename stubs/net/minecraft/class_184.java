// Stand-in for Minecraft's CriterionConditions (class_184): what a criterion checks when it is triggered.
package net.minecraft;

public interface class_184 {
}
