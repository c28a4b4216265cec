/*
 * Plays the mod as a player would: ModLoader runs the compiled mod once and patches the settlement
 * command screen. Each test then opens a SettlementCommandForm for a settlement ID, selects
 * settler IDs and clicks buttons found by the text they show. It checks PartyState, the last chat
 * message and the listed components. Parties saved through PartyState's static calls outlive a
 * test, so every test first applies empty settings through the mod's ModSettings.
 */
package TorvoTra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import necesse.engine.modLoader.ModLoader;
import necesse.engine.modLoader.ModSettings;
import necesse.engine.network.client.Client;
import necesse.engine.save.LoadData;
import necesse.engine.save.SaveData;
import necesse.gfx.forms.components.FormButton;
import necesse.gfx.forms.components.FormTextInput;
import necesse.gfx.forms.presets.containerComponent.settlement.SettlementCommandForm;
import necesse.gfx.forms.presets.containerComponent.settlement.SettlementContainerForm;

/** The mod's jobs, with the mod loaded and patched by the game's stand-in as a player meets them. */
class PartyCommandPatchTest {
    /**
     * PartyState key that screens opened for settlement ID 7 save under; tests read storage
     * through it to check what a click stored.
     */
    private static final String KEY = "settlement_7";
    /**
     * How the rename icon button shows itself: the icon name, then its tooltip, which LocalMessage
     * prints as category.key when no locale file holds that key.
     */
    private static final String RENAME = "[icon container_rename: ui.renamebutton]";
    private static final String PROMPT = "A party is already saved in this slot. Replace it?";
    private static ModSettings settings;
    /**
     * JUnit makes a new test instance per test by default, so each test starts with an empty chat.
     */
    private final Client client = new Client();

    @BeforeAll
    static void loadMod() throws Exception {
        settings = ModLoader.load("target/classes");
    }

    @BeforeEach
    void loadEmptySettings() {
        settings.applyLoadData(new LoadData("settings { }"));
    }

    private SettlementCommandForm<?> open(Integer settlementID, Integer... selected) {
        SettlementCommandForm<?> screen = new SettlementCommandForm<>(client, new SettlementContainerForm<>(settlementID));
        select(screen, selected);
        return screen;
    }

    private static void select(SettlementCommandForm<?> screen, Integer... ids) {
        screen.containerForm.selectedSettlers.selectSettlers(List.of(ids));
        // Selecting alone changes nothing on screen; only updateCurrentForm rebuilds the shown
        // form with the new IDs.
        screen.updateCurrentForm();
    }

    private static List<String> shown(SettlementCommandForm<?> screen) {
        // Each component as its toString shows it: labels are plain strings, text buttons [text],
        // icon buttons [icon name: tooltip], inputs <input: text>.
        return screen.currentForm.components.stream().map(String::valueOf).collect(Collectors.toList());
    }

    /** The first component on screen that shows this text. */
    private static <T> T find(SettlementCommandForm<?> screen, String text) {
        // A text that is not shown gives index -1, so get throws and the test fails here; a wrong
        // type only fails where the caller uses the result.
        @SuppressWarnings("unchecked")
        T component = (T) screen.currentForm.components.get(shown(screen).indexOf(text));
        return component;
    }

    private static void click(SettlementCommandForm<?> screen, String text) {
        PartyCommandPatchTest.<FormButton>find(screen, "[" + text + "]").click();
    }

    private String lastChat() {
        return client.chat.messages.get(client.chat.messages.size() - 1);
    }

    @Test
    void selectedSettlersGetSaveLoadAndRenameRowsNamedAfterTheParties() {
        // Names the second slot (index 1), so only the middle row shows Miners; the others keep
        // the default Party n, with n being index + 1.
        PartyState.setPartyName(KEY, 1, "Miners");
        SettlementCommandForm<?> screen = open(7, 1, 2);
        assertEquals(List.of("Selected settlers: [1, 2]",
            "[Save Party 1]", "[Load Party 1]", RENAME,
            "[Save Miners]", "[Load Miners]", RENAME,
            "[Save Party 3]", "[Load Party 3]", RENAME), shown(screen));
    }

    @Test
    void nothingSelectedGetsLoadRowsOnceHoweverOftenTheFormUpdates() {
        SettlementCommandForm<?> screen = open(7);
        screen.updateCurrentForm();
        screen.updateCurrentForm();
        // noneSelectedForm is built once in the screen's constructor and never cleared, so rows
        // added on every update would pile up; three updates must still leave one set.
        assertEquals(List.of("No settlers selected", "[Load Party 1]", "[Load Party 2]", "[Load Party 3]"), shown(screen));
    }

    @Test
    void saveIntoAnEmptySlotStoresTheSelectionUnlessNothingIsSelected() {
        SettlementCommandForm<?> screen = open(7, 1, 2);
        click(screen, "Save Party 1");
        assertEquals(List.of(1, 2), PartyState.getParty(KEY, 0));
        assertEquals("Party Party 1 saved in slot number 1", lastChat());

        FormButton save2 = find(screen, "[Save Party 2]");
        // Empties the selection without updating the screen, so the old Save Party 2 button must
        // read the selection when clicked, not when built.
        screen.containerForm.selectedSettlers.selectSettlers(List.of());
        save2.click();
        assertFalse(PartyState.hasParty(KEY, 1));
        assertEquals("No settlers selected, party not changed", lastChat());
    }

