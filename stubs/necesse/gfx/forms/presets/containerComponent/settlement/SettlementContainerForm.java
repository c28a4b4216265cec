// Stand-in for the game's settlement container: the settlement shown, if any, and the settlers the
// player has selected.
package necesse.gfx.forms.presets.containerComponent.settlement;

import java.util.ArrayList;
import java.util.List;

public class SettlementContainerForm<T> {
    public final Settlement settlement;
    public final SelectedSettlers selectedSettlers = new SelectedSettlers();

    /** Opens the container of a settlement, or of none when settlementID is null. */
    public SettlementContainerForm(Integer settlementID) {
        this.settlement = settlementID == null ? null : new Settlement(settlementID);
    }

    public static class Settlement {
        public final int settlementID;

        public Settlement(int settlementID) {
            this.settlementID = settlementID;
        }
    }

    public static class SelectedSettlers {
        private final List<Integer> ids = new ArrayList<>();

        public List<Integer> get() {
            return ids;
        }

        public void selectSettlers(List<Integer> ids) {
            this.ids.clear();
            this.ids.addAll(ids);
        }
    }
}
