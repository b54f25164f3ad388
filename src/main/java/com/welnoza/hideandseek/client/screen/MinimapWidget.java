/*
 * Square map widget that draws the game area's terrain and marking textures, tracked player
 * waypoints and the local player's arrow, and turns clicks into server requests. World x and z are
 * mapped linearly between the GameLayer dimensions and the widget's pixel bounds, in both
 * directions. The click action decides what a left click does: TELEPORT sends a request and closes
 * the screen, DRAW and ERASE take two clicks to mark a rectangle, and NONE disables the widget.
 * The selection holds the first corner between the two clicks and is cleared whenever the action
 * changes.
 */
package com.welnoza.hideandseek.client.screen;

import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.client.texture.MinimapTextureManager;
import com.welnoza.hideandseek.client.util.ClientGamePlayer;
import com.welnoza.hideandseek.common.game.state.GameDimensions;
import com.welnoza.hideandseek.common.network.MarkWorldC2SPayload;
import com.welnoza.hideandseek.common.network.TeleportC2SPayload;
import com.welnoza.hideandseek.core.ModInit;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.datafixers.util.Either;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1058;
import net.minecraft.class_1060;
import net.minecraft.class_10799;
import net.minecraft.class_11200;
import net.minecraft.class_21;
import net.minecraft.class_2382;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_6382;
import net.minecraft.class_746;
import net.minecraft.class_7532;
import net.minecraft.class_7919;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector2i;

public class MinimapWidget extends class_339 {

    private static final int MARK_COLOR = -855638017;
    private static final class_2960 MAP_TEXTURE = class_2960.method_60656("container/cartography_table/map");
    private static final class_2561 TELEPORT_TEXT = class_2561.method_43471("hideandseek.minimap.teleport");
    private static final class_2561 ADD_WAYPOINT_TEXT = class_2561.method_43471("hideandseek.minimap.add_waypoint");
    private static final class_2561 CHALLENGE_ACTIVE_TEXT = class_2561.method_43471("hideandseek.minimap.challenge_active").method_54663(-44462);
    private static final class_2561 COOLDOWN_TEXT = class_2561.method_43471("hideandseek.minimap.cooldown").method_54663(-44462);
    private static final class_2561 SELECT_START_TEXT = class_2561.method_43471("hideandseek.minimap.select_start");
    private static final class_2561 SELECT_END_TEXT = class_2561.method_43471("hideandseek.minimap.select_end");

    private ClickAction clickAction;
    /**
     * First corner of a pending DRAW or ERASE rectangle in world coordinates, with z kept in the
     * vector's y; null when no corner has been chosen yet.
     */
    @Nullable
    private Vector2i selection;

    public MinimapWidget(int x, int y, int size, ClickAction clickAction) {
        super(x, y, size, size, class_2561.method_43473());
        setClickAction(clickAction);
    }

    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        // The frame is drawn one twentieth of the size larger on each side. For a 160-pixel widget
        // that is 8 pixels, giving a 176-pixel frame behind the map.
        int margin = this.field_22758 / 20;
        ctx.method_52706(class_10799.field_56883, MAP_TEXTURE,
                method_46426() - margin,
                method_46427() - margin,
                this.method_25368() + margin * 2,
                this.method_25368() + margin * 2);
        ctx.method_25294(method_46426(), method_46427(), method_55442(), method_55443(), -8754090);
        GameDimensions dimensions = GameLayer.INSTANCE.getDimensions();
        // Without game dimensions there is nothing to map, so only the frame and the background
        // appear.
        if (dimensions == null) return;

        class_1060 textureManager = class_310.method_1551().method_1531();
        GpuTextureView terrainTextureView = textureManager.method_4619(MinimapTextureManager.TERRAIN_TEXTURE).method_71659();
        // Both textures are stretched over the full widget with UVs from 0 to 1, terrain first and
        // markings over it.
        ctx.method_70847(class_10799.field_56883, terrainTextureView,
                method_46426(), method_46427(), method_55442(), method_55443(),
                0.0f, 1.0f, 0.0f, 1.0f, -1);
        GpuTextureView markingTextureView = textureManager.method_4619(MinimapTextureManager.MARKING_TEXTURE).method_71659();
        ctx.method_70847(class_10799.field_56883, markingTextureView,
                method_46426(), method_46427(), method_55442(), method_55443(),
                0.0f, 1.0f, 0.0f, 1.0f, -1);

        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return;

