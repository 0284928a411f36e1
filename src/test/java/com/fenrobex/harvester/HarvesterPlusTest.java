/*
 * Integration tests that load the plugin into StandInServer and drive it with console lines. These
 * lines join players, grant op, set money and items, place and break blocks, run commands and tick
 * the scheduler. The tests then check the printed output, inventories, blocks and saved files.
 * Each test starts from an empty data folder and an empty replant queue. All output goes to one
 * shared buffer, which run clears before each batch.
 */
package com.fenrobex.harvester;

import static org.junit.jupiter.api.Assertions.*;

import com.fenrobex.harvester.api.enums.Lang;
import com.fenrobex.harvester.data.HarvesterData;

import java.io.*;
import java.nio.file.*;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

// Drives the plug-in through the stand-in server in stubs/, as its console would.
class HarvesterPlusTest {
	/**
	 * The data folder the plugin reads and writes, relative to the working directory; it is wiped
	 * before each test.
	 */
	private static final Path DATA = Paths.get("plugins", "HarvesterPlus");
	/**
	 * How an inventory listing shows the harvester hoe: one diamond hoe named "Harvester Hoe" in
	 * bold green.
	 */
	private static final String HOE = "DIAMOND_HOE x1 \u00a7a\u00a7lHarvester Hoe\n";
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;

	@BeforeEach
	void clearDataFolder() throws IOException {
		if (Files.exists(DATA)) Files.walk(DATA).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		Files.createDirectories(DATA);
		// HarvesterData is a singleton that outlives each test, so replants queued by an earlier
		// test are dropped here.
		HarvesterData.getInstance().getReplantedCrops().clear();
	}

	// Replaces config.yml text in pairs before enabling; Steve then joins as an op holding the hoe.
	private String start(String... replacements) throws Exception {
		if (replacements.length > 0) {
			// Edits start from the built default config, e.g. start("DELAY: 2", "DELAY: 0") writes
			// a copy with no delay before the plugin loads it.
			String config = new String(Files.readAllBytes(Paths.get("classes/config.yml")));
			for (int i = 0; i < replacements.length; i += 2) config = config.replace(replacements[i], replacements[i + 1]);
			Files.write(DATA.resolve("config.yml"), config.getBytes());
		}
		server = new StandInServer(new PrintStream(output, true));
		server.load(getClass().getClassLoader());
		// The load log is captured before run, because run resets the shared buffer.
		String log = output.toString();
		run("join Steve", "op Steve", "harvest give Steve");
		return log;
	}

	private String run(String... lines) {
		output.reset();
		for (String line : lines) server.run(line);
		return output.toString();
	}

	private int count(String material) {
		// Reads the first inventory line for exactly that material. The " x" after the name keeps
		// "WHEAT" from matching "WHEAT_SEEDS x2", and an absent item counts as 0.
		Matcher matcher = Pattern.compile(": " + material + " x(\\d+)").matcher(run("inv Steve"));
		return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
	}

	@Test
	void startWritesSettingsHooksVaultAndBindsCommands() throws Exception {
		String log = start();
		assertTrue(log.contains("Successfully found Vault"));
		assertTrue(log.trim().matches("(?s).*ENABLED HarvesterPlus \\(\\d+ms\\) =+"));
		assertEquals(1000, YamlConfiguration.loadConfiguration(DATA.resolve("config.yml").toFile()).getInt("COST"));
		YamlConfiguration lang = YamlConfiguration.loadConfiguration(DATA.resolve("lang.yml").toFile());
		for (Lang entry : Lang.values()) assertEquals(entry.getDefault(), lang.getString(entry.getPath()));
		for (String command : new String[] {"harvester", "harvest help", "harvesterplus help 1"}) assertTrue(run(command).contains("Help 1/1"));
	}

	@Test
	void helpListsEachSubcommandAndRefusesOtherPages() throws Exception {
		start();
		assertEquals("\u00a78========> \u00a72HarvesterPlus Help 1/1 \u00a78<========\n\u00a7a/harvest buy \u00a77Buy a harvester hoe.\n"
			+ "\u00a7a/harvest give <player> \u00a77Give a harvester hoe to a player.\n", run("harvest"));
		// Page 2 is past the only page, and "x" parses to page 0, so both get the max-page reply.
		assertTrue(run("harvest help 2").endsWith("the max help page is 1.\n"));
		assertTrue(run("harvest help x").endsWith("the max help page is 1.\n"));
	}

	@Test
	void buyWithdrawsCostAndGivesHoe() throws Exception {
		start();
		run("join Alex", "op Alex", "money Alex 1500");
		assertTrue(run("as Alex harvest buy").endsWith("\u00a7aYou have successfully purchased a harvester hoe for $1000.\n"));
		assertEquals("Alex has 500.0\n0: " + HOE, run("money Alex", "inv Alex"));
		// 2304 is 36 stacks of 64, enough to fill every free slot, so the next purchase finds no
		// room and costs nothing.
		run("item Alex DIRT 2304");
		assertTrue(run("as Alex harvest buy", "money Alex").endsWith("no free slot for the harvester hoe.\nAlex has 500.0\n"));
	}

