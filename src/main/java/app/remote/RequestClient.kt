/*
 * Suspending request contract that reports a JSON response or an error message through callbacks.
 */
package app.remote

import org.json.JSONObject

interface RequestClient {
    suspend fun sendRequest(
        headerOptions: Map<String, String>,
        onSuccess: suspend (response: JSONObject) -> Unit,
        onFailure: suspend (errorMessage: String) -> Unit
    )
}
