package velraria.henshinbelt.krooo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by Home's back on a cleared task: finishing it leaves the task empty, so the app closes.
 */
public class ExitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
