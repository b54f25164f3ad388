/*
 * Lets a type act as a GameState by forwarding every accessor to the object returned by
 * getGameState. The inherited phase checks and calculateDimensions therefore read and write that
 * wrapped state.
 */
package com.welnoza.hideandseek.common.game.state;

import org.jetbrains.annotations.Nullable;

public interface GameStateWrapper extends GameState {

    GameState getGameState();

    @Override
    default @Nullable GameDimensions getDimensions(){
        return this.getGameState().getDimensions();
    }

    @Override
    default void setDimensions(@Nullable GameDimensions dimensions){
        this.getGameState().setDimensions(dimensions);
    }

    @Override
    default GameState.Phase getPhase(){
        return this.getGameState().getPhase();
    }

    @Override
    default void setPhase(GameState.Phase phase){
        this.getGameState().setPhase(phase);
    }

}
