/*
 * Drawer toggle for the given activity and a DrawerLayout that may be null. It uses the app's
 * drawer_open and drawer_close strings as the accessibility descriptions for opening and closing
 * the drawer.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

import com.fentenor.superstore.R

class SalesEntryDrawerToggle(
    activity: FragmentActivity,
    layout: DrawerLayout?,
) : ActionBarDrawerToggle(
    activity,
    layout,
    R.string.drawer_open,
    R.string.drawer_close,
)
