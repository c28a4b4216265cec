// Stand-in for the game's font options: nothing is drawn, so they hold nothing.
package necesse.gfx.gameFont;

public class FontOptions {
    public FontOptions(int size) {
    }
}
