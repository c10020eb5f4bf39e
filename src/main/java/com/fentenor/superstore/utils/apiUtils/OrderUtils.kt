/*
 * Declares OrderUtils, a class with no members or behavior.
 */
package com.fentenor.superstore.utils.apiUtils

class OrderUtils{
}
