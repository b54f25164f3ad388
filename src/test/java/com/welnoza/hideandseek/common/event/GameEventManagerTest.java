/*
 * Checks the server event hooks against a game built by GameFlowTest.hiding, in which Bob hides
 * and Alice seeks. The tests cover damage and death handling by role and phase, the state sent to
 * a player who connects mid-game, and the pause of hider time when the hider disconnects during a
 * question. Each test starts from a fresh Start and checks health values, component flags and the
 * payloads recorded per player.
 */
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

import net.fabricmc.loader.Start;
import net.minecraft.class_3222;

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
        // Out-of-world damage reaches the hider: 2.0 taken from 20 leaves 18.0.
        assertTrue(start.damage(bob, 2.0F, "out_of_world"));
        assertEquals(18.0F, bob.method_6032());
        // A seeker's death is cancelled: full health, and the hider gets a reward for it.
        assertTrue(start.damage(alice, 25.0F, "generic"));
        assertEquals(20.0F, alice.method_6032());
        // The DEATH reward goes to Bob, the hider, and the announcement goes to Alice, the seeker
        // who died.
        assertEquals(PowerupReward.Cause.DEATH, GameFlowTest.last(start, bob, PowerupRewardS2CPayload.class).cause());
        assertEquals("hideandseek.seeker_death", GameFlowTest.last(start, alice, AnnouncementS2CPayload.class).text().getString());
    }

    @Test
    void joiningPlayerGetsTheGameAndItsMarkings() throws CommandSyntaxException {
        Start start = GameFlowTest.hiding();
        class_3222 carol = start.connect("Carol");
        // A player who connects during hiding is sent a state sync first, in phase HIDING, and
        // exactly one full markings payload.
        assertEquals(GameState.Phase.HIDING, GameFlowTest.sent(start, carol, SyncGameStateS2CPayload.class).getFirst().gameState().getPhase());
        assertEquals(1, GameFlowTest.sent(start, carol, WorldMarkingsS2CPayload.class).size());
    }

    @Test
    void hiderLeavingDuringAQuestionStopsTheTimeUntilTheyReturn() throws CommandSyntaxException {
        Start start = GameFlowTest.hiding();
        GameComponent component = GameComponent.get(start.world);
        start.command(null, "hideandseek hider submit_hiding_spot");
        // Alice, a seeker, asks the question, and the ten ticks let the round run before Bob
        // disconnects.
        start.command(null, "hideandseek question ask Alice hideandseek:z_comparison");
        start.tick(10);
        start.run("disconnect Bob");
        // The disconnect puts the active question into its waiting state, as Alice receives it,
        // and stops hider time. Reconnecting Bob turns the timer back on.
        assertTrue(GameFlowTest.last(start, start.player("Alice"), ActiveQuestionS2CPayload.class).activeQuestion().orElseThrow().isWaiting());
        assertFalse(component.getPlayerManager().tickHiderTime);
        start.run("connect Bob");
        assertTrue(component.getPlayerManager().tickHiderTime);
    }
}
