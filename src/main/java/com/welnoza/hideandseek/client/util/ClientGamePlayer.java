/*
 * Client-side game player that stores the hiding time it is built with and fetches its skin
 * texture through a replaceable supplier, so each getSkinTexture call reflects whichever supplier
 * was set last.
 */
package com.welnoza.hideandseek.client.util;

import com.welnoza.hideandseek.common.game.player.GamePlayer;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_8685;

public class ClientGamePlayer extends GamePlayer<class_742, class_638> {

    private Supplier<class_8685> texturesSupplier;

    public ClientGamePlayer(UUID uuid, int hidingTime, Supplier<class_8685> texturesSupplier) {
        super(uuid);
        this.hidingTime = hidingTime;
        this.texturesSupplier = texturesSupplier;
    }

    public class_2960 getSkinTexture() {
        // Calls the supplier on every request without caching, so a supplier swapped in through
        // setTexturesSupplier takes effect on the very next call.
        return texturesSupplier.get().comp_1626();
    }

    public void setTexturesSupplier(Supplier<class_8685> texturesSupplier) {
        this.texturesSupplier = texturesSupplier;
    }

    @Override
    protected List<class_742> getPlayers(class_638 world) {
        // Answers the base class's lookup with the given world's own method_18456 list.
        return world.method_18456();
    }
}
