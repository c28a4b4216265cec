// Stand-in for the game's log: prints to the console.
package necesse.engine;

import java.io.PrintStream;

public class GameLog {
    public static final PrintStream out = System.out;
}
