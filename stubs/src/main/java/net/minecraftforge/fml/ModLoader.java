// Stand-in for net.minecraftforge.fml.ModLoader: finds, constructs and sets up the mod, firing the loading events in the game's order.
package net.minecraftforge.fml;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ModLoader {
	// The mod's package, scanned for the @Mod class and its subscribers.
	private static final String MOD_PACKAGE = "mc.sayda.creraces";
	private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
	private static final Map<ParticleType<?>, Object> PARTICLE_PROVIDERS = new LinkedHashMap<>();
	private static boolean loaded;
	private static Object modInstance;

	public static synchronized void loadMods() {
		if (loaded)
			return;
		loaded = true;
		ForgeRegistries.bootstrap();
		List<GameRules.Key<?>> vanillaRules = GameRules.keys();
		// Only this one package of the classpath is searched and a single mod is loaded; FML loads
		// every mod it finds in the mod files.
		List<Class<?>> classes = scan(MOD_PACKAGE);
		Class<?> modClass = null;
		for (Class<?> c : classes)
			if (c.isAnnotationPresent(Mod.class))
				modClass = c;
		String modId = modClass.getAnnotation(Mod.class).value();
		ModLoadingContext.get().activeModId = modId;
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modInstance = construct(modClass);
		System.out.println("[loader] loaded mod " + modId + " (" + modClass.getName() + ")");
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			// Every subscriber is registered, whatever side or mod id its annotation names; FML
			// skips those whose Dist excludes the running side.
			if (sub != null)
				sub.bus().bus().get().register(initialize(c));
		}
		for (IForgeRegistry<?> registry : ForgeRegistries.getRegistries())
			modBus.post(new RegisterEvent(registry));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new EntityAttributeCreationEvent(ForgeHooks.modifiableAttributes()));
		modBus.post(new FMLCommonSetupEvent());
		// Client setup, key mappings and particle providers are posted with no side check here;
		// FML fires these only on a physical client.
		modBus.post(new FMLClientSetupEvent());
		modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
		modBus.post(new RegisterParticleProvidersEvent(PARTICLE_PROVIDERS));
		printSummary(modId, vanillaRules);
	}

	private static void printSummary(String modId, List<GameRules.Key<?>> vanillaRules) {
		for (IForgeRegistry<?> registry : ForgeRegistries.getRegistries()) {
			List<String> ids = registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).map(ResourceLocation::m_135815_).collect(Collectors.toList());
			if (ids.isEmpty())
				continue;
			String name = registry.getRegistryName().m_135815_() + "s";
			if (registry == ForgeRegistries.PARTICLE_TYPES) {
				long providers = PARTICLE_PROVIDERS.keySet().stream().map(t -> ForgeRegistries.PARTICLE_TYPES.getKey(t)).filter(id -> id != null && id.m_135827_().equals(modId)).count();
				System.out.println("[loader] " + modId + " " + name + ": " + ids.size() + " (providers: " + providers + ")");
			} else {
				System.out.println("[loader] " + modId + " " + name + ": " + String.join(", ", ids));
			}
		}
		List<String> rules = GameRules.keys().stream().filter(k -> !vanillaRules.contains(k)).map(GameRules.Key::m_46328_).collect(Collectors.toList());
		if (!rules.isEmpty())
			System.out.println("[loader] " + modId + " game rules: " + String.join(", ", rules));
		List<String> configs = ModLoadingContext.get().getConfigs().stream().filter(c -> c.getModId().equals(modId)).map(c -> c.getType() + " " + c.getFileName()).collect(Collectors.toList());
		if (!configs.isEmpty())
			System.out.println("[loader] " + modId + " configs: " + String.join(", ", configs));
		if (!KEY_MAPPINGS.isEmpty())
			System.out.println("[loader] " + modId + " key mappings: " + KEY_MAPPINGS.stream().map(KeyMapping::m_90860_).collect(Collectors.joining(", ")));
	}

	// Stand-in: the key bindings registered with RegisterKeyMappingsEvent, in order.
	public static List<KeyMapping> keyMappings() {
		return Collections.unmodifiableList(KEY_MAPPINGS);
	}

	// Stand-in: the particle providers registered with RegisterParticleProvidersEvent, by particle type.
	public static Map<ParticleType<?>, Object> particleProviders() {
		return Collections.unmodifiableMap(PARTICLE_PROVIDERS);
	}

	// Stand-in: the constructed @Mod instance (null before loadMods).
	public static Object modInstance() {
		return modInstance;
	}

	private static Object construct(Class<?> modClass) {
		try {
			Constructor<?> ctor = modClass.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot construct mod class " + modClass.getName(), e);
		}
	}

	private static Class<?> initialize(Class<?> c) {
		try {
			return Class.forName(c.getName(), true, c.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	// Every class of the package (nested ones included) in the class directories of the classpath, by name.
	private static List<Class<?>> scan(String pkg) {
		String path = pkg.replace('.', '/');
		ClassLoader loader = ModLoader.class.getClassLoader();
		TreeSet<String> names = new TreeSet<>();
		try {
			Enumeration<URL> roots = loader.getResources(path);
			while (roots.hasMoreElements()) {
				Path dir = Paths.get(roots.nextElement().toURI());
				try (Stream<Path> files = Files.walk(dir)) {
					files.filter(f -> f.toString().endsWith(".class")).forEach(f -> names.add(pkg + "." + dir.relativize(f).toString().replace('\\', '/').replace('/', '.').replaceAll("\\.class$", "")));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) {
			try {
				classes.add(Class.forName(name, false, loader));
			} catch (ClassNotFoundException | LinkageError e) {
				// not loadable here; the game would not reach it either
			}
		}
		return classes;
	}
}
