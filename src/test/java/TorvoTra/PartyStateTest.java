/*
 * Checks PartyState on its own: what saveAll writes, how loadAll replaces what is in memory, and
 * how slot indexes outside the slot range are treated. Each test starts from a store emptied by
 * loading a settings root with no entries.
 */
package TorvoTra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import necesse.engine.save.LoadData;
import necesse.engine.save.SaveData;

/** The rules that saving and loading parties rest on. */
class PartyStateTest {

    @BeforeEach
    void loadEmptySettings() {
        PartyState.loadAll(new LoadData("settings { }"));
    }

    @Test
    void saveAllLeavesOutEmptySlotsAndSettlementsWithNone() {
        PartyState.saveParty("a", 1, List.of(3));
        // Names alone don't count as saved parties, so slot 0 of a and all of b are left out.
        PartyState.setPartyName("a", 0, "Renamed but empty");
        PartyState.setPartyName("b", 0, "Nobody");
        SaveData root = new SaveData("settings");
        PartyState.saveAll(root);

        List<LoadData> settlements = new LoadData(root.getScript()).getFirstLoadDataByName("torvotra").getLoadDataByName("settlement");
        assertEquals(1, settlements.size());
        // A settlement is written under its key's hashCode, not under the key itself.
        assertEquals("a".hashCode(), settlements.get(0).getInt("hash", 0));
        List<LoadData> slots = settlements.get(0).getLoadDataByName("slot");
        assertEquals(1, slots.size());
        assertEquals(1, slots.get(0).getInt("index", -1));
    }

    @Test
    void loadAllReplacesMemoryDropsIdMinusOneAndDefaultsAMissingName() {
        PartyState.saveParty("old", 0, List.of(1));
        // Slot index 2 has no name entry, so the name falls back to Party 3; settler ID -1 is
        // dropped.
        PartyState.loadAll(new LoadData("settings { torvotra { settlement { hash = \"" + "new".hashCode() + "\""
            + " slot { index = \"2\" settler { id = \"-1\" } settler { id = \"8\" } } } } }"));
        assertFalse(PartyState.hasParty("old", 0));
        assertEquals(List.of(8), PartyState.getParty("new", 2));
        assertEquals("Party 3", PartyState.getPartyName("new", 2));
    }

    @Test
    void slotIndexesOutOfRangeAreIgnored() {
        PartyState.saveParty("a", 3, List.of(1));
        PartyState.saveParty("a", -1, List.of(1));
        PartyState.setPartyName("a", 3, "Fourth");
        assertFalse(PartyState.hasParty("a", 3));
        assertEquals(List.of(), PartyState.getParty("a", -1));
        assertEquals("", PartyState.getPartyName("a", 3));
        // None of the out-of-range writes may land in a real slot.
        for (int i = 0; i < PartyState.NUM_SLOTS; i++) {
            assertFalse(PartyState.hasParty("a", i));
        }
    }
}
