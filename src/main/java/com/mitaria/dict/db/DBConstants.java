/*
 * Shared names for the bundled dictionary database: the file and zipped-asset names, its absolute
 * path under the app's data directory, the table and column names, and codes for three kinds of
 * search match.
 */
package com.mitaria.dict.db;

import com.mitaria.dict.bible.hitchcock.Constants;

public interface DBConstants {

	static final String DB_NAME = "dict_bible.db";
	static final int DB_VERSION = 1;
	static final String DB_ZIP_FILE = "dict_bible_names.db.zip.jpg";
	
	static final String DB_BASEPATH = "/data/data/"
			+ Constants.PACKAGE_NAME + "/databases/";
	
	static final String TABLE_DICT = "dict_bible";

	/**
	 * rowid is SQLite's implicit row key, used here as an entry's position.
	 */
	static final String COLUMN_POS = "rowid";
	static final String COLUMN_WORDS = "term";
	static final String COLUMN_DEFS = "definition";

	static final int QUERY_TYPE_EXACT_MATCH = 1;
	static final int QUERY_TYPE_WORD_START = 2;
	static final int QUERY_TYPE_ANY_SUBSTRING = 3;

}
