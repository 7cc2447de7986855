/*
 * Keeps a word app's data in one SQLite file: createDatabase copies a prebuilt database from the
 * app's assets when the helper's file does not exist yet. After that, recent and favourite
 * word/meaning pairs are added, listed and deleted in two tables, and checker and toclean read
 * single values from a key/value table named data. The add and delete methods each open the
 * helper's writable handle and close it again. openDatabase and both list methods store a handle
 * in myDataBase, which closeDataBase releases.
 */
package info.dalmedor.navvp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import info.dalmedor.navvp.WordModel.WordModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "translation";
    /**
     * The databases folder of a device built from the application id. The copy and openDatabase
     * take the helper's own file from context.getDatabasePath instead, wherever it is kept.
     */
    public static final String DATABASE_PATH =
            "/data/data/com.dicthub.englishscotsgaelictranslator/databases/";
    /**
     * onUpgrade is empty, so raising this number keeps existing tables and rows unchanged.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String KEY_FAVOURITE_Meaning = "favouriteMeaning";
    private static final String KEY_FAVOURITE_WORD = "favouriteWord";
    private static final String KEY_RECENT_Meaning = "recentMeaning";
    private static final String KEY_RECENT_WORD = "recentWord";
    private static final String TABLE_FAVOURITE = "FAVOURITE";
    private static final String TABLE_RECENT = "RECENT";
    /**
     * The word is the primary key, so each word appears at most once in RECENT; the same holds for
     * FAVOURITE below.
     */
    String CREATE_RECENT_TABLE = "CREATE TABLE "
            + TABLE_RECENT
            + "("
            + KEY_RECENT_WORD + " TEXT PRIMARY KEY ," +
            KEY_RECENT_Meaning + " TEXT " + ")";
    String CREATE_FAVOURITE_TABLE = "CREATE TABLE "
            + TABLE_FAVOURITE
            + "("
            + KEY_FAVOURITE_WORD + " TEXT PRIMARY KEY," +
            KEY_FAVOURITE_Meaning + " TEXT " + ")";
    private final Context context;
    /**
     * Shared handle set by openDatabase, getAllRecentWord and getAllFavouriteWord; closeDataBase
     * closes it.
     */
    private SQLiteDatabase myDataBase;

    /*
     * database declaration
     */
    public DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * getReadableDatabase first creates the file, running onCreate, and close releases that handle
     * before the asset copy overwrites the same file. Any IOException from the copy is rethrown as
     * an Error.
     */
    public void createDatabase() throws IOException {
        checkDataBase();
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            this.getReadableDatabase();
            try {
                this.close();
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Only the file's existence is tested, not its contents, so a file left by an earlier run
     * skips the copy.
     */
    private boolean checkDataBase() {
        boolean checkDB = false;
        try {
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
            File dbfile = new File(myPath);
            checkDB = dbfile.exists();
        } catch (SQLiteException e) {

        }
        return checkDB;
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1; a 2500-byte asset is written as
     * 1024, 1024 and 452 bytes.
     */
    private void copyDataBase() throws IOException {

        OutputStream mOutput = new FileOutputStream(context.getDatabasePath(DATABASE_NAME));
        InputStream mInput = context.getAssets().open(DATABASE_NAME);

        byte[] buffer = new byte[1024];
        int size;
        while ((size = mInput.read(buffer)) > 0) {
            mOutput.write(buffer, 0, size);
        }
//Close the streams
        mInput.close();
        mOutput.flush();
        mOutput.close();

    }

    /**
     * Returns the second column of the last row whose key is 'first', or null when no row matches
     * or reading the cursor throws. An error from rawQuery itself is not caught and reaches the
     * caller.
     */
    public String checker(String example) {

        SQLiteDatabase databaseObject = this.getReadableDatabase();

        String output = null;

        String queryString = "SELECT * FROM data" + " where key = 'first'";
        Cursor cursor = databaseObject.rawQuery(queryString, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    output = cursor.getString(1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            cursor.close();
        }
        return output;
    }

    /**
     * Opens the file read-write as a handle separate from the one SQLiteOpenHelper caches.
     */
    public void openDatabase() throws SQLException {
//Open the database
        String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

    }

    /**
     * Closes both the separate handle and the helper's cached one.
     */
    public synchronized void closeDataBase() throws SQLException {
        if (myDataBase != null) myDataBase.close();
        super.close();
    }

    /**
     * Runs when the helper opens a database whose version is still 0, such as the empty file made
     * in createDatabase.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        Log.d("dev_go", "db upgrade");
        db.execSQL(CREATE_RECENT_TABLE);
        db.execSQL(CREATE_FAVOURITE_TABLE);


    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A word already in RECENT makes insert return -1 without throwing, and the old meaning stays;
     * the method returns true either way. Closing db also closes the helper's cached handle, so
     * the next call reopens it.
     */
    public boolean addRecent(WordModel wordModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cVal = new ContentValues();
        cVal.put(KEY_RECENT_WORD, wordModel.getWord());
        cVal.put(KEY_RECENT_Meaning, wordModel.getMeaning());

        db.insert(TABLE_RECENT, null, cVal);
        db.close();

        return true;
    }

    /**
     * Always returns 0, not the number of rows removed.
     */
    public int deleteAllRecent() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_RECENT);
        db.close();

        return 0;
    }


    /**
     * Column 0 is read as the word and column 1 as the meaning, following the order in
     * CREATE_RECENT_TABLE. An exception while reading is caught, so the list holds the rows read
     * before it.
     */
    public List<WordModel> getAllRecentWord() {
        List<WordModel> data = new ArrayList<>();

        Cursor cursor = null;

        try {
            myDataBase = getWritableDatabase();
            cursor = myDataBase.rawQuery("SELECT  * FROM  " + TABLE_RECENT + ";", null);

            if (cursor.moveToFirst()) {
                do {
                    WordModel wordModel = new WordModel();
                    Log.d("word", "word= " + cursor.getString(0));
                    wordModel.setWord(cursor.getString(0));
                    wordModel.setMeaning(cursor.getString(1));
                    data.add(wordModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            cursor.close();
        }
        return data;
    }

    public boolean addFavourite(WordModel wordModel) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cVal = new ContentValues();
        cVal.put(KEY_FAVOURITE_WORD, wordModel.getWord());
        cVal.put(KEY_FAVOURITE_Meaning, wordModel.getMeaning());

// insert row
        db.insert(TABLE_FAVOURITE, null, cVal);

//Close the database.
        db.close();


        return true;
    }

    /**
     * Returns how many rows were deleted: 0 when the word is absent, 1 otherwise, because the word
     * is the primary key.
     */
    public int deleteFromFavourite(String word) {

        SQLiteDatabase db = this.getWritableDatabase();

//Delete the word from the favourites.
        int count = db.delete(TABLE_FAVOURITE, KEY_FAVOURITE_WORD + " = ?",
                new String[]{String.valueOf(word)});

//Close the database.
        db.close();


        return count;
    }

    /**
     * Returns 1 when the word is a favourite and 0 otherwise, since the word is the primary key.
     */
    public int checkerInDb(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
//Query the database
        Cursor cursor = db.rawQuery("SELECT favouriteWord FROM FAVOURITE where favouriteWord = ?", new String[]{
                String.valueOf(key)});
//Get the count of the number of rows
        int count = cursor.getCount();

//Close the cursor
        cursor.close();
//Return the count as an integer
        return count;
    }

    /**
     * Works like getAllRecentWord, over the FAVOURITE table.
     */
    public List<WordModel> getAllFavouriteWord() {
        List<WordModel> data = new ArrayList<>();

        Cursor cursor = null;

        try {
            myDataBase = getWritableDatabase();
            cursor = myDataBase.rawQuery("SELECT  * FROM  " + TABLE_FAVOURITE + ";", null);

            if (cursor.moveToFirst()) {
                do {
                    WordModel wordModel = new WordModel();
                    Log.d("devword", "word= " + cursor.getString(0));
                    wordModel.setWord(cursor.getString(0));
                    wordModel.setMeaning(cursor.getString(1));
                    data.add(wordModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            cursor.close();
        }
        return data;
    }


    /**
     * Works like checker, but selects the row whose key is 'second'.
     */
    public String toclean(String example) {

        SQLiteDatabase databaseObject = this.getReadableDatabase();

        String output = null;

        String queryString = "SELECT * FROM data" + " where key = 'second'";
        Cursor cursor = databaseObject.rawQuery(queryString, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    output = cursor.getString(1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {

        } finally {
            cursor.close();
        }
        return output;
    }

}