	@Test
	void buyIsRefusedWithoutMoneyFromConsoleWithoutPermissionOrWithWrongArguments() throws Exception {
		start();
		// Alex is an op with 999, one short of the cost; Bob has money but no op, so he lacks
		// permission.
		run("join Alex", "op Alex", "money Alex 999", "join Bob", "money Bob 5000");
		assertTrue(run("as Alex harvest buy").endsWith("You need $1000 to complete this transaction.\n"));
		assertTrue(run("as Bob harvest buy").endsWith("You do not have permission to execute this command.\n"));
		assertEquals("Alex has 999.0\nBob has 5000.0\n", run("money Alex", "inv Alex", "money Bob", "inv Bob"));
		assertTrue(run("harvest buy").endsWith("This command can only be used in-game.\n"));
		// An extra argument fails the length check and is answered with the buy help line.
		assertTrue(run("as Alex harvest buy now").endsWith("/harvest buy \u00a77Buy a harvester hoe.\n"));
	}

	@Test
	void giveHandsHoeToOnlinePlayerOnly() throws Exception {
		start();
		run("join Alex");
		// Lower-case "alex" still finds Alex, and messages to players are printed tagged with the
		// player's name.
		assertEquals("[Steve] \u00a78[\u00a7cHarvesterPlus\u00a78] \u00a7aYou have given a harvester hoe to Alex.\n"
			+ "[Alex] \u00a78[\u00a7cHarvesterPlus\u00a78] \u00a7aYou have received a harvester hoe from Steve.\n0: " + HOE,
			run("as Steve harvest give alex", "inv Alex"));
		run("item Alex DIRT 2304");
		assertTrue(run("harvest give Alex").endsWith("no free slot for the harvester hoe.\n"));
		run("quit Alex");
		assertTrue(run("harvest give Alex").endsWith("This player is currently offline.\n"));
	}

	@Test
	void harvestPutsRipeWheatIntoInventory() throws Exception {
		start();
		// Breaking ripe wheat (data 7) with the hoe cancels the break, empties the block and puts
		// the drops straight into Steve's inventory.
		assertEquals("break cancelled\nAIR 0\n", run("set 0 65 0 WHEAT 7", "break Steve 0 65 0", "block 0 65 0"));
		assertEquals(1, count("WHEAT"));
		assertTrue(count("WHEAT_SEEDS") >= 1 && count("WHEAT_SEEDS") <= 3);
	}

	@Test
	void eachCropIsHarvestedOnlyAtItsRipeDataWithItsDrops() throws Exception {
		start();
		// Crop, ripe data, seed item and its range, other drop of one.
		for (String row : new String[] {"WHEAT 7 WHEAT_SEEDS 1 3 WHEAT", "CARROTS 7 CARROT 2 4", "POTATOES 7 POTATO 2 4",
				"NETHER_WART 3 NETHER_WART 2 4", "BEETROOTS 3 BEETROOT_SEEDS 2 4 BEETROOT"}) {
			String[] crop = row.split(" ");
			// Crops that ripen at 7 are tried unripe at 3, and those that ripen at 3 at 7, e.g.
			// nether wart is first broken at 7.
			String unripe = crop[1].equals("7") ? "3" : "7";
			assertEquals("block broken\n", run("set 0 65 0 " + crop[0] + " " + unripe, "break Steve 0 65 0"), row);
			assertEquals(0, count(crop[2]), row);
			assertEquals("break cancelled\nAIR 0\n", run("set 0 65 0 " + crop[0] + " " + crop[1], "break Steve 0 65 0", "block 0 65 0"), row);
			int seeds = count(crop[2]);
			assertTrue(seeds >= Integer.parseInt(crop[3]) && seeds <= Integer.parseInt(crop[4]), row);
			if (crop.length > 5) assertEquals(1, count(crop[5]), row);
			run("quit Steve", "join Steve", "harvest give Steve");
		}
	}

	@Test
	void sugarCaneGivesOneCanePerBlockUpToTwoAbove() throws Exception {
		start();
		run("set 0 64 0 SUGAR_CANE", "set 0 65 0 SUGAR_CANE", "set 0 66 0 SUGAR_CANE", "set 0 67 0 SUGAR_CANE");
		// Breaking the bottom of a four-block column clears it and the two blocks above, leaves
		// the top cane and gives three canes.
		assertEquals("break cancelled\nAIR 0\nAIR 0\nSUGAR_CANE 0\n", run("break Steve 0 64 0", "block 0 64 0", "block 0 66 0", "block 0 67 0"));
		assertEquals(3, count("SUGAR_CANE"));
	}

