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
		
		YamlConfiguration config = YamlConfiguration.loadConfiguration(cratesConfig);
		
		try { config.save(cratesConfig); } catch (IOException e) { e.printStackTrace(); }
		
	}
	
	public static void saveDataFromCrates(){
		
		YamlConfiguration cratesConfigYml = YamlConfiguration.loadConfiguration(cratesData);
		
		try { cratesConfigYml.save(cratesData); } catch (IOException e) { e.printStackTrace(); }
		
	}
	
	public static void loadDataFromConfig(){
		
		YamlConfiguration.loadConfiguration(cratesConfig);
		
	}
	
	public static void loadDataFromCrates(){
		
		YamlConfiguration.loadConfiguration(cratesData);
		
	}

}
