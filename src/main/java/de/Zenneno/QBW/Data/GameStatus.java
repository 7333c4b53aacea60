/*
 * The two phases of a game, lobby and in game.
 */
package de.Zenneno.QBW.Data;

public enum GameStatus {
	LOBBY, INGAME;
}
