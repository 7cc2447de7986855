/*
 * Robolectric tests that launch MainActivity and then query fresh DataBase instances built on that
 * activity. They check that the bundled database is installed and that a favourite added in one
 * launch is still found after a relaunch.
 */
package info.dalmedor.navvp;

import static org.junit.Assert.assertEquals;

import info.dalmedor.navvp.WordModel.WordModel;
import info.dalmedor.navvp.database.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchInstallsTheBundledDatabase() {
        // setup() drives the activity through onCreate, so createDatabase and openDatabase have
        // already run before any assertion.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        DataBase dataBase = new DataBase(activity);
        assertEquals("placeholder first", dataBase.checker(null));
        assertEquals("placeholder second", dataBase.toclean(null));
    }

    @Test
    public void favouriteOutlivesARelaunch() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        WordModel water = new WordModel();
        water.setWord("water");
        water.setMeaning("uisge");
        new DataBase(first.get()).addFavourite(water);
        // destroy() runs onDestroy, which closes the first activity's database before the second
        // launch opens it again.
        first.pause().stop().destroy();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        DataBase dataBase = new DataBase(second);
        assertEquals(1, dataBase.checkerInDb("water"));
        assertEquals("placeholder first", dataBase.checker(null));
    }
}
