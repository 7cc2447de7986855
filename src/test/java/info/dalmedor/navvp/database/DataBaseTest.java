/*
 * Exercises DataBase directly against the application context. Before each test, install creates
 * and opens the database, and close shuts it afterwards; the tests then check recent-word and
 * favourite behaviour through the public methods.
 */
package info.dalmedor.navvp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import info.dalmedor.navvp.WordModel.WordModel;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    private DataBase dataBase;

    @Before
    public void install() throws Exception {
        dataBase = new DataBase(RuntimeEnvironment.getApplication());
        dataBase.createDatabase();
        dataBase.openDatabase();
    }

    @After
    public void close() throws Exception {
        dataBase.closeDataBase();
    }

    /**
     * Builds a WordModel from a word and a meaning, so each test line states one entry.
     */
    private static WordModel word(String word, String meaning) {
        WordModel model = new WordModel();
        model.setWord(word);
        model.setMeaning(meaning);
        return model;
    }

    @Test
    public void recentWordsKeepOrderAndFirstMeaningThenClear() {
        dataBase.addRecent(word("water", "uisge"));
        dataBase.addRecent(word("apple", "ubhal"));
        // Re-adding water with another meaning must neither add a row nor replace the first
        // meaning, so the list stays at two entries with water first, still carrying uisge.
        dataBase.addRecent(word("water", "other"));

        List<WordModel> recent = dataBase.getAllRecentWord();
        assertEquals(2, recent.size());
        assertEquals("water", recent.get(0).getWord());
        assertEquals("uisge", recent.get(0).getMeaning());
        assertEquals("apple", recent.get(1).getWord());
        assertEquals("ubhal", recent.get(1).getMeaning());

        dataBase.deleteAllRecent();
        assertTrue(dataBase.getAllRecentWord().isEmpty());
    }

    @Test
    public void favouritesAreCheckedDeletedAndListed() {
        dataBase.addFavourite(word("water", "uisge"));
        dataBase.addFavourite(word("apple", "ubhal"));

        assertEquals(1, dataBase.checkerInDb("water"));
        // checkerInDb gives 1 for a stored favourite and 0 for an absent one.
        assertEquals(0, dataBase.checkerInDb("fire"));
        assertEquals(1, dataBase.deleteFromFavourite("water"));
        // deleteFromFavourite returns the number of rows removed, so a second delete of water
        // gives 0 and leaves apple as the only favourite.
        assertEquals(0, dataBase.deleteFromFavourite("water"));

        List<WordModel> favourites = dataBase.getAllFavouriteWord();
        assertEquals(1, favourites.size());
        assertEquals("apple", favourites.get(0).getWord());
        assertEquals("ubhal", favourites.get(0).getMeaning());
    }
}
