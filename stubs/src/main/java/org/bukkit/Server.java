// Stand-in for the Bukkit server API: the server that Bukkit hands calls on to.
package org.bukkit;

import org.bukkit.entity.Player;

public interface Server {
    Player getPlayer(String name);
}
