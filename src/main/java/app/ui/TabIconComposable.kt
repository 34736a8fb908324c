package app.ui

// The bottom-tab icon is the TabIconComposable composable in TabIcon.kt.