    @Test
    void saveIntoAnOccupiedSlotAsksFirstThenOkReplacesAndCancelKeeps() {
        SettlementCommandForm<?> screen = open(7, 1);
        click(screen, "Save Party 1");
        select(screen, 2, 3);
        click(screen, "Save Party 1");
        assertEquals(List.of(1), PartyState.getParty(KEY, 0));
        // Index 10: the label plus three rows of three buttons fill 0 to 9, so the prompt comes
        // right after them.
        assertEquals(PROMPT, shown(screen).get(10));

        FormButton staleOk = find(screen, "[OK]");
        click(screen, "ui.cancelbutton");
        // OK from a prompt already cancelled must do nothing, so an old button cannot replace the
        // party later.
        staleOk.click();
        assertEquals(List.of(1), PartyState.getParty(KEY, 0));
        assertFalse(shown(screen).contains(PROMPT));

        click(screen, "Save Party 1");
        click(screen, "OK");
        assertEquals(List.of(2, 3), PartyState.getParty(KEY, 0));
        assertFalse(shown(screen).contains(PROMPT));
    }

    @Test
    void loadSelectsTheSavedSettlersAndAnEmptySlotChangesNothing() {
        SettlementCommandForm<?> screen = open(7, 4, 5);
        click(screen, "Save Party 2");
        select(screen);
        // With nothing selected the screen shows noneSelectedForm; loading must select the saved
        // IDs and switch back to selectedForm.
        click(screen, "Load Party 2");
        assertEquals(List.of(4, 5), screen.containerForm.selectedSettlers.get());
        assertSame(screen.selectedForm, screen.currentForm);
        assertEquals("Party Party 2 loaded.", lastChat());

        click(screen, "Load Party 3");
        assertEquals("No party saved in this slot", lastChat());
        assertEquals(List.of(4, 5), screen.containerForm.selectedSettlers.get());
    }

    @Test
    void renameShowsTheCurrentNameAndPutsTheNewOneOnTheButtons() {
        SettlementCommandForm<?> screen = open(7, 1);
        FormButton rename1 = find(screen, RENAME);
        rename1.click();
        assertEquals("[icon container_rename_save: ui.settlersavename]", rename1.toString());
        FormTextInput input = find(screen, "<input: Party 1>");
        input.setText("Raiders");
        click(screen, "OK");
        assertEquals(RENAME, rename1.toString());
        assertEquals(List.of("[Save Raiders]", "[Load Raiders]", RENAME), shown(screen).subList(1, 4));
        assertEquals("Party renamed to Raiders", lastChat());

        PartyCommandPatchTest.<FormButton>find(screen, RENAME).click();
        PartyCommandPatchTest.<FormTextInput>find(screen, "<input: Raiders>").setText(" ");
        click(screen, "OK");
        assertEquals("[Save Party 1]", shown(screen).get(1));

        PartyCommandPatchTest.<FormButton>find(screen, RENAME).click();
        // Reselecting rebuilds the form while an edit is open; the test expects the edit to be
        // dropped, since the first plain rename button found belongs to slot index 0, whose input
        // shows Party 1.
        select(screen, 1, 2);
        FormButton rename = find(screen, RENAME);
        rename.click();
        PartyCommandPatchTest.<FormTextInput>find(screen, "<input: Party 1>").setText("Miners");
        // A second click on the same rename button confirms the name, as OK does.
        rename.click();
        assertEquals("Party renamed to Miners", lastChat());
        assertEquals(List.of("[Save Miners]", "[Load Miners]", RENAME), shown(screen).subList(1, 4));
    }

    @Test
    void partiesAreKeptPerSettlementAndSharedUnderGlobalWithoutOne() {
        click(open(1, 10), "Save Party 1");
        // With no settlement ID the party goes under the key global, as the last check reads.
        click(open(null, 20), "Save Party 1");

        SettlementCommandForm<?> other = open(2);
        click(other, "Load Party 1");
        assertEquals("No party saved in this slot", lastChat());
        SettlementCommandForm<?> first = open(1);
        click(first, "Load Party 1");
        assertEquals(List.of(10), first.containerForm.selectedSettlers.get());
        SettlementCommandForm<?> none = open(null);
        click(none, "Load Party 1");
        assertEquals(List.of(20), none.containerForm.selectedSettlers.get());
        assertEquals(List.of(20), PartyState.getParty("global", 0));
    }

    @Test
    void partiesAndNamesGoThroughTheModSettingsAndBack() {
        click(open(7, 1, 2), "Save Party 1");
        // Braces, quotes and a backslash check that the name survives escaping in SaveData and
        // unescaping in LoadData.
        PartyState.setPartyName(KEY, 0, "Raid {team} \"A\\B\"");
        SaveData saved = new SaveData("settings");
        settings.addSaveData(saved);

        loadEmptySettings();
        assertFalse(PartyState.hasParty(KEY, 0));
        settings.applyLoadData(new LoadData(saved.getScript()));
        assertEquals(List.of(1, 2), PartyState.getParty(KEY, 0));
        assertEquals("Raid {team} \"A\\B\"", PartyState.getPartyName(KEY, 0));
    }
}
