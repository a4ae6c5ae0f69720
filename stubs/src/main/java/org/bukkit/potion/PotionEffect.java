// Stand-in for the Bukkit server API: a potion effect, its duration in ticks and its amplifier.
package org.bukkit.potion;

public class PotionEffect {
    private final String text;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        text = type + " " + duration + " " + amplifier;
    }

    @Override
    public String toString() {
        return text;
    }
}
