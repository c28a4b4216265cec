/*
 * Adds three party slots to the settlement command screen, each storing a list of settler IDs and
 * a name in PartyState under a per-settlement key. Two exit patches add Save, Load and Rename
 * buttons to the selected-settlers form, and Load buttons to the nothing-selected form, recording
 * that screen in lastForm. Every button callback acts on lastForm, reaching the game's private
 * fields by reflection. Saving over an occupied slot first shows an OK/Cancel prompt that sets
 * pendingSaveSlot. Renaming sets renameSlotIndex and renameInput and swaps the slot's rename icon
 * to a save icon until confirmed; either flow ends by calling updateSelectedForm, whose exit patch
 * adds the buttons again with current names.
 */
package TorvoTra;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import necesse.engine.GameLog;
import necesse.engine.localization.message.GameMessage;
import necesse.engine.localization.message.LocalMessage;
import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.gfx.forms.ContainerComponent;
import necesse.gfx.forms.Form;
import necesse.gfx.forms.components.FormContentIconButton;
import necesse.gfx.forms.components.FormInputSize;
import necesse.gfx.forms.components.FormTextButton;
import necesse.gfx.forms.components.FormTextInput;
import necesse.gfx.forms.components.localComponents.FormLocalLabel;
import necesse.gfx.forms.components.localComponents.FormLocalTextButton;
import necesse.gfx.forms.events.FormInputEvent;
import necesse.gfx.forms.presets.containerComponent.settlement.SettlementCommandForm;
import necesse.gfx.forms.presets.containerComponent.settlement.SettlementContainerForm;
import necesse.gfx.gameFont.FontOptions;
import necesse.gfx.ui.ButtonColor;

import net.bytebuddy.asm.Advice;

public class PartyCommandPatch {

    /** Ostatnio widziana instancja SettlementCommandForm */
    public static SettlementCommandForm<?> lastForm;

    /** NoneSelected formy juz spatchowane */
    public static final Set<Form> patchedNoneForms = Collections.newSetFromMap(new WeakHashMap<>());

    /** Slot do nadpisania po potwierdzeniu (-1 = brak) */
    private static int pendingSaveSlot = -1;

    /** Slot, dla ktorego trwa edycja nazwy (-1 = brak) */
    private static int renameSlotIndex = -1;

    /** Pole tekstowe do wpisania nowej nazwy partii */
    private static FormTextInput renameInput = null;

    /** Przyciski zmiany nazwy dla kazdego slotu (ikona zmienia sie na ,,save" podczas edycji) */
    public static FormContentIconButton[] renameButtons = new FormContentIconButton[PartyState.NUM_SLOTS];

    /** The rename button that showRenameDialog gave the save icon */
    private static FormContentIconButton renameSaveButton = null;

	/**
	 * Writes to the player's chat only when form, client and chat are all present; otherwise, or
	 * if adding the message throws, the text goes to GameLog.out instead.
	 */
	private static void logToClient(SettlementCommandForm<?> form, String msg) {
	   try {
		   if (form != null && form.client != null && form.client.chat != null) {
			  form.client.chat.addMessage(msg);
		  } else {
			  GameLog.out.println(msg);
		   }
		} catch (Exception e) {
			GameLog.out.println(msg);
			e.printStackTrace();
		}
	}

    /** Unikalny klucz per settlement */
    public static String getSettlementKey(SettlementCommandForm<?> form) {
        // Follows form.containerForm (private, hence setAccessible) to its public settlement field
        // and then settlementID, all looked up on the runtime classes; an ID of 7 yields
        // "settlement_7". A null at either step or any reflective failure yields "global", so such
        // screens share one set of slots.
        try {
            Field containerField = SettlementCommandForm.class.getDeclaredField("containerForm");
            containerField.setAccessible(true);
            Object container = containerField.get(form);
            if (container == null) {
                return "global";
            }

            // getField finds only public fields, inherited ones included, so no setAccessible call
            // is needed here.
            Field settlementField = container.getClass().getField("settlement");
            Object settlement = settlementField.get(container);
            if (settlement == null) {
                return "global";
            }

            Field idField = settlement.getClass().getField("settlementID");
            int id = idField.getInt(settlement);
            return "settlement_" + id;
        } catch (Exception e) {
            e.printStackTrace();
            return "global";
        }
    }

