// Stand-in for the game's part in running a mod: it constructs the mod's @ModEntry class and calls
// its init methods, hands its settings their saved data, applies each @ModMethodPatch with
// ByteBuddy, then opens the settlement command screen and passes on the player's commands, read
// one a line from standard input.
package necesse.engine.modLoader;

import static net.bytebuddy.matcher.ElementMatchers.named;
import static net.bytebuddy.matcher.ElementMatchers.takesArguments;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import necesse.engine.modLoader.annotations.ModEntry;
import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.engine.network.client.Client;
import necesse.engine.save.LoadData;
import necesse.engine.save.SaveData;
import necesse.gfx.forms.components.FormButton;
import necesse.gfx.forms.components.FormTextInput;
import necesse.gfx.forms.presets.containerComponent.settlement.SettlementCommandForm;
import necesse.gfx.forms.presets.containerComponent.settlement.SettlementContainerForm;
import net.bytebuddy.ByteBuddy;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.bytebuddy.asm.Advice;
import net.bytebuddy.dynamic.DynamicType;
import net.bytebuddy.dynamic.loading.ClassReloadingStrategy;

public class ModLoader {

    /** Runs the mod in the class folder or jar at modPath, and returns its settings, or null. */
    public static ModSettings load(String modPath) throws Exception {
        Path path = Paths.get(modPath);
        ClassLoader loader = new URLClassLoader(new URL[]{path.toUri().toURL()}, ModLoader.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        Path root = Files.isDirectory(path) ? path : FileSystems.newFileSystem(path).getPath("/");
        List<String> classNames;
        try (Stream<Path> files = Files.walk(root)) {
            classNames = files.map(file -> root.relativize(file).toString())
                .filter(name -> name.endsWith(".class") && !name.startsWith("necesse"))
                .map(name -> name.substring(0, name.length() - 6).replace('/', '.'))
                .collect(Collectors.toList());
        }
        ModSettings settings = null;
        Map<Class<?>, DynamicType.Builder<?>> patched = new LinkedHashMap<>();
        for (String name : classNames) {
            Class<?> modClass = Class.forName(name, false, loader);
            if (modClass.isAnnotationPresent(ModEntry.class)) {
                Object mod = modClass.getConstructor().newInstance();
                for (String method : new String[]{"init", "initResources", "postInit", "initSettings"}) {
                    Object result;
                    try {
                        result = modClass.getMethod(method).invoke(mod);
                    } catch (NoSuchMethodException absent) {
                        continue;
                    }
                    if (result instanceof ModSettings) settings = (ModSettings) result;
                }
            }
            ModMethodPatch patch = modClass.getAnnotation(ModMethodPatch.class);
            if (patch != null) {
                DynamicType.Builder<?> builder = patched.computeIfAbsent(patch.target(), target -> new ByteBuddy().redefine(target));
                patched.put(patch.target(), builder.visit(Advice.to(modClass).on(named(patch.name()).and(takesArguments(patch.arguments())))));
            }
        }
        ByteBuddyAgent.install();
        for (Map.Entry<Class<?>, DynamicType.Builder<?>> target : patched.entrySet()) {
            target.getValue().make().load(target.getKey().getClassLoader(), ClassReloadingStrategy.fromInstalledAgent());
        }
        return settings;
    }

    /** Arguments: the mod's class folder or jar, then the settings file (torvotra-settings.txt). */
    public static void main(String[] args) throws Exception {
        // The game takes no commands from standard input; here each input line stands in for the
        // player's clicks and typing on the settlement screen, and the current form's components
        // are printed after every command so the result can be read on the console.
        ModSettings settings = load(args.length > 0 ? args[0] : "target/classes");
        Path settingsFile = Paths.get(args.length > 1 ? args[1] : "torvotra-settings.txt");
        if (settings != null && Files.exists(settingsFile)) {
            settings.applyLoadData(new LoadData(Files.readString(settingsFile)));
        }
        Client client = new Client();
        SettlementCommandForm<?> screen = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("quit"); ) {
            String[] words = line.split("\\s+");
            String rest = line.substring(words[0].length()).trim();
            try {
                switch (words[0]) {
                    case "open":
                        screen = new SettlementCommandForm<>(client, new SettlementContainerForm<>(rest.isEmpty() ? null : Integer.valueOf(rest)));
                        break;
                    case "select":
                        List<Integer> ids = new ArrayList<>();
                        for (int i = 1; i < words.length; i++) ids.add(Integer.valueOf(words[i]));
                        screen.containerForm.selectedSettlers.selectSettlers(ids);
                        screen.updateCurrentForm();
                        break;
                    case "click":
                        ((FormButton) screen.currentForm.components.get(Integer.parseInt(rest))).click();
                        break;
                    case "type":
                        for (Object component : screen.currentForm.components) {
                            if (component instanceof FormTextInput) ((FormTextInput) component).setText(rest);
                        }
                        break;
                    default:
                        System.out.println("Commands: open [settlementID], select [id ...], click <n>, type <text>, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("Can't do that: " + e);
            }
            for (int i = 0; screen != null && i < screen.currentForm.components.size(); i++) {
                System.out.println(i + ": " + screen.currentForm.components.get(i));
            }
        }
        if (settings != null) {
            SaveData saveData = new SaveData("settings");
            settings.addSaveData(saveData);
            Files.writeString(settingsFile, saveData.getScript());
        }
    }
}
