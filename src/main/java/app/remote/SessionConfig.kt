/*
 * Reads optional session settings from the app manifest's meta-data once, at construction, and
 * exposes each one as a nullable value. All three properties return null when their key is absent,
 * so null means unset rather than false or zero.
 */
package app.remote

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SessionConfig(context: Context) : SessionConfigSource {
  private val metadata: Bundle

  init {
    val info: ApplicationInfo = (context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA))
    // A manifest with no meta-data yields an empty bundle, so the getters below never read from a
    // null bundle.
    metadata = if (info.metaData == null) Bundle.EMPTY else info.metaData
  }

  override val sessionsEnabled: Boolean?
    get() = if (metadata.containsKey(
        METADATA_ENABLED
      ))
      metadata.getBoolean(METADATA_ENABLED)
    else
      null

  override val restartTimeout: Duration?
    get() = if (metadata.containsKey(
        SESSION_RESTART_TIMEOUT
      ))
      /**
       * The stored integer is read as seconds, e.g. 1800 becomes a 30-minute Duration.
       */
      metadata.getInt(
        SESSION_RESTART_TIMEOUT).toDuration(DurationUnit.SECONDS)
    else
      null

  override val samplingRate: Double?
    get() = if (metadata.containsKey(
        METADATA_SAMPLING_RATE
      ))
      metadata.getDouble(METADATA_SAMPLING_RATE)
    else
      null

  private companion object {
    const val METADATA_ENABLED: String = "firebase_sessions_enabled"
    const val SESSION_RESTART_TIMEOUT: String = "firebase_sessions_sessions_restart_timeout"
    const val METADATA_SAMPLING_RATE: String = "firebase_sessions_sampling_rate"
  }
}
