/*
 * Handles the slot command. Non-players are refused, no argument or "help" prints the reward
 * table, and otherwise the first argument is parsed as a bet. The bet is checked against the
 * config's minimum, maximum and the player's balance, withdrawn through the plugin's economy, and
 * handed to a new SlotMachine to spin. Every path returns true, so Bukkit never echoes the
 * command's usage string. showMultipliers reads the same config for its reward list and bet range,
 * and is also shown after most rejected bets.
 */
package com.example.gamblingmachine;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SlotMachineCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and command blocks stop here, because the cast to Player below requires a player
        // sender.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can use this command!");
            return true;
        }

        Player player = (Player) sender;
        FileConfiguration config = GamblingMachinePlugin.getInstance().getConfig();

        // Show multipliers if no arguments or "help"
        if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
            showMultipliers(player);
            return true;
        }

        try {
            // parseDouble also accepts forms like "1e3" (1000) and "Infinity", which the maximum
            // check then rejects.
            double betAmount = Double.parseDouble(args[0]);

            // NaN passes both range checks, so reject it up front
            if (Double.isNaN(betAmount)) {
                player.sendMessage("§cInvalid bet amount!");
                showMultipliers(player);
                return true;
            }

            // Pull minimum and maximum from config
            double minimumBet = config.getDouble("minimum-bet", 100);
            double maximumBet = config.getDouble("maximum-bet", 10000);

            if (betAmount < minimumBet) {
                player.sendMessage("§cMinimum bet is $" + String.format("%.0f", minimumBet));
                showMultipliers(player);
                return true;
            }

            if (betAmount > maximumBet) {
                player.sendMessage("§cMaximum bet is $" + String.format("%.0f", maximumBet));
                showMultipliers(player);
                return true;
            }

            // Unlike the other rejections, insufficient funds ends without reprinting the reward
            // table.
            if (!GamblingMachinePlugin.getEconomy().has(player, betAmount)) {
                player.sendMessage("§cYou don't have enough money!");
                return true;
            }

            // Withdraw money
            GamblingMachinePlugin.getEconomy().withdrawPlayer(player, betAmount);

            // Start game
            new SlotMachine(player, betAmount).spin();

        } catch (NumberFormatException e) {
            // Reached for non-numeric input such as "abc" or "10$".
            player.sendMessage("§cInvalid bet amount!");
            showMultipliers(player);
        }

        return true;
    }

    private void showMultipliers(Player player) {
        FileConfiguration config = GamblingMachinePlugin.getInstance().getConfig();
        ConfigurationSection multipliers = config.getConfigurationSection("multipliers");
        
        // Without a multipliers section nothing is printed, including the usage and bet range, so
        // rejected bets then show only their error line.
        if (multipliers == null) {
            return;
        }
        
        player.sendMessage("");
        player.sendMessage("§6§l< Slot Rewards >");
        player.sendMessage("§7Match 3 symbols to win!");
        player.sendMessage("");
        
        // Display multipliers in a nice format
        double value = multipliers.getDouble("diamond", 100.0);
        player.sendMessage("§b◆ §fDiamond: §b" + formatMultiplier(value));
        
        value = multipliers.getDouble("gold", 50.0);
        player.sendMessage("§6◆ §fGold: §6" + formatMultiplier(value));
        
        value = multipliers.getDouble("emerald", 25.0);
        player.sendMessage("§a◆ §fEmerald: §a" + formatMultiplier(value));
        
        value = multipliers.getDouble("iron", 10.0);
        player.sendMessage("§7◆ §fIron: §7" + formatMultiplier(value));
        
        value = multipliers.getDouble("copper", 5.0);
        player.sendMessage("§6◆ §fCopper: §6" + formatMultiplier(value));
        
        value = multipliers.getDouble("coal", 3.0);
        player.sendMessage("§8◆ §fCoal: §8" + formatMultiplier(value));
        
        value = multipliers.getDouble("redstone", 2.0);
        player.sendMessage("§c◆ §fRedstone: §c" + formatMultiplier(value));
        
        player.sendMessage("");
        player.sendMessage("§7Usage: §f/slots <amount>");
        double minBet = config.getDouble("minimum-bet", 100);
        double maxBet = config.getDouble("maximum-bet", 10000);
        player.sendMessage("§7Bet Range: §f$" + formatNumber(minBet) + " §7to §f$" + formatNumber(maxBet));
        player.sendMessage("");
    }
    
    private String formatMultiplier(double value) {
        // Uses Java's default double-to-string conversion, so 100.0 shows as "100.0x" and 2.5 as
        // "2.5x".
        return value + "x";
    }
    
    private String formatNumber(double amount) {
        // Values are bucketed by size: 10000 becomes "10.0K", 1500000 becomes "1.5M" and 999 stays
        // "999". Values just under a threshold round up within the lower bucket, so 999999 prints
        // as "1000.0K".
        if (amount >= 1_000_000) {
            return String.format("%.1fM", amount / 1_000_000);
        } else if (amount >= 1_000) {
            return String.format("%.1fK", amount / 1_000);
        } else {
            return String.format("%.0f", amount);
        }
    }
}
