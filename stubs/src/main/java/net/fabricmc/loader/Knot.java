// Stand-in for Fabric Loader: the system class loader. It defines the classes from folders of the class path (the game,
// Fabric API, the mods) through the Mixin transformer, and runs the mods' main entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;

public class Knot extends ClassLoader {
    static IMixinTransformerFactory factory;
    private static IMixinTransformer transformer;
    private static JsonObject mod;

    public Knot(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null || !url.getProtocol().equals("file") || name.matches("net\\.fabricmc\\.(loader|api)\\..*")) {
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

    private static synchronized JsonObject mod() {
        if (mod == null) {
            // Here only the first fabric.mod.json on the class path supplies mixin configs and
            // entrypoints; Fabric Loader gathers them from every mod.
            mod = new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        }
        return mod;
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

    // Runs each "main" entrypoint of fabric.mod.json once.
    public static void launch() throws ReflectiveOperationException {
        for (JsonElement entrypoint : mod().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            Class<?> type = Class.forName(entrypoint.getAsString(), true, getSystemClassLoader());
            ((ModInitializer) type.getConstructor().newInstance()).onInitialize();
        }
    }
}
