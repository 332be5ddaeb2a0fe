package app.viewmodel

/** Describes every state the Result screen can be in. */
sealed class UiState
