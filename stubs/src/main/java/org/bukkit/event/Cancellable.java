// Stand-in for Bukkit's Cancellable (the Bukkit API is not served here): an event a listener can
// cancel.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
