package com.torrezo.lib_base.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * The fragment navigator RouterActivity registers on its NavHostFragment before setting the graph.
 * It is named "fragment", so it takes the place of the host's own navigator and the graphs declare
 * their screens as <fragment> destinations.
 */
@Navigator.Name("fragment")
class FixFragmentNavigator(context: Context, manager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, manager, containerId)
