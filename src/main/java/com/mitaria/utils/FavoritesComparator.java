/*
 * Orders strings with a Collator for Constants.COLLATOR_LOCALE rather than by raw character
 * values, so accents and case sort as that locale expects.
 */
package com.mitaria.utils;

import com.mitaria.dict.bible.hitchcock.Constants;

import java.text.Collator;
import java.util.Comparator;

public class FavoritesComparator implements Comparator<String>{

	Collator myCollator = Collator.getInstance(Constants.COLLATOR_LOCALE);

	@Override
	public int compare(String object1, String object2) {
		// Compare using collator.
		return myCollator.compare(object1, object2);
	}

}
