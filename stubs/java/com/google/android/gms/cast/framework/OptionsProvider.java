/* Stand-in (stubs/) for Google Cast (play-services-cast-framework): there are no cast devices here: only the members this app calls. */
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
