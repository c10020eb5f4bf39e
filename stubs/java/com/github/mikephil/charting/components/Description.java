// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (the library
// is not served by any registry here). The app only switches it off; it carries no text here.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
