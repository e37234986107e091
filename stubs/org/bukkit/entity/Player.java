// Paper API stand-in
package org.bukkit.entity;
import net.kyori.adventure.text.Component;
public interface Player { String getName(); Component displayName(); Player getKiller(); }
