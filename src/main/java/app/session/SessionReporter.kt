package app.session

/**
 * Enables external reporting services to report session information.
 */
interface SessionReporter {
    fun isEnabled(): Boolean

    fun getReporterType(): ReporterType

    fun reportSession(sessionDetails: SessionDetails)

    enum class ReporterType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    /**
     * Being a data class, equality and hashCode depend on sessionId alone.
     */
    data class SessionDetails(val sessionId: String)
}
