// Stand-in for the game's container component.
package necesse.gfx.forms;

public class ContainerComponent {
    /** Places the form on screen; with no renderer there is nothing to place. */
    public static void setPosInventory(Form form) {
    }
}
