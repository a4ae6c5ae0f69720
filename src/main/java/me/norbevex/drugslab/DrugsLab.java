/*
 * Plugin entry point: on enable it keeps itself in a static field, starts bStats metrics and binds
 * the drugs command to DrugsCommand.
 */
package me.norbevex.drugslab;

import me.norbevex.drugslab.commands.DrugsCommand;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import org.bstats.bukkit.Metrics;

public final class DrugsLab extends JavaPlugin {

    /**
     * Set in onEnable and cleared in onDisable, so getPlugin returns null while the plugin is
     * disabled.
     */
    private static Plugin plugin;

    @Override
    public void onEnable() {
        plugin = this;

        int pluginId = 6377;
        Metrics metrics = new Metrics(this, pluginId);

        getCommand("drugs").setExecutor(new DrugsCommand());
    }

    @Override
    public void onDisable() {
        plugin = null;
    }

    public static Plugin getPlugin() {
        return plugin;
    }

}
