// Stand-in for the game's mod settings, which the game saves and loads for the mod.
package necesse.engine.modLoader;

import necesse.engine.save.LoadData;
import necesse.engine.save.SaveData;

public abstract class ModSettings {
    public abstract void addSaveData(SaveData saveData);

    public abstract void applyLoadData(LoadData loadData);
}
