/*
 * Keeps three named, ordered lists of integer settler ids per settlement in one static map, keyed
 * by the hash code of a settlement key string. It writes them to and reads them from the game's
 * SaveData/LoadData tree. Every accessor except hasParty creates a settlement's three default
 * slots on first use. Keys with equal hashCode values therefore share one slot array. loadAll
 * empties the map and rebuilds it from the "torvotra" node that saveAll writes.
 */
package TorvoTra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import necesse.engine.save.LoadData;
import necesse.engine.save.SaveData;

public class PartyState {

    /**
     * Every slot array has this length, and every index check compares against it.
     */
    public static final int NUM_SLOTS = 3;

    public static class PartySlot {
        public String name;
        /**
         * Keeps the order it was given and any duplicate ids.
         */
        public List<Integer> settlers;
        public PartySlot(String name) { this.name = name; this.settlers = new ArrayList<>(); }
    }

    // Map of settlement Hash (int) -> Array of 3 PartySlots
    private static final Map<Integer, PartySlot[]> settlementParties = new HashMap<>();

    /** Convert settlement key to integer hash */
    private static int getSettlementHash(String settlementKey) {
        // A null key maps to 0, the same bucket as any key whose hashCode is 0.
        if (settlementKey == null) return 0;
        return settlementKey.hashCode();
    }

    /** Returns the PartySlot[] array for the given settlement, creating it if needed */
    private static PartySlot[] getOrCreateSlots(String settlementKey) {
        int hash = getSettlementHash(settlementKey);
        PartySlot[] slots = settlementParties.get(hash);
        if (slots == null) {
            slots = new PartySlot[NUM_SLOTS];
            for (int i = 0; i < NUM_SLOTS; i++) {
                // Default names are 1-based, so index 0 becomes "Party 1" and index 2 becomes
                // "Party 3".
                slots[i] = new PartySlot("Party " + (i + 1));
            }
            settlementParties.put(hash, slots);
        }
        return slots;
    }

    public static void saveParty(String settlementKey, int slotIndex, List<Integer> settlers) {
        PartySlot[] slots = getOrCreateSlots(settlementKey);
        // An out-of-range index is ignored, but the settlement's slots have already been created
        // by the line above.
        if (slotIndex >= 0 && slotIndex < NUM_SLOTS) {
            PartySlot slot = slots[slotIndex];
            // Clearing before addAll replaces the old members. The elements are copied, so later
            // edits to the caller's list do not reach the stored party.
            slot.settlers.clear();
            slot.settlers.addAll(settlers);
        }
    }

    public static boolean hasParty(String settlementKey, int slotIndex) {
        int hash = getSettlementHash(settlementKey);
        // Uses a plain get so that a query never adds a settlement entry.
        PartySlot[] slots = settlementParties.get(hash);
        if (slots == null || slotIndex < 0 || slotIndex >= NUM_SLOTS) return false;
        return !slots[slotIndex].settlers.isEmpty();
    }

    public static List<Integer> getParty(String settlementKey, int slotIndex) {
        PartySlot[] slots = getOrCreateSlots(settlementKey);
        if (slotIndex >= 0 && slotIndex < NUM_SLOTS) {
            // Returns a copy, so callers can change the result without altering the stored party.
            return new ArrayList<>(slots[slotIndex].settlers);
        }
        // This empty list is immutable, unlike the copy returned for a valid index.
        return Collections.emptyList();
    }

    public static String getPartyName(String settlementKey, int slotIndex) {
        PartySlot[] slots = getOrCreateSlots(settlementKey);
        if (slotIndex >= 0 && slotIndex < NUM_SLOTS) {
            return slots[slotIndex].name;
        }
        return "";
    }

    public static void setPartyName(String settlementKey, int slotIndex, String newName) {
        PartySlot[] slots = getOrCreateSlots(settlementKey);
        if (slotIndex >= 0 && slotIndex < NUM_SLOTS) {
            // A null or blank name resets to the default; for example, "  " on slot 1 becomes
            // "Party 2". A non-blank name is stored untrimmed.
            if (newName == null || newName.trim().isEmpty()) {
                newName = "Party " + (slotIndex + 1);
            }
            slots[slotIndex].name = newName;
        }
    }

