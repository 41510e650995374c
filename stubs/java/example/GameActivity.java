package example;

import android.app.Activity;
import android.os.Bundle;

import mod.CPPMain;

/** Stand-in for the game that hosts the mod: its activity starts the menu, as a game's would. */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CPPMain.scheduleStart(this);
    }
}
