// Stand-in for the game's text button that shows a text from the locale files.
package necesse.gfx.forms.components.localComponents;

import necesse.engine.localization.message.LocalMessage;
import necesse.gfx.forms.components.FormInputSize;
import necesse.gfx.forms.components.FormTextButton;
import necesse.gfx.ui.ButtonColor;

public class FormLocalTextButton extends FormTextButton {
    public FormLocalTextButton(String category, String key, int x, int y, int width, FormInputSize size, ButtonColor color) {
        super(new LocalMessage(category, key).translate(), x, y, width, size, color);
    }
}
