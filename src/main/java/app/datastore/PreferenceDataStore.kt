/*
 * Passes DataStore calls to the delegate unchanged, except updateData, which needs the transform
 * to return MutablePreferences and sets its frozen flag before storing.
 */
package app.datastore

import androidx.datastore.core.DataStore

class PreferenceDataStore(private val delegate: DataStore<Preferences>) :
    DataStore<Preferences> by delegate {
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData {
            val transformed = transform(it)
            // Mark the stored result as frozen
            (transformed as MutablePreferences).frozen.set(true)
            transformed
        }
    }
}
