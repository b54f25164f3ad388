/*
 * Builds the seeker's in-game screen with three tabs (minimap, clues and questions) below a tab
 * bar, and draws each tab's extra content in method_25394 before the widgets. The clues tab pages
 * through clue text taken from GameLayer.INSTANCE over a book texture, sharing cluePages and
 * currentPage with the render code. The questions tab places one QuestionWidget per registered
 * question in four category columns; pressing one sends an AskQuestionC2SPayload and closes the
 * screen. Each tick polls GameLayer to enable or disable all question widgets together. Clue pages
 * are built in the constructor, before method_25426 creates the tabs, because the clues tab reads
 * them while it is being built.
 */
package com.welnoza.hideandseek.client.screen;

import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.common.game.question.Clues;
import com.welnoza.hideandseek.common.game.question.Question;
import com.welnoza.hideandseek.common.network.AskQuestionC2SPayload;
import com.welnoza.hideandseek.core.ModRegistries;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.EnumMap;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_3872;
import net.minecraft.class_4185;
import net.minecraft.class_474;
import net.minecraft.class_525;
import net.minecraft.class_5481;
import net.minecraft.class_7919;
import net.minecraft.class_8027;
import net.minecraft.class_8030;
import net.minecraft.class_8087;
import net.minecraft.class_8088;
import net.minecraft.class_8089;
import net.minecraft.class_8132;
import net.minecraft.class_8662;

import org.jetbrains.annotations.Nullable;

public class SeekerSeekingScreen extends GameScreen {
    private static final class_2561 TITLE_TEXT = class_2561.method_43471("hideandseek.seeker_seeking.title");
    private static final class_2561 MINIMAP_TAB_TITLE_TEXT = class_2561.method_43471("hideandseek.seeker_seeking.tab.minimap");
    private static final class_2561 CLUES_TAB_TITLE_TEXT = class_2561.method_43471("hideandseek.seeker_seeking.tab.clues");
    private static final class_2561 QUESTIONS_TAB_TITLE_TEXT = class_2561.method_43471("hideandseek.seeker_seeking.tab.questions");
    /**
     * Shown in place of a page when currentPage does not index cluePages; each message is wrapped
     * to CLUES_MAX_WIDTH on its own.
     */
    private static final class_2561[] NO_CLUES_TEXT = {
            class_2561.method_43471("hideandseek.seeker_seeking.no_clues.0"), class_2561.method_43471("hideandseek.seeker_seeking.no_clues.1")
    };

    /**
     * Size of the text area on one book page; the width given to the page splitter has the bullet
     * width taken off, so a bullet plus its text still fits in 116 px.
     */
    private static final int CLUES_MAX_WIDTH = 116;
    private static final int CLUES_MAX_HEIGHT = 152;
    private static final int CLUES_MARGIN = 4;
    private static final String BULLET_POINT = "\u2022";
    /**
     * Puts the widget's centre on the point that screenRect.method_48254 gives for each axis
     * constant; for example, if that value is 200 on the x axis and the widget is 160 wide, x
     * becomes 120.
     */
    private static final BiConsumer<class_339, class_8030> CENTERED_POSITIONER = (widget, screenRect) -> {
        widget.method_46421(screenRect.method_48254(class_8027.field_41822) - widget.method_25368() / 2);
        widget.method_46419(screenRect.method_48254(class_8027.field_41823) - widget.method_25364() / 2);
    };

    /**
     * Static, so the selected tab index outlives this screen and is restored the next time one
     * opens; it is clamped again in method_25426.
     */
    private static int lastTab = 0;

