/*
 * Keeps an ordered, mutable list of clue texts and lays them out into pages for display. getPages
 * wraps each clue with a line wrapper supplied by the caller and fills pages by height.
 * Page.forEach walks a page back out, reporting each line's y offset. Both use a line height of 9
 * and the caller's margin, so the layout and the walk agree only when they are given the same
 * margin.
 */
package com.welnoza.hideandseek.common.game.question;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.class_2561;
import net.minecraft.class_5481;
import net.minecraft.class_8824;

public class Clues {
    public static final Codec<Clues> CODEC = class_8824.field_46597.listOf()
            .xmap(Clues::new, Clues::getClues);

    private final List<class_2561> clues;

    public Clues(List<class_2561> clues) {
        this.clues = new ObjectArrayList<>(clues);
    }

    public Clues() {
        this.clues = new ObjectArrayList<>();
    }

    public List<class_2561> getClues() {
        return this.clues;
    }

    public void addClue(class_2561 clue) {
        this.getClues().add(clue);
    }

    public void addClues(List<class_2561> clues) {
        this.getClues().addAll(clues);
    }

    public void clear() {
        this.getClues().clear();
    }

    public List<Page> getPages(BiFunction<class_2561, Integer, List<class_5481>> wrappedLineGetter, int maxWidth, int maxHeight, int margin) {
        // With no clues the result has no pages at all, not one empty page.
        if(this.isEmpty()) return List.of();
        List<Page> pages = new ObjectArrayList<>();
        Page page = new Page();
        pages.add(page);
        int height = 0;
        for(class_2561 clue : this.clues) {
            Entry entry = new Entry(wrappedLineGetter.apply(clue, maxWidth));
            int entryHeight = entry.lines.size() * 9;
            // A new page starts when the next entry would exceed maxHeight, but a page is never
            // left empty, so an entry taller than maxHeight gets a page to itself. Example:
            // maxHeight 40, margin 4, entries of 2 and 3 lines. The first entry uses 18 + 4 = 22.
            // The second needs 27, and 22 + 27 = 49 > 40, so it moves to page two.
            if(height + entryHeight > maxHeight && !page.entries.isEmpty()) {
                page = new Page();
                pages.add(page);
                height = 0;
            }
            height += entryHeight + margin;
            page.entries.add(entry);
        }
        return pages;
    }

    public boolean isEmpty() {
        return this.clues.isEmpty();
    }

    public record Page(List<Entry> entries) {

        public Page() {
            this(new ObjectArrayList<>());
        }

        public void forEach(int margin, PageConsumer consumer) {
            int y = 0;
            for(Entry entry : entries) {
                for(int i = 0; i < entry.lines.size(); i++) {
                    // first is true only for the opening line of each clue, letting the consumer
                    // mark where a clue begins.
                    consumer.accept(entry.lines.get(i), y, i == 0);
                    y += 9;
                }
                y += margin;
            }
        }

    }

    public record Entry(List<class_5481> lines) {}

    @FunctionalInterface
    public interface PageConsumer {

        void accept(class_5481 line, int y, boolean first);

    }

}
