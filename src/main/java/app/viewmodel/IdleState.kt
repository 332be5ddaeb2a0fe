package app.viewmodel

/** Initial state, set again when the state is reset. */
object IdleState : UiState()
