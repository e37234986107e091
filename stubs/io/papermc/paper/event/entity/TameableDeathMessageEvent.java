// Paper API stand-in
package io.papermc.paper.event.entity;
import net.kyori.adventure.text.Component;
import org.bukkit.entity.Tameable;
public abstract class TameableDeathMessageEvent { public abstract Tameable getEntity(); public abstract Component deathMessage(); public abstract void deathMessage(Component message); }
