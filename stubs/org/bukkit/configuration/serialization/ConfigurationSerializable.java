// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.configuration.serialization;

import java.util.Map;

/** A value that YamlConfiguration writes as a map, and reads back through the class's static deserialize(Map). */
public interface ConfigurationSerializable {

	Map<String, Object> serialize();
}
