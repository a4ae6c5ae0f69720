// Stand-in for the Bukkit server API: effects played in a world.
package org.bukkit;

public enum Effect {
    SMOKE, POTION_BREAK
}
