/*
 * Defines a question built through a builder, with fields fixed once built. A question has a
 * translation key, a texture, a required response function that produces the answer text, a
 * trigger that decides when the answer comes, a category, and two optional hooks that act on the
 * hider or on the world marking. The apply methods pass the player's own world to these hooks. The
 * marking hook also receives the inclusive x and z bounds of the marked area. Each category
 * carries draw and pick counts, a color and three textures built from one base name.
 */
package com.welnoza.hideandseek.common.game.question;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.common.cca.WorldMarkingComponent;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingContext;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingData;
import com.welnoza.hideandseek.core.ModCriteria;
import com.welnoza.hideandseek.core.ModInit;

import java.util.Objects;

import net.minecraft.class_174;
import net.minecraft.class_179;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4076;

import org.jetbrains.annotations.Nullable;

public class Question {
    private final String translationKey;
    private final class_2960 texture;
    private final @Nullable HiderModifier hiderModifier;
    private final @Nullable MarkingModifier markingModifier;
    private final Response response;
    private final ResponseTrigger responseTrigger;
    private final Category category;

    public Question(String translationKey, class_2960 texture, @Nullable HiderModifier hiderModifier, @Nullable MarkingModifier markingModifier, Response response, ResponseTrigger responseTrigger, Category category) {
        this.translationKey = translationKey;
        this.texture = texture;
        this.hiderModifier = hiderModifier;
        this.markingModifier = markingModifier;
        this.response = response;
        this.responseTrigger = responseTrigger;
        this.category = category;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getTranslationKey() {
        return this.translationKey;
    }

    public class_2960 getTexture() {
        return this.texture;
    }

    public Category getCategory() {
        return this.category;
    }

    public ResponseTrigger getResponseTrigger() {
        return this.responseTrigger;
    }

    public boolean triggersAutomatically() {
        return this.getResponseTrigger() == ResponseTrigger.AUTOMATIC;
    }

    public void applyHiderModifier(class_3222 player, GameComponent component) {
        // With no hider hook set, this does nothing.
        if(this.hiderModifier != null) this.hiderModifier.apply(player, player.method_51469(), component);
    }

    /**
     * The response is always present, so this always calls it. It passes the question's
     * translation key for the response to build its text.
     */
    public class_2561 getResponse(class_3222 player, GameComponent component, class_3222 source) {
        return this.response.apply(player, player.method_51469(), component, source, this.getTranslationKey());
    }

    public void applyMarkingModifier(class_3222 player, WorldMarkingComponent component, class_3222 source) {
        if(this.markingModifier != null) {
            WorldMarkingData data = component.getData();
            // Without marking data the hook is skipped, even when one is set.
            if(data != null) {
                // The area is a square built from the converted size, with both corners inclusive.
                // For example, a converted size of 32 and an origin start x of 64 give x1 64 and
                // x2 95, and the same holds for z.
                int size = class_4076.method_18688(data.getSize());
                int x1 = data.getOrigin().method_8326();
                int x2 = x1 + size - 1;
                int z1 = data.getOrigin().method_8328();
                int z2 = z1 + size - 1;
                this.markingModifier.apply(player, player.method_51469(), component.getQueue(), source, x1, z1, x2, z2);
            }
        }
    }

    @FunctionalInterface
    public interface HiderModifier {

        void apply(class_3222 player, class_3218 world, GameComponent component);

    }

    @FunctionalInterface
    public interface MarkingModifier {

        void apply(class_3222 player, class_3218 world, WorldMarkingContext context, class_3222 source, int x1, int z1, int x2, int z2);

    }

    @FunctionalInterface
    public interface Response {

        class_2561 apply(class_3222 player, class_3218 world, GameComponent component, class_3222 source, String translationKey);

    }

    /**
     * Decides which criterion counts as the player's response. AUTOMATIC matches none, since
     * automatic questions never wait. USE_ITEM accepts either of two criteria.
     */
    public enum ResponseTrigger {
        AUTOMATIC,
        PLACE_BLOCK,
        BREAK_BLOCK,
        USE_ITEM;

        public boolean accepts(class_179<?> criterion) {
            return switch(this) {
                case AUTOMATIC -> false;
                case PLACE_BLOCK -> criterion.equals(class_174.field_1191);
                case BREAK_BLOCK -> criterion.equals(ModCriteria.BLOCK_BROKEN);
                case USE_ITEM -> criterion.equals(class_174.field_24478) || criterion.equals(class_174.field_33872);
            };
        }

    }

    /**
     * Each category sets the draw and pick counts shown in its reward text and a color stored as
     * an int.
     */
    public enum Category {
        COMPARING("comparing", 3, 2, -5227826),
        DISTANCE("distance", 2, 2, -12941362),
        OBSERVATION("observation", 2, 1, -12923301),
        TASK("task", 1, 1, -2697659);

        private final String translationKey;
        private final class_2960 texture;
        private final class_2960 highlightedTexture;
        private final class_2960 disabledTexture;
        private final int draw;
        private final int pick;
        private final int color;

        Category(String name, int draw, int pick, int color) {
            this.translationKey = "question.category." + name;
            this.texture = ModInit.id("question/button/" + name);
            // The highlighted and disabled textures are derived from the base texture by adding
            // the suffixes "_highlighted" and "_disabled".
            this.highlightedTexture = this.texture.method_48331("_highlighted");
            this.disabledTexture = this.texture.method_48331("_disabled");
            this.draw = draw;
            this.pick = pick;
            this.color = color;
        }

        public String getTranslationKey() {
            return this.translationKey;
        }

        public class_2960 getTexture() {
            return this.texture;
        }

        public class_2960 getHighlightedTexture() {
            return this.highlightedTexture;
        }

        public class_2960 getDisabledTexture() {
            return this.disabledTexture;
        }

        /**
         * Chooses a texture in a fixed order of priority: inactive comes before selected, and
         * selected comes before already asked. So a selected button shows highlighted even if it
         * was asked before, while an unselected one shows disabled once timesAsked is above zero.
         */
        public class_2960 getTexture(int timesAsked, boolean active, boolean selected) {
            if(!active) return this.getDisabledTexture();
            if(selected) return this.getHighlightedTexture();
            if(timesAsked > 0) return this.getDisabledTexture();
            return this.getTexture();
        }

        public int getDrawCount() {
            return this.draw;
        }

        public int getPickCount() {
            return this.pick;
        }

        public int getColor() {
            return this.color;
        }

        public class_2561 getRewardText() {
            return class_2561.method_43469("question.category.reward", this.getDrawCount(), this.getPickCount());
        }

    }

    public static class Builder {
        private String translationKey;
        private class_2960 texture;
        private @Nullable HiderModifier hiderModifier;
        private @Nullable MarkingModifier markingModifier;
        private Response response;
        /**
         * Unless set otherwise, a question answers automatically and belongs to COMPARING.
         */
        private ResponseTrigger responseTrigger = ResponseTrigger.AUTOMATIC;
        private Category category = Category.COMPARING;

        /**
         * Private, so builders come only from Question.builder().
         */
        private Builder() {}

        public Builder translationKey(String translationKey) {
            this.translationKey = translationKey;
            return this;
        }

        public Builder texture(class_2960 texture) {
            this.texture = texture;
            return this;
        }

        public Builder hiderModifier(@Nullable HiderModifier hiderModifier) {
            this.hiderModifier = hiderModifier;
            return this;
        }

        public Builder markingModifier(@Nullable MarkingModifier markingModifier) {
            this.markingModifier = markingModifier;
            return this;
        }

        public Builder response(Response response) {
            this.response = response;
            return this;
        }

        public Builder trigger(ResponseTrigger responseTrigger) {
            this.responseTrigger = responseTrigger;
            return this;
        }

        public Builder category(Category category) {
            this.category = category;
            return this;
        }

        /**
         * Only the key, texture and response are checked. The hooks may stay null, and the trigger
         * and category fall back to their defaults.
         */
        public Question build() {
            Objects.requireNonNull(this.translationKey);
            Objects.requireNonNull(this.texture);
            Objects.requireNonNull(this.response);
            return new Question(this.translationKey, this.texture, this.hiderModifier, this.markingModifier, this.response, this.responseTrigger, this.category);
        }

    }

}
