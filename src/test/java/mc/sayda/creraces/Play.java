/*
 * Lets the tests drive the game through text commands and read or change per-player race state.
 * run sends each line to Main.run and returns everything it printed. vars reads the
 * PlayerVariables capability; set and setRace change it and then call syncPlayerVariables, so
 * later reads see the same values. boot starts a session through Main.boot and sets a race before
 * any assertions. The other helpers read the open screen, the map variables, spawned entities or
 * item counts.
 */
package mc.sayda.creraces;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Consumer;

/** Helpers the tests share: drive the stand-in game and read the player's variables. */
final class Play {
	private Play() {
	}

	/** Runs the lines through Main.run, capturing System.out; echoes and returns the text. */
	static String run(String... lines) {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush is on, so every println reaches buf before toString reads it; the finally
		// block restores the old stream even when a line throws.
		System.setOut(new PrintStream(buf, true));
		try {
			for (String line : lines)
				Main.run(line);
		} catch (Exception e) {
			// Checked exceptions are wrapped so callers need no throws clause; the first failing
			// line stops the rest from running.
			throw new RuntimeException(e);
		} finally {
			System.setOut(old);
		}
		String out = buf.toString();
		// The captured text is echoed to the restored stream, so it still appears in the test log
		// as well as being returned.
		old.print(out);
		return out;
	}

	static CreracesModVariables.PlayerVariables vars(Entity entity) {
		// Returns null when the entity has no capability; callers that then read a field fail with
		// a NullPointerException.
		return entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static void set(ServerPlayer player, Consumer<CreracesModVariables.PlayerVariables> change) {
		// If the capability is absent, ifPresent does nothing: the change is skipped without any
		// error and nothing is synced.
		player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			change.accept(capability);
			capability.syncPlayerVariables(player);
		});
	}

	static void setRace(ServerPlayer player, double race) {
		// vars is looked up once per line and assumed present; sync runs after the write so the
		// client copy gets the new race.
		vars(player).IsRace = race;
		vars(player).syncPlayerVariables(player);
	}

	static ServerPlayer boot(double race) {
		ServerPlayer player = Main.boot();
		setRace(player, race);
		return player;
	}

	static CreracesModVariables.MapVariables map(ServerPlayer player) {
		return CreracesModVariables.MapVariables.get(player.m_9236_());
	}

	static Object screen() {
		return Minecraft.m_91087_().f_91080_;
	}

	/** Spawns the entity one block east of the player. */
	@SuppressWarnings("unchecked")
	static <T extends Entity> T spawn(Player player, String id) {
		Entity e = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)).m_20615_(player.m_9236_());
		e.m_6034_(player.m_20185_() + 1, player.m_20186_(), player.m_20189_());
		player.m_9236_().m_7967_(e);
		// The cast is unchecked, so a wrong T only fails with a ClassCastException where the
		// caller assigns the result.
		return (T) e;
	}

	static int count(Player player, Item item) {
		int n = 0;
		// Adds m_41613_ of each index from 0 up to m_6643_ where m_150929_ matches the item;
		// returns 0 when nothing matches.
		for (int i = 0; i < player.m_150109_().m_6643_(); i++)
			if (player.m_150109_().m_8020_(i).m_150930_(item))
				n += player.m_150109_().m_8020_(i).m_41613_();
		return n;
	}
}
