// Stand-in, not the real Bukkit API: see README.
package org.bukkit.event;

public interface Listener {
}
