/*
 * Mod entry point whose only real work is persisting PartyState through the mod settings save and
 * load hooks.
 */
package TorvoTra;

import necesse.engine.modLoader.ModSettings;
import necesse.engine.modLoader.annotations.ModEntry;
import necesse.engine.save.LoadData;
import necesse.engine.save.SaveData;

@ModEntry
public class TorvoTra {

    public TorvoTra() {
    }

    public void init() {
        System.out.println("TorvoTra mod runs and shines!");
    }

    public void initResources() {
    }

    public void postInit() {
    }

    /**
     * Saving writes all stored parties and names; loading restores them into PartyState.
     */
    public ModSettings initSettings() {
        return new ModSettings() {
            @Override
            public void addSaveData(SaveData saveData) {
                PartyState.saveAll(saveData);
            }

            @Override
            public void applyLoadData(LoadData loadData) {
                PartyState.loadAll(loadData);
            }
        };
    }
}
