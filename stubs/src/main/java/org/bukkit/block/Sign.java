/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.block;

/** The lines are written to the block by update(). */
public class Sign extends BlockState {
	private final String[] lines;

	Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public boolean update() {
		System.arraycopy(lines, 0, block.lines, 0, lines.length);
		return true;
	}
}
