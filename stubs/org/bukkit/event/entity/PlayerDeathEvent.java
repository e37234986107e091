// Paper API stand-in
package org.bukkit.event.entity;
import net.kyori.adventure.text.Component;
import org.bukkit.event.player.PlayerEvent;
/**
 * This stub extends PlayerEvent, unlike Bukkit, where it extends EntityDeathEvent.
 */
public abstract class PlayerDeathEvent extends PlayerEvent { public abstract Component deathMessage(); public abstract void deathMessage(Component message); }
