package de.welvitra.cratesystem.utils;

public class Utils {
	
	/**
	 * True only if Integer.parseInt accepts it; null, "3.5" or overflowing numbers give false.
	 */
	public static boolean isInt(String text) {
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

}
