// Stand-in for Bukkit's static server access.
package org.bukkit;

import org.bukkit.plugin.ServicesManager;

public final class Bukkit {
    private static final ServicesManager SERVICES = new ServicesManager();

    public static ServicesManager getServicesManager() {
        return SERVICES;
    }
}
