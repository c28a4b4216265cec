// Stand-in for the game's button colours.
package necesse.gfx.ui;

public enum ButtonColor {
    BASE
}
