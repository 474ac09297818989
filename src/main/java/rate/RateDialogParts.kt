package rate

import app.repository.AppContainer

/** Whether the app's theme is dark, as the rating dialog asks it. */
fun AppContainer.isDarkTheme(): Boolean = isDarkTheme
