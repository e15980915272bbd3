package com.brabevan.baseballscorebook.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeFragmentFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override

    /**
     * Uses the activity's factory, matching the activity-scoped store; throws if the fragment is
     * detached.
     */
    fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
