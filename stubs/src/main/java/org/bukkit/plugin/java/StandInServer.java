// Stand-in for a Bukkit server: loads one plug-in, runs the lines typed on standard input, and
// prints a line for everything the plug-in does to a player.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final CommandSender console = new CommandSender() {
    };
    private final Consumer<String> out;
    private JavaPlugin plugin;

    public StandInServer(Consumer<String> out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(System.out::println);
        URL[] jar = {new File(args[0]).toURI().toURL()};
        server.load(new URLClassLoader(jar, StandInServer.class.getClassLoader()), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            server.run(line);
        }
        server.stop();
        // bStats leaves a thread that is not a daemon.
        System.exit(0);
    }

    /** Creates the main class that plugin.yml names, registers its commands and enables it. */
    public void load(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) command, new PluginCommand());
        }
        plugin.enabled = true;
        plugin.onEnable();
    }

    public void stop() {
        plugin.enabled = false;
        plugin.onDisable();
    }

    /** Runs "join <player> [permission ...]", "<player> /<command> [args ...]" or "<command> [args ...]". */
    public void run(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("join")) {
            // Permissions are only the listed names, so hasPermission ignores operator status and
            // plugin.yml defaults, which Bukkit honours.
            players.put(words[1], new OnlinePlayer(words[1], List.of(words).subList(2, words.length)));
            return;
        }
        CommandSender sender = console;
        if (words.length > 1 && words[1].startsWith("/")) {
            // A player must be named exactly, ignoring case. Bukkit.getPlayer in Bukkit also
            // accepts a name's prefix.
            sender = players.get(words[0]);
            if (sender == null) {
                out.accept("Unknown player: " + words[0]);
                return;
            }
            words = Arrays.copyOfRange(words, 1, words.length);
            words[0] = words[0].substring(1);
        }
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            out.accept("Unknown command: " + words[0]);
        } else {
            // The executor's result is dropped, whereas Bukkit sends the command's usage when it
            // is false.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    @Override
    public Player getPlayer(String name) {
        return players.get(name);
    }

    private class OnlinePlayer implements Player {
        private final Location location = new Location();
        private final String name;
        private final List<String> permissions;

        OnlinePlayer(String name, List<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        private void print(String what) {
            out.accept(name + " " + what);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }

        @Override
        public void sendMessage(String message) {
            print("message: " + message);
        }

        @Override
        public World getWorld() {
            return (at, effect, data) -> print("world effect: " + effect + " " + data);
        }

        @Override
        public Location getLocation() {
            return location;
        }

        @Override
        public void playSound(Location at, Sound sound, float volume, float pitch) {
            print("sound: " + sound + " " + volume + " " + pitch);
        }

        @Override
        public boolean addPotionEffect(PotionEffect effect) {
            print("potion effect: " + effect);
            return true;
        }

        @Override
        public PlayerInventory getInventory() {
            return () -> print("inventory cleared");
        }

        @Override
        public void chat(String message) {
            print("chat: " + message);
        }
    }
}