    /**
    /* Zapis aktualnego wyboru do wskazanego slotu.
    /* Zwraca liczbe zapisanych osadnikow lub 0, jesli nic nie wybrano.
     */
    private static int saveCurrentSelection(SettlementCommandForm<?> form, int slotIndex) throws Exception {
        // Key is resolved first, so a failed lookup saves into the "global" slots rather than
        // failing.
        String settlementKey = getSettlementKey(form);

        Field containerFormField = SettlementCommandForm.class.getDeclaredField("containerForm");
        containerFormField.setAccessible(true);
        SettlementContainerForm<?> containerForm = (SettlementContainerForm<?>) containerFormField.get(form);

        List<Integer> ids;
        // The IDs are copied into a new list while holding the lock on selectedSettlers, so
        // PartyState receives its own list and not the game's collection.
        synchronized (containerForm.selectedSettlers) {
            ids = new ArrayList<>(containerForm.selectedSettlers.get());
        }

        // An empty selection leaves any party already in the slot untouched and returns 0; callers
        // ignore the return value.
        if (ids.isEmpty()) {
			System.out.println("[TorvoTra] No settlers selected, party not changed");
			logToClient(form, "No settlers selected, party not changed");
            return 0;
        }

        PartyState.saveParty(settlementKey, slotIndex, ids);
        // Read after saving so the chat message shows the slot's current name; slot numbers in
        // messages are 1-based.
        String name = PartyState.getPartyName(settlementKey, slotIndex);
		System.out.println("Party created");
        System.out.println("[TorvoTra] Saved " + ids.size() + " settlers to slot " + (slotIndex + 1) + " for " + settlementKey);
		logToClient(form, "Party " + name + " saved in slot number " + (slotIndex + 1));   
        return ids.size();
    }

