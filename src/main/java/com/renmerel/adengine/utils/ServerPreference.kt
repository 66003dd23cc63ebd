/*
 * Opens the private SharedPreferences file "MySharedPref" at construction and exposes it through a
 * mutable property.
 */
package com.renmerel.adengine.utils

import android.content.Context
import android.content.SharedPreferences

class ServerPreference(context: Context) {

    var sharedPreferences: SharedPreferences

    init {
        sharedPreferences = context.getSharedPreferences(
            "MySharedPref",
            Context.MODE_PRIVATE)
    }
}
