/*
 * Draws three independent random reels for one bet and pays only when all three match. The payout
 * is the bet times that symbol's multiplier from the config's multipliers section, or else the
 * built-in default at the same index, and it is deposited through the plugin's economy. The bet
 * itself is never withdrawn here.
 */
package com.example.gamblingmachine;

import java.util.Random;
import org.bukkit.entity.Player;

public class SlotMachine {

    private static final String[] SYMBOLS = {"diamond", "gold", "emerald", "iron", "copper", "coal", "redstone"};
    private static final double[] DEFAULT_MULTIPLIERS = {100, 50, 25, 10, 5, 3, 2};
    private static final Random RANDOM = new Random();

    private final Player player;
    private final double betAmount;

    public SlotMachine(Player player, double betAmount) {
        this.player = player;
        this.betAmount = betAmount;
    }

    public void spin() {
        int first = RANDOM.nextInt(SYMBOLS.length);
        int second = RANDOM.nextInt(SYMBOLS.length);
        int third = RANDOM.nextInt(SYMBOLS.length);
        player.sendMessage("§e" + SYMBOLS[first] + " | " + SYMBOLS[second] + " | " + SYMBOLS[third]);
        // A win needs all three indexes equal, which is 7 of 343 outcomes, or one spin in 49.
        if (first != second || second != third) {
            player.sendMessage("§cYou lost $" + String.format("%.0f", betAmount));
            return;
        }

        double winnings = betAmount * GamblingMachinePlugin.getInstance().getConfig()
                .getConfigurationSection("multipliers").getDouble(SYMBOLS[first], DEFAULT_MULTIPLIERS[first]);
        GamblingMachinePlugin.getEconomy().depositPlayer(player, winnings);
        player.sendMessage("§aYou won $" + String.format("%.0f", winnings));
    }
}
