package common

import androidx.lifecycle.ViewModel

/** The app-state view model of the Koin module: it holds no state of its own. */
class BasicViewModel : ViewModel()
