/*
 * Rewrites join, quit, advancement, player-death and tamed-pet death messages so that a player's
 * plain name, when it appears as an argument of the translatable message, becomes that player's
 * display name. On enable the plugin starts bStats metrics and registers itself as the event
 * listener. Each handler passes the event's message through replaceName and sets the result back
 * on the event.
 */
package uk.co.peldaro.displaynames;

import io.papermc.paper.event.entity.TameableDeathMessageEvent;

import java.util.List;

import javax.annotation.Nullable;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.TranslatableComponent;
import net.kyori.adventure.text.TranslationArgument;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

import org.bstats.bukkit.Metrics;

public final class DisplayNames extends JavaPlugin implements Listener {
    Metrics metrics;

    @Override
    public void onEnable() {
        // Plugin startup logic
        int pluginId = 27751;
        // Kept in a field because onDisable shuts down this same instance.
        metrics = new Metrics(this, pluginId);
        // Registering this object as its own listener is what makes the @EventHandler methods
        // below receive events.
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    private Component replaceName(Component oldMessage, Player player){
    	// Single-player form, used where only one name is expected to match.
    	return replaceName(oldMessage,player,null);
    }

    // Swaps plain player-name arguments of a translatable message for the players' display names
    private Component replaceName(Component oldMessage,Player player, @Nullable Player other){
		// A null message means none is shown, so it is handed back as null and stays hidden.
		if (oldMessage == null) return null;
		if (oldMessage instanceof TranslatableComponent translComponent)
    	{
    		// Only top-level text arguments whose content exactly equals a name are swapped; for
    		// example, a death message with arguments "Steve" and "Alex", where Alex is the
    		// killer, gets both display names.
    		List<TranslationArgument> newArgs = translComponent.arguments().stream().map(arg->{
    			if (arg.value() instanceof TextComponent comp)
    			{
    				String content = comp.content();
					if (content.equals(player.getName())) return TranslationArgument.component(player.displayName());
					if (other != null && content.equals(other.getName())) return TranslationArgument.component(other.displayName());
    			}
    			return arg;
    		}).toList();
    		return translComponent.arguments(newArgs);
    	}
		// A message that is not translatable makes the handler throw instead of passing the
		// message through unchanged.
		throw new IllegalArgumentException("Expected TranslatableComponent");
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event)
    {
    	event.joinMessage(replaceName(event.joinMessage(),event.getPlayer()));
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event)
    {
    	event.quitMessage(replaceName(event.quitMessage(),event.getPlayer()));
    }

    @EventHandler
    public void onAchievement(PlayerAdvancementDoneEvent event)
    {
    	event.message(replaceName(event.message(),event.getPlayer()));
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event)
    {
		// getKiller may be null, and then only the victim's name is matched.
		event.deathMessage(replaceName(event.deathMessage(),event.getPlayer(), event.getPlayer().getKiller()));
    }

    @EventHandler
    public void onKill(TameableDeathMessageEvent event)
    {
    	Player killer = event.getEntity().getKiller();
    	// Pet deaths with no player killer keep their original message.
    	if (killer == null) return;
    	event.deathMessage(replaceName(event.deathMessage(),killer));
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        metrics.shutdown();
    }
}
