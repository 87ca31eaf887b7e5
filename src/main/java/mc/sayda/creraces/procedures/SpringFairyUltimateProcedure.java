/*
 * Runs an ability for players whose IsRace is exactly 5.3. It first reloads A1CD from the config,
 * then, only in experimental mode and with a food level above 2, puts the two nearest matching
 * animals into love mode through a server command. The entity type comes from the player's
 * RaceString, which entityTypeId checks before it is joined into the command text. A use that
 * passes these checks costs 2 food and sets UltimateCooldown from the refreshed A1CD, reduced by
 * the AH percentage. Each failing check instead sends the player a message.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.configuration.FairyCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.ResourceLocationException;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SpringFairyUltimateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The exact double comparison means only the value 5.3 itself matches; any other race
		// value does nothing at all.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.3) {
			{
				// A1CD is overwritten from the config on every matching call, even when the later
				// checks fail, so the cooldown computed below starts from the current config
				// value.
				double _setval = FairyCommonConfiguration.SPRINGFAIRYA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (CreracesCommonConfiguration.EXPERIMENTAL.get()) {
				// Non-players count as food 0 and fall through to the hunger message, which is
				// sent only to players.
				if ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) > 2) {
					// "None" means no type has been chosen yet, so the player is told which
					// command sets it and nothing else happens.
					if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).RaceString.equals("None")) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(
									"Use /racestring \"entity\" to select what kind of entity you want to breed!"),
									false);
					} else {
						{
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									// On the server the sound is played for nearby players; on a
									// client it is played only locally.
									_level.m_5594_(null,
											BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("block.chorus_flower.grow")),
											SoundSource.NEUTRAL, 1,
											1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("block.chorus_flower.grow")), SoundSource.NEUTRAL, 1,
											1, false);
								}
							}
						}
						{
							Entity _ent = entity;
							// entityTypeId turns the stored text into a registered entity id or
							// null. A null skips only the command, so the message, food cost and
							// cooldown below still apply.
							String _entityType = entityTypeId((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).RaceString);
							if (_entityType != null && !_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								// The command runs at permission level 4 from the player's
								// position. It selects at most the two nearest entities of that
								// type whose InLove is 0 and sets it to 600; if fewer exist, only
								// those are changed.
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
										_ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"execute as @e[type="
												+ _entityType
												+ ",limit=2,sort=nearest,nbt={InLove:0}] run data merge entity @s {InLove:600}");
							}
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(
									Component.m_237113_("Breeding the 2 closest "
											+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CreracesModVariables.PlayerVariables())).RaceString
											+ "s if possible"),
									false);
						// Food drops by 2, so 10 becomes 8. The earlier check for more than 2
						// keeps the result at 1 or above.
						if (entity instanceof Player _player)
							_player.m_36324_()
									.m_38705_(((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) - 2));
						{
							// The cooldown is A1CD scaled down by AH percent: with A1CD 60 and AH
							// 25 it is 60 × (1 − 0.25) = 45, and an AH of 100 gives 0. A missing
							// capability falls back to a fresh PlayerVariables for reading, and
							// ifPresent then writes nothing.
							double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).A1CD
									* (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.UltimateCooldown = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
					}
				} else {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You\'re too hungry activate A1!"), true);
				}
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Experimental Mode is set to false causing this ability to be disabled!"),
							true);
			}
		}
	}

	/**
	 * Returns the normalised id text, so a bare "cow" becomes "minecraft:cow", when it names a
	 * registered entity type. It returns null when the text is not a valid resource location or no
	 * such type is registered.
	 */
	private static String entityTypeId(String raceString) {
		try {
			ResourceLocation id = new ResourceLocation(raceString);
			return ForgeRegistries.ENTITY_TYPES.containsKey(id) ? id.toString() : null;
		} catch (ResourceLocationException e) {
			return null;
		}
	}
}
