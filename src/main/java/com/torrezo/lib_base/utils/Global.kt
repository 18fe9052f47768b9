/*
 * Holds the Application that BaseInitializer sets; reading it earlier throws.
 */
package com.torrezo.lib_base.utils

import android.app.Application

object Global {
    lateinit var context: Application
}