    /**
     * The third callback runs when a tab is selected; indexOf gives -1 for a tab not in the list,
     * which Math.max turns into 0. It also refreshes the page buttons, because the page count may
     * have changed while another tab was showing.
     */
    private final class_8088 tabManager = new class_8088(child -> {
        method_37063(child);
    }, this::method_37066, tab -> {
        lastTab = Math.max(0, this.tabNavigation.method_71284().indexOf(tab));
        if(tab instanceof CluesTab cluesTab) cluesTab.updatePageTurnWidgets();
    }, tab -> {

    });
    /**
     * Null until method_25426 builds it; method_48640 checks for that.
     */
    private @Nullable class_8089 tabNavigation;
    /**
     * Set by each new MinimapTab so that method_25393 can forward ticks to the minimap that is
     * currently shown.
     */
    private @Nullable MinimapWidget minimapWidget;
    private final class_8132 layout = new class_8132(this, 33, 0);
    /**
     * Measured once with the client's font, so the client instance must exist when the screen is
     * constructed.
     */
    private final int bulletPointWidth = class_310.method_1551().field_1772.method_1727(BULLET_POINT);

    /**
     * Rebuilt whenever a QuestionsTab is constructed; method_25393 toggles field_22763 on every
     * entry.
     */
    private final List<QuestionWidget> questionWidgets = new ObjectArrayList<>();

    private List<Clues.Page> cluePages;
    private int currentPage = 0;
    /**
     * The last result of areQuestionsActive; method_25393 writes to the widgets only when it
     * changes, and new question widgets copy it.
     */
    private boolean lastQuestionsActive;

    public SeekerSeekingScreen() {
        super(TITLE_TEXT);
        // Computed before any tab exists, so that QuestionsTab can give new widgets the right
        // starting state.
        lastQuestionsActive = areQuestionsActive();
        // Must run before the tabs are built, since the CluesTab constructor reads cluePages.
        refreshCluePages();
    }

    /**
     * Splits all clues into pages using the font's wrapping method, with the page width reduced by
     * the bullet width and with CLUES_MARGIN passed as spacing.
     */
    private List<Clues.Page> initCluePages() {
        return GameLayer.INSTANCE.getClues().getPages(
                class_310.method_1551().field_1772::method_1728,
                CLUES_MAX_WIDTH - bulletPointWidth,
                CLUES_MAX_HEIGHT,
                CLUES_MARGIN
        );
    }

    public void refreshCluePages() {
        cluePages = initCluePages();
        // The old page index is kept and bounded by 0 and size - 1. When the list is empty those
        // bounds cross, which is why method_25394 still range-checks currentPage.
        currentPage = class_3532.method_15340(currentPage, 0, cluePages.size() - 1);
        // Updates the page buttons only if the clues tab is showing; otherwise the tab-change
        // callback does it when that tab is selected.
        if(tabManager.method_48614() instanceof CluesTab cluesTab) cluesTab.updatePageTurnWidgets();
    }

    @Override
    protected void method_25426() {
        // Creates fresh tab objects each time it runs, so minimapWidget and questionWidgets are
        // replaced. The order of the tabs fixes the indices stored in lastTab.
        tabNavigation = class_8089.method_48623(tabManager, field_22789)
                .method_48631(
                        new MinimapTab(),
                        new CluesTab(),
                        new QuestionsTab()
                )
                .method_48627();
        method_37063(tabNavigation);
        layout.method_48206(child -> {
            child.method_48591(1);
            method_37063(child);
        });
       if(tabNavigation != null) {
           // Clamped to the tab count so a stored index beyond the list cannot be selected.
           lastTab = class_3532.method_15340(lastTab, 0, tabNavigation.method_71284().size() - 1);
           tabNavigation.method_48987(lastTab, false);
       }
        // Runs after all widgets are added so that the positioners place them within the current
        // screen size.
        method_48640();
    }

    @Override
    public void method_25393() {
        // Polled every tick, since this screen is not told when the game state changes.
        boolean questionsActive = areQuestionsActive();
        if(questionsActive != lastQuestionsActive) {
            lastQuestionsActive = questionsActive;
            questionWidgets.forEach(widget -> widget.field_22763 = questionsActive);
        }
        if(minimapWidget != null) minimapWidget.tick();
    }