    public static void saveAll(SaveData root) {
        SaveData partyRoot = new SaveData("torvotra");

        for (Map.Entry<Integer, PartySlot[]> entry : settlementParties.entrySet()) {
            int settlementHash = entry.getKey();
            PartySlot[] slots = entry.getValue();

            SaveData settlementData = new SaveData("settlement");
            settlementData.addInt("hash", settlementHash);

            // Only slots with settlers are written, so a renamed but empty slot is saved nowhere
            // and returns to its default name after a load. A settlement with no filled slots is
            // omitted entirely.
            boolean hasAnySlots = false;
            for (int i = 0; i < NUM_SLOTS; i++) {
                PartySlot slot = slots[i];
                if (!slot.settlers.isEmpty()) {
                    SaveData slotData = new SaveData("slot");
                    slotData.addInt("index", i);
                    slotData.addUnsafeString("name", slot.name);

                    for (int j = 0; j < slot.settlers.size(); j++) {
                        int id = slot.settlers.get(j);
                        SaveData settlerData = new SaveData("settler");
                        settlerData.addInt("id", id);
                        slotData.addSaveData(settlerData);
                    }
                    settlementData.addSaveData(slotData);
                    hasAnySlots = true;
                }
            }
            if (hasAnySlots) {
                partyRoot.addSaveData(settlementData);
            }
        }

        // The "torvotra" node is added even when no settlement qualified.
        root.addSaveData(partyRoot);
    }

    public static void loadAll(LoadData root) {
        // Clearing first means that if the node is absent, every settlement starts with empty
        // default slots.
        settlementParties.clear();
        LoadData partyRoot = root.getFirstLoadDataByName("torvotra");
        if (partyRoot == null) return;

        List<LoadData> settlements = partyRoot.getLoadDataByName("settlement");
        if (settlements == null) return;

        for (int s = 0; s < settlements.size(); s++) {
            LoadData settlementData = settlements.get(s);
            // A missing hash reads as 0, the same bucket as a null key.
            int settlementHash = settlementData.getInt("hash", 0);

            // Initialize slots for this loaded settlement
            PartySlot[] slots = new PartySlot[NUM_SLOTS];
            for(int i=0; i<NUM_SLOTS; i++) slots[i] = new PartySlot("Party "+(i+1));

            // If two settlement nodes carry the same hash, the later one replaces the earlier.
            settlementParties.put(settlementHash, slots);

            List<LoadData> slotDatas = settlementData.getLoadDataByName("slot");
            if (slotDatas == null) continue;

            for (int i = 0; i < slotDatas.size(); i++) {
                LoadData slotData = slotDatas.get(i);
                // A missing index reads as -1, which the range check rejects.
                int idx = slotData.getInt("index", -1);

                if (idx >= 0 && idx < NUM_SLOTS) {
                    PartySlot slot = slots[idx];
                    slot.settlers.clear();

                    String loadedName = null;
                    try {
                        loadedName = slotData.getUnsafeString("name");
                    } catch (Exception ignored) {}
                    if (loadedName == null || loadedName.isEmpty()) {
                        loadedName = "Party " + (idx + 1);
                    }
                    slot.name = loadedName;

                    List<LoadData> settlerDatas = slotData.getLoadDataByName("settler");
                    // Moves on to the next slot; this slot's name has already been set.
                    if (settlerDatas == null) continue;

                    for (int j = 0; j < settlerDatas.size(); j++) {
                        LoadData settlerData = settlerDatas.get(j);
                        int id = settlerData.getInt("id", -1);
                        // -1 marks a missing id, so a stored id of -1 is also dropped.
                        if (id != -1) {
                            slot.settlers.add(id);
                        }
                    }
                }
            }
        }
    }
}
