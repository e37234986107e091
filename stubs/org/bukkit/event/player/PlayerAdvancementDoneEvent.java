// Paper API stand-in
package org.bukkit.event.player;
import net.kyori.adventure.text.Component;
public abstract class PlayerAdvancementDoneEvent extends PlayerEvent { public abstract Component message(); public abstract void message(Component message); }
