/*
 * Runs the drugs command: onCommand picks whose body is affected and passes the arguments to Use,
 * which checks that player's drugslab.drugs permission and matches args[0] against groups of
 * aliases. Each matched group sends a message, may play particles and sounds, and adds timed
 * potion effects; the roofies group also empties the inventory, and the xtc group makes the player
 * say a random chat line. With two or more arguments, args[1] names an online target, and the
 * sender needs drugslab.givedrugs to dose them.
 */
package me.norbevex.drugslab.commands;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DrugsCommand implements CommandExecutor {
    /**
     * Name shown in messages when the senders dose themselves, giving text like "You smoked a
     * joint"; dosing someone else uses the target's name instead.
     */
    String name = "You";

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders that are not players, such as the console, get no reply at all; true is still
        // returned, so Bukkit prints no usage text.
        if(sender instanceof Player) {
            Player player = (Player) sender;
            // Two or more arguments mean "/drugs <drug> <player>", and anything after args[1] is
            // ignored; with zero or one argument the sender takes the drug.
            if(args.length >= 2) {
                if (player.hasPermission("drugslab.givedrugs")) {
                    Player target = Bukkit.getPlayer(args[1]);
                    if(target != null) {
                        // Use checks drugslab.drugs on the target, not the sender, and sends every
                        // reply to the target, so the sender sees no confirmation or refusal.
                        Use(target, args, target.getName());
                    } else {
                        player.sendMessage(ChatColor.AQUA + "[DrugsLab] " + ChatColor.DARK_RED + "Player not found");
                    }
                } else {
                    player.sendMessage(ChatColor.AQUA + "[DrugsLab] " + ChatColor.DARK_RED + " You do not have the required permission to give drugs!");
                }
            } else {
                Use(player, args, name);
            }
        }
        return true;
    }

    /**
     * The player passed in is both the one affected and the receiver of every message, while name
     * only fills the feedback text.
     */
    public static void Use(Player player, String[] args, String name) {
        if (player.hasPermission("drugslab.drugs")) {
            // No arguments at all ends in the "Please provide a drug!" reply.
            if (args.length > 0) {
                // args[0] is lowercased before each comparison, so "WEED" or "Jonko" match just as
                // the lowercase forms do.
                if (args[0].toLowerCase().equals("weed") || args[0].toLowerCase().equals("joint") || args[0].toLowerCase().equals("jonko")) {
                    player.sendMessage(ChatColor.AQUA + "[DrugsLab] " + ChatColor.WHITE + name + " smoked a joint");
                    player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 50);
                    player.playSound(player.getLocation(), Sound.BLOCK_FIRE_AMBIENT, 10, 1);
                    // Durations are in ticks, so 500 is 25 seconds at 20 ticks per second;
                    // amplifiers count from 0, so SLOW with 1 below is Slowness II.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 500, 0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 500, 1));
                } else if (args[0].toLowerCase().equals("speed") || args[0].toLowerCase().equals("pep") || args[0].toLowerCase().equals("amfetamin")) {
                    // Echoes the alias as typed but lowercased, so "/drugs PEP" reads "You took
                    // some pep".
                    player.sendMessage(ChatColor.AQUA + "[DrugsLab] " + ChatColor.WHITE + name + " took some " + args[0].toLowerCase());
                    player.getWorld().playEffect(player.getLocation(), Effect.POTION_BREAK, 50);
                    player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_ATTACK_SWEEP, 10, 1);
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 500, 2));
                } else if (args[0].toLowerCase().equals("rohyponol") || args[0].toLowerCase().equals("roofies")) {
                    player.sendMessage(ChatColor.AQUA + "[DrugsLab] " + ChatColor.WHITE + name + " took some " + args[0].toLowerCase());
                    player.playSound(player.getLocation(), Sound.ENTITY_GENERIC_DRINK, 10, 1);
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 500, 4));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 500, 4));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 500, 5));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 500, 3));
                    // Clears the whole inventory of the affected player, which is the target
                    // rather than the sender when the drug was given.
                    player.getInventory().clear();
                } else if (args[0].toLowerCase().equals("beer") || args[0].toLowerCase().equals("wodka") || args[0].toLowerCase().equals("alcohol")) {
                    player.sendMessage(ChatColor.AQUA + "[DrugsLab] " + ChatColor.WHITE + name + " took some " + args[0].toLowerCase());
                    player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 500, 3));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 500, 1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 500, 0));
                } else if (args[0].toLowerCase().equals("meth") || args[0].toLowerCase().equals("crystalmeth")) {
                    player.sendMessage(ChatColor.AQUA + "[DrugsLab] " + ChatColor.WHITE + name + " took some " + args[0].toLowerCase());
                    player.getWorld().playEffect(player.getLocation(), Effect.POTION_BREAK, 50);
                    player.playSound(player.getLocation(), Sound.ENTITY_GENERIC_DRINK, 10, 1);
                    player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 500, 1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 500, 1));
                } else if (args[0].toLowerCase().equals("xtc") || args[0].toLowerCase().equals("ecstasy")) {
                    player.sendMessage(ChatColor.AQUA + "[DrugsLab] " + ChatColor.WHITE + name + " took some " + args[0].toLowerCase());
                    player.playSound(player.getLocation(), Sound.ENTITY_GENERIC_DRINK, 10, 1);
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 500, 0));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 500, 0));
                    // The list is rebuilt on every xtc use and holds 11 lines.
                    ArrayList<String> msg = new ArrayList<>();
                    msg.add("I like you guys");
                    msg.add("This server is amazing!");
                    msg.add("Did you know that i like cheese?");
                    msg.add("Sometimes i dream about cheese");
                    msg.add("Anyone wanna hug?");
                    msg.add("You guys suck");
                    msg.add("Minecraft is hella lit");
                    msg.add("wtf");
                    msg.add("My name is Big Mac");
                    msg.add("Chicken Nuggets");
                    msg.add("Weeee");
                    Random r = new Random();
                    // nextInt(size) returns 0 to 10 inclusive here, so every pick is a valid
                    // index.
                    int randomNumber = r.nextInt(msg.size());
                    // chat sends the line as though the player typed it, so other players see it
                    // under that player's name.
                    player.chat(msg.get(randomNumber));
                } else if (args[0].toLowerCase().equals("cocaine") || args[0].toLowerCase().equals("coke")) {
                    player.sendMessage(ChatColor.AQUA + "[DrugsLab] " + ChatColor.WHITE + name + " took some " + args[0].toLowerCase());
                    player.getWorld().playEffect(player.getLocation(), Effect.POTION_BREAK, 50);
                    player.playSound(player.getLocation(), Sound.BLOCK_SNOW_STEP, 10, 1);
                    // Two sounds start together at the player's location, layering the snow step
                    // over the sweep.
                    player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_ATTACK_SWEEP, 10, 1);
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 500, 1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 500, 1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 500, 1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 500, 1));
                } else if (args[0].toLowerCase().equals("crack")) {
                    // Crack applies the same four effects as cocaine but with the smoke effect and
                    // fire sound of the weed group.
                    player.sendMessage(ChatColor.AQUA + "[DrugsLab] " + ChatColor.WHITE + name + " smoked some " + args[0].toLowerCase());
                    player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 50);
                    player.playSound(player.getLocation(), Sound.BLOCK_FIRE_AMBIENT, 10, 1);
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 500, 1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 500, 1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 500, 1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 500, 1));
                }  else if(args[0].toLowerCase().equals("info")) {
                    // info and list sit in the same chain, so they also need drugslab.drugs and,
                    // when used with a second argument, are shown to the target.
                    player.sendMessage(ChatColor.AQUA + "[DrugsLab] " + ChatColor.DARK_PURPLE + "DrugsLab 1.0 By: Nimbus");
                } else if(args[0].toLowerCase().equals("list")) {
                    player.sendMessage(ChatColor.AQUA + "[DrugsLab] " + ChatColor.WHITE + "Weed, Speed, Roofies, Beer/Alcohol, Meth, XTC, Cocaine, Crack");
                } else {
                    player.sendMessage(ChatColor.AQUA + "[DrugsLab]" + ChatColor.DARK_RED + " That drug is unsupported!");
                }
            } else {
                player.sendMessage(ChatColor.AQUA + "[DrugsLab]" + ChatColor.DARK_RED + " Please provide a drug!");
            }
        } else {
            player.sendMessage(ChatColor.AQUA + "[DrugsLab]" + ChatColor.DARK_RED + " You do not have the required permission to use drugs!");
        }
    }
}
