// Stand-in for the game's text input: holds at most its max length of text.
package necesse.gfx.forms.components;

public class FormTextInput {
    private final int maxLength;
    private String text = "";

    public FormTextInput(int x, int y, FormInputSize size, int width, int maxLength) {
        this.maxLength = maxLength;
    }

    public void setText(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "<input: " + text + ">";
    }
}
