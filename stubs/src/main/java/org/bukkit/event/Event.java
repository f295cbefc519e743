// Stand-in for Bukkit's Event (the Bukkit API is not served here): what the server hands to
// listeners.
package org.bukkit.event;

public abstract class Event {
}
