// Stand-in for the game's text button.
package necesse.gfx.forms.components;

import necesse.gfx.ui.ButtonColor;

public class FormTextButton extends FormButton {
    private final String text;

    /**
     * Position, width, size and color are ignored in this stub; the game's button uses them to
     * place and draw itself.
     */
    public FormTextButton(String text, int x, int y, int width, FormInputSize size, ButtonColor color) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "[" + text + "]";
    }
}
