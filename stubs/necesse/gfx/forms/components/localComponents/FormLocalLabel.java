// Stand-in for the game's label that shows a text from the locale files.
package necesse.gfx.forms.components.localComponents;

import necesse.engine.localization.message.LocalMessage;
import necesse.gfx.gameFont.FontOptions;

public class FormLocalLabel {
    private final LocalMessage text;

    public FormLocalLabel(String category, String key, FontOptions font, int align, int x, int y, int width) {
        this.text = new LocalMessage(category, key);
    }

    @Override
    public String toString() {
        return text.translate();
    }
}
