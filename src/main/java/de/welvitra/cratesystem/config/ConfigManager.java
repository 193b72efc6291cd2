/*
 * Holds two YAML files under plugins/Crates, the crate data and the general config, each as a File
 * plus its parsed YamlConfiguration, loaded once when the class initializes. The save methods
 * write the in-memory copy back to disk, and the load methods replace it by rereading the disk.
 */
package de.welvitra.cratesystem.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
	
	public static File cratesData;
	public static YamlConfiguration cratesLoadData;
	
	public static File cratesConfig;
	public static YamlConfiguration cratesLoadConfig;
	
	public static ConfigurationSection section;
	
	static {
		
		cratesData = new File("plugins/Crates/CratesData.yml");
		cratesLoadData= YamlConfiguration.loadConfiguration(cratesData);
		
		cratesConfig = new File("plugins/Crates/Config.yml");
		cratesLoadConfig = YamlConfiguration.loadConfiguration(cratesConfig);
		
		section = cratesLoadData.getConfigurationSection("Crates.");
		
	}
	
	public static void saveDataFromConfig(){
		
		try { cratesLoadConfig.save(cratesConfig); } catch (IOException e) { e.printStackTrace(); }
		
	}
	
	public static void saveDataFromCrates(){
		
		try { cratesLoadData.save(cratesData); } catch (IOException e) { e.printStackTrace(); }
		
	}
	
	public static void loadDataFromConfig(){
		
		cratesLoadConfig = YamlConfiguration.loadConfiguration(cratesConfig);
		
	}
	
	public static void loadDataFromCrates(){
		
		cratesLoadData = YamlConfiguration.loadConfiguration(cratesData);
		// The section is fetched again because the old one belongs to the replaced cratesLoadData
		// object and would still show the old document.
		section = cratesLoadData.getConfigurationSection("Crates.");
		
	}

}