    private boolean areQuestionsActive() {
        // Questions may be asked only when all three hold: no question is pending, the cooldown
        // has reached zero or less, and no challenges are active.
        return GameLayer.INSTANCE.getActiveQuestion() == null &&
                GameLayer.INSTANCE.getSeekerQuestionCooldown() <= 0 &&
                GameLayer.INSTANCE.getActiveChallenges().isEmpty();
    }

    @Override
    protected void method_57735(class_332 context) {
        // Tiles the strip above layout.method_48998() with a 16x16 texture, then draws the lower
        // part with method_57736.
        context.method_25290(class_10799.field_56883, class_525.field_49902, 0, 0, 0.0f, 0.0f, field_22789, layout.method_48998(), 16, 16);
        method_57736(context, 0, layout.method_48998(), field_22789, field_22790);
    }

    protected void method_48640() {
        if(tabNavigation != null) {
            tabNavigation.method_48618(field_22789);
            tabNavigation.method_49613();
            // The tab area runs from the bottom of the tab bar down to the space
            // layout.method_48994() reserves; for example, a 240 px screen with the bar ending at
            // 24 and 33 reserved leaves an area 183 tall. The rectangle goes to tabManager, which
            // is expected to hand it to each tab's method_48611.
            int bottom = tabNavigation.method_48202().method_49619();
            class_8030 screenRect = new class_8030(0, bottom, field_22789, field_22790 - layout.method_48994() - bottom);
            tabManager.method_48616(screenRect);
            layout.method_48995(bottom);
            layout.method_48222();
        }
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        if(tabManager.method_48614() instanceof CluesTab) {
            // Render the book background
            ctx.method_25290(
                    class_10799.field_56883,
                    class_3872.field_17117,
                    (field_22789 - 192) / 2,
                    (field_22790 - 192) / 2,
                    0.0f, 0.0f,
                    192, 192,
                    256, 256
            );

            // Render the clue lines of the current page, with a bullet point at the start of each entry
            int topY = (field_22790 - 192) / 2;
            int topMargin = 16;
            if(currentPage < cluePages.size() && currentPage >= 0) {
                Clues.Page page = cluePages.get(currentPage);
                // Text starts 34 px inside the book's left edge; each line is shifted right by the
                // bullet width, and the bullet is drawn only on the first line of an entry.
                int x = (field_22789 - 192) / 2 + 34;
                page.forEach(CLUES_MARGIN, (line, y, startOfEntry) -> {
                    ctx.method_51430(textRenderer, line, x + bulletPointWidth, y + topY + topMargin, 0xFF000000, false);
                    if(startOfEntry) {
                        ctx.method_51433(textRenderer, BULLET_POINT, x, y + topY + topMargin, 0xFF000000, false);
                    }
                });
            } else {
                // Each wrapped line is centred on the screen and 9 px below the last, with 4 more
                // px between the two messages.
                int y = 0;
                for (class_2561 text : NO_CLUES_TEXT) {
                    for(class_5481 orderedText : textRenderer.method_1728(text, CLUES_MAX_WIDTH)) {
                        int x = (field_22789 - textRenderer.method_30880(orderedText)) / 2;
                        ctx.method_51430(textRenderer, orderedText, x, y + topY + topMargin, 0xFF808080, false);
                        y += 9;
                    }
                    y += 4;
                }
            }
        } else if(tabManager.method_48614() instanceof QuestionsTab) {
            Question.Category[] categories = Question.Category.values();
            int y = layout.method_48998();
            for(int i = 0; i < categories.length; i++) {
                Question.Category category = categories[i];
                // Columns are a quarter of the screen wide, each title centred in its column; for
                // example, with a width of 400 and i = 1, x = 100 + 50 = 150.
                int x = field_22789 * i / 4 + field_22789 / 8;
                class_2561 categoryTitle = class_2561.method_43471(category.getTranslationKey());
                int categoryTitleWidth = textRenderer.method_27525(categoryTitle);
                class_2561 rewardText = category.getRewardText();

                ctx.method_51439(textRenderer, categoryTitle, x - categoryTitleWidth / 2, y + 10, 0xFFFFFFFF, true);
                // Draws a 1 px underline as wide as the title, in the category's colour.
                ctx.method_25294(x - categoryTitleWidth / 2, y + 19, x + categoryTitleWidth / 2, y + 20, category.getColor());
                ctx.method_51439(textRenderer, rewardText, x - textRenderer.method_27525(rewardText) / 2, y + 22, 0xFFA0A0A0, true);
            }
        }

        // Called last so that the widgets draw over the book and headers.
        super.method_25394(ctx, mouseX, mouseY, deltaTicks);
    }

