/*
 * Runs the plugin through enable, one player death and disable with mocked Bukkit and Metrics,
 * checking that it registers as a listener, that the death message's player-name arguments become
 * display names, and that the Metrics instance is shut down.
 */
package uk.co.peldaro.displaynames;

import static net.kyori.adventure.text.Component.*;
import static org.mockito.Mockito.*;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.Test;

public class DisplayNamesTest {
    @Test
    public void enablesSwapsDeathNamesAndDisables() {
        // Deep stubs return the same plugin manager mock on every call, so the verify after
        // onEnable sees the registration; each Metrics built inside this block is recorded for the
        // final check.
        try (var bukkit = mockStatic(Bukkit.class, RETURNS_DEEP_STUBS); var metrics = mockConstruction(Metrics.class)) {
            var plugin = new DisplayNames();
            plugin.onEnable();
            verify(Bukkit.getPluginManager()).registerEvents(plugin, plugin);
            Player victim = player("steve"), killer = player("alex");
            when(victim.getKiller()).thenReturn(killer);
            var event = mock(PlayerDeathEvent.class);
            when(event.getPlayer()).thenReturn(victim);
            when(event.deathMessage()).thenReturn(translatable("death.attack.player", text("steve"), text("alex"), text("Sword")));
            plugin.onDeath(event);
            // The expected message has steve and alex as Sir steve and Sir alex, while Sword,
            // which is no player's name, stays unchanged.
            verify(event).deathMessage(translatable("death.attack.player", text("Sir steve"), text("Sir alex"), text("Sword")));
            plugin.onDisable();
            verify(metrics.constructed().get(0)).shutdown();
        }
    }

    private static Player player(String name) {
        var player = mock(Player.class);
        when(player.getName()).thenReturn(name);
        when(player.displayName()).thenReturn(text("Sir " + name));
        return player;
    }
}