	@Test
	void otherBlocksAndOtherHoesBreakAsUsual() throws Exception {
		start();
		run("join Alex", "item Alex DIAMOND_HOE", "set 0 64 0 DIRT", "set 0 65 0 CARROTS 7");
		// Dirt broken with the harvester and ripe carrots broken with a plain diamond hoe both
		// break normally, and Alex gets no carrots.
		assertEquals("block broken\nblock broken\n0: DIAMOND_HOE x1\n", run("break Steve 0 64 0", "break Alex 0 65 0", "inv Alex"));
	}

	@Test
	void anyDiamondHoeHarvestsWhenAllDiamondHoesIsSet() throws Exception {
		start("ALL_DIAMOND_HOES: false", "ALL_DIAMOND_HOES: true");
		run("join Alex", "item Alex DIAMOND_HOE", "set 0 65 0 POTATOES 7");
		assertEquals("break cancelled\n", run("break Alex 0 65 0"));
		assertTrue(run("inv Alex").contains(": POTATO x"));
	}

	@Test
	void autoReplantReplantsAfterTheDelay() throws Exception {
		start();
		// The wheat sits on farmland. The spot stays air until the 2.1-second sleep has passed the
		// configured delay; it then holds fresh wheat at data 0, and one seed has been used.
		run("set 0 64 0 FARMLAND", "set 0 65 0 WHEAT 7", "break Steve 0 65 0");
		int seeds = count("WHEAT_SEEDS");
		server.tick();
		assertEquals("AIR 0\n", run("block 0 65 0"));
		Thread.sleep(2100);
		server.tick();
		server.tick();
		assertEquals("WHEAT 0\n", run("block 0 65 0"));
		assertEquals(seeds - 1, count("WHEAT_SEEDS"));
	}

	@Test
	void replantNeedsSeedsSoilAndTheOnlinePlayer() throws Exception {
		start("DELAY: 2", "DELAY: 0");
		// With zero delay, only the nether wart on soul sand replants. The carrots on dirt, the
		// potatoes once every potato is taken away, and the wart with nothing below all stay air.
		run("set 0 64 0 SOUL_SAND", "set 0 65 0 NETHER_WART 3", "set 1 64 0 DIRT", "set 1 65 0 CARROTS 7", "set 2 64 0 FARMLAND", "set 2 65 0 POTATOES 7",
			"set 4 65 0 NETHER_WART 3", "break Steve 0 65 0", "break Steve 1 65 0", "break Steve 2 65 0", "break Steve 4 65 0");
		Bukkit.getPlayer("Steve").getInventory().removeItem(new ItemStack(Material.POTATO, 64));
		server.tick();
		assertEquals("NETHER_WART 0\nAIR 0\nAIR 0\nAIR 0\n", run("block 0 65 0", "block 1 65 0", "block 2 65 0", "block 4 65 0"));
		// Steve leaves before the wheat's replant runs. Even after he returns with seeds, the spot
		// stays air and the queue is empty, so the replant is dropped rather than retried.
		run("set 3 64 0 FARMLAND", "set 3 65 0 WHEAT 7", "break Steve 3 65 0", "quit Steve");
		server.tick();
		run("join Steve", "item Steve WHEAT_SEEDS");
		server.tick();
		assertEquals("AIR 0\n", run("block 3 65 0"));
		assertTrue(HarvesterData.getInstance().getReplantedCrops().isEmpty());
	}

	@Test
	void nothingIsQueuedWhenAutoReplantIsDisabled() throws Exception {
		start("ENABLED: true", "ENABLED: false");
		run("set 0 65 0 WHEAT 7", "break Steve 0 65 0");
		assertTrue(HarvesterData.getInstance().getReplantedCrops().isEmpty());
	}

	@Test
	void farmlandCannotBePlacedWhileHoldingTheHoe() throws Exception {
		start();
		run("join Alex", "item Alex DIAMOND_HOE");
		// Steve holds the harvester, so his farmland placement is cancelled; Alex, holding a plain
		// diamond hoe, places it.
		assertEquals("place cancelled\nAIR 0\nblock placed\nFARMLAND 0\n", run("place Steve 0 64 0 FARMLAND", "block 0 64 0", "place Alex 0 64 0 FARMLAND", "block 0 64 0"));
	}

	@Test
	void messagesComeFromLangWithPrefixColoursBlankAndLineBreaks() throws Exception {
		// Only three entries are written and the plugin fills in the rest. The prefix applies, '&'
		// codes become colours and a literal \n becomes a line break. The empty HARVESTER_GIVEN
		// sends the console nothing, while Steve still gets his message.
		Files.write(DATA.resolve("lang.yml"), "PREFIX: '&7[H] '\nINVALID_PLAYER: '&cGone\\nTry again'\nHARVESTER_GIVEN: ''\n".getBytes());
		start();
		assertEquals("\u00a77[H] \u00a7cGone\nTry again\n", run("harvest give Nobody"));
		assertEquals("[Steve] \u00a77[H] \u00a7aYou have received a harvester hoe from CONSOLE.\n", run("harvest give Steve"));
	}
}
