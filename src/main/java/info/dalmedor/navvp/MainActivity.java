/*
 * Ties the activity lifecycle to a DataBase helper. onCreate builds it and calls createDatabase
 * and then openDatabase, and onDestroy closes it before the superclass teardown runs.
 */
package info.dalmedor.navvp;

import android.app.Activity;
import android.os.Bundle;

import info.dalmedor.navvp.database.DataBase;

import java.io.IOException;
import java.sql.SQLException;

public class MainActivity extends Activity {

    private DataBase dataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBase = new DataBase(this);
        try {
            dataBase.createDatabase();
            dataBase.openDatabase();
        } catch (IOException | SQLException e) {
            // Either checked exception is wrapped in an Error, so a failed install or open stops
            // the activity instead of leaving it running without a database.
            throw new Error(e);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            dataBase.closeDataBase();
        } catch (SQLException e) {
            throw new Error(e);
        }
        super.onDestroy();
    }
}
