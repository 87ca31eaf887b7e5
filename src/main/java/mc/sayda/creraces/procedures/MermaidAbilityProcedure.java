/*
 * Runs the mermaid second ability for an entity. If its IsRace is 6 and it passes the entity
 * condition, the code loads A2CD from config, plays a fill sound, and stacks seven splash clouds
 * using server commands. It then gives nearby entities from other teams the BOILING effect, and
 * finally sets UltimateCooldown2 from A2CD reduced by AH. Otherwise it sends the player a refusal
 * and plays a bass note. All values live in the PLAYER_VARIABLES_CAPABILITY, and each write is
 * followed by a sync. A2CD must be written before the last step, because that step reads it back.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;

import mc.sayda.creraces.configuration.MermaidCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class MermaidAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A missing capability falls back to a fresh PlayerVariables, so the race check reads that
		// object's default IsRace instead of throwing.
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 6 && entity.m_20071_())) {
			{
				double _setval = MermaidCommonConfiguration.MERMAIDA2.get();
				// Through ifPresent, an entity without the capability stores nothing. The sync
				// inside the lambda pushes the new value right after each write.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (world instanceof Level _level) {
				// On the server the sound plays for everyone nearby, with no excluded player. The
				// client branch plays it only locally.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bucket.fill_fish")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bucket.fill_fish")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				// The seven summons differ only in height offset: 0.2, then 0.4 up to 2.4 in steps
				// of 0.4. Together they form a column of radius-3 splash clouds that each last 20
				// ticks.
				Entity _ent = entity;
				// Commands run only on the logical server and only when a server exists. The
				// source sits at the caster's position and rotation with permission level 4, so
				// the summon runs whatever the caster's own permissions are.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"summon area_effect_cloud ~ ~0.2 ~ {Particle:splash,ReapplicationDelay:1,Radius:3f,Duration:20}");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"summon area_effect_cloud ~ ~0.4 ~ {Particle:splash,ReapplicationDelay:1,Radius:3f,Duration:20}");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"summon area_effect_cloud ~ ~0.8 ~ {Particle:splash,ReapplicationDelay:1,Radius:3f,Duration:20}");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"summon area_effect_cloud ~ ~1.2 ~ {Particle:splash,ReapplicationDelay:1,Radius:3f,Duration:20}");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"summon area_effect_cloud ~ ~1.6 ~ {Particle:splash,ReapplicationDelay:1,Radius:3f,Duration:20}");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"summon area_effect_cloud ~ ~2.0 ~ {Particle:splash,ReapplicationDelay:1,Radius:3f,Duration:20}");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"summon area_effect_cloud ~ ~2.4 ~ {Particle:splash,ReapplicationDelay:1,Radius:3f,Duration:20}");
				}
			}
			// The scan runs twenty times over the same 2.5-block box around x, y, z. Each
			// qualifying entity therefore receives the source tag and the effect on every pass.
			for (int index0 = 0; index0 < 20; index0++) {
				final Vec3 _center = new Vec3(x, y, z);
				// Found entities are sorted nearest first by squared distance from the centre,
				// which fixes the order they are handled in within a pass.
				List<Entity> _entfound = world
						.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.5), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// The caster is skipped by comparing string forms, not references. In the test
					// below, the left side needs an untamed entity and the right side a tamed one,
					// so both can never hold and the inequality acts as an OR.
					if (!(("" + entity).equals("" + entityiterator))) {
						// untamed entities of another team, or tamed animals whose owner is on another team
						if (((!((entityiterator instanceof TamableAnimal _tamIsTame ? _tamIsTame.m_21824_() : false)
								|| entityiterator.getPersistentData().m_128461_("raceTeam").equals(entity.getPersistentData().m_128461_("raceTeam")))) != ((entityiterator instanceof TamableAnimal _tamIsTame
										? _tamIsTame.m_21824_()
										: false) && (entityiterator instanceof TamableAnimal _tamPly ? _tamPly.m_269323_() : null) != null && !((entityiterator instanceof TamableAnimal _tamPly ? _tamPly.m_269323_() : null)
												.getPersistentData().m_128461_("raceTeam").equals(entity.getPersistentData().m_128461_("raceTeam")))))) {
							// Writes the caster's m_20149_ string under "source" in the target's
							// persistent data before applying the effect. BOILING lasts 60 ticks
							// at amplifier 0 and is added only on the server and only to living
							// targets.
							entityiterator.getPersistentData().m_128359_("source", entity.m_20149_());
							if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.BOILING.get(), 60, 0, false, false));
						}
					}
				}
			}
			{
				// A2CD is reduced by AH as a percentage. With AH at 0 the cooldown equals A2CD;
				// with AH at 100 it is zero.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD
						* (1 - (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// On the failure path the message goes to the action bar (overlay true), and it is
			// sent only from the server side and only to players.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Can't use A2 while not in water or rain!"), true);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}
