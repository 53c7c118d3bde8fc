/*
 * Shared constants: this package's name and a locale set to English.
 */
package com.mitaria.dict.bible.hitchcock;

import java.util.Locale;

public interface Constants {

	static final String PACKAGE_NAME = "com.mitaria.dict.bible.hitchcock";

	static final Locale COLLATOR_LOCALE = Locale.ENGLISH;

}
