// Stand-in for net.minecraft.commands.Commands: the server's command dispatcher; runs mod commands and a few vanilla ones, records the rest.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	/**
	 * Unlike Minecraft, which parses every command through its dispatcher, this stub prints each
	 * line to standard output and sends only roots registered through the event to the dispatcher;
	 * any other line goes to a hand-written parser.
	 */
	public int m_230957_(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		System.out.println("[command] " + line);
		String[] words = line.trim().split(" +");
		try {
			if (dispatcher.hasCommand(words[0]))
				return dispatcher.execute(line, source);
			return vanilla(source, words);
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getMessage()));
			return 0;
		}
	}

	// The vanilla commands the jobs need; any other command is only recorded (the line printed above).
	private static int vanilla(CommandSourceStack source, String[] w) throws CommandSyntaxException {
		try {
			// Only effect, weather, gamerule and setblock are handled here; any other vanilla
			// command returns 0 without acting, where Minecraft would run it.
			switch (w[0]) {
				case "effect":
					return effect(source, w);
				case "weather":
					if (w.length < 2)
						throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
					// A duration word after the weather type is ignored in this stub; the clear
					// and rain times are fixed at 6000 ticks.
					level(source).m_8606_(w[1].equals("clear") ? 6000 : 0, w[1].equals("clear") ? 0 : 6000, !w[1].equals("clear"), w[1].equals("thunder"));
					return 1;
				case "gamerule": {
					GameRules.Key<?> key = w.length > 1 ? GameRules.byName(w[1]) : null;
					if (key == null)
						throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
					if (w.length > 2)
						level(source).m_46469_().m_46170_(key).setFromString(w[2], source.m_81377_());
					return 1;
				}
				case "setblock": {
					if (w.length < 5)
						throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
					Vec3 at = source.m_81371_();
					BlockPos pos = BlockPos.m_274561_(coordinate(w[1], at.f_82479_), coordinate(w[2], at.f_82480_), coordinate(w[3], at.f_82481_));
					ResourceLocation blockId = id(w[4]);
					Block block = ForgeRegistries.BLOCKS.containsKey(blockId) ? ForgeRegistries.BLOCKS.getValue(blockId) : null;
					if (block == null)
						throw new CommandSyntaxException("Unknown block type '" + w[4] + "'");
					level(source).m_7731_(pos, block.m_49966_(), 3);
					return 1;
				}
				default:
					return 0;
			}
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException(e.getMessage());
		}
	}

	private static int effect(CommandSourceStack source, String[] w) throws CommandSyntaxException {
		if (w.length < 4 || !w[1].equals("give"))
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
		MobEffect effect = effectById(w[3]);
		int seconds = w.length > 4 ? (w[4].equals("infinite") ? -1 : Integer.parseInt(w[4])) : 30;
		int amplifier = w.length > 5 ? Integer.parseInt(w[5]) : 0;
		boolean hideParticles = w.length > 6 && Boolean.parseBoolean(w[6]);
		if (target(source, w[2]) instanceof LivingEntity living)
			living.m_7292_(new MobEffectInstance(effect, seconds < 0 ? -1 : seconds * 20, amplifier, false, !hideParticles));
		return 1;
	}

	private static MobEffect effectById(String text) throws CommandSyntaxException {
		MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(id(text));
		if (effect == null)
			throw new CommandSyntaxException("Unknown effect: " + text);
		return effect;
	}

	private static ResourceLocation id(String text) throws CommandSyntaxException {
		int cut = text.length();
		for (char c : new char[]{'[', '{'})
			if (text.indexOf(c) >= 0)
				cut = Math.min(cut, text.indexOf(c));
		try {
			return new ResourceLocation(text.substring(0, cut));
		} catch (RuntimeException e) {
			throw new CommandSyntaxException(e.getMessage());
		}
	}

	private static double coordinate(String text, double base) {
		if (text.startsWith("~"))
			return base + (text.length() > 1 ? Double.parseDouble(text.substring(1)) : 0);
		return Double.parseDouble(text);
	}

	private static ServerLevel level(CommandSourceStack source) {
		return source.m_81372_() != null ? source.m_81372_() : source.m_81377_().m_129783_();
	}

	// The one selector the jobs use: @s, the command's own entity.
	private static Entity target(CommandSourceStack source, String selector) throws CommandSyntaxException {
		if (!selector.equals("@s") || source.m_81373_() == null)
			throw new CommandSyntaxException("No entity was found");
		return source.m_81373_();
	}
}
