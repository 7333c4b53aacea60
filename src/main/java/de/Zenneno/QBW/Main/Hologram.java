package de.Zenneno.QBW.Main;

import de.Zenneno.QBW.Data.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

/**
 * Floating text: one invisible, named armor stand per line, the first line at the location and
 * each further line 0.25 blocks lower. Everyone sees the stands, so one hologram stands at a
 * location: sending another there replaces it, and destroying one clears its location.
 */
public class Hologram {

	private static final Map<Location, List<ArmorStand>> shown = new HashMap<Location, List<ArmorStand>>();

	private final Location location;
	private final String[] lines;

	public Hologram(Location location, String[] lines) {
		this.location = location;
		this.lines = lines;
	}

	/**
	 * The stands are spawned with Data.spawnmob set, as setshop spawns its villager, so
	 * MobListener lets them through.
	 */
	public void sendPlayer(Player p) {
		destory(p);
		List<ArmorStand> stands = new ArrayList<ArmorStand>();
		Data.spawnmob = true;
		for (int i = 0; i < lines.length; i++) {
			ArmorStand stand = location.getWorld().spawn(location.clone().add(0, -0.25 * i, 0), ArmorStand.class);
			stand.setVisible(false);
			stand.setGravity(false);
			stand.setCustomName(lines[i]);
			stand.setCustomNameVisible(true);
			stands.add(stand);
		}
		Data.spawnmob = false;
		shown.put(location, stands);
	}

	public void destory(Player p) {
		List<ArmorStand> stands = shown.remove(location);
		if (stands != null) {
			for (ArmorStand stand : stands) {
				stand.remove();
			}
		}
	}
}
