// Stand-in for net.minecraft.client.main.Main: the start; loads the mod, joins the player, then plays one action per input line.
package net.minecraft.client.main;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class Main {
	private static final String VARIABLES = "mc.sayda.creraces.network.CreracesModVariables";
	private static MinecraftServer server;
	private static ServerPlayer player;

	/**
	 * Unlike the game's Main, which parses launch options and starts the client, this replays
	 * actions read from standard input, one per line, skipping blank and # lines; a throwing
	 * action is printed and the loop goes on.
	 */
	public static void main(String[] args) throws Exception {
		boot();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			try {
				run(line);
			} catch (Throwable t) {
				System.out.println("error: " + t);
				t.printStackTrace();
			}
		}
	}

	/** Loads the mod, makes a fresh server and client, joins the player "Dev" on both sides; returns the server player. */
	public static ServerPlayer boot() {
		ModLoader.loadMods();
		Minecraft.reset();
		server = new MinecraftServer();
		Minecraft minecraft = Minecraft.m_91087_();
		UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8));
		minecraft.f_91073_ = new ClientLevel();
		minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, "Dev", uuid);
		minecraft.f_91073_.m_7967_(minecraft.f_91074_);
		System.out.println("[join] Dev");
		player = server.joinPlayer("Dev");
		return player;
	}

	/** Performs one action line, printing what the player sees. */
	public static void run(String line) throws Exception {
		line = line.trim();
		if (line.startsWith("/")) {
			server.m_129892_().m_230957_(player.m_20203_(), line);
			return;
		}
		String[] a = line.split("\\s+");
		String rest = line.length() > a[0].length() ? line.substring(a[0].length()).trim() : "";
		try {
			switch (a[0]) {
				case "key" -> key(a[1], a.length > 2 ? Long.parseLong(a[2]) : 0);
				case "screen" -> screen();
				case "click" -> click(a[1]);
				case "type" -> type(rest);
				case "esc" -> esc();
				case "give" -> give(rest);
				case "use" -> use(null);
				case "useon" -> use(new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])));
				case "attack" -> attack(a[1]);
				case "interact" -> interact(a[1]);
				case "break" -> breakBlock(new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])));
				case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
				case "vars" -> vars();
				case "effects" -> effects();
				case "inv" -> inv();
				case "sneak" -> sneak(a.length < 2 || a[1].equals("on"));
				default -> System.out.println("error: unknown action: " + line);
			}
		} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
			System.out.println("error: bad arguments: " + line);
		}
	}

	private static Minecraft mc() {
		return Minecraft.m_91087_();
	}

	private static void key(String name, long heldMs) throws InterruptedException {
		KeyMapping mapping = null;
		for (KeyMapping m : ModLoader.keyMappings())
			if (m.m_90860_().equals(name) || m.m_90860_().endsWith("." + name))
				mapping = m;
		if (mapping == null) {
			System.out.println("error: unknown key: " + name);
			return;
		}
		Screen screen = mc().f_91080_;
		if (screen != null) {
			screen.m_7933_(mapping.keyCode(), 0, 0);
		} else {
			mapping.click();
			mapping.m_7249_(true);
		}
		if (heldMs > 0)
			Thread.sleep(heldMs);
		mapping.m_7249_(false);
		mc().tickClient();
	}

	private static Screen openScreen() {
		Screen screen = mc().f_91080_;
		if (screen == null)
			System.out.println("error: no screen open");
		return screen;
	}

	/** Widget field names of the screen class (and its mod superclasses), by reflection. */
	private static Map<Object, String> widgetNames(Screen screen) throws IllegalAccessException {
		Map<Object, String> names = new IdentityHashMap<>();
		for (Class<?> c = screen.getClass(); c != null && c != AbstractContainerScreen.class && c != Screen.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || !AbstractWidget.class.isAssignableFrom(f.getType()))
					continue;
				f.setAccessible(true);
				Object w = f.get(screen);
				if (w != null)
					names.putIfAbsent(w, f.getName());
			}
		}
		return names;
	}

	private static void screen() throws IllegalAccessException {
		Screen screen = mc().f_91080_;
		if (screen == null) {
			System.out.println("[screen] none");
			return;
		}
		GuiGraphics g = new GuiGraphics();
		screen.m_88315_(g, -1, -1, 0);
		Map<Object, String> names = widgetNames(screen);
		System.out.println("[screen] " + screen.getClass().getSimpleName());
		for (GuiGraphics.Draw d : g.draws()) {
			switch (d.kind()) {
				case "text", "tooltip" -> System.out.println(d.kind() + " \"" + d.text() + "\" at " + d.x() + " " + d.y());
				case "image" -> System.out.println("image " + d.texture() + " at " + d.x() + " " + d.y() + " size " + d.width() + "x" + d.height() + (d.missing() ? " missing" : ""));
				case "widget" -> {
					AbstractWidget w = d.widget();
					String kind = w instanceof ImageButton ? "imagebutton" : w instanceof EditBox ? "editbox" : w instanceof Button ? "button" : w.getClass().getSimpleName().toLowerCase();
					String text = w instanceof EditBox box ? box.m_94155_() : w.m_6035_().getString();
					String extra = "";
					if (w instanceof EditBox box && box.m_94155_().isEmpty() && box.suggestion() != null)
						extra += " suggestion \"" + box.suggestion() + "\"";
					if (w instanceof EditBox && w.m_93696_())
						extra += " focused";
					System.out.println("widget " + names.getOrDefault(w, "?") + " " + kind + " \"" + text + "\" at " + d.x() + " " + d.y() + " size " + d.width() + "x" + d.height() + extra);
				}
				default -> {
				}
			}
		}
	}

	private static void click(String name) throws IllegalAccessException {
		Screen screen = openScreen();
		if (screen == null)
			return;
		AbstractWidget widget = null;
		for (Map.Entry<Object, String> e : widgetNames(screen).entrySet())
			if (e.getValue().equals(name))
				widget = (AbstractWidget) e.getKey();
		if (widget == null || !screen.m_6702_().contains(widget)) {
			System.out.println("error: unknown widget: " + name);
			return;
		}
		if (!widget.m_142518_())
			return;
		if (widget instanceof Button button)
			button.m_5691_();
		screen.m_7522_(widget);
	}

	private static void type(String text) {
		Screen screen = openScreen();
		if (screen == null)
			return;
		if (!(screen.m_7222_() instanceof EditBox)) {
			EditBox first = null;
			for (GuiEventListener l : screen.m_6702_())
				if (first == null && l instanceof EditBox box)
					first = box;
			if (first == null) {
				System.out.println("error: no text box");
				return;
			}
			screen.m_7522_(first);
		}
		for (char c : text.toCharArray())
			screen.m_5534_(c, 0);
	}

	private static void esc() {
		Screen screen = openScreen();
		if (screen != null)
			screen.m_7933_(256, 0, 0);
	}

	private static void give(String args) {
		String[] a = args.split("\\s+", 3);
		String id = a[0];
		int count = 1;
		String tag = null;
		for (int i = 1; i < a.length; i++) {
			if (a[i].startsWith("{")) {
				tag = String.join(" ", java.util.Arrays.copyOfRange(a, i, a.length));
				break;
			}
			count = Integer.parseInt(a[i]);
		}
		ResourceLocation rl = new ResourceLocation(id);
		Item item = ForgeRegistries.ITEMS.containsKey(rl) ? ForgeRegistries.ITEMS.getValue(rl) : null;
		if (item == null || id.isEmpty()) {
			System.out.println("error: unknown item: " + id);
			return;
		}
		ItemStack stack = new ItemStack(item, count);
		if (tag != null)
			parseTag(tag, stack.m_41784_());
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		mc().f_91074_.m_21008_(InteractionHand.MAIN_HAND, stack.m_41777_());
		System.out.println("[give] " + rl + " x " + count);
	}

	/** Reads {key:value,...}: quoted or non-numeric values are strings, true/false booleans, numbers doubles. */
	private static void parseTag(String text, CompoundTag tag) {
		String body = text.trim();
		if (body.startsWith("{"))
			body = body.substring(1);
		if (body.endsWith("}"))
			body = body.substring(0, body.length() - 1);
		for (String pair : body.split(",")) {
			int c = pair.indexOf(':');
			if (c < 0)
				continue;
			String k = pair.substring(0, c).trim();
			String v = pair.substring(c + 1).trim();
			if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
				tag.m_128359_(k, v.substring(1, v.length() - 1));
			} else if (v.equals("true") || v.equals("false")) {
				tag.m_128379_(k, Boolean.parseBoolean(v));
			} else {
				try {
					tag.m_128347_(k, Double.parseDouble(v.replaceAll("[dDfF]$", "")));
				} catch (NumberFormatException e) {
					tag.m_128359_(k, v);
				}
			}
		}
	}

	/** Runs one step for the client player, then the server player (as the packet arrives); returns the client's result. */
	private static InteractionResult bothSides(Function<Player, InteractionResult> step) {
		InteractionResult client = step.apply(mc().f_91074_);
		step.apply(player);
		return client;
	}

	private static InteractionResult useItem(Player p, InteractionHand hand) {
		ItemStack stack = p.m_21120_(hand);
		// The event is posted but its cancellation is not checked, so the item is used anyway,
		// where the game with Forge stops on a cancelled RightClickItem.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, hand));
		InteractionResultHolder<ItemStack> holder = stack.m_41682_(p.m_9236_(), p, hand);
		ItemStack result = holder.m_19095_();
		if (result != stack)
			p.m_21008_(hand, result);
		return holder.m_19089_();
	}

	private static InteractionResult useItemOn(Player p, InteractionHand hand, BlockPos pos) {
		BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false);
		Level level = p.m_9236_();
		// No RightClickBlock event is posted before the block is used, unlike the game with Forge,
		// so handlers of that event never run on useon.
		InteractionResult result = level.m_8055_(pos).m_60664_(level, p, hand, hit);
		if (result.m_19077_())
			return result;
		ItemStack stack = p.m_21120_(hand);
		if (!stack.m_41619_())
			return stack.m_41661_(new UseOnContext(p, hand, hit));
		return InteractionResult.PASS;
	}

	/** Right-click as the game does: each hand in turn, on the block first (useon), then the item; an item use that started is finished (food is eaten). */
	private static void use(BlockPos pos) {
		LocalPlayer local = mc().f_91074_;
		for (InteractionHand hand : InteractionHand.values()) {
			if (pos != null) {
				InteractionResult r = bothSides(p -> useItemOn(p, hand, pos));
				if (r.m_19077_() || r == InteractionResult.FAIL)
					break;
			}
			if (local.m_21120_(hand).m_41619_())
				continue;
			if (bothSides(p -> useItem(p, hand)).m_19077_())
				break;
		}
		player.m_8095_();
		local.m_8095_();
	}

	private static EntityType<?> entityType(String id) {
		ResourceLocation rl = new ResourceLocation(id);
		if (!ForgeRegistries.ENTITY_TYPES.containsKey(rl)) {
			System.out.println("error: unknown entity type: " + id);
			return null;
		}
		return ForgeRegistries.ENTITY_TYPES.getValue(rl);
	}

	private static String health(Entity e) {
		return e instanceof LivingEntity living ? String.valueOf(living.m_21223_()) : "-";
	}

	private static void attack(String id) {
		EntityType<?> type = entityType(id);
		if (type == null)
			return;
		ServerLevel level = server.m_129783_();
		Entity target = nearest(type);
		if (target == null || !target.m_6084_() || target.m_20280_(player) > 9) {
			target = type.m_20615_(level);
			target.m_6034_(player.m_20185_() + 1, player.m_20186_(), player.m_20189_());
			level.m_7967_(target);
		}
		String before = health(target);
		player.m_5706_(target);
		System.out.println("[attack] " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " health " + before + " -> " + health(target));
		if (target instanceof LivingEntity living)
			for (MobEffectInstance e : living.m_21220_())
				System.out.println("[attack] effect " + ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_()) + " amplifier " + e.m_19564_() + " duration " + e.m_19557_());
	}

	private static void interact(String id) {
		EntityType<?> type = entityType(id);
		if (type == null)
			return;
		Entity target = nearest(type);
		if (target == null) {
			System.out.println("error: no " + id + " nearby");
			return;
		}
		InteractionResult result = InteractionResult.PASS;
		for (InteractionHand hand : InteractionHand.values()) {
			// Cancelling this event does not stop the interaction here, unlike the game with
			// Forge, which skips the entity's interact when EntityInteract is cancelled.
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, target));
			result = target.m_6096_(player, hand);
			if (result.m_19077_())
				break;
		}
		System.out.println("[interact] " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " " + result);
	}

	/** The entity of that type nearest to the player, or null. */
	private static Entity nearest(EntityType<?> type) {
		Entity target = null;
		for (Entity e : server.m_129783_().m_8583_())
			if (e != player && e.m_6095_() == type && (target == null || e.m_20280_(player) < target.m_20280_(player)))
				target = e;
		return target;
	}

	private static void breakBlock(BlockPos pos) {
		ServerLevel level = server.m_129783_();
		BlockState state = level.m_8055_(pos);
		// The break goes ahead even if a handler cancels this event, unlike the game with Forge,
		// which keeps the block when BreakEvent is cancelled.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player));
		level.m_7471_(pos, false);
		System.out.println("[break] " + ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
	}

	/** Holds (on) or lets go of (off) the sneak key: the player sneaks on both sides. */
	private static void sneak(boolean down) {
		player.m_20260_(down);
		mc().f_91074_.m_20260_(down);
		System.out.println("[sneak] " + (down ? "on" : "off"));
	}

	private static void tick(int n) {
		for (int i = 0; i < n; i++) {
			server.tickServer();
			mc().tickClient();
		}
	}

	private static void printFields(String prefix, Object o) throws IllegalAccessException {
		if (o == null) {
			System.out.println(prefix + " (none)");
			return;
		}
		for (Field f : o.getClass().getFields())
			if (!Modifier.isStatic(f.getModifiers()))
				System.out.println(prefix + " " + f.getName() + "=" + f.get(o));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void vars() throws Exception {
		Class<?> variables;
		try {
			variables = Class.forName(VARIABLES);
		} catch (ClassNotFoundException e) {
			System.out.println("error: no " + VARIABLES);
			return;
		}
		Capability cap = (Capability) variables.getField("PLAYER_VARIABLES_CAPABILITY").get(null);
		printFields("server", player.getCapability(cap, null).orElse(null));
		printFields("client", mc().f_91074_.getCapability(cap, null).orElse(null));
		Class<?> map = Class.forName(VARIABLES + "$MapVariables");
		printFields("map", map.getMethod("get", LevelAccessor.class).invoke(null, server.m_129783_()));
		printFields("client-map", map.getMethod("get", LevelAccessor.class).invoke(null, mc().f_91073_));
	}

	private static void effects() {
		List<MobEffectInstance> list = new ArrayList<>(player.m_21220_());
		if (list.isEmpty())
			System.out.println("effects none");
		for (MobEffectInstance e : list)
			System.out.println("effect " + ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_()) + " amplifier " + e.m_19564_() + " duration " + e.m_19557_());
	}

	private static void inv() {
		Inventory inventory = player.m_150109_();
		boolean any = false;
		for (int i = 0; i < inventory.m_6643_(); i++) {
			ItemStack stack = inventory.m_8020_(i);
			if (stack.m_41619_())
				continue;
			any = true;
			String line = "slot " + i + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x " + stack.m_41613_();
			if (stack.m_41763_())
				line += " damage " + stack.m_41773_() + "/" + stack.m_41776_();
			if (stack.m_41783_() != null)
				line += " tag " + stack.m_41783_();
			if (stack.m_41790_())
				line += " glint";
			System.out.println(line);
		}
		if (!any)
			System.out.println("inv empty");
	}
}
