package com.fentenor.superstore.kabisig.fragment

import android.app.Activity
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout

import com.fentenor.superstore.R

/**
 * Toggle of the category drawer; the two strings are announced when it opens or closes.
 */
class ProductPricingDrawerToggle(
    activity: Activity?,
    layout: DrawerLayout?,
) : ActionBarDrawerToggle(
    activity,
    layout,
    R.string.navigation_drawer_open,
    R.string.navigation_drawer_close,
)
