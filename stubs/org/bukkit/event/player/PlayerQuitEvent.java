// Paper API stand-in
package org.bukkit.event.player;
import net.kyori.adventure.text.Component;
public abstract class PlayerQuitEvent extends PlayerEvent { public abstract Component quitMessage(); public abstract void quitMessage(Component message); }
