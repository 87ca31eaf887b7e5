/*
 * Holds the mod's per-player and per-world state, saves it as NBT and pushes copies to clients.
 * PlayerVariables is attached to each Player through PlayerVariablesProvider, copied across
 * PlayerEvent.Clone, and sent to the owning client on login, respawn and dimension change by
 * PlayerVariablesSyncMessage. MapVariables is stored as SavedData and sent with
 * SavedDataSyncMessage when syncData is called or a player logs in; clients keep the received copy
 * in a static field. Both sync handlers act only on the receiving client.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreracesModVariables {
	/**
	 * Registers both sync messages on the mod channel during common setup. This overload and the
	 * capability one share the name init and are told apart by event type.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		CreracesMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Declares PlayerVariables as a capability type so that PLAYER_VARIABLES_CAPABILITY can be
	 * resolved and attached.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * These handlers sit on the default Forge event bus, where the player events below are fired,
	 * not on the mod bus.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Sends the full variable set only when the level check passes. If the capability is
			// missing, orElse supplies a new PlayerVariables, so the client would receive default
			// values.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Resyncs after respawn, when the player entity has been replaced and the client copy
			// must follow the values cloned below.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			// Resyncs after a dimension change, with the same guard and fallback as the login
			// handler.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The original entity is revived first so the capability lookup below can find its
			// data instead of falling back to an empty instance.
			event.getOriginal().revive();
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// Copies every field through an NBT round trip, so the whole state carries over to the
			// new entity. A field left out of writeNBT or readNBT is lost here.
			clone.readNBT(original.writeNBT());
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// Sends the world data to the joining player alone, apart from the broadcast in
			// syncData, so a newly joined client starts with the current MapVariables.
			if (!event.getEntity().m_9236_().m_5776_()) {
				SavedData mapdata = MapVariables.get(event.getEntity().m_9236_());
				if (mapdata != null)
					CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, mapdata));
			}
		}
	}

	/**
	 * World-wide settings and counters, stored once under DATA_NAME. The fields are public and
	 * edited in place, and callers must call syncData afterwards for clients to see the change.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "creraces_mapvars";
		public String RatKing = "";
		public double ratdenX = 0;
		public double ratdenY = 0;
		public double ratdenZ = 0;
		public double WorldState = 0;
		public double TotalPockets = 0;
		public double TotalGates = 0;
		public boolean AllowA1 = true;
		public boolean AllowA2 = true;
		public boolean UseCustomRaces = false;

		/**
		 * Used by get as the reader for stored data: it builds a default instance and then
		 * overwrites it from the tag.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Reads each field back under the same key that m_7176_ writes it with; keep both key
		 * lists in step when adding a field.
		 */
		public void read(CompoundTag nbt) {
			RatKing = nbt.m_128461_("RatKing");
			ratdenX = nbt.m_128459_("ratdenX");
			ratdenY = nbt.m_128459_("ratdenY");
			ratdenZ = nbt.m_128459_("ratdenZ");
			WorldState = nbt.m_128459_("WorldState");
			TotalPockets = nbt.m_128459_("TotalPockets");
			TotalGates = nbt.m_128459_("TotalGates");
			AllowA1 = nbt.m_128471_("AllowA1");
			AllowA2 = nbt.m_128471_("AllowA2");
			UseCustomRaces = nbt.m_128471_("UseCustomRaces");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("RatKing", RatKing);
			nbt.m_128347_("ratdenX", ratdenX);
			nbt.m_128347_("ratdenY", ratdenY);
			nbt.m_128347_("ratdenZ", ratdenZ);
			nbt.m_128347_("WorldState", WorldState);
			nbt.m_128347_("TotalPockets", TotalPockets);
			nbt.m_128347_("TotalGates", TotalGates);
			nbt.m_128379_("AllowA1", AllowA1);
			nbt.m_128379_("AllowA2", AllowA2);
			nbt.m_128379_("UseCustomRaces", UseCustomRaces);
			return nbt;
		}

		/**
		 * Calls the inherited m_77762_ on every call. It then broadcasts this instance to all
		 * players only when world is a Level and its check passes; a non-Level accessor gets no
		 * broadcast.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		/**
		 * get returns this copy for any accessor that is not a server one.
		 * SavedDataSyncMessage.handler replaces it wholesale, so a reference held across a sync
		 * keeps the old values.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * A ServerLevelAccessor resolves through the server to the level named by Level.f_46428_,
		 * whatever level was passed, so all levels share one instance. m_164861_ is given load as
		 * the reader, the no-arg constructor as the default and DATA_NAME as the key.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Network form of MapVariables: an int type followed by the data as a compound tag. Every send
	 * shown passes 0 as the type.
	 */
	public static class SavedDataSyncMessage {
		private final int type;
		/**
		 * Not final, because the buffer constructor leaves it null when the tag read back is null.
		 */
		private SavedData data;

		/**
		 * Always rebuilds the payload as MapVariables, whatever SavedData subtype was sent.
		 */
		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			CompoundTag nbt = buffer.m_130260_();
			if (nbt != null) {
				MapVariables mapVariables = new MapVariables();
				mapVariables.read(nbt);
				this.data = mapVariables;
			}
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			if (message.data != null)
				buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		/**
		 * Only the client applies the data, replacing MapVariables.clientSide on the main thread.
		 * On the server, or when no data came through, the message is marked handled and has no
		 * effect.
		 */
		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer() && message.data != null)
					MapVariables.clientSide = (MapVariables) message.data;
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Capability handle looked up by its token type. getCapability matches it by identity, and
	 * every capability lookup in this file passes it.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Attaches one PlayerVariables instance to each Player and lets Forge save and load it with
	 * the entity through serializeNBT and deserializeNBT.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only Player entities get the capability, under the key creraces:player_variables;
			// lookups on other entities reach the orElse fallback.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("creraces", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional wraps this provider's single instance, so every lookup yields the same
		 * object and edits stay on the entity.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Returns empty for any other capability; the side argument plays no part.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Holds every per-player value. Each field must appear in both writeNBT and readNBT under the
	 * same key, or it is dropped on save, clone and sync.
	 */
	public static class PlayerVariables {
		public double IsRace = 0;
		public double IsRace2 = 0;
		public double PassiveCooldown = 0;
		public double PCD = 0;
		public double PassiveStacks = 0;
		public double TrailState = 0;
		public double A1CD = 0;
		public double A2CD = 0;
		public double AH = 0;
		public double UltimateCooldown = 0;
		public double UltimateCooldown2 = 0;
		public double AD = 0;
		public double AP = 0;
		public double CR = 0;
		public double HP = 0;
		public double AT = 0;
		public double Coin = 0;
		public double Mana = 0;
		public double Rage = 0;
		public double Energy = 0;
		public double Grit = 0;
		public double Resource = 0;
		public double Soul = 0;
		public double Karma = 0;
		public double Dim = 0;
		public double dx = 0;
		public double dy = 0;
		public double dz = 0;
		public double px = 0;
		public double py = 0;
		public double pz = 0;
		public double RaceRanking = 0;
		public double RaceStyle = 0;
		public double ItemStacks = 0;
		public double SkillPoints = 0;
		public double FullSkillPoints = 0;
		public double SkillLevel = 0;
		public double SkillSelect = 0;
		public double Skill1Level = 0;
		public double Skill2Level = 0;
		public double Skill3Level = 0;
		public double Skill4Level = 0;
		public double PocketSize = 0;
		public double Trail = 0;
		public double ButtonPos = 0;
		public double Size = 0;
		public boolean HasRace = false;
		public boolean HasSubRace = false;
		public boolean RaceUpdate = false;
		public boolean RaceAToggle = false;
		public boolean RaceAKeep = false;
		public boolean UseHints = true;
		public boolean ShowRaceOverlay = true;
		public boolean ShowCDOverlay = true;
		public boolean HasPocket = false;
		public boolean HumanCheck = false;
		public boolean SecretNumpad = false;
		public String RaceString = "None";
		public String raceTeam = "";
		public String Faction = "";
		public String NumpadCode = "";

		/**
		 * Sends this instance to its owner only when the entity is a ServerPlayer; any other
		 * entity gets nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Numeric fields are written as doubles, then the booleans, then the strings, each keyed
		 * by its field name.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("IsRace", IsRace);
			nbt.m_128347_("IsRace2", IsRace2);
			nbt.m_128347_("PassiveCooldown", PassiveCooldown);
			nbt.m_128347_("PCD", PCD);
			nbt.m_128347_("PassiveStacks", PassiveStacks);
			nbt.m_128347_("TrailState", TrailState);
			nbt.m_128347_("A1CD", A1CD);
			nbt.m_128347_("A2CD", A2CD);
			nbt.m_128347_("AH", AH);
			nbt.m_128347_("UltimateCooldown", UltimateCooldown);
			nbt.m_128347_("UltimateCooldown2", UltimateCooldown2);
			nbt.m_128347_("AD", AD);
			nbt.m_128347_("AP", AP);
			nbt.m_128347_("CR", CR);
			nbt.m_128347_("HP", HP);
			nbt.m_128347_("AT", AT);
			nbt.m_128347_("Coin", Coin);
			nbt.m_128347_("Mana", Mana);
			nbt.m_128347_("Rage", Rage);
			nbt.m_128347_("Energy", Energy);
			nbt.m_128347_("Grit", Grit);
			nbt.m_128347_("Resource", Resource);
			nbt.m_128347_("Soul", Soul);
			nbt.m_128347_("Karma", Karma);
			nbt.m_128347_("Dim", Dim);
			nbt.m_128347_("dx", dx);
			nbt.m_128347_("dy", dy);
			nbt.m_128347_("dz", dz);
			nbt.m_128347_("px", px);
			nbt.m_128347_("py", py);
			nbt.m_128347_("pz", pz);
			nbt.m_128347_("RaceRanking", RaceRanking);
			nbt.m_128347_("RaceStyle", RaceStyle);
			nbt.m_128347_("ItemStacks", ItemStacks);
			nbt.m_128347_("SkillPoints", SkillPoints);
			nbt.m_128347_("FullSkillPoints", FullSkillPoints);
			nbt.m_128347_("SkillLevel", SkillLevel);
			nbt.m_128347_("SkillSelect", SkillSelect);
			nbt.m_128347_("Skill1Level", Skill1Level);
			nbt.m_128347_("Skill2Level", Skill2Level);
			nbt.m_128347_("Skill3Level", Skill3Level);
			nbt.m_128347_("Skill4Level", Skill4Level);
			nbt.m_128347_("PocketSize", PocketSize);
			nbt.m_128347_("Trail", Trail);
			nbt.m_128347_("ButtonPos", ButtonPos);
			nbt.m_128347_("Size", Size);
			nbt.m_128379_("HasRace", HasRace);
			nbt.m_128379_("HasSubRace", HasSubRace);
			nbt.m_128379_("RaceUpdate", RaceUpdate);
			nbt.m_128379_("RaceAToggle", RaceAToggle);
			nbt.m_128379_("RaceAKeep", RaceAKeep);
			nbt.m_128379_("UseHints", UseHints);
			nbt.m_128379_("ShowRaceOverlay", ShowRaceOverlay);
			nbt.m_128379_("ShowCDOverlay", ShowCDOverlay);
			nbt.m_128379_("HasPocket", HasPocket);
			nbt.m_128379_("HumanCheck", HumanCheck);
			nbt.m_128379_("SecretNumpad", SecretNumpad);
			nbt.m_128359_("RaceString", RaceString);
			nbt.m_128359_("raceTeam", raceTeam);
			nbt.m_128359_("Faction", Faction);
			nbt.m_128359_("NumpadCode", NumpadCode);
			return nbt;
		}

		/**
		 * Expects a CompoundTag; passing any other Tag type makes the cast throw
		 * ClassCastException.
		 */
		public void readNBT(Tag tag) {
			CompoundTag nbt = (CompoundTag) tag;
			IsRace = nbt.m_128459_("IsRace");
			IsRace2 = nbt.m_128459_("IsRace2");
			PassiveCooldown = nbt.m_128459_("PassiveCooldown");
			PCD = nbt.m_128459_("PCD");
			PassiveStacks = nbt.m_128459_("PassiveStacks");
			TrailState = nbt.m_128459_("TrailState");
			A1CD = nbt.m_128459_("A1CD");
			A2CD = nbt.m_128459_("A2CD");
			AH = nbt.m_128459_("AH");
			UltimateCooldown = nbt.m_128459_("UltimateCooldown");
			UltimateCooldown2 = nbt.m_128459_("UltimateCooldown2");
			AD = nbt.m_128459_("AD");
			AP = nbt.m_128459_("AP");
			CR = nbt.m_128459_("CR");
			HP = nbt.m_128459_("HP");
			AT = nbt.m_128459_("AT");
			Coin = nbt.m_128459_("Coin");
			Mana = nbt.m_128459_("Mana");
			Rage = nbt.m_128459_("Rage");
			Energy = nbt.m_128459_("Energy");
			Grit = nbt.m_128459_("Grit");
			Resource = nbt.m_128459_("Resource");
			Soul = nbt.m_128459_("Soul");
			Karma = nbt.m_128459_("Karma");
			Dim = nbt.m_128459_("Dim");
			dx = nbt.m_128459_("dx");
			dy = nbt.m_128459_("dy");
			dz = nbt.m_128459_("dz");
			px = nbt.m_128459_("px");
			py = nbt.m_128459_("py");
			pz = nbt.m_128459_("pz");
			RaceRanking = nbt.m_128459_("RaceRanking");
			RaceStyle = nbt.m_128459_("RaceStyle");
			ItemStacks = nbt.m_128459_("ItemStacks");
			SkillPoints = nbt.m_128459_("SkillPoints");
			FullSkillPoints = nbt.m_128459_("FullSkillPoints");
			SkillLevel = nbt.m_128459_("SkillLevel");
			SkillSelect = nbt.m_128459_("SkillSelect");
			Skill1Level = nbt.m_128459_("Skill1Level");
			Skill2Level = nbt.m_128459_("Skill2Level");
			Skill3Level = nbt.m_128459_("Skill3Level");
			Skill4Level = nbt.m_128459_("Skill4Level");
			PocketSize = nbt.m_128459_("PocketSize");
			Trail = nbt.m_128459_("Trail");
			ButtonPos = nbt.m_128459_("ButtonPos");
			Size = nbt.m_128459_("Size");
			HasRace = nbt.m_128471_("HasRace");
			HasSubRace = nbt.m_128471_("HasSubRace");
			RaceUpdate = nbt.m_128471_("RaceUpdate");
			RaceAToggle = nbt.m_128471_("RaceAToggle");
			RaceAKeep = nbt.m_128471_("RaceAKeep");
			UseHints = nbt.m_128471_("UseHints");
			ShowRaceOverlay = nbt.m_128471_("ShowRaceOverlay");
			ShowCDOverlay = nbt.m_128471_("ShowCDOverlay");
			HasPocket = nbt.m_128471_("HasPocket");
			HumanCheck = nbt.m_128471_("HumanCheck");
			SecretNumpad = nbt.m_128471_("SecretNumpad");
			RaceString = nbt.m_128461_("RaceString");
			raceTeam = nbt.m_128461_("raceTeam");
			Faction = nbt.m_128461_("Faction");
			NumpadCode = nbt.m_128461_("NumpadCode");
		}
	}

	/**
	 * Carries a player's full variable set from server to client as one compound tag.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Decodes into a fresh PlayerVariables rather than the client's live instance; the handler
		 * copies it across later.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		/**
		 * Copies the received values into the existing capability instance through writeNBT and
		 * readNBT rather than swapping the object, so references held elsewhere stay valid. If the
		 * capability is absent, the values go into a discarded fallback.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					PlayerVariables variables = ((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
					variables.readNBT(message.data.writeNBT());
				}
			});
			context.setPacketHandled(true);
		}
	}
}
