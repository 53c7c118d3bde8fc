/*
 * Provides a read-only SQLite database that ships as a zipped asset. openDataBase calls
 * createDataBase, which copies the asset to DB_PATH when no openable database exists there, and
 * then opens that file read-only. onCreate and onUpgrade are empty, so schema and data come only
 * from the copied file.
 */
package com.mitaria.dict.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

public class DBAdapterHelper extends SQLiteOpenHelper {

	private Context ctx;
	private static final String DB_PATH = DBConstants.DB_BASEPATH
			+ DBConstants.DB_NAME;

	public DBAdapterHelper(Context ctx) {
		super(ctx, DBConstants.DB_NAME, null, DBConstants.DB_VERSION);
		this.ctx = ctx;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public SQLiteDatabase openDataBase() throws SQLException {
		try {
			createDataBase();
		} catch (IOException ioe) {
			// An IOException is rethrown as an Error, which stops the app instead of returning a
			// null database.
			throw new Error("Unable to create database");
		}
		return SQLiteDatabase.openDatabase(DB_PATH, null,
				SQLiteDatabase.OPEN_READONLY);
	}

	public void createDataBase() throws IOException {
		if (!checkDataBase()) {
			// getReadableDatabase creates the databases directory and an empty file at DB_NAME, so
			// the copy that follows has a place to write.
			this.getReadableDatabase();
			try {
				copyDataBase();
			} catch (IOException e) {
				e.printStackTrace();
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Existence is judged by whether a read-only open succeeds. An SQLiteException, such as a
	 * missing file, counts as no database.
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			checkDB = SQLiteDatabase.openDatabase(DB_PATH, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null;
	}

	private void copyDataBase() throws IOException {

		InputStream inputStream = ctx.getAssets().open(
				DBConstants.DB_ZIP_FILE);
		ZipInputStream zipInputStream = new ZipInputStream(
				new BufferedInputStream(inputStream));
		// Every entry in the zip is written to the same DB_PATH, so an archive with one entry
		// yields exactly that file as the database.
		while (zipInputStream.getNextEntry() != null) {
			int size;
			byte[] buffer = new byte[16384];
			OutputStream myOutput = new FileOutputStream(DB_PATH);
			// Copies in 16 KB chunks until read reports the end of the current entry.
			while ((size = zipInputStream.read(buffer)) > 0) {
				myOutput.write(buffer, 0, size);
			}
			myOutput.flush();
			myOutput.close();
			zipInputStream.closeEntry();
		}
		zipInputStream.close();
		inputStream.close();
	}
}
