package billing

import app.util.DeviceUtils

/** True once the store has reported the pro upgrade as bought. */
fun isPremium(): Boolean = DeviceUtils.isPremium()
