/*
 * Sends language messages to a command sender, each prefixed with the config's "prefix" value and
 * parsed by `sendRichMessage`. The prefix is reread from config on every call, so a reload takes
 * effect immediately.
 */
package com.drasabex.climaterpl.utils;

import com.drasabex.climaterpl.ClimaterPl;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Utilidades para enviar mensajes con prefijo y traducciones.
 */
public final class MessageUtils {

    private MessageUtils() {}

    public static void send(CommandSender sender, String key) {
        String prefix = ClimaterPl.getInstance().getConfig().getString("prefix", "");
        String message = ClimaterPl.getInstance().getLang().get(key);
        // The prefix and message are joined before parsing, so both are parsed together as one
        // rich-text string.
        sender.sendRichMessage(prefix + message);
    }

    public static void sendLines(CommandSender sender, String key) {
        String prefix = ClimaterPl.getInstance().getConfig().getString("prefix", "");
        List<String> lines = ClimaterPl.getInstance().getLang().getList(key);
        for (String line : lines) {
            // Each list entry is sent as a separate message, and every line carries the prefix.
            sender.sendRichMessage(prefix + line);
        }
    }
}
