package com.welnoza.hideandseek.common.event;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.common.cca.GameFlowTest;
import com.welnoza.hideandseek.common.game.powerup.PowerupReward;
import com.welnoza.hideandseek.common.game.state.GameState;
import com.welnoza.hideandseek.common.network.ActiveQuestionS2CPayload;
import com.welnoza.hideandseek.common.network.AnnouncementS2CPayload;
import com.welnoza.hideandseek.common.network.PowerupRewardS2CPayload;
import com.welnoza.hideandseek.common.network.SyncGameStateS2CPayload;
import com.welnoza.hideandseek.common.network.WorldMarkingsS2CPayload;
import com.welnoza.hideandseek.core.ModCriteria;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.loader.Start;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_4711;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GameEventManagerTest {

    @Test
    void damageAndDeathByRoleAndPhase() throws CommandSyntaxException {
        Start start = GameFlowTest.hiding();
        class_3222 alice = start.player("Alice");
        class_3222 bob = start.player("Bob");
        // Nobody is hurt before the seeking phase; then seekers are, the hider only by what bypasses invulnerability.
        assertFalse(start.damage(alice, 2.0F, "generic"));
        start.command(null, "hideandseek hider submit_hiding_spot");
        assertFalse(start.damage(bob, 2.0F, "generic"));
        assertTrue(start.damage(bob, 2.0F, "out_of_world"));
        assertEquals(18.0F, bob.method_6032());
        // A seeker's death is cancelled: full health, and the hider gets a reward for it.
        alice.method_7344().method_7585(-10, 0.0F);
        assertTrue(start.damage(alice, 25.0F, "generic"));
        assertEquals(List.of(20.0F, 20), List.of(alice.method_6032(), alice.method_7344().method_7586()));
        assertEquals(PowerupReward.Cause.DEATH, GameFlowTest.last(start, bob, PowerupRewardS2CPayload.class).cause());
        assertEquals("hideandseek.seeker_death", GameFlowTest.last(start, alice, AnnouncementS2CPayload.class).text().getString());
    }

    @Test
    void joiningPlayerGetsTheGameAndItsMarkings() throws CommandSyntaxException {
        Start start = GameFlowTest.hiding();
        class_3222 carol = start.connect("Carol");
        assertEquals(GameState.Phase.HIDING, GameFlowTest.sent(start, carol, SyncGameStateS2CPayload.class).getFirst().gameState().getPhase());
        assertEquals(1, GameFlowTest.sent(start, carol, WorldMarkingsS2CPayload.class).size());
    }

    @Test
    void hiderLeavingDuringAQuestionStopsTheTimeUntilTheyReturn() throws CommandSyntaxException {
        Start start = GameFlowTest.hiding();
        GameComponent component = GameComponent.get(start.world);
        start.command(null, "hideandseek hider submit_hiding_spot");
        start.command(null, "hideandseek question ask Alice hideandseek:z_comparison");
        start.tick(10);
        start.run("disconnect Bob");
        assertTrue(GameFlowTest.last(start, start.player("Alice"), ActiveQuestionS2CPayload.class).activeQuestion().orElseThrow().isWaiting());
        assertFalse(component.getPlayerManager().tickHiderTime);
        start.run("connect Bob");
        assertTrue(component.getPlayerManager().tickHiderTime);
    }

    @Test
    void breakingABlockTriggersTheBlockBrokenCriterion() throws CommandSyntaxException {
        Start start = GameFlowTest.hiding();
        class_3222 alice = start.player("Alice");
        AtomicInteger met = new AtomicInteger();
        ModCriteria.BLOCK_BROKEN.beginTracking(alice, new class_4711.class_4712(Optional.empty(), Optional.empty()), met::incrementAndGet);
        class_2338 pos = new class_2338(3, 63, 3);
        assertTrue(start.breakBlock(alice, pos));
        assertEquals(1, met.get());
        assertEquals("minecraft:air", class_7923.field_41175.method_10221(start.world.method_8320(pos).method_26204()).toString());
    }
}
