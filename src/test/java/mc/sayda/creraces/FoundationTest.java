/*
 * Checks the mod's start-up wiring and the server-to-client copy of its variables. The first test
 * confirms registrations after boot, then writes world variables on the server, syncs them and
 * reads them from the client level. The second does the same for one player's variables, reached
 * through the capability. Each compares a server copy with a client copy that must not be equal,
 * so the matching fields afterwards come from the sync.
 */
package mc.sayda.creraces;

import mc.sayda.creraces.init.CreracesModFluidTypes;
import mc.sayda.creraces.init.CreracesModFluids;
import mc.sayda.creraces.init.CreracesModGameRules;
import mc.sayda.creraces.init.CreracesModMenus;
import mc.sayda.creraces.init.CreracesModParticleTypes;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

import static mc.sayda.creraces.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FoundationTest {
	private static CreracesModVariables.PlayerVariables client() {
		return vars(Minecraft.m_91087_().f_91074_);
	}

	@Test
	void loaderJoinsSubscribersAndRegisters() {
		ServerPlayer player = Main.boot();
		assertTrue(ModLoader.modInstance() instanceof CreracesMod);
		assertTrue(CreracesModFluidTypes.BLESSED_WATER_TYPE.isPresent());
		assertTrue(CreracesModFluids.BLESSED_WATER.isPresent() && CreracesModFluids.FLOWING_BLESSED_WATER.isPresent());
		// Nineteen particle types are expected, and each must have a provider in the loader;
		// adding or removing a type changes this count.
		assertEquals(19, CreracesModParticleTypes.REGISTRY.getEntries().size());
		CreracesModParticleTypes.REGISTRY.getEntries().forEach(type -> assertTrue(ModLoader.particleProviders().containsKey(type.get()), type.getId().toString()));
		assertTrue(CreracesModMenus.MENU_GUI.isPresent());
		assertTrue(GameRules.keys().contains(CreracesModGameRules.RACEGRIEFING));
		// The custom griefing rule reads false in a newly booted world.
		assertFalse(player.m_9236_().m_46469_().m_46207_(CreracesModGameRules.RACEGRIEFING));
		CreracesModVariables.MapVariables server = CreracesModVariables.MapVariables.get(player.m_9236_());
		server.RatKing = player.m_20149_();
		server.ratdenY = 64;
		// Pushes the server's world variables to the client, so the client level's copy then
		// carries the same RatKing and ratdenY.
		server.syncData(player.m_9236_());
		CreracesModVariables.MapVariables client = CreracesModVariables.MapVariables.get(Minecraft.m_91087_().f_91073_);
		assertNotEquals(server, client);
		assertEquals(player.m_20149_(), client.RatKing);
		assertEquals(64, client.ratdenY);
	}

	@Test
	void serverChangeReachesClientThroughSync() throws Exception {
		ServerPlayer player = Main.boot();
		CreracesModVariables.PlayerVariables server = player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		assertNotEquals(server, client());
		assertEquals("None", client().RaceString);
		assertTrue(client().UseHints);
		server.IsRace = 6;
		server.RaceString = "Mermaid";
		server.UseHints = false;
		// Before syncPlayerVariables the client still holds 0, so writing the server copy alone
		// does not reach the client.
		assertEquals(0, client().IsRace);
		server.syncPlayerVariables(player);
		assertEquals(6, client().IsRace);
		assertEquals("Mermaid", client().RaceString);
		assertFalse(client().UseHints);
		// After the sync, the vars readout includes the new race string.
		String out = run("vars");
		assertTrue(out.contains("Mermaid"), out);
	}
}
