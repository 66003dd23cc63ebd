/*
 * Loads a font file from the assets and writes it by reflection into a named static field of
 * Typeface; any failure is logged and the default stays.
 */
package fonts

import android.content.Context
import android.graphics.Typeface

/**
 * Replaces one of the framework's default typefaces with a font from the assets, so every view
 * that uses that family draws with it.
 */
object TypefaceUtil {
    fun overrideFont(context: Context, defaultFontNameToOverride: String, customFontFileNameInAssets: String) {
        try {
            val customFontTypeface = Typeface.createFromAsset(context.assets, customFontFileNameInAssets)
            // The name must match a static field on Typeface, for example "SERIF"; an unknown name
            // throws and ends in the catch.
            val defaultFontTypefaceField = Typeface::class.java.getDeclaredField(defaultFontNameToOverride)
            defaultFontTypefaceField.isAccessible = true
            // The null target works because the field is static; views made afterwards get the new
            // typeface.
            defaultFontTypefaceField.set(null, customFontTypeface)
        } catch (e: Exception) {
            // The platform keeps its own font when the field can't be replaced.
            println("TypefaceUtil.overrideFont $defaultFontNameToOverride not replaced: ${e.message}")
        }
    }
}
