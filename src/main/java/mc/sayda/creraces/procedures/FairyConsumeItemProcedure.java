/*
 * Reacts to a player's right-click with an item by checking the main-hand stack and the race value
 * stored in the CreracesModVariables player capability. Two separate if/else-if chains run one
 * after the other. The first handles Items.f_42501_, whose message speaks of consuming sugar for
 * Jump Boost. The second handles Items.f_42516_, whose message speaks of drying wings on paper. In
 * each chain the race values 5.1 to 5.6 and 14 each select one Make…Procedure call, and then one
 * matching item is passed to the player's m_36022_. Any other item or race value leads to no
 * action at all.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FairyConsumeItemProcedure {
	/**
	 * Entry point for item right-clicks. It forwards the event, its level, the block coordinates
	 * of event.getPos() widened from int to double, and the clicking player to the private
	 * execute.
	 */
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Only a click whose hand equals the player's m_7655_() goes on. A click from any other
		// hand returns here, so the item check below never runs for it.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	/**
	 * Overload for callers that have no event. It passes null as the event and otherwise takes the
	 * same path as the event handler.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Every condition below reads the main-hand stack and IsRace again instead of caching them.
	 * Because of this, the second chain sees whatever state the first chain's Make…Procedure call
	 * left behind.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity does nothing, since every later step needs it for the hand stack and the
		// capability lookup.
		if (entity == null)
			return;
		// A non-living entity gets ItemStack.f_41583_ instead of an m_21205_() stack, so it
		// matches no branch. If the entity has no capability, the lookup falls back to a new
		// PlayerVariables. IsRace is a double compared with ==, so only exact values match: 5.1
		// selects this branch, while 5.15 or 5.0 selects none. The race values in one chain are
		// distinct, so at most one branch of each chain runs per call.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42501_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.1) {
			// Branch for IsRace 5.1. The chat message is sent only when the player's level reports
			// m_5776_() as false. The boolean false argument is passed unchanged to m_5661_.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You consumed the sugar gaining Jump Boost"), (false));
			// The effect is built with duration 1600 and amplifier 3, and both flags are false. At
			// 20 ticks per second, 1600 ticks is 80 seconds, and amplifier 3 is shown as level IV.
			// Like the message, it is applied only when m_5776_() is false.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 1600, 3, (false), (false)));
			// The race procedure runs after the message and the effect and before the item is
			// taken. It receives the same world, position and entity.
			MakeDayFairyProcedure.execute(world, x, y, z, entity);
			// The predicate compares only m_41720_() results, so count and other stack data are
			// ignored. The count of 1 and the player's f_36095_.m_39730_() are passed to m_36022_.
			// A living entity that is not a Player gets the effect but never reaches this call.
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42501_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42501_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.2) {
			// Branch for IsRace 5.2. It takes the same steps as 5.1 but calls
			// MakeNightFairyProcedure.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You consumed the sugar gaining Jump Boost"), (false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 1600, 3, (false), (false)));
			MakeNightFairyProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42501_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42501_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.3) {
			// Branch for IsRace 5.3. It takes the same steps but calls MakeSpringFairyProcedure.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You consumed the sugar gaining Jump Boost"), (false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 1600, 3, (false), (false)));
			MakeSpringFairyProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42501_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42501_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.4) {
			// Branch for IsRace 5.4. It takes the same steps but calls MakeSummerFairyProcedure.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You consumed the sugar gaining Jump Boost"), (false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 1600, 3, (false), (false)));
			MakeSummerFairyProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42501_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42501_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5) {
			// Branch for IsRace 5.5. It takes the same steps but calls MakeAutumnFairyProcedure.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You consumed the sugar gaining Jump Boost"), (false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 1600, 3, (false), (false)));
			MakeAutumnFairyProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42501_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42501_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.6) {
			// Branch for IsRace 5.6. It takes the same steps but calls MakeWinterFairyProcedure.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You consumed the sugar gaining Jump Boost"), (false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 1600, 3, (false), (false)));
			MakeWinterFairyProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42501_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42501_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 14) {
			// Branch for IsRace 14, the only whole-number race in this chain. It calls
			// MakePixieProcedure.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You consumed the sugar gaining Jump Boost"), (false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 1600, 3, (false), (false)));
			MakePixieProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42501_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		}
		// This begins a second, independent chain: it is a new if, not an else-if. The main-hand
		// stack and IsRace are read afresh after the first chain has run. The branches use the
		// same race values and procedures as above but match Items.f_42516_.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42516_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.1) {
			// m_21195_ is called with the SOGGY effect before the message. Unlike the message,
			// this call has no m_5776_() guard, so it runs wherever execute runs.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(CreracesModMobEffects.SOGGY.get());
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You dried your wings on the piece of paper"), (false));
			// The Make…Procedure call again comes after the message and before the item is taken,
			// in the same order as in the first chain.
			MakeDayFairyProcedure.execute(world, x, y, z, entity);
			// This is the same m_36022_ call as in the first chain, except the predicate matches
			// Items.f_42516_.
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42516_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42516_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.2) {
			// Branch for IsRace 5.2. It takes the same steps as 5.1 and calls
			// MakeNightFairyProcedure.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(CreracesModMobEffects.SOGGY.get());
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You dried your wings on the piece of paper"), (false));
			MakeNightFairyProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42516_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42516_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.3) {
			// Branch for IsRace 5.3. It calls MakeSpringFairyProcedure.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(CreracesModMobEffects.SOGGY.get());
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You dried your wings on the piece of paper"), (false));
			MakeSpringFairyProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42516_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42516_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.4) {
			// Branch for IsRace 5.4. It calls MakeSummerFairyProcedure.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(CreracesModMobEffects.SOGGY.get());
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You dried your wings on the piece of paper"), (false));
			MakeSummerFairyProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42516_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42516_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5) {
			// Branch for IsRace 5.5. It calls MakeAutumnFairyProcedure.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(CreracesModMobEffects.SOGGY.get());
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You dried your wings on the piece of paper"), (false));
			MakeAutumnFairyProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42516_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42516_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.6) {
			// Branch for IsRace 5.6. It calls MakeWinterFairyProcedure.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(CreracesModMobEffects.SOGGY.get());
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You dried your wings on the piece of paper"), (false));
			MakeWinterFairyProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42516_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42516_
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 14) {
			// Branch for IsRace 14. It calls MakePixieProcedure.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(CreracesModMobEffects.SOGGY.get());
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You dried your wings on the piece of paper"), (false));
			MakePixieProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_150109_().m_36022_(p -> new ItemStack(Items.f_42516_).m_41720_() == p.m_41720_(), (int) 1, _player.f_36095_.m_39730_());
		}
	}
}
