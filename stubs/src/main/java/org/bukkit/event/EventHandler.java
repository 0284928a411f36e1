// Bukkit API stand-in.
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * There are no priority or ignoreCancelled elements, unlike Bukkit's annotation.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
