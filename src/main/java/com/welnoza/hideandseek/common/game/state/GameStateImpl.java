/*
 * Holds the game state in two mutable fields, starting with no play area and the QUEUEING phase.
 */
package com.welnoza.hideandseek.common.game.state;

import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public class GameStateImpl implements GameState {
    @Nullable private GameDimensions dimensions;
    private Phase phase;

    public GameStateImpl(){
        this.phase = Phase.QUEUEING;
    }

    /**
     * Used by both GameState codecs. An empty Optional becomes a null area, and both values are
     * assigned through the setters.
     */
    public GameStateImpl(Optional<GameDimensions> dimensions, GameState.Phase phase){
        this.setDimensions(dimensions.orElse(null));
        this.setPhase(phase);
    }


    @Override
    public @Nullable GameDimensions getDimensions() {
        return this.dimensions;
    }

    @Override
    public void setDimensions(@Nullable GameDimensions dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public Phase getPhase() {
        return this.phase;
    }

    @Override
    public void setPhase(Phase phase) {
        this.phase = phase;
    }

}
