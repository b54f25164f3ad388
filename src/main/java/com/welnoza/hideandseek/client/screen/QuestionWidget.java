/*
 * A 19-pixel button for one Question. It draws a category background chosen by the question's
 * times-asked count, its active flag and selected state, then the question's 16-pixel icon
 * inset by one pixel. On hover, or on focus during keyboard navigation, it draws tooltip lines.
 * These are a red reason when it is inactive and GameLayer reports an active question,
 * active challenges or a seeker cooldown, and otherwise the question text plus an already-chosen
 * note. A press hands the widget itself to the supplied consumer.
 */
package com.welnoza.hideandseek.client.screen;

import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.common.game.question.Question;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_5481;
import net.minecraft.class_6381;
import net.minecraft.class_6382;
import net.minecraft.class_7999;
import net.minecraft.class_8000;
import net.minecraft.class_8030;
import net.minecraft.class_8092;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;

public class QuestionWidget extends class_4264 {
    private static final int RED_COLOR = 0xFFFF5252;
    private static final int TOOLTIP_WIDTH = 170;
    private static final class_2561 ALREADY_CHOSEN_TEXT = class_2561.method_43471("question.already_chosen").method_54663(RED_COLOR);
    private static final class_2561 IN_PROGRESS_TEXT = class_2561.method_43471("question.in_progress").method_54663(RED_COLOR);
    private static final class_2561 CHALLENGE_ACTIVE_TEXT = class_2561.method_43471("question.challenge_active").method_54663(RED_COLOR);
    private static final class_2561 COOLDOWN_TEXT = class_2561.method_43471("question.cooldown").method_54663(RED_COLOR);
    private final Question question;
    private final Consumer<QuestionWidget> pressAction;
    /**
     * Built on the first normal tooltip request and never cleared here. The already-chosen line
     * therefore reflects the times-asked count at that moment, and a later change to that count
     * does not update it.
     */
    private @Nullable List<class_5481> tooltipLines;

    public QuestionWidget(int x, int y, Question question, Consumer<QuestionWidget> pressAction) {
        super(x, y, 19, 19, class_2561.method_43471(question.getTranslationKey()));
        this.question = question;
        this.pressAction = pressAction;
    }

    @Override
    public void method_25306() {
        this.pressAction.accept(this);
    }

    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        int timesAsked = this.getTimesAsked();
        // Both the background and the icon take the widget's alpha, so the whole widget
        // fades together.
        ctx.method_52707(class_10799.field_56883, this.question.getCategory().getTexture(timesAsked, this.field_22763, this.method_25367()), this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
        ctx.method_52707(class_10799.field_56883, this.question.getTexture(), this.method_46426() + 1, this.method_46427() + 1, 16, 16, class_9848.method_61317(this.field_22765));

        boolean focused = this.method_25370() && class_310.method_1551().method_48186().method_48183();
        if (this.method_49606() || focused) {
            class_327 textRenderer = class_310.method_1551().field_1772;
            class_8000 positioner = this.createPositioner(this.method_48202(), focused);
            ctx.method_51436(textRenderer, getTooltipLines(textRenderer), positioner, mouseX, mouseY, this.method_25370());
        }
    }

    private class_8000 createPositioner(class_8030 navigationFocus, boolean focused) {
        return this.method_49606() || !focused || !class_310.method_1551().method_48186().method_48183() ? new class_8092(navigationFocus) : new class_7999(navigationFocus);
    }

    private int getTimesAsked() {
        return GameLayer.INSTANCE.getQuestionStates().getTimesAsked(this.question);
    }

    private List<class_5481> getTooltipLines(class_327 textRenderer) {
        // Reasons are checked in order, so an active question outranks active challenges, which
        // outrank the cooldown. These red lines are rebuilt on every call and never cached; if
        // none of the conditions holds, the normal lines are used even though the widget is
        // inactive.
        if (!this.field_22763) {
            if(GameLayer.INSTANCE.getActiveQuestion() != null) return textRenderer.method_1728(IN_PROGRESS_TEXT, TOOLTIP_WIDTH);
            if(!GameLayer.INSTANCE.getActiveChallenges().isEmpty()) return textRenderer.method_1728(CHALLENGE_ACTIVE_TEXT, TOOLTIP_WIDTH);
            if(GameLayer.INSTANCE.getSeekerQuestionCooldown() > 0) return textRenderer.method_1728(COOLDOWN_TEXT, TOOLTIP_WIDTH);
        }
        if (this.tooltipLines == null) {
            this.tooltipLines = new ObjectArrayList<>();
            this.tooltipLines.addAll(textRenderer.method_1728(this.method_25369(), TOOLTIP_WIDTH));
            if(this.getTimesAsked() > 0) this.tooltipLines.addAll(textRenderer.method_1728(ALREADY_CHOSEN_TEXT,  TOOLTIP_WIDTH));
        }
        return this.tooltipLines;
    }

    @Override
    protected void method_47399(class_6382 builder) {
        // The already-chosen note is added to narration only after the question has been asked at
        // least once.
        if(this.getTimesAsked() > 0) {
            builder.method_37034(class_6381.field_33790, ALREADY_CHOSEN_TEXT);
        }
    }

    public Question getQuestion() {
        return this.question;
    }
}
