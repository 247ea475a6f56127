package com.mivono.redgaugerise

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/** The application: its base class builds the app-wide Hilt component. */
@HiltAndroidApp(Application::class)
class RedGaugeRiseApp : Hilt_RedGaugeRiseApp()
