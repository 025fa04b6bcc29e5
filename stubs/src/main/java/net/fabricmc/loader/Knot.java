// Stand-in for Fabric Loader: the JVM's system class loader. It defines each class that comes from a folder of the
// class path (the game, Fabric API, the mods) through the Mixin transformer, and runs the mods' main entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;

public class Knot extends ClassLoader {
    static IMixinTransformerFactory factory;
    private static IMixinTransformer transformer;
    private static boolean launched;

    public Knot(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null || !url.getProtocol().equals("file") || name.startsWith("net.fabricmc.loader.")
                || name.startsWith("net.fabricmc.api.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = transformer().transformClassBytes(name, name, bytes(name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private static JsonObject mod() {
        InputStream in = getSystemResourceAsStream("fabric.mod.json");
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            for (JsonElement config : mod().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            transformer = factory.createTransformer();
        }
        return transformer;
    }

    /**
     * Runs the "main" entrypoints of fabric.mod.json, once.
     */
    public static synchronized void launch() throws ReflectiveOperationException {
        if (!launched) {
            launched = true;
            for (JsonElement entrypoint : mod().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                Class<?> type = Class.forName(entrypoint.getAsString(), true, getSystemClassLoader());
                ((ModInitializer) type.getConstructor().newInstance()).onInitialize();
            }
        }
    }
}
