// Stand-in for the game's load data: reads back the text that SaveData writes.
package necesse.engine.save;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class LoadData {
    private final String name;
    private final String value;
    private final List<LoadData> children = new ArrayList<>();

    public LoadData(String script) {
        this(script, new int[]{0});
    }

    /** Reads one entry at pos[0]: a name, then either = "value" or { entries }. */
    private LoadData(String script, int[] pos) {
        int start = skipSpace(script, pos);
        while (Character.isJavaIdentifierPart(script.charAt(pos[0]))) pos[0]++;
        name = script.substring(start, pos[0]);
        if (script.charAt(skipSpace(script, pos)) == '=') {
            pos[0]++;
            skipSpace(script, pos);
            StringBuilder text = new StringBuilder();
            for (char c; (c = script.charAt(++pos[0])) != '"'; ) {
                text.append(c == '\\' ? script.charAt(++pos[0]) : c);
            }
            pos[0]++;
            value = text.toString();
        } else {
            pos[0]++;
            while (script.charAt(skipSpace(script, pos)) != '}') children.add(new LoadData(script, pos));
            pos[0]++;
            value = null;
        }
    }

    private static int skipSpace(String script, int[] pos) {
        while (Character.isWhitespace(script.charAt(pos[0]))) pos[0]++;
        return pos[0];
    }

    public LoadData getFirstLoadDataByName(String name) {
        List<LoadData> found = getLoadDataByName(name);
        return found.isEmpty() ? null : found.get(0);
    }

    public List<LoadData> getLoadDataByName(String name) {
        return children.stream().filter(child -> child.name.equals(name)).collect(Collectors.toList());
    }

    public String getUnsafeString(String name) {
        LoadData entry = getFirstLoadDataByName(name);
        return entry == null ? null : entry.value;
    }

    public int getInt(String name, int defaultValue) {
        try {
            return Integer.parseInt(getUnsafeString(name));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
