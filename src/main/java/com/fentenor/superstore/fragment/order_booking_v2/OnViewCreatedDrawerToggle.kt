/*
 * Ties an ActionBarDrawerToggle to a DrawerLayout in a FragmentActivity, supplying the app's
 * drawer open and close strings as its accessibility descriptions, and adds no behavior of its
 * own.
 */
package com.fentenor.superstore.fragment.order_booking_v2

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

import com.fentenor.superstore.R

class OnViewCreatedDrawerToggle(activity: FragmentActivity, layout:DrawerLayout) : ActionBarDrawerToggle(activity, layout, R.string.drawer_open, R.string.drawer_close) {

}
