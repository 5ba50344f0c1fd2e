/*
 * Drives the slots command against the stub classes. Before each test a fresh in-memory economy is
 * registered, the plugin is enabled and the player gets 1000; each test then reads back the
 * messages the player received.
 */
package com.example.gamblingmachine;

import static org.junit.Assert.*;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class GamblingMachinePluginTest {

    private final StringBuilder shown = new StringBuilder();
    /**
     * Player has a single method, so this reference makes a player whose messages append to shown.
     */
    private final Player player = shown::append;
    private final Economy economy = new Economy();
    private final GamblingMachinePlugin plugin = new GamblingMachinePlugin();

    @Before
    public void enable() {
        Bukkit.getServicesManager().register(Economy.class, economy);
        plugin.onEnable();
        economy.depositPlayer(player, 1000);
    }

    private String slots(CommandSender sender, String... args) {
        shown.setLength(0);
        plugin.getCommand("slots").execute(sender, "slots", args);
        return shown.toString();
    }

    @Test
    public void showsPayoutTableToPlayersOnly() {
        assertTrue(slots(player).contains("Diamond: §b100.0x"));
        assertTrue(slots(player, "help").contains("$100 §7to §f$10.0K"));
        // This sender is not a Player, so the command must refuse it.
        assertEquals("§cOnly players can use this command!", slots(shown::append, "100"));
    }

    @Test
    public void refusedBetsTakeNothing() {
        // Each entry is a bet and the start of its refusal, split at the first space; 1001 exceeds
        // the 1000 balance.
        String refusals = "abc Invalid,NaN Invalid,99 Minimum bet is $100,10001 Maximum bet is $10000,1001 You don't";
        for (String refusal : refusals.split(",")) {
            String[] bet = refusal.split(" ", 2);
            assertTrue(slots(player, bet[0]).startsWith("§c" + bet[1]));
            assertEquals(1000, economy.getBalance(player), 0);
        }
    }

    @Test
    public void spinPaysOnlyOnThreeOfAKind() {
        // A balance of 100000 covers 1000 losing spins at 100 each, against one win per 49 spins
        // on average.
        economy.depositPlayer(player, 99000);
        for (boolean won = false; !won; ) {
            double before = economy.getBalance(player);
            // Splitting at § plus its code letter turns "§egold | coal | gold§cYou lost $100" into
            // an empty string, the reels and the rest, so element 1 holds the reels.
            String[] reels = slots(player, "100").split("§.")[1].split(" \\| ");
            won = reels[0].equals(reels[1]) && reels[1].equals(reels[2]);
            double multiplier = plugin.getConfig().getConfigurationSection("multipliers").getDouble(reels[0], 0);
            // A delta of 0 demands exact balances: each spin costs 100, and a win returns 100
            // times the configured multiplier.
            assertEquals(before - 100 + (won ? 100 * multiplier : 0), economy.getBalance(player), 0);
        }
    }
}
