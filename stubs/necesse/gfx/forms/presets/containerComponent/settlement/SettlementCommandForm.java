// Stand-in for the game's settlement command screen: it shows selectedForm while settlers are
// selected, else noneSelectedForm.
package necesse.gfx.forms.presets.containerComponent.settlement;

import necesse.engine.network.client.Client;
import necesse.gfx.forms.Form;

public class SettlementCommandForm<T> {
    private static final int BASE_HEIGHT = 40;
    private static final InterfaceStyle STYLE = new InterfaceStyle();
    public final Client client;
    public final SettlementContainerForm<T> containerForm;
    public final Form selectedForm = new Form(300, BASE_HEIGHT);
    public final Form noneSelectedForm = new Form(300, BASE_HEIGHT);
    /** The form on screen. */
    public Form currentForm;

    public SettlementCommandForm(Client client, SettlementContainerForm<T> containerForm) {
        this.client = client;
        this.containerForm = containerForm;
        noneSelectedForm.addComponent("No settlers selected");
        updateCurrentForm();
    }

    public static class InterfaceStyle {
        public final String container_rename = "container_rename";
        public final String container_rename_save = "container_rename_save";
    }

    public InterfaceStyle getInterfaceStyle() {
        return STYLE;
    }

    /** Rebuilds selectedForm from scratch. */
    public void updateSelectedForm() {
        selectedForm.components.clear();
        selectedForm.setHeight(BASE_HEIGHT);
        selectedForm.addComponent("Selected settlers: " + containerForm.selectedSettlers.get());
    }

    public void updateCurrentForm() {
        if (containerForm.selectedSettlers.get().isEmpty()) {
            currentForm = noneSelectedForm;
        } else {
            updateSelectedForm();
            currentForm = selectedForm;
        }
    }
}
