package app.resources3;

import android.app.Application;

// Temporary stand-in until part P07 (app shell) brings in the real BaseApplication.
public abstract class BaseApplication extends Application {
}
