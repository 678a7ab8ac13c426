/*
 * Runs the stored suspend edit block on a MutablePreferences built from copied entries.
 */
package app.datastore

class EditPreferencesCoroutine(
    private val editBlock: suspend MutablePreferences.() -> Unit
) {
    suspend fun edit(data: Preferences) =
        MutablePreferences(LinkedHashMap(data.asMap()), false).apply { editBlock() }
}
