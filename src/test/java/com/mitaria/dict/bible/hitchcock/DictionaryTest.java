/*
 * Robolectric tests that drive the Dictionary activity against its database. They check that the
 * first open creates DB_FILE with 16 entries, that searches filter by query type, that stars
 * persist across activity instances through FavoritesManager, and that favorites come back in
 * collator order. Helpers read the list's adapter items and act on the spinner and the toggle the
 * way a user would.
 */
package com.mitaria.dict.bible.hitchcock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.mitaria.dict.db.DBAdapterHelper;
import com.mitaria.dict.db.DBConstants;
import com.mitaria.utils.ExtendedCheckBox;
import com.mitaria.utils.ExtendedCheckBoxListView;
import com.mitaria.utils.FavoritesManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

	private static final File DB_FILE = new File(DBConstants.DB_BASEPATH + DBConstants.DB_NAME);

	// On a device the databases folder is the app's; on this host the test provides it.
	@BeforeClass
	public static void createDatabasesFolder() {
		DB_FILE.getParentFile().mkdirs();
	}

	/**
	 * Reads the model items rather than row views, so it returns exactly what showEntries added,
	 * in order.
	 */
	private static List<String> terms(Dictionary dictionary) {
		ListView list = dictionary.findViewById(R.id.list);
		List<String> terms = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			terms.add(((ExtendedCheckBox) list.getItemAtPosition(i)).getText());
		}
		return terms;
	}

	private static ExtendedCheckBoxListView row(Dictionary dictionary, int position) {
		ListView list = dictionary.findViewById(R.id.list);
		// Asks the adapter for a new row bound to the item at that position, without the list
		// having to be laid out.
		return (ExtendedCheckBoxListView) list.getAdapter().getView(position, null, list);
	}

	private static void selectQueryType(Dictionary dictionary, int queryType) {
		((Spinner) dictionary.findViewById(R.id.query_type)).setSelection(queryType - 1);
		// The spinner reports a selection through a posted message, so the main looper must run
		// before showEntries has refreshed the list.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void toggleFavorites(Dictionary dictionary) {
		// Clicking flips the toggle, whose change listener reloads the list at once.
		dictionary.findViewById(R.id.favorites).performClick();
	}

	@Test
	public void firstOpenCopiesTheAssetAndLaterOpensKeepTheFile() {
		// Deleting the file first makes the next open a first open.
		DB_FILE.delete();
		SQLiteDatabase db = new DBAdapterHelper(RuntimeEnvironment.getApplication()).openDataBase();
		assertEquals(16, DatabaseUtils.queryNumEntries(db, DBConstants.TABLE_DICT));
		db.close();
		// An old timestamp that survives the second open shows the file was not rewritten.
		DB_FILE.setLastModified(1000);
		new DBAdapterHelper(RuntimeEnvironment.getApplication()).openDataBase().close();
		assertEquals(1000, DB_FILE.lastModified());
	}

	@Test
	public void searchFiltersTermsByTheQueryType() {
		Dictionary dictionary = Robolectric.setupActivity(Dictionary.class);
		assertEquals(16, terms(dictionary).size());
		EditText search = dictionary.findViewById(R.id.search);
		search.setText("dan");
		// setText fires afterTextChanged at once; word-start turns dan into dan%, and the LIKE
		// match ignores case.
		assertEquals(Arrays.asList("Dan", "Daniel"), terms(dictionary));
		selectQueryType(dictionary, DBConstants.QUERY_TYPE_ANY_SUBSTRING);
		assertEquals(Arrays.asList("Dan", "Daniel", "Jordan"), terms(dictionary));
		selectQueryType(dictionary, DBConstants.QUERY_TYPE_EXACT_MATCH);
		assertEquals(Arrays.asList("Dan"), terms(dictionary));
		search.setText("xyz");
		assertEquals(0, terms(dictionary).size());
	}

	@Test
	public void aStarredEntryStaysAFavoriteUntilItsStarIsClickedAgain() {
		Dictionary dictionary = Robolectric.setupActivity(Dictionary.class);
		// Under the default empty search, row 1 is Abel, and its first child is the star.
		row(dictionary, 1).getChildAt(0).performClick();
		toggleFavorites(dictionary);
		assertEquals(Arrays.asList("Abel"), terms(dictionary));

		// A second activity reads the same preferences file, so Abel's star comes back checked.
		Dictionary again = Robolectric.setupActivity(Dictionary.class);
		ExtendedCheckBoxListView abel = row(again, 1);
		assertTrue(abel.getCheckBoxState());
		abel.getChildAt(0).performClick();
		toggleFavorites(again);
		assertEquals(0, terms(again).size());
	}

	@Test
	public void favoritesAreListedInCollatorOrder() {
		Dictionary dictionary = Robolectric.setupActivity(Dictionary.class);
		for (String term : new String[] { "Zebulun", "abel", "Éve", "Benjamin" }) {
			FavoritesManager.addToFavorites(new ExtendedCheckBox(term, "", true));
		}
		toggleFavorites(dictionary);
		assertEquals(Arrays.asList("abel", "Benjamin", "Éve", "Zebulun"), terms(dictionary));
	}
}
