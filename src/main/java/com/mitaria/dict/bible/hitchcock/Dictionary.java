/*
 * Shows dictionary rows from the SQLite database in a list that showEntries rebuilds whenever the
 * search text, the query-type spinner or the Favorites toggle changes. With the toggle on, the
 * rows come from FavoritesManager's stored favorites. Otherwise the search text becomes a LIKE
 * pattern on the term column. Each row is an ExtendedCheckBox whose star starts checked when
 * FavoritesManager already holds that term.
 */
package com.mitaria.dict.bible.hitchcock;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.mitaria.dict.db.DBAdapterHelper;
import com.mitaria.dict.db.DBConstants;
import com.mitaria.utils.ExtendedCheckBox;
import com.mitaria.utils.ExtendedCheckBoxListView;
import com.mitaria.utils.FavoritesManager;

import java.util.Map;

/**
 * Lists the entries whose term matches the search field under the query type of the spinner, or
 * the favorites while the Favorites toggle is on.
 */
public class Dictionary extends Activity implements TextWatcher,
		AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

	private SQLiteDatabase mDb;
	private EditText mSearch;
	private Spinner mQueryType;
	private ToggleButton mFavorites;
	private ArrayAdapter<ExtendedCheckBox> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dictionary);
		// FavoritesManager must be initialised before showEntries runs, since isFavorite and
		// getFavorites read its preferences.
		FavoritesManager.init(this);
		mDb = new DBAdapterHelper(this).openDataBase();

		mAdapter = new ArrayAdapter<ExtendedCheckBox>(this, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Builds a fresh row for each position from the item's current term, definition
				// and star state.
				return new ExtendedCheckBoxListView(getContext(), getItem(position), false);
			}
		};
		((ListView) findViewById(R.id.list)).setAdapter(mAdapter);
		mSearch = findViewById(R.id.search);
		mSearch.addTextChangedListener(this);
		mQueryType = findViewById(R.id.query_type);
		// Spinner positions are query types minus one, so this starts on word-start matching, and
		// showEntries adds the one back.
		mQueryType.setSelection(DBConstants.QUERY_TYPE_WORD_START - 1);
		mQueryType.setOnItemSelectedListener(this);
		mFavorites = findViewById(R.id.favorites);
		mFavorites.setOnCheckedChangeListener(this);
		// Runs only after all three views it reads are assigned; with empty text and word-start
		// matching the pattern is just %, so every term is listed.
		showEntries();
	}

	private void showEntries() {
		mAdapter.clear();
		// Favorites ignore the search text and the query type, and every row is starred.
		if (mFavorites.isChecked()) {
			for (Map.Entry<String, String> favorite : FavoritesManager.getFavorites().entrySet()) {
				mAdapter.add(new ExtendedCheckBox(favorite.getKey(), favorite.getValue(), true));
			}
			return;
		}
		String pattern = mSearch.getText().toString();
		int queryType = mQueryType.getSelectedItemPosition() + 1;
		// Example for the text dan: word start gives dan%, matching Dan and Daniel; any substring
		// adds a leading wildcard, %dan%, which also matches Jordan; exact match keeps dan.
		if (queryType != DBConstants.QUERY_TYPE_EXACT_MATCH) {
			pattern = pattern + "%";
		}
		if (queryType == DBConstants.QUERY_TYPE_ANY_SUBSTRING) {
			pattern = "%" + pattern;
		}
		Cursor cursor = mDb.query(DBConstants.TABLE_DICT, new String[] {
				DBConstants.COLUMN_WORDS, DBConstants.COLUMN_DEFS },
				DBConstants.COLUMN_WORDS + " LIKE ?", new String[] { pattern }, null, null, null);
		// Columns are read by index in projection order: 0 is the term and 1 its definition.
		while (cursor.moveToNext()) {
			String term = cursor.getString(0);
			mAdapter.add(new ExtendedCheckBox(term, cursor.getString(1),
					FavoritesManager.isFavorite(term)));
		}
		cursor.close();
	}

	@Override
	public void afterTextChanged(Editable s) {
		showEntries();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		showEntries();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		showEntries();
	}
}
