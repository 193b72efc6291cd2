// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements ConfigurationSerializable, Cloneable {

	private final Material type;
	private final short durability;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	/** At 0 the stack is used up and leaves its slot. */
	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy of the meta; a head's is a SkullMeta. */
	public ItemMeta getItemMeta() {
		if (meta != null) return meta.clone();
		return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.meta = meta;
		return copy;
	}

	/**
	 * This stub writes name, lore and skull-owner as flat keys, whereas Bukkit 1.12 nests them
	 * under a meta entry and leaves out damage 0 and amount 1.
	 */
	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", type.name());
		map.put("amount", amount);
		map.put("damage", durability);
		if (meta != null) {
			map.put("name", meta.getDisplayName());
			map.put("lore", meta.getLore());
			if (meta instanceof SkullMeta) map.put("skull-owner", ((SkullMeta) meta).getOwner());
		}
		return map;
	}

	/**
	 * A missing amount or damage throws here, whereas Bukkit defaults them to 1 and 0.
	 */
	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> map) {
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue(), ((Number) map.get("damage")).shortValue());
		if (map.containsKey("name")) {
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName((String) map.get("name"));
			meta.setLore((List<String>) map.get("lore"));
			if (meta instanceof SkullMeta) ((SkullMeta) meta).setOwner((String) map.get("skull-owner"));
			item.setItemMeta(meta);
		}
		return item;
	}

	@Override
	public String toString() {
		String name = meta == null ? null : meta.getDisplayName();
		return type + " x" + amount + (name == null ? "" : " \"" + name + "\"");
	}
}
