/*
 * Observable holder of one nullable value; assigning value calls neither setChanged nor
 * notifyObservers.
 */
package app.observable

import java.util.Observable

open class ObservableValue<T> : Observable() {

    var value: T? = null
}
