// Stand-in for the game's form: no renderer, just its size and its components in order.
package necesse.gfx.forms;

import java.util.ArrayList;
import java.util.List;

public class Form {
    public final List<Object> components = new ArrayList<>();
    private final int width;
    private int height;

    public Form(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public <T> T addComponent(T component) {
        components.add(component);
        return component;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
