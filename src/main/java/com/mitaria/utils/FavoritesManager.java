/*
 * Stores favorites in a private preferences file named favorites, keyed by term with the
 * definition as value, so starring the same term twice overwrites its entry. init sets the shared
 * static handle, and every other method needs it to have run first.
 */
package com.mitaria.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the favorite entries, term -> definition, in their own SharedPreferences file.
 */
public class FavoritesManager {

	private static SharedPreferences mPrefs;

	public static void init(Context context) {
		mPrefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
	}

	public static void addToFavorites(ExtendedCheckBox item) {
		mPrefs.edit().putString(item.getText(), item.getText2()).commit();
	}

	public static void removeFromFavorites(ExtendedCheckBox item) {
		mPrefs.edit().remove(item.getText()).commit();
	}

	public static boolean isFavorite(String term) {
		return mPrefs.contains(term);
	}

	/**
	 * The favorites ordered by FavoritesComparator.
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, String> getFavorites() {
		Map<String, String> favorites = new TreeMap<String, String>(new FavoritesComparator());
		// Values are read back as strings, which is how addToFavorites stores them.
		favorites.putAll((Map<String, String>) mPrefs.getAll());
		return favorites;
	}
}
