/*
 * Enabling stores this plugin and the economy service in static fields that SlotMachine reads
 * through the getters, and binds the slots command.
 */
package com.example.gamblingmachine;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class GamblingMachinePlugin extends JavaPlugin {

    private static GamblingMachinePlugin instance;
    private static Economy economy;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        // This is null when no Economy provider is registered, so registration must come before
        // enabling.
        economy = Bukkit.getServicesManager().load(Economy.class);
        getCommand("slots").setExecutor(new SlotMachineCommand());
    }

    public static GamblingMachinePlugin getInstance() {
        return instance;
    }

    public static Economy getEconomy() {
        return economy;
    }
}
