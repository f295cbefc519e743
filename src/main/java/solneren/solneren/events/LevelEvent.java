package solneren.solneren.events;

import solneren.solneren.SolneRenGUI;

import org.bukkit.event.Listener;

/**
 * Registered in onEnable. Nothing in the plugin tells what it reacts to, so it handles no event.
 */
public class LevelEvent implements Listener {

    SolneRenGUI plugin;

    public LevelEvent(SolneRenGUI plugin) {
        this.plugin = plugin;
    }
}
