// Stand-in for the game's input event, handed to a button's click listener.
package necesse.gfx.forms.events;

public class FormInputEvent {
}
