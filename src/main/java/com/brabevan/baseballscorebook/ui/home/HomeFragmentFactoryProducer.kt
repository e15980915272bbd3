/*
 * Returns the hosting activity's default view model factory when invoked; requireActivity throws
 * if the fragment is not attached.
 */
package com.brabevan.baseballscorebook.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeFragmentFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
