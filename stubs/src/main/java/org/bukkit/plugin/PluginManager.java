/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Hands each event to the @EventHandler methods whose parameter type fits it, in the order registered. */
public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/** A handler's exception is printed, as the server logs it, and the other handlers still run. */
	public void callEvent(Event event) {
		for (int i = 0; i < handlers.size(); i++) {
			if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch (InvocationTargetException e) {
					System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + listeners.get(i).getClass().getSimpleName());
					System.out.println(e.getCause() + " at " + e.getCause().getStackTrace()[0]);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/** Calls onDisable, then drops the plug-in's listeners and tasks. */
	public void disablePlugin(JavaPlugin plugin) {
		if (plugin.enabled) {
			System.out.println("Disabling " + plugin.getClass().getSimpleName());
			plugin.enabled = false;
			plugin.onDisable();
			listeners.clear();
			handlers.clear();
			Bukkit.getScheduler().cancelAllTasks();
		}
	}
}
