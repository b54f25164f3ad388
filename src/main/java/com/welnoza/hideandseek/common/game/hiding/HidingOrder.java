/*
 * Keeps the sequence of player UUIDs taking turns to hide and an index into it. The player-manager
 * constructor collects every player's UUID and passes the list with the random source to
 * class_156.method_43028. next then walks the list until it runs out and resets it. Missing codec
 * fields decode as an empty order and index 0.
 */
package com.welnoza.hideandseek.common.game.hiding;

import com.welnoza.hideandseek.common.game.player.GamePlayerManagerImpl;
import com.welnoza.hideandseek.common.game.player.ServerGamePlayer;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_156;
import net.minecraft.class_4844;
import net.minecraft.class_5699;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class HidingOrder {
    public static final Codec<HidingOrder> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_4844.field_25122.listOf().optionalFieldOf("order", List.of()).forGetter(HidingOrder::getOrder),
            class_5699.field_33441.optionalFieldOf("current", 0).forGetter(HidingOrder::getCurrentIndex)
    ).apply(instance, HidingOrder::new));

    private final List<UUID> order;
    private int current;

    public HidingOrder(List<UUID> order, int current) {
        // Copied so that the clear in next works on a list this object owns.
        this.order = new ObjectArrayList<>(order);
        this.current = current;
    }

    public HidingOrder() {
        this.order = new ObjectArrayList<>();
        this.current = 0;
    }

    public HidingOrder(GamePlayerManagerImpl<ServerGamePlayer> playerManager, class_5819 random) {
        this();
        for(ServerGamePlayer gamePlayer : playerManager.players) {
            this.order.add(gamePlayer.getUuid());
        }
        class_156.method_43028(this.order, random);
    }

    // Advances to the next hider; clears the order and returns null once it is exhausted
    @Nullable
    public UUID next() {
        // The index moves before the read, so index 0 is only ever read through getCurrentUUID.
        // Example: order [a, b, c] starting at 0 yields b, then c, then null with the list
        // emptied.
        this.current++;
        if(this.current >= this.order.size()) {
            this.order.clear();
            this.current = 0;
            return null;
        }
        return this.order.get(this.current);
    }

    public List<UUID> getOrder() {
        return this.order;
    }

    public int getCurrentIndex() {
        return this.current;
    }

    public UUID getCurrentUUID() {
        // Throws IndexOutOfBoundsException on an empty order, such as right after next returns
        // null.
        return this.order.get(this.current);
    }
}
