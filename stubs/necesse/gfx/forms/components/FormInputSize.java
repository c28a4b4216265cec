// Stand-in for the game's input sizes.
package necesse.gfx.forms.components;

public enum FormInputSize {
    SIZE_24
}
