/*
 * Creates and seeds the SQLite schema for players, games and per-plate-appearance batting results.
 * The framework calls onCreate once for a new database file and onUpgrade when the requested
 * version is above the stored one. onCreate builds three table statements, runs them, then inserts
 * two player rows. onUpgrade drops the three tables and reruns onCreate, so any version change
 * clears every stored game and result. The table-name fields are read by both methods.
 */
package com.brabevan.baseballscorebook

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class BSBOpenHelper(private val context: Context, databaseName: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(context, databaseName, factory, version) {
    /**
     * These names appear in both the create and the drop statements, so a rename here changes
     * which table each method touches.
     */
    val GAME_TABLE: String = "Game"
    val PLAYER_TABLE: String = "Player"
    val BATTING_RESULT_TABLE: String = "BattingResult"
    val RESULT_TYPE_MASTER: String = "ResultTypeMaster"

    override fun onCreate(db: SQLiteDatabase) {
        var sqlStringPlayer: String = """
            create table if not exists ${PLAYER_TABLE} (
                player_id INTEGER PRIMARY KEY not null,
                name TEXT null,
                hand INTEGER null
                );
        """.trimIndent()
        // The key pairs id with player_id, so the same game id may be stored once for each player.
        var sqlStringGame: String = """
            create table if not exists ${GAME_TABLE} (
                id INTEGER not null,
                player_id INTEGER not null,
                year INTEGER not null,
                month INTEGER not null,
                day INTEGER not null,
                own_team TEXT null,
                opposite_team TEXT null,
                place TEXT null,
                batting_order INTEGER null,
                is_attack_first INTEGER null,
                is_win INTEGER null,
                is_official INTEGER null,
                PRIMARY KEY(id, player_id));
        """.trimIndent()
        // One row per plate appearance: the key (game_id, player_id, bat_num) allows one row per
        // bat_num for each player in each game.
        var sqlStringBattingResult: String = """
            create table if not exists ${BATTING_RESULT_TABLE} (
                game_id INTEGER not null,
                player_id INTEGER not null,
                position INTEGER null,
                batter_hand INTEGER null,
                bat_num INTEGER not null,
                base1 INTEGER null,
                base2 INTEGER null,
                base3 INTEGER null,
                ball_count INTEGER null,
                strike_count INTEGER null,
                out_count INTEGER null,
                inning INTEGER null,
                pitcher_hand INTEGER null,
                batting_result INTEGER not null,
                is_bat INTEGER not null,
                hitting_direction INTEGER null,
                hitting_type INTEGER null,
                rbi INTEGER null,
                steal_success INTEGER null,
                steal_fail INTEGER null,
                run_score INTEGER null,
                on_base INTEGER null,
                is_pinch_hitter INTEGER null,
                pitch_type INTEGER null,
                PRIMARY KEY(game_id, player_id, bat_num));
        """.trimIndent()

        // The tables must exist before the seed inserts below. Because of "if not exists",
        // rerunning these statements does not fail on tables that are already there.
        db.execSQL(sqlStringPlayer)
        db.execSQL(sqlStringGame)
        db.execSQL(sqlStringBattingResult)
        // The player list starts with player 0, to be named in the settings, and ends with the
        // sample player 99, the entry that targetPlayer 99 stands for.
        db.insert(PLAYER_TABLE, null, ContentValues().apply {
            put("player_id", 0)
            put("name", context.getString(R.string.empty_name))
        })
        // insert reports a key conflict by returning -1 rather than throwing, so an existing
        // player 99 is left as it is.
        db.insert(PLAYER_TABLE, null, ContentValues().apply {
            put("player_id", 99)
            put("name", context.getString(R.string.sample_player))
        })
    }

    /**
     * No migration is done for any version pair: every table is dropped and then rebuilt and
     * reseeded by onCreate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $PLAYER_TABLE")
        db.execSQL("DROP TABLE IF EXISTS $GAME_TABLE")
        db.execSQL("DROP TABLE IF EXISTS $BATTING_RESULT_TABLE")
        onCreate(db)
    }

}
