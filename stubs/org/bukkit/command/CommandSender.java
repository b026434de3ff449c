// Stands in for the Paper API's CommandSender, written for this project from the plugin's calls; not Paper.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

public class CommandSender {
    private final String name;
    private final List<String> messages = new ArrayList<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Records plain text for tests; Paper only displays the formatted message.
     */
    public void sendRichMessage(String message) {
        String text = PlainTextComponentSerializer.plainText().serialize(MiniMessage.miniMessage().deserialize(message));
        messages.add(text);
        System.out.println("[" + name + "] " + text);
    }

    public List<String> getMessages() {
        return messages;
    }
}