    /**
     * Base tab that keeps widgets and positioners in two lists matched by index; method_48611 runs
     * each positioner against the tab area, and the tab returns empty text from method_71245.
     */
    abstract class SeekingTab implements class_8087 {
        private final class_2561 title;
        private final List<class_339> widgets = new ObjectArrayList<>();
        private final List<BiConsumer<class_339, class_8030>> positioners = new ObjectArrayList<>();

        public SeekingTab(class_2561 title) {
            this.title = title;
        }

        /**
         * Returns the widget itself so that subclasses can store it in a field in the same
         * expression.
         */
        public <T extends class_339> T addWidget(T widget, BiConsumer<class_339, class_8030> positioner) {
            widgets.add(widget);
            positioners.add(positioner);
            return widget;
        }

        @Override
        public class_2561 method_48610() {
            return title;
        }

        @Override
        public class_2561 method_71245() {
            return class_2561.method_43473();
        }

        @Override
        public void method_48612(Consumer<class_339> consumer) {
            widgets.forEach(consumer);
        }

        @Override
        public void method_48611(class_8030 tabArea) {
            // Positioners run in the order their widgets were added, so a positioner can read the
            // position of any widget added before it.
            for(int i = 0; i < widgets.size(); i++) {
                positioners.get(i).accept(widgets.get(i), tabArea);
            }
        }
    }

    /**
     * Shows a 160 px minimap centred in the tab, with a column of icon buttons to its left that
     * pick its click action.
     */
    class MinimapTab extends SeekingTab {
        private final MinimapWidget minimapWidget;
        private final List<class_8662> buttonWidgets = new ObjectArrayList<>();

        public MinimapTab() {
            super(MINIMAP_TAB_TITLE_TEXT);
            this.minimapWidget = addWidget(
                    new MinimapWidget(0, 0, 160, MinimapWidget.ClickAction.NONE),
                    CENTERED_POSITIONER
            );
            SeekerSeekingScreen.this.minimapWidget = minimapWidget;

            // Create buttons for each click action
            int i = 0;
            for(MinimapWidget.ClickAction clickAction : MinimapWidget.ClickAction.values()) {
                class_2960 texture = clickAction.getTexture();
                if(texture != null) {
                    int buttonY = i * 18;
                    class_2561 message = class_2561.method_43471(clickAction.getTranslationKey());
                    class_8662 clickActionWidget = addWidget(
                            class_8662.method_52723(message, button -> onPress(button, clickAction), true).method_52726(16, 16)
                                    .method_52727(clickAction.getTexture(), 12, 12).method_52724(),
                            (widget, screenRect) -> {
                                // Reads the minimap's position, which depends on the minimap being
                                // added first so that its positioner has already run.
                                widget.method_46421(minimapWidget.method_46426() - 21);
                                widget.method_46419(minimapWidget.method_46427() + buttonY);
                            }
                    );
                    // The tooltip uses the same translated name as the button's message.
                    clickActionWidget.method_47400(class_7919.method_47407(message));
                    buttonWidgets.add(clickActionWidget);
                    i++;
                }
            }
        }

        private void onPress(class_4185 widget, MinimapWidget.ClickAction clickAction) {
            minimapWidget.setClickAction(clickAction);
            for(class_8662 buttonWidget : buttonWidgets) {
                // Disables the pressed button and enables the others, so the disabled one marks
                // the current action; before any press all of them are enabled.
                buttonWidget.field_22763 = !buttonWidget.equals(widget);
            }
        }
    }

