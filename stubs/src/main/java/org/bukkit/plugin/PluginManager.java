// Stand-in for Bukkit's PluginManager (the Bukkit API is not served here): the loaded plugins and
// their listeners. An exception thrown by a listener is printed and the server goes on.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private record Handler(JavaPlugin plugin, Listener listener, Method method) {
    }

    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    public void addPlugin(JavaPlugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** Registers every @EventHandler method of the listener, in declaration order. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (plugin.isEnabled()) {
            plugin.getLogger().info("Disabling " + plugin.getName());
            plugin.setEnabled(false);
            plugin.onDisable();
            handlers.removeIf(handler -> handler.plugin() == plugin);
        }
    }

    /**
     * Hands the event to each listener method that takes it, in registration order; one that
     * ignores cancelled events is skipped once the event is cancelled.
     */
    public void callEvent(Event event) {
        for (Handler handler : List.copyOf(handlers)) {
            boolean skip = event instanceof Cancellable cancellable && cancellable.isCancelled()
                    && handler.method().getAnnotation(EventHandler.class).ignoreCancelled();
            if (!skip && handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (InvocationTargetException e) {
                    System.out.println("[ERROR] Could not pass " + event.getClass().getSimpleName() + " to "
                            + handler.listener().getClass().getSimpleName());
                    e.getCause().printStackTrace(System.out);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
