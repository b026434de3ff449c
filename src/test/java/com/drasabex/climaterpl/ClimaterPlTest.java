package com.drasabex.climaterpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

final class ClimaterPlTest {
    /**
     * JUnit injects a new empty folder for each test, so default files are written again every
     * time and one test's edits never reach another.
     */
    @TempDir
    File server;
    private final World world = new World();
    /**
     * Steve is an operator with no listed nodes, so the stub Player grants him every permission.
     */
    private final Player steve = new Player("Steve", world, true, Set.of());

    @BeforeEach
    void enable() throws Exception {
        // Each load builds a new command map and console and clears the recorded vanilla lines,
        // which resets the static state left by the previous test.
        StandInServer.load(server);
    }

    private Path data(String path) {
        return new File(server, "plugins/ClimaterPl/" + path).toPath();
    }

    /**
     * Every occurrence of from is replaced. If from is absent, the file stays as it was and only a
     * later assertion shows it.
     */
    private void edit(String path, String from, String to) throws Exception {
        Files.writeString(data(path), Files.readString(data(path)).replace(from, to));
    }

    /**
     * Messages pile up over the sender's lifetime, so this returns the newest one. If a command
     * sends nothing, it returns an older message, or throws when the list is still empty.
     */
    private String run(CommandSender sender, String line) {
        Bukkit.dispatchCommand(sender, line);
        List<String> got = sender.getMessages();
        return got.get(got.size() - 1);
    }

    @Test
    void enableWritesFilesRegistersCommandsAndKeepsEdits() throws Exception {
        assertTrue(Files.exists(data("config.yml")) && Files.exists(data("lang/en.yml")));
        assertEquals("[Climater] El clima ahora es soleado.", run(steve, "sun"));
        // The namespaced label resolves because CommandMap registers each command under
        // fallbackPrefix:name as well as its bare name.
        assertEquals("[Climater] Ahora está lloviendo.", run(steve, "climaterpl:rain"));
        edit("lang/es.yml", "El clima ahora es soleado.", "Sol.");
        // Loading again instead of reloading checks that enabling does not overwrite the edited
        // language file.
        StandInServer.load(server);
        assertEquals("[Climater] Sol.", run(steve, "sun"));
    }

    @Test
    void weatherCommandsSetStormAndThunder() {
        // Thunder sets both flags, sun clears both, and rain sets storm with thunder off.
        run(steve, "thunder");
        assertTrue(world.hasStorm() && world.isThundering());
        run(steve, "sun");
        assertFalse(world.hasStorm() || world.isThundering());
        run(steve, "rain");
        assertTrue(world.hasStorm() && !world.isThundering());
    }

    @Test
    void timeCommandsUseConfiguredTicks() throws Exception {
        run(steve, "night");
        assertEquals(18000, world.getTime());
        run(steve, "day");
        assertEquals(1000, world.getTime());
        // The day tick lives under a key written as time: 1000 in the default config. After the
        // edit and a reload, day moves the world to 6000.
        edit("config.yml", "time: 1000", "time: 6000");
        run(steve, "climater reload");
        run(steve, "day");
        assertEquals(6000, world.getTime());
    }

    @Test
    void nightVisionRunsVanillaEffectAsConsole() {
        assertEquals("[Climater] Visión nocturna activada.", run(steve, "nvision on"));
        // The upper-case argument is still accepted, since the clear line is recorded.
        run(steve, "nvision OFF");
        // Both lines land here because no plugin command is named effect, so the stub Bukkit
        // records them as vanilla commands.
        assertEquals(List.of("effect give Steve minecraft:night_vision infinite 0 true",
                "effect clear Steve minecraft:night_vision"), Bukkit.vanillaLines);
    }

    @Test
    void helpSendsEveryLineWithPrefix() {
        run(steve, "climater");
        List<String> help = steve.getMessages();
        // Eight lines are expected, and the eighth (index 7) is the reload entry.
        assertEquals(8, help.size());
        assertEquals("[Climater] /climater reload - recargar la configuración", help.get(7));
        assertTrue(help.stream().allMatch(line -> line.startsWith("[Climater] ")));
    }

    @Test
    void reloadSwitchesLanguage() throws Exception {
        edit("config.yml", "language: es", "language: en");
        assertEquals("[Climater] Configuration reloaded.", run(steve, "climater reload"));
        assertEquals("[Climater] The weather is now sunny.", run(steve, "sun"));
    }

    @Test
    void tabCompletesNightVisionAndReload() {
        // The map splits with limit -1, so a trailing space yields an empty last word. With
        // nvision that empty word matches both options, while a second argument after on gets no
        // suggestions.
        assertEquals(List.of("on", "off"), Bukkit.getCommandMap().tabComplete(steve, "nvision "));
        assertEquals(List.of("off"), Bukkit.getCommandMap().tabComplete(steve, "nvision of"));
        assertEquals(List.of(), Bukkit.getCommandMap().tabComplete(steve, "nvision on "));
        assertEquals(List.of("reload"), Bukkit.getCommandMap().tabComplete(steve, "climater "));
    }

    @Test
    void consoleAndPlayersWithoutPermissionAreRefused() {
        // The console is a plain CommandSender, not a Player, so player-only commands refuse it.
        assertEquals("[Climater] Solo un jugador puede usar este comando.", run(Bukkit.getConsoleSender(), "sun"));
        // Alex is not an operator and holds only climater.reload. He is refused weather and bare
        // help, yet may still reload.
        Player alex = new Player("Alex", world, false, Set.of("climater.reload"));
        assertEquals("[Climater] No tienes permiso para usar este comando.", run(alex, "thunder"));
        assertFalse(world.hasStorm());
        assertEquals("[Climater] No tienes permiso para usar este comando.", run(alex, "climater"));
        assertEquals("[Climater] Configuración recargada.", run(alex, "climater reload"));
    }

    @Test
    void disabledCommandsAreRefused() throws Exception {
        // Every line with enabled: true is switched, so both weather and night vision commands end
        // up disabled.
        edit("config.yml", "enabled: true", "enabled: false");
        run(steve, "climater reload");
        assertEquals("[Climater] Este comando está desactivado.", run(steve, "rain"));
        assertEquals("[Climater] Este comando está desactivado.", run(steve, "nvision on"));
        assertFalse(world.hasStorm());
        assertTrue(Bukkit.vanillaLines.isEmpty());
    }

    @Test
    void nightVisionNeedsExactlyOneOnOrOff() {
        // The cases are no argument, two arguments and an unknown word, and each gets the usage
        // line.
        for (String line : List.of("nvision", "nvision on off", "nvision maybe")) {
            assertEquals("[Climater] Uso: /nvision <on|off>", run(steve, line));
        }
        assertTrue(Bukkit.vanillaLines.isEmpty());
    }

    @Test
    void unknownLanguageFallsBackToSpanishAndMissingKeyShowsItself() throws Exception {
        // fr has no language file here, so Spanish is used. Renaming weather-sun in it makes that
        // message fall back to its own key, while rain is unaffected.
        edit("config.yml", "language: es", "language: fr");
        edit("lang/es.yml", "weather-sun:", "removed:");
        run(steve, "climater reload");
        assertEquals("[Climater] weather-sun", run(steve, "sun"));
        assertEquals("[Climater] Ahora está lloviendo.", run(steve, "rain"));
    }
}
