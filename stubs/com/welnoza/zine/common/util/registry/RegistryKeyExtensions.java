// Replacement for zine's interface injected into RegistryKey (class_5321): the key's translation key.
package com.welnoza.zine.common.util.registry;

import net.minecraft.class_156;
import net.minecraft.class_5321;

public interface RegistryKeyExtensions {
    // "<registry path>.<namespace>.<path>", e.g. "challenge.hideandseek.tame_animal".
    default String zine$getTranslationKey() {
        class_5321<?> key = (class_5321<?>) this;
        return class_156.method_646(key.method_41185().method_12832(), key.method_29177());
    }
}
