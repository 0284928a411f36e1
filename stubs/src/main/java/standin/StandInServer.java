// Stand-in server (stubs/), not a real Bukkit server: loads plug-in jars, reports Vault enabled with an
// economy, holds one world, ticks 20 times a second and runs console lines read from standard input.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.*;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, World, PluginManager, ServicesManager, BukkitScheduler {
	final Map<Location, Material> types = new HashMap<>();
	final Map<Location, Byte> data = new HashMap<>();
	private final PrintStream out;
	private final Logger logger = Logger.getAnonymousLogger();
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<Runnable, long[]> timers = new LinkedHashMap<>();
	private final StandInEconomy economy = new StandInEconomy();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) { out.println(message); }
		@Override
		public boolean hasPermission(String name) { return true; }
		@Override
		public String getName() { return "CONSOLE"; }
	};
	private long currentTick;

	public StandInServer(PrintStream out) {
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) { out.println("[" + record.getLevel() + "] " + record.getMessage()); }
			@Override
			public void flush() {}
			@Override
			public void close() {}
		});
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, StandInServer.class.getClassLoader()));
		}
		LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			try {
				for (String line; (line = in.readLine()) != null; ) lines.add(line);
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			server.tick();
			for (String line; (line = lines.poll()) != null; ) {
				if (line.trim().equals("stop")) {
					server.stop();
					return;
				}
				try {
					server.run(line);
				} catch (RuntimeException e) {
					e.printStackTrace(System.out);
				}
			}
			Thread.sleep(50);
		}
	}

	// Loads and enables the plug-in whose plugin.yml the class loader holds.
	public void load(ClassLoader loader) throws ReflectiveOperationException {
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString(), true, loader).getDeclaredConstructor().newInstance();
		plugins.add(plugin);
		logger.info("Enabling " + plugin.getName());
		plugin.onEnable();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			logger.info("Disabling " + plugin.getName());
			plugin.onDisable();
		}
	}

	public void tick() {
		currentTick++;
		timers.forEach((task, times) -> {
			if (currentTick < times[0]) return;
			times[0] += times[1];
			task.run();
		});
	}

	// Runs one console line.
	public void run(String line) {
		String[] args = line.trim().split(" +");
		StandInPlayer player = args.length > 1 ? getPlayer(args[1]) : null;
		switch (args[0]) {
			case "join":
				players.put(args[1].toLowerCase(), new StandInPlayer(args[1], out));
				break;
			case "quit":
				players.remove(args[1].toLowerCase());
				break;
			case "op":
				player.op = true;
				break;
			case "money":
				if (args.length > 2) economy.depositPlayer(player, Double.parseDouble(args[2]));
				out.println(player.getName() + " has " + economy.getBalance(player));
				break;
			case "item":
				player.addItem(new ItemStack(Material.valueOf(args[2]), args.length > 3 ? Integer.parseInt(args[3]) : 1));
				break;
			case "inv":
				for (int slot = 0; slot < player.slots.length; slot++) {
					ItemStack item = player.slots[slot];
					if (item == null) continue;
					out.println(slot + ": " + item.getType() + " x" + item.getAmount() + (item.hasItemMeta() ? " " + item.getItemMeta().getDisplayName() : ""));
				}
				break;
			case "set":
				blockAt(args, 1).set(Material.valueOf(args[4]), args.length > 5 ? Integer.parseInt(args[5]) : 0);
				break;
			case "block":
				out.println(blockAt(args, 1).getType() + " " + blockAt(args, 1).getData());
				break;
			case "break":
				BlockBreakEvent breakEvent = new BlockBreakEvent(blockAt(args, 2), player);
				callEvent(breakEvent);
				if (!breakEvent.isCancelled()) breakEvent.getBlock().setType(Material.AIR);
				out.println(breakEvent.isCancelled() ? "break cancelled" : "block broken");
				break;
			case "place":
				StandInBlock block = blockAt(args, 2);
				Material oldType = block.getType();
				byte oldData = block.getData();
				block.setType(Material.valueOf(args[5]));
				BlockPlaceEvent placeEvent = new BlockPlaceEvent(block, null, block.getRelative(BlockFace.DOWN), player.getItemInHand(), player, true);
				callEvent(placeEvent);
				if (placeEvent.isCancelled()) block.set(oldType, oldData);
				out.println(placeEvent.isCancelled() ? "place cancelled" : "block placed");
				break;
			case "as":
				dispatchCommand(player, line.trim().split(" +", 3)[2]);
				break;
			default:
				dispatchCommand(console, line);
		}
	}

	private StandInBlock blockAt(String[] args, int index) {
		return getBlockAt(Integer.parseInt(args[index]), Integer.parseInt(args[index + 1]), Integer.parseInt(args[index + 2]));
	}

	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] args = commandLine.trim().split(" +");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(args[0].toLowerCase());
			if (command != null) {
				command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
				return;
			}
		}
		sender.sendMessage("Unknown command: " + args[0]);
	}

	@Override
	public String getVersion() { return "StandIn (MC: 1.20.4)"; }
	@Override
	public Logger getLogger() { return logger; }
	@Override
	public StandInPlayer getPlayer(String name) { return players.get(name.toLowerCase()); }
	@Override
	public PluginManager getPluginManager() { return this; }
	@Override
	public ServicesManager getServicesManager() { return this; }
	@Override
	public BukkitScheduler getScheduler() { return this; }
	@Override
	public StandInBlock getBlockAt(int x, int y, int z) { return new StandInBlock(this, x, y, z); }

	@Override
	public boolean isPluginEnabled(String name) {
		// Vault counts as enabled without being loaded; Bukkit reports only plug-ins that are
		// actually enabled.
		return name.equals("Vault") || plugins.stream().anyMatch(plugin -> plugin.getName().equals(name));
	}

	@Override
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		// Economy always resolves to the built-in economy and any other service to null, with
		// nothing registered; Bukkit returns what plug-ins registered.
		return service == Economy.class ? new RegisteredServiceProvider<>(service, service.cast(economy), ServicePriority.Normal, null) : null;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored and handlers run in registration order; Bukkit orders
		// them by EventPriority and skips ignoreCancelled handlers for cancelled events.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
		}
	}

	// Each handler whose parameter is the event gets it.
	@Override
	public void callEvent(Event event) {
		// A handler's exception is rethrown wrapped here and stops the remaining handlers, while
		// Bukkit logs it and goes on.
		handlers.forEach((method, listener) -> {
			if (!method.getParameterTypes()[0].isInstance(event)) return;
			try {
				method.invoke(listener, event);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	// Next tick and period; a period under 1 runs every tick.
	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		// Timers are keyed by the Runnable, so scheduling the same one again replaces its timer;
		// Bukkit would run both.
		timers.put(task, new long[] {currentTick + delay, Math.max(1, period)});
		return new BukkitTask() {};
	}
}
