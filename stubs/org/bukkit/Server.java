package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Stand-in for the Minecraft server (not the real one): the server that every version's CraftServer
 * shares. It loads the plugin named by plugin.yml, holds the online players and the console, and
 * runs scheduled tasks tick by tick.
 */
public class Server {

    private final Logger logger = Logger.getLogger("Minecraft");
    private final CommandSender console = new CommandSender("CONSOLE");
    private final List<Player> players = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();

    /**
     * Starts the CraftServer of a version, such as v1_8_R1, then loads and enables the plugin.
     */
    public static Server start(String version) throws ReflectiveOperationException, IOException {
        Server server = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance();
        Bukkit.setServer(server);
        Properties description = new Properties();
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).newInstance();
        plugin.enable(description.getProperty("name"));
        return server;
    }

    /**
     * Lets a player of this server's version join.
     */
    public Player addPlayer(String name) throws ReflectiveOperationException {
        Player player = (Player) Class.forName(getClass().getPackage().getName() + ".entity.CraftPlayer")
                .getConstructor(String.class).newInstance(name);
        players.add(player);
        return player;
    }

    public Logger getLogger() {
        return logger;
    }

    public Collection<Player> getOnlinePlayers() {
        // This is the live, mutable list; CraftBukkit hands out an unmodifiable view.
        return players;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public void schedule(BukkitRunnable runnable, long delay, long period) {
        tasks.add(new Task(runnable, delay, period));
    }

    /**
     * Runs one tick: each task whose wait is over runs and waits its period again, and a cancelled
     * task is dropped.
     */
    public void tick() {
        for (Task task : new ArrayList<>(tasks)) {
            if (--task.wait <= 0 && !task.runnable.isCancelled()) {
                task.runnable.run();
                task.wait = task.period;
            }
            if (task.runnable.isCancelled()) {
                tasks.remove(task);
            }
        }
    }

    /**
     * Ticks until every task has cancelled.
     */
    public void runTasks() {
        while (!tasks.isEmpty()) {
            tick();
        }
    }

    private static class Task {

        private final BukkitRunnable runnable;
        private final long period;
        private long wait;

        Task(BukkitRunnable runnable, long delay, long period) {
            this.runnable = runnable;
            this.wait = delay;
            this.period = period;
        }
    }
}
