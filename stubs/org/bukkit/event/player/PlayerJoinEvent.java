// Paper API stand-in
package org.bukkit.event.player;
import net.kyori.adventure.text.Component;
public abstract class PlayerJoinEvent extends PlayerEvent { public abstract Component joinMessage(); public abstract void joinMessage(Component message); }
