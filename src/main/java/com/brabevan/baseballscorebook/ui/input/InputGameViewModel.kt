/*
 * Holds one LiveData string, preset to fixed text, exposed read-only while its mutable backing
 * field stays private.
 */
package com.brabevan.baseballscorebook.ui.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InputGameViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text
}
