// Stand-in for the game's icon button: with no renderer, the icon is its name.
package necesse.gfx.forms.components;

import java.util.Arrays;
import java.util.stream.Collectors;

import necesse.engine.localization.message.GameMessage;
import necesse.gfx.ui.ButtonColor;

public class FormContentIconButton extends FormButton {
    private String icon;
    private GameMessage[] tooltips;

    /**
     * This stub ignores position, size and color, which the game's button uses for drawing.
     */
    public FormContentIconButton(int x, int y, FormInputSize size, ButtonColor color, String icon, GameMessage... tooltips) {
        this.icon = icon;
        this.tooltips = tooltips;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTooltips(GameMessage... tooltips) {
        this.tooltips = tooltips;
    }

    @Override
    public String toString() {
        return "[icon " + icon + ": " + Arrays.stream(tooltips).map(GameMessage::translate).collect(Collectors.joining(", ")) + "]";
    }
}