    /** Pokaz pytanie o nadpisanie: OK / Anuluj */
    private static void showReplaceConfirmUI(int slotIndex) {
        // Without a known form there is nothing to draw on, and pendingSaveSlot is not touched.
        if (lastForm == null) {
            return;
        }

        // Set before the form lookup, so it stays set even if no prompt is drawn.
        pendingSaveSlot = slotIndex;

        try {
            Field selectedFormField = SettlementCommandForm.class.getDeclaredField("selectedForm");
            selectedFormField.setAccessible(true);
            Form selectedForm = (Form) selectedFormField.get(lastForm);
            if (selectedForm == null) {
                return;
            }

            // The prompt is appended below the existing content: label 4 px under the current
            // height, buttons 40 px below the label. With a 300 px form, width is 292 and each
            // button is 144 wide, the second starting at x 152.
            int labelY = selectedForm.getHeight() + 4;
            int width = selectedForm.getWidth() - 8;
            int leftX = 4;

            FormLocalLabel label = new FormLocalLabel(
                "ui",
                "partycreatorconfirm",
                new FontOptions(14),
                -1,
                leftX,
                labelY,
                width
            );
            selectedForm.addComponent(label);

            int buttonsY = labelY + 40;
            int btnWidth = (width - 4) / 2;

            FormLocalTextButton yesButton = new FormLocalTextButton(
                "ui",
                "partycreatorokbutton",
                leftX,
                buttonsY,
                btnWidth,
                FormInputSize.SIZE_24,
                ButtonColor.BASE
            );
            yesButton.onClicked(PartyCommandPatch::onConfirmReplaceClicked);
            selectedForm.addComponent(yesButton);

            FormLocalTextButton noButton = new FormLocalTextButton(
                "ui",
                "cancelbutton",
                leftX + btnWidth + 4,
                buttonsY,
                btnWidth,
                FormInputSize.SIZE_24,
                ButtonColor.BASE
            );
            noButton.onClicked(PartyCommandPatch::onConfirmCancelClicked);
            selectedForm.addComponent(noButton);

            // Height grows to the button bottom plus a 4 px margin, and setPosInventory
            // repositions the resized form.
            int newHeight = buttonsY + 24 + 4;
            selectedForm.setHeight(newHeight);
            ContainerComponent.setPosInventory(selectedForm);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Pokaż formularz zmiany nazwy: etykieta + pole tekstowe + przycisk OK */
    private static void showRenameDialog(int slotIndex) {
        if (lastForm == null) {
            return;
        }

        // A click on the button still showing the save icon saves the typed name, as OK does.
        // After a rebuild the slot has a new button, which opens a new dialog.
        if (renameInput != null && renameSaveButton == renameButtons[slotIndex]) {
            onRenameConfirmClicked(null);
            return;
        }

        // renameInput is cleared before the lookup so that, if the lookup fails,
        // onRenameConfirmClicked finds no input and does nothing.
        PartyCommandPatch.renameSlotIndex = slotIndex;
        PartyCommandPatch.renameInput = null;

        try {
            // Odbierz selectedForm przez refleksję
            Field selectedFormField = SettlementCommandForm.class.getDeclaredField("selectedForm");
            selectedFormField.setAccessible(true);
            Form selectedForm = (Form) selectedFormField.get(lastForm);
            if (selectedForm == null) {
                return;
            }

            // Pobierz settlement key, by odczytać aktualną nazwę
            String settlementKey = getSettlementKey(lastForm);
			// Pre-fills the input with the slot's current name.
			String currentName = PartyState.getPartyName(settlementKey, slotIndex);

            // 1) Etykieta
			int baseY = selectedForm.getHeight() + 4;
            int width = selectedForm.getWidth() - 8;
            int x = 4;

            FormLocalLabel label = new FormLocalLabel(
                "ui",
                "partycreatorrenamelabel",
                new FontOptions(14),
                -1,
                x,
                baseY,
                width
            );
            selectedForm.addComponent(label);

            // 2) Pole tekstowe
            int inputY = baseY + 18;
            renameInput = new FormTextInput(x, inputY, FormInputSize.SIZE_24, width, 32);
            renameInput.setText(currentName);
            selectedForm.addComponent(renameInput);

			// Swapping the slot's icon to save and recording it in renameSaveButton lets a second
			// click on the same button confirm the name.
			if (slotIndex >= 0 && slotIndex < renameButtons.length && renameButtons[slotIndex] != null) {
				renameButtons[slotIndex].setIcon(lastForm.getInterfaceStyle().container_rename_save);
				renameSaveButton = renameButtons[slotIndex];
				renameButtons[slotIndex].setTooltips(new GameMessage[]{
					new LocalMessage("ui", "settlersavename")
				});
			}

            // 3) Przycisk "OK"
            int okY = inputY + 24 + 4;
            FormLocalTextButton okBtn = new FormLocalTextButton(
                "ui",
                "partycreatorokbutton",
                x,
                okY,
                width,
                FormInputSize.SIZE_24,
                ButtonColor.BASE
            );
			okBtn.onClicked(PartyCommandPatch::onRenameConfirmClicked);
            selectedForm.addComponent(okBtn);

			// rozmiar i pozycja formularza
            int newHeight = okY + 24 + 4;
            selectedForm.setHeight(newHeight);
            ContainerComponent.setPosInventory(selectedForm);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Callback: gracz kliknał OK w oknie zmiany nazwy */
    public static void onRenameConfirmClicked(FormInputEvent e) {
        // The event is ignored, so showRenameDialog can call this directly with null.
        if (lastForm == null || renameInput == null || renameSlotIndex < 0) {
            return;
        }

        try {
            String settlementKey = getSettlementKey(lastForm);
            String newName = renameInput.getText();
            // A blank or whitespace-only name falls back to "Party N" with N 1-based, e.g. slot 0
            // becomes "Party 1".
            if (newName == null || newName.trim().isEmpty()) {
                newName = "Party " + (renameSlotIndex + 1);
            }
            PartyState.setPartyName(settlementKey, renameSlotIndex, newName);
			logToClient(lastForm, "Party renamed to " + newName);

			// Przywróc standardowa ikonę rename dla tego slotu
			if (renameSlotIndex >= 0 && renameSlotIndex < renameButtons.length && renameButtons[renameSlotIndex] != null) {
				renameButtons[renameSlotIndex].setIcon(lastForm.getInterfaceStyle().container_rename);
				renameButtons[renameSlotIndex].setTooltips(new GameMessage[]{new LocalMessage("ui", "renamebutton")});
			}

			// Wyczyść pola i odśwież okno
			renameSlotIndex = -1;
			renameInput = null;
			lastForm.updateSelectedForm();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Callback ,,Zapisz PartyX"  */
    public static void onSavePartyClicked(int slotIndex) {
        // An occupied slot only shows the overwrite prompt and nothing is saved until OK; an empty
        // slot is saved at once.
        if (lastForm == null) {
            return;
        }

        try {
            String settlementKey = getSettlementKey(lastForm);

            if (PartyState.hasParty(settlementKey, slotIndex)) {
                showReplaceConfirmUI(slotIndex);
            } else {
                saveCurrentSelection(lastForm, slotIndex);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Callback: ,,Wczytaj Party" i klikniecie przycisku  */
	public static void onLoadPartyClicked(int slotIndex) {
		if (lastForm == null) {
			return;
		}

		try {
			String settlementKey = getSettlementKey(lastForm);

			// An empty slot only reports to chat and leaves the current selection unchanged.
			if (!PartyState.hasParty(settlementKey, slotIndex)) {
				System.out.println("[TorvoTra] No party saved in slot " + (slotIndex + 1) + " for " + settlementKey);
				logToClient(lastForm, "No party saved in this slot");
				return;
			}

			Field containerFormField = SettlementCommandForm.class.getDeclaredField("containerForm");
			containerFormField.setAccessible(true);
			SettlementContainerForm<?> containerForm = (SettlementContainerForm<?>) containerFormField.get(lastForm);

			List<Integer> ids = PartyState.getParty(settlementKey, slotIndex);
			String name = PartyState.getPartyName(settlementKey, slotIndex);

			// The stored IDs replace the selection under the same lock used when saving.
			synchronized (containerForm.selectedSettlers) {
				containerForm.selectedSettlers.selectSettlers(ids);
			}
			// Refreshes the screen for the new selection; UpdateCurrentFormPatch runs again at its
			// exit.
			lastForm.updateCurrentForm();

			// komunikaty
			System.out.println("Selected " + ids.size() + " settlers");
			System.out.println("[TorvoTra] Loaded slot " + (slotIndex + 1) + " with " + ids.size() + " settlers for " + settlementKey);
			logToClient(lastForm, "Party " + name + " loaded.");

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    /** 
	**   Callbacki dla przyciskow slotow
	**/
    public static void onSaveSlot1(FormInputEvent e) { onSavePartyClicked(0); }
    /**
     * Button numbers are 1-based and map to 0-based slots; only slots 0 to 2 have buttons.
     */
    public static void onSaveSlot2(FormInputEvent e) { onSavePartyClicked(1); }
    public static void onSaveSlot3(FormInputEvent e) { onSavePartyClicked(2); }

    public static void onLoadSlot1(FormInputEvent e) { onLoadPartyClicked(0); }
    public static void onLoadSlot2(FormInputEvent e) { onLoadPartyClicked(1); }
    public static void onLoadSlot3(FormInputEvent e) { onLoadPartyClicked(2); }

    /**
     * Rename clicks go to showRenameDialog, which also confirms the name if that slot's dialog is
     * already open.
     */
    public static void onRenameSlot1(FormInputEvent e) { showRenameDialog(0); }
    public static void onRenameSlot2(FormInputEvent e) { showRenameDialog(1); }
    public static void onRenameSlot3(FormInputEvent e) { showRenameDialog(2); }

    /** Potwierdzenie nadpisania slotu */
    public static void onConfirmReplaceClicked(FormInputEvent e) {
        // A negative pendingSaveSlot means no prompt is outstanding, e.g. OK pressed after Cancel.
        if (lastForm == null || pendingSaveSlot < 0) {
            return;
        }

        try {
            // If the selection is empty the slot keeps its old party, but the prompt is still
            // closed below; if saving throws, pendingSaveSlot stays set and no rebuild happens.
            saveCurrentSelection(lastForm, pendingSaveSlot);
            pendingSaveSlot = -1;
            lastForm.updateSelectedForm();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** ,,Anuluj" */
    public static void onConfirmCancelClicked(FormInputEvent e) {
        if (lastForm == null) {
            return;
        }

        try {
            // Clears the pending slot without saving, then rebuilds the form.
            pendingSaveSlot = -1;
            lastForm.updateSelectedForm();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** * Patch updateSelectedForm() — dodaje  przyciski ,,Save/Load/Rename" */
    @ModMethodPatch(
        target = SettlementCommandForm.class,
        name = "updateSelectedForm",
        arguments = {}
    )
    public static class UpdateSelectedFormPatch {

        // Runs after the game's updateSelectedForm has built selectedForm, so the rows go below
        // its finished content and height.
        @Advice.OnMethodExit
        public static void onExit(@Advice.This SettlementCommandForm<?> form) {
            try {
                lastForm = form;

                Field selectedFormField = SettlementCommandForm.class.getDeclaredField("selectedForm");
                selectedFormField.setAccessible(true);
                Form selectedForm = (Form) selectedFormField.get(form);
                if (selectedForm == null) {
                    return;
                }

                // Each row is Save and Load at half width plus a 24 px rename icon on the right.
                // With a 300 px form: width 292, fullW 264, half 130, Save at x 4, Load at x 138,
                // rename at x 272.
                int y = selectedForm.getHeight();
                int marginX = 4;
                int width = selectedForm.getWidth() - 8;
				int btnH = 24;
				int gap  = 4;
				int top  = y + gap;
				int iconW = 24;
				int fullW = width - iconW - gap;
				int half  = (fullW - gap) / 2;
				int renameX = marginX + fullW + gap;
				// Names are read fresh on every rebuild, so a rename shows up as soon as
				// updateSelectedForm runs.
				String settlementKey = getSettlementKey(form);

				// PARTY 1
				int y1 = top;
				String name1 = PartyState.getPartyName(settlementKey, 0);
				FormTextButton save1 = new FormTextButton("Save " + name1, marginX, y1, half, FormInputSize.SIZE_24, ButtonColor.BASE);
				save1.onClicked(PartyCommandPatch::onSaveSlot1);
				selectedForm.addComponent(save1);

				FormTextButton load1 = new FormTextButton("Load " + name1, marginX + half + gap, y1, half, FormInputSize.SIZE_24, ButtonColor.BASE);
				load1.onClicked(PartyCommandPatch::onLoadSlot1);
				selectedForm.addComponent(load1);

				FormContentIconButton rename1 = selectedForm.addComponent(new FormContentIconButton(
					renameX, y1, FormInputSize.SIZE_24, ButtonColor.BASE, form.getInterfaceStyle().container_rename,
					new LocalMessage("ui", "renamebutton")));
				// Stored so showRenameDialog and onRenameConfirmClicked can change this button's
				// icon and tooltip.
				PartyCommandPatch.renameButtons[0] = rename1;

				rename1.onClicked(PartyCommandPatch::onRenameSlot1);

				// Rows are btnH + gap = 28 px apart.
				int y2 = top + (btnH + gap);
				String name2 = PartyState.getPartyName(settlementKey, 1);
				FormTextButton save2 = new FormTextButton("Save " + name2, marginX, y2, half, FormInputSize.SIZE_24, ButtonColor.BASE);
				save2.onClicked(PartyCommandPatch::onSaveSlot2);
				selectedForm.addComponent(save2);

				FormTextButton load2 = new FormTextButton("Load " + name2, marginX + half + gap, y2, half, FormInputSize.SIZE_24, ButtonColor.BASE);
				load2.onClicked(PartyCommandPatch::onLoadSlot2);
				selectedForm.addComponent(load2);

				FormContentIconButton rename2 = selectedForm.addComponent(new FormContentIconButton(
					renameX, y2, FormInputSize.SIZE_24, ButtonColor.BASE, form.getInterfaceStyle().container_rename,
					new LocalMessage("ui", "renamebutton")));
				PartyCommandPatch.renameButtons[1] = rename2;

				rename2.onClicked(PartyCommandPatch::onRenameSlot2);

				int y3 = top + 2 * (btnH + gap);
				String name3 = PartyState.getPartyName(settlementKey, 2);
				FormTextButton save3 = new FormTextButton("Save " + name3, marginX, y3, half, FormInputSize.SIZE_24, ButtonColor.BASE);
				save3.onClicked(PartyCommandPatch::onSaveSlot3);
				selectedForm.addComponent(save3);

				FormTextButton load3 = new FormTextButton("Load " + name3, marginX + half + gap, y3, half, FormInputSize.SIZE_24, ButtonColor.BASE);
				load3.onClicked(PartyCommandPatch::onLoadSlot3);
				selectedForm.addComponent(load3);

				FormContentIconButton rename3 = selectedForm.addComponent(new FormContentIconButton(
					renameX, y3, FormInputSize.SIZE_24, ButtonColor.BASE, form.getInterfaceStyle().container_rename,
					new LocalMessage("ui", "renamebutton")));
				PartyCommandPatch.renameButtons[2] = rename3;

				rename3.onClicked(PartyCommandPatch::onRenameSlot3);

				// Height covers the third row plus a 4 px margin.
				int newHeight = y3 + btnH + gap;
				selectedForm.setHeight(newHeight);
				ContainerComponent.setPosInventory(selectedForm);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /** Patch updateCurrentForm() na ekranie "nic nie wybrane" */
    @ModMethodPatch(
        target = SettlementCommandForm.class,
        name = "updateCurrentForm",
        arguments = {}
    )
    public static class UpdateCurrentFormPatch {

        // The nothing-selected form only gets full-width Load buttons; with nobody selected there
        // is nothing to save.
        @Advice.OnMethodExit
        public static void onExit(@Advice.This SettlementCommandForm<?> form) {
            try {
                lastForm = form;

                Field noneSelectedFormField = SettlementCommandForm.class.getDeclaredField("noneSelectedForm");
                noneSelectedFormField.setAccessible(true);
                Form noneSelectedForm = (Form) noneSelectedFormField.get(form);
                if (noneSelectedForm == null) {
                    return;
                }

                // Each noneSelectedForm instance is extended once; without this check, repeated
                // updateCurrentForm calls would stack duplicate buttons. Its labels therefore keep
                // the names read that first time. The set holds the forms weakly, so a closed
                // screen's form is not kept.
                if (patchedNoneForms.contains(noneSelectedForm)) {
                    return;
                }
                patchedNoneForms.add(noneSelectedForm);

				// Same row spacing as the selected form, starting 4 px below the current height.
				int y = noneSelectedForm.getHeight();
				int marginX = 4;
				int width = noneSelectedForm.getWidth() - 8;
				int btnH = 24;
				int gap  = 4;
				int top  = y + gap;
				String settlementKey = getSettlementKey(form);

				// PARTY 1
				int y1 = top;
				String name1 = PartyState.getPartyName(settlementKey, 0);
				FormTextButton load1 = new FormTextButton("Load " + name1, marginX, y1, width, FormInputSize.SIZE_24, ButtonColor.BASE);
				load1.onClicked(PartyCommandPatch::onLoadSlot1);
				noneSelectedForm.addComponent(load1);

				// PARTY 2
				int y2 = top + (btnH + gap);
				String name2 = PartyState.getPartyName(settlementKey, 1);
				FormTextButton load2 = new FormTextButton("Load " + name2, marginX, y2, width, FormInputSize.SIZE_24, ButtonColor.BASE);
				load2.onClicked(PartyCommandPatch::onLoadSlot2);
				noneSelectedForm.addComponent(load2);

				// PARTY 3
				int y3 = top + 2 * (btnH + gap);
				String name3 = PartyState.getPartyName(settlementKey, 2);
				FormTextButton load3 = new FormTextButton("Load " + name3, marginX, y3, width, FormInputSize.SIZE_24, ButtonColor.BASE);
				load3.onClicked(PartyCommandPatch::onLoadSlot3);
				noneSelectedForm.addComponent(load3);

				int newHeight = y3 + btnH + gap;
				noneSelectedForm.setHeight(newHeight);
				ContainerComponent.setPosInventory(noneSelectedForm);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
