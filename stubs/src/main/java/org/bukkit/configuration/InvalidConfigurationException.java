// Stand-in for Bukkit's InvalidConfigurationException (the Bukkit API is not served here).
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) {
        super(message);
    }
}
