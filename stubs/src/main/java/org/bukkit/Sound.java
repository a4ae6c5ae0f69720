// Stand-in for the Bukkit server API: sounds played to a player.
package org.bukkit;

public enum Sound {
    BLOCK_FIRE_AMBIENT, BLOCK_SNOW_STEP, ENTITY_GENERIC_DRINK, ENTITY_PLAYER_ATTACK_SWEEP
}
