/* Stand-in for libGDX's AndroidApplicationConfiguration: the settings handed to initializeForView. */
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useAccelerometer = true;
    public boolean useCompass = true;
}
