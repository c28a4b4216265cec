// Stand-in for the game's save data: a named tree of entries that writes itself out as text,
// in a format of this stand-in's own that LoadData reads back.
package necesse.engine.save;

public class SaveData {
    private final String name;
    private final StringBuilder entries = new StringBuilder();

    public SaveData(String name) {
        this.name = name;
    }

    public void addInt(String name, int value) {
        addUnsafeString(name, Integer.toString(value));
    }

    public void addUnsafeString(String name, String value) {
        entries.append(name).append(" = \"").append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"\n");
    }

    public void addSaveData(SaveData data) {
        entries.append(data.getScript());
    }

    public String getScript() {
        return name + " {\n" + entries + "}\n";
    }
}
