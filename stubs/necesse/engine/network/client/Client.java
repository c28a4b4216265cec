// Stand-in for the game's client: only its chat, which shows each message on the console and keeps it.
package necesse.engine.network.client;

import java.util.ArrayList;
import java.util.List;

public class Client {
    public final Chat chat = new Chat();

    public static class Chat {
        public final List<String> messages = new ArrayList<>();

        public void addMessage(String message) {
            messages.add(message);
            System.out.println("[chat] " + message);
        }
    }
}
