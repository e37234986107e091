// Paper API stand-in
package org.bukkit.event.player;
import org.bukkit.entity.Player;
public abstract class PlayerEvent { public abstract Player getPlayer(); }
