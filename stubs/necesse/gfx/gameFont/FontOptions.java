// Stand-in for the game's font options: nothing is drawn, so the size is all it has.
package necesse.gfx.gameFont;

public class FontOptions {
    public final int size;

    public FontOptions(int size) {
        this.size = size;
    }
}
