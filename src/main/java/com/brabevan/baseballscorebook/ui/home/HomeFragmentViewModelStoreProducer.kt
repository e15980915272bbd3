package com.brabevan.baseballscorebook.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore so view models are shared across fragments.
class HomeFragmentViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * requireActivity() throws IllegalStateException when the fragment is not attached, so call
     * this only after attach.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
