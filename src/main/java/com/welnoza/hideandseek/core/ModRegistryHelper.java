/*
 * Adds registration methods for this mod's registries on top of RegistryHelper, with ids made by
 * ModInit.id.
 */
package com.welnoza.hideandseek.core;

import com.welnoza.hideandseek.common.game.marking.WorldMarkingOperation;
import com.welnoza.hideandseek.common.game.powerup.Powerup;
import com.welnoza.hideandseek.common.game.question.Question;
import com.welnoza.zine.common.registry.RegistryHelper;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2960;

public class ModRegistryHelper implements RegistryHelper {
    public <T extends WorldMarkingOperation> MapCodec<T> worldMarkingOperation(String name, MapCodec<T> codec) {
        return register(ModRegistries.WORLD_MARKING_OPERATION, name, codec);
    }

    /**
     * Completes a builder before registering it. The translation key comes from the question's
     * registry key, and the texture id is "question/" plus the name, so "sky_above" gets the id
     * for "question/sky_above".
     */
    public Question question(String name, Question.Builder builder) {
        return question(name, builder.translationKey(this.key(ModRegistries.QUESTION_KEY, name).zine$getTranslationKey())
                .texture(id("question/" + name))
                .build());
    }

    public <T extends Question> T question(String name, T question) {
        return register(ModRegistries.QUESTION, name, question);
    }

    public <T extends Powerup> T powerup(String name, T powerup) {
        return register(ModRegistries.POWERUP, name, powerup);
    }

    @Override
    public class_2960 id(String name) {
        return ModInit.id(name);
    }
}
