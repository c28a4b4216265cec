// Stand-in for the game's button: keeps the listener given to onClicked and calls it on a click.
package necesse.gfx.forms.components;

import java.util.function.Consumer;

import necesse.gfx.forms.events.FormInputEvent;

public abstract class FormButton {
    private Consumer<FormInputEvent> listener = event -> { };

    public void onClicked(Consumer<FormInputEvent> listener) {
        this.listener = listener;
    }

    public void click() {
        listener.accept(new FormInputEvent());
    }
}