    class CluesTab extends SeekingTab {
        private final class_474 prevPageWidget;
        private final class_474 nextPageWidget;

        public CluesTab() {
            super(CLUES_TAB_TITLE_TEXT);
            // Create page turning widgets
            int bookTextureOffset = 96;
            prevPageWidget = addWidget(
                    new class_474(0, 0, false, button -> prevPage(), true),
                    (widget, screenRect) -> {
                        widget.method_46421(screenRect.method_48254(class_8027.field_41822) - bookTextureOffset + 43);
                        widget.method_46419(screenRect.method_48254(class_8027.field_41823) + bookTextureOffset - 36);
                    }
            );
            nextPageWidget = addWidget(
                    new class_474(0, 0, true, button -> nextPage(), true),
                    (widget, screenRect) -> {
                        widget.method_46421(screenRect.method_48254(class_8027.field_41822) - bookTextureOffset + 116);
                        widget.method_46419(screenRect.method_48254(class_8027.field_41823) + bookTextureOffset - 36);
                    }
            );

            // Sets the buttons' starting visibility from the page index as it is now, before the
            // tab is first shown.
            updatePageTurnWidgets();
        }

        private void prevPage() {
            if(currentPage > 0) currentPage--;
            updatePageTurnWidgets();
        }

        private void nextPage() {
            if(currentPage < cluePages.size() - 1) currentPage++;
            updatePageTurnWidgets();
        }

        private void updatePageTurnWidgets() {
            // Hides the previous button on the first page and the next button on the last; for
            // example, with 3 pages and currentPage 2 only the previous button shows, and with no
            // pages neither does.
            prevPageWidget.field_22764 = currentPage > 0;
            nextPageWidget.field_22764 = currentPage < cluePages.size() - 1;
        }
    }

    class QuestionsTab extends SeekingTab {
        public QuestionsTab() {
            super(QUESTIONS_TAB_TITLE_TEXT);

            // Reset question widgets
            questionWidgets.clear();

            // Maps to the current index in each section
            EnumMap<Question.Category, Integer> indices = new EnumMap<>(Question.Category.class);
            for(Question.Category category : Question.Category.values()) indices.put(category, 0);

            // Create a widget for each question
            for(Question question : ModRegistries.QUESTION) {
                Question.Category category = question.getCategory();
                int index = indices.get(category);
                QuestionWidget widget = new QuestionWidget(0, 0, question, this::pressAction);
                // Starts with the current state, since method_25393 writes only when the state
                // changes.
                widget.field_22763 = lastQuestionsActive;
                questionWidgets.add(widget);
                addWidget(
                        widget,
                        pos(category.ordinal(), index, 22, 40, 5)
                );
                indices.put(category, index + 1);
            }
        }

        private void pressAction(QuestionWidget widget) {
            // Sends the chosen question to the server and then closes the screen.
            ClientPlayNetworking.send(new AskQuestionC2SPayload(widget.getQuestion()));
            SeekerSeekingScreen.this.method_25419();
        }

        /**
         * Lays widgets out left to right in rows inside a column of their own; for example, a tab
         * area 400 wide gives sections of 100 and (100 - 10) / 22 = 4 widgets per row, so index 5
         * in column 2 lands at x = 200 + 5 + 22 = 227, one 22 px row below top + 40.
         */
        private static BiConsumer<class_339, class_8030> pos(int column, int index, int width, int yMargin, int xPadding) {
            return (widget, screenRect) -> {
                int sectionWidth = screenRect.comp_1196() / 4;
                int widgetsPerSection = (sectionWidth - xPadding * 2) / width;
                int rowIndex = index / widgetsPerSection;
                int columnIndex = index % widgetsPerSection;
                widget.method_46421(sectionWidth * column + xPadding + columnIndex * width);
                widget.method_46419(screenRect.method_49618() + yMargin + rowIndex * width);
            };
        }
    }
}
