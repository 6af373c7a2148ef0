/*
 * Base activity giving every subclass a Translator that Koin injects lazily.
 */
package com.cyrelio.ui

import androidx.appcompat.app.AppCompatActivity
import com.cyrelio.Translator
import org.koin.android.ext.android.inject

abstract class BaseActivity: AppCompatActivity() {
    val repository: Translator by inject()
}
