/* Stand-in (stubs/) for Google Cast (play-services-cast-framework): there are no cast devices here: only the members this app calls. */
package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

/** The full-screen controls of a cast session; with no device, it has nothing to control. */
public class ExpandedControllerActivity extends AppCompatActivity {
}
