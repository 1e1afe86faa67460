// Stand-in for the Helpshift SDK (a support service whose server can't be had here): the activity
// its screens are based on.
package com.helpshift.app;

import android.app.Activity;

public class ActionBarActivity extends Activity
{
}
