// Stand-in for the Minecraft server.
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    public static void main(String[] args) throws Exception {
        Map<?, ?> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        var plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        var economy = new Economy();
        Bukkit.getServicesManager().register(Economy.class, economy);
        plugin.onEnable();
        Player player = System.out::println;
        economy.depositPlayer(player, Double.parseDouble(args[0]));
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            // Drops the first character unchecked, whereas the game's chat treats only lines
            // starting with a slash as commands.
            String[] words = input.nextLine().substring(1).split(" ");
            plugin.getCommand(words[0]).execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
            System.out.printf("Balance: %.0f%n", economy.getBalance(player));
        }
    }
}
