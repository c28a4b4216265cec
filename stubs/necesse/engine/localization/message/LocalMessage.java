// Stand-in for the game's message from the locale files: reads every locale/en.lang on the
// classpath, and shows a key that none holds as category.key.
package necesse.engine.localization.message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LocalMessage extends GameMessage {
    private static Map<String, String> texts;
    private final String category;
    private final String key;

    public LocalMessage(String category, String key) {
        this.category = category;
        this.key = key;
    }

    @Override
    public String translate() {
        return texts().getOrDefault(category + "." + key, category + "." + key);
    }

    private static synchronized Map<String, String> texts() {
        if (texts != null) return texts;
        texts = new HashMap<>();
        try {
            // Only English texts are read here, from every locale/en.lang on the classpath,
            // whereas the game shows the language the player has chosen.
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("locale/en.lang"))) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    String category = "";
                    for (String line; (line = in.readLine()) != null; ) {
                        line = line.trim();
                        int eq = line.indexOf('=');
                        if (line.startsWith("[") && line.endsWith("]")) {
                            category = line.substring(1, line.length() - 1);
                        } else if (eq > 0) {
                            texts.put(category + "." + line.substring(0, eq), line.substring(eq + 1));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return texts;
    }
}
