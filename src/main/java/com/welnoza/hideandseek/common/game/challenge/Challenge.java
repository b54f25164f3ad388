/*
 * Describes a challenge as a translation key plus a list of criteria, built through the fluent
 * Builder or decoded by one of two codecs. CODEC carries both fields. NETWORK_CODEC carries only
 * the key and rebuilds through the one-argument constructor, so a challenge decoded from it always
 * has an empty criteria list.
 */
package com.welnoza.hideandseek.common.game.challenge;

import com.welnoza.zine.common.util.codec.CodecUtil;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_175;
import net.minecraft.class_179;
import net.minecraft.class_184;
import net.minecraft.class_5321;

public record Challenge(String translationKey, List<class_175<?>> criteria) {

    public static final Codec<Challenge> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("translation_key").forGetter(Challenge::translationKey),
            CodecUtil.listCodec(class_175.field_47188).fieldOf("criteria").forGetter(Challenge::criteria)
    ).apply(instance, Challenge::new));

    public static final Codec<Challenge> NETWORK_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("translation_key").forGetter(Challenge::translationKey)
    ).apply(instance, Challenge::new));

    public Challenge(String translationKey) {
        this(translationKey, List.of());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String translationKey;
        private final List<class_175<?>> criteria = new ObjectArrayList<>();

        public Builder translationKey(String translationKey) {
            this.translationKey = translationKey;
            return this;
        }

        /**
         * Takes the key from the class_5321 value's zine$getTranslationKey result.
         */
        public Builder translationKey(class_5321<Challenge> challenge) {
            return this.translationKey(challenge.zine$getTranslationKey());
        }

        public Builder criterion(class_175<?> criterion) {
            this.criteria.add(criterion);
            return this;
        }

        /**
         * Wraps the trigger and its conditions in a new class_175 and adds it the same way as the
         * single-argument overload.
         */
        public <T extends class_184> Builder criterion(class_179<T> trigger, T conditions) {
            return this.criterion(new class_175<>(trigger, conditions));
        }

        public Challenge build() {
            // Throws NullPointerException when no key was set. The builder's own list goes into
            // the record, so criteria added after build also appear in that challenge.
            return new Challenge(Objects.requireNonNull(this.translationKey), this.criteria);
        }
    }
}
