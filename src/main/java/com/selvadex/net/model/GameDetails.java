/*
 * Carries one game's id and name as strings; being Serializable lets the games list put a whole
 * tapped game into an Intent extra for the chart screen.
 */
package com.selvadex.net.model;

import java.io.Serializable;

/**
 * Travels between screens as the extra "game_details".
 */
public class GameDetails implements Serializable {
    private String gameId;
    private String gameName;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
