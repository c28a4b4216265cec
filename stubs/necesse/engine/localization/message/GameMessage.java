// Stand-in for the game's translatable message.
package necesse.engine.localization.message;

public abstract class GameMessage {
    public abstract String translate();
}
