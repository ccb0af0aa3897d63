/*
 * Builds one indicator in onCreate with a title at the bottom, custom text and secondary colours
 * and a 200 px box, and makes it the whole content. The animation type comes from a system
 * property and defaults to Globe. The package-visible field lets ExampleRun reach the indicator.
 */
package com.evdevex.sfbusyindicator.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.evdevex.sfbusyindicator.SfBusyIndicator;
import com.evdevex.sfbusyindicator.enums.AnimationTypes;
import com.evdevex.sfbusyindicator.enums.TitlePlacement;

/**
 * Shows one SfBusyIndicator, of the animation type named by the system property "type".
 */
public class ExampleActivity extends Activity {

    SfBusyIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        indicator = new SfBusyIndicator(this);
        // valueOf throws IllegalArgumentException unless the name matches a constant exactly, so
        // "globe" fails.
        indicator.setAnimationType(AnimationTypes.valueOf(System.getProperty("type", "Globe")));
        indicator.setTitle("Loading...");
        indicator.setTitlePlacement(TitlePlacement.Bottom);
        indicator.setTextColor(Color.rgb(25, 118, 210));
        indicator.setSecondaryColor(Color.rgb(255, 193, 7));
        indicator.setViewBoxWidth(200);
        indicator.setViewBoxHeight(200);
        setContentView(indicator);
    }
}