        // A waypoint is drawn only if it is positional, lies inside the game area and has a UUID
        // source belonging to a known game player. It appears as an 8-pixel skin face centered on
        // its point.
        for (class_11200 trackedWaypoint : player.field_3944.method_70936().field_59989.values()) {
            if (!(trackedWaypoint instanceof class_11200.class_11206 positionalWaypoint)) continue;
            class_2382 pos = positionalWaypoint.field_59784;
            if (!dimensions.containsBlock(pos.method_10263(), pos.method_10260())) continue;

            Either<UUID, String> source = positionalWaypoint.method_70763();
            // Example: with x1 = 0, x2 = 100 and the widget spanning pixels 10 to 170, block x 50
            // maps to pixel 90.
            int x = (int)class_3532.method_37959(pos.method_10263(), dimensions.x1(), dimensions.x2(), method_46426(), method_55442());
            int y = (int)class_3532.method_37959(pos.method_10260(), dimensions.z1(), dimensions.z2(), method_46427(), method_55443());

            int color = getColor(mouseX, mouseY, x, y);
            source.ifLeft(uuid -> {
                ClientGamePlayer gamePlayer = GameLayer.INSTANCE.getGamePlayer(uuid);
                if (gamePlayer != null) {
                    class_7532.method_44445(ctx, gamePlayer.getSkinTexture(), x - 4, y - 4, 8, true, false, color);
                }
            });
        }

        // Returning here when the player is outside the area, or when no sprite is found, also
        // skips the selection rectangle drawn at the end.
        if (!dimensions.containsBlock(player.method_31477(), player.method_31479())) return;

        class_1058 sprite = getPlayerMapSprite();
        if (sprite == null) return;

        ctx.method_51448().pushMatrix();
        float x = (float)class_3532.method_33722(player.method_23317(), dimensions.x1(), dimensions.x2(), method_46426(), method_55442());
        float y = (float)class_3532.method_33722(player.method_23321(), dimensions.z1(), dimensions.z2(), method_46427(), method_55443());
        // Moves the origin to the player's point and rotates by the player's angle converted from
        // degrees to radians. It then shifts back 4 pixels so the 8-pixel sprite turns around its
        // center.
        ctx.method_51448()
                .translate(x, y)
                .rotate(player.method_5791() * (float) (Math.PI / 180.0))
                .translate(-4.0f, -4.0f);

        ctx.method_70847(class_10799.field_56883, textureManager.method_4619(sprite.method_45852()).method_71659(),
                0, 0, 8, 8,
                sprite.method_4594(), sprite.method_4577(), sprite.method_4575(), sprite.method_4593(),
                getColor(mouseX, mouseY, (int)x, (int)y));
        ctx.method_51448().popMatrix();

