// Stand-in for net.minecraft.server.level.ServerPlayer: the server's player; container close, abilities, effects and teleports reach the client player directly.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl f_8906_;

	// Stand-in constructor (the real one takes a GameProfile).
	public ServerPlayer(MinecraftServer server, ServerLevel level, String name, UUID uuid) {
		super(level, name, uuid);
		this.f_8906_ = new ServerGamePacketListenerImpl(this);
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	// The single-player owner with cheats on: operator level 4.
	@Override
	protected int m_8088_() {
		return 4;
	}

	// Stand-in: the client's player for this same player (the other object of the pair), or null.
	public LocalPlayer client() {
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		return client != null && client.m_20148_().equals(m_20148_()) ? client : null;
	}

	// closeContainer: the server closes the menu, then the client closes its screen.
	@Override
	public void m_6915_() {
		m_9230_();
		LocalPlayer client = client();
		if (client != null)
			client.clientSideCloseContainer();
	}

	// doCloseContainer: the open menu is removed and the player is back in the inventory menu.
	public void m_9230_() {
		f_36096_.m_6877_(this);
		f_36096_ = f_36095_;
	}

	// onUpdateAbilities: the client player gets the same ability flags.
	@Override
	public void m_6885_() {
		LocalPlayer client = client();
		if (client == null)
			return;
		Abilities from = m_150110_(), to = client.m_150110_();
		to.f_35934_ = from.f_35934_;
		to.f_35935_ = from.f_35935_;
		to.f_35936_ = from.f_35936_;
		to.f_35937_ = from.f_35937_;
		to.f_35938_ = from.f_35938_;
	}

	@Override
	public void m_6021_(double x, double y, double z) {
		f_8906_.m_9774_(x, y, z, m_146908_(), m_146909_());
	}

	// Effect changes reach the client player (as the effect packets do): its effects mirror the server's.
	@Override
	public boolean m_147207_(MobEffectInstance instance, Entity source) {
		boolean changed = super.m_147207_(instance, source);
		syncEffects();
		return changed;
	}

	@Override
	public MobEffectInstance m_6234_(MobEffect effect) {
		MobEffectInstance removed = super.m_6234_(effect);
		syncEffects();
		return removed;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		syncEffects();
	}

	private void syncEffects() {
		LocalPlayer client = client();
		if (client == null)
			return;
		client.m_21221_().clear();
		for (MobEffectInstance instance : m_21220_())
			client.m_21221_().put(instance.m_19544_(), new MobEffectInstance(instance));
	}

	// die: the death message goes to chat.
	@Override
	public void m_6667_(DamageSource source) {
		boolean wasDead = f_20890_;
		super.m_6667_(source);
		// The message reaches only this player; the game broadcasts it to all players when the
		// showDeathMessages rule is on.
		if (!wasDead && f_20890_)
			m_5661_(source.m_6157_(this), false);
	}
}
