// Stand-in for the Bukkit server API: an online player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public interface Player extends CommandSender {
    String getName();

    boolean hasPermission(String name);

    void sendMessage(String message);

    World getWorld();

    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);

    boolean addPotionEffect(PotionEffect effect);

    PlayerInventory getInventory();

    /** Says the line in chat, as if the player typed it. */
    void chat(String message);
}