        // Draws the pending rectangle from the stored corner to the cursor, clipped to the
        // widget's bounds so it stays inside the map.
        if (this.selection != null) {
            int selectionX = convertToScreenX(this.selection.x);
            int selectionY = convertToScreenY(this.selection.y);

            int x1 = Math.max(method_46426(), Math.min(selectionX, mouseX));
            int y1 = Math.max(method_46427(), Math.min(selectionY, mouseY));
            int x2 = Math.min(method_55442(), Math.max(selectionX, mouseX));
            int y2 = Math.min(method_55443(), Math.max(selectionY, mouseY));
            ctx.method_25294(x1, y1, x2, y2, MARK_COLOR);
        }
    }

    /**
     * May return null, in which case the player arrow is skipped.
     */
    @Nullable
    private class_1058 getPlayerMapSprite() {
        return class_310.method_1551().method_58476().method_18667(class_21.field_91.comp_349().comp_2514());
    }

    // White, fading out as the cursor gets closer
    private int getColor(int mouseX, int mouseY, int x, int y) {
        int dX = mouseX - x;
        int dY = mouseY - y;
        // Alpha rises by 0.025 per pixel of distance and is clamped to 0.2..1. At 8 pixels or
        // closer it is 0.2, at 20 pixels it is 0.5, and at 40 or more it is fully opaque.
        float alpha = class_3532.method_15363(class_3532.method_15355(dX * dX + dY * dY) * 0.025f, 0.2f, 1.0f);
        return class_9848.method_71346(alpha, -1);
    }

    @Override
    protected void method_47399(class_6382 builder) {

    }

    /**
     * Refreshes the tooltip so the teleport text reflects the current challenge and cooldown
     * state.
     */
    public void tick() {
        updateTooltip();
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Right click cancels a pending selection
        if (this.field_22763 && this.field_22764 && button == 1 && this.method_25405(mouseX, mouseY)
                && this.selection != null
                && (this.clickAction == ClickAction.DRAW || this.clickAction == ClickAction.ERASE)) {
            // Clearing consumes the click with a sound and resets the tooltip to ask for the start
            // corner again; other clicks go to the parent handler.
            this.selection = null;
            method_25354(class_310.method_1551().method_1483());
            updateTooltip();
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // NONE has no case, so a click in that mode does nothing here.
        switch (this.clickAction) {
            case TELEPORT -> sendTeleportRequest(mouseX, mouseY);
            case DRAW, ERASE -> mark(mouseX, mouseY);
        }
    }

    private void mark(double mouseX, double mouseY) {
        // A null position means there are no game dimensions; the click is then ignored and any
        // stored corner is kept.
        Vector2i pos = convertToWorldPos(mouseX, mouseY);
        if (pos == null) return;
        if (this.selection == null) {
            this.selection = pos;
            updateTooltip();
        } else {
            // Corners are sorted so the payload carries min x, min z, max x, max z whatever the
            // click order; first (10, 40) then (5, 60) sends 5, 40, 10, 60. The flag is true for
            // DRAW and false for ERASE.
            int x1 = Math.min(this.selection.x, pos.x);
            int z1 = Math.min(this.selection.y, pos.y);
            int x2 = Math.max(this.selection.x, pos.x);
            int z2 = Math.max(this.selection.y, pos.y);
            ClientPlayNetworking.send(new MarkWorldC2SPayload(x1, z1, x2, z2, this.clickAction == ClickAction.DRAW));
            this.selection = null;
            updateTooltip();
        }
    }

    public void setClickAction(ClickAction clickAction) {
        this.clickAction = clickAction;
        // Any half-made selection is dropped when the mode changes. The tooltip update must come
        // after the field is set, because it switches on the new action.
        this.selection = null;
        updateTooltip();
        this.field_22763 = this.clickAction != ClickAction.NONE;
    }

    private void updateTooltip() {
        switch (this.clickAction) {
            case TELEPORT -> this.method_47400(class_7919.method_47407(getTpTooltip()));
            case NONE -> this.method_47400(null);
            case DRAW, ERASE -> this.method_47400(class_7919.method_47407(this.selection == null ? SELECT_START_TEXT : SELECT_END_TEXT));
        }
    }

    /**
     * Warnings apply only to seekers, and an active challenge takes precedence over a running
     * cooldown; everyone else gets the plain teleport text.
     */
    private class_2561 getTpTooltip() {
        if (GameLayer.INSTANCE.isSeeker()) {
            if (!GameLayer.INSTANCE.getActiveChallenges().isEmpty()) {
                return CHALLENGE_ACTIVE_TEXT;
            } else if (GameLayer.INSTANCE.getSeekerTpCooldown() > 0) {
                return COOLDOWN_TEXT;
            }
        }
        return TELEPORT_TEXT;
    }

    public ClickAction getClickAction() {
        return this.clickAction;
    }

    /**
     * Hiders teleport without further checks, while seekers also need canSeekersTeleport; the
     * boolean marks a hider's request. After sending, the screen is closed. A blocked seeker, or a
     * player in neither role, sends nothing and the screen stays open.
     */
    private void sendTeleportRequest(double mouseX, double mouseY) {
        Vector2i pos = convertToWorldPos(mouseX, mouseY);
        if (pos == null) return;
        if (GameLayer.INSTANCE.isSeeker() && GameLayer.INSTANCE.canSeekersTeleport()) {
            ClientPlayNetworking.send(new TeleportC2SPayload(false, pos.x, pos.y));
            class_310.method_1551().method_1507(null);
        } else if (GameLayer.INSTANCE.isHider()) {
            ClientPlayNetworking.send(new TeleportC2SPayload(true, pos.x, pos.y));
            class_310.method_1551().method_1507(null);
        }
    }

    /**
     * Inverse of the screen mapping. The int cast truncates toward zero, so negative coordinates
     * round up; for example, -3.7 becomes -3.
     */
    @Nullable
    private Vector2i convertToWorldPos(double mouseX, double mouseY) {
        GameDimensions dimensions = GameLayer.INSTANCE.getDimensions();
        if (dimensions == null) return null;
        int x = (int)class_3532.method_33722(mouseX, this.method_46426(), this.method_55442(), dimensions.x1(), dimensions.x2());
        int z = (int)class_3532.method_33722(mouseY, this.method_46427(), this.method_55443(), dimensions.z1(), dimensions.z2());
        return new Vector2i(x, z);
    }

    private int convertToScreenX(int x) {
        GameDimensions dimensions = GameLayer.INSTANCE.getDimensions();
        if (dimensions == null) return 0;
        return (int)class_3532.method_37959(x, dimensions.x1(), dimensions.x2(), this.method_46426(), this.method_55442());
    }

    private int convertToScreenY(int y) {
        GameDimensions dimensions = GameLayer.INSTANCE.getDimensions();
        if (dimensions == null) return 0;
        return (int)class_3532.method_37959(y, dimensions.z1(), dimensions.z2(), this.method_46427(), this.method_55443());
    }

    /**
     * Every action except NONE has a texture id built from its name through ModInit.id. Every
     * action has a translation key under the minimap click action prefix.
     */
    public enum ClickAction {
        NONE("none", false),
        TELEPORT("teleport", true),
        DRAW("draw", true),
        ERASE("erase", true);

        @Nullable
        private final class_2960 texture;
        private final String translationKey;

        ClickAction(String name, boolean hasTexture) {
            this.texture = hasTexture ? ModInit.id(name) : null;
            this.translationKey = "hideandseek.minimap.click_action." + name;
        }

        @Nullable
        public class_2960 getTexture() {
            return texture;
        }

        public String getTranslationKey() {
            return translationKey;
        }

    }

}
